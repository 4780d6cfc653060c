/*
 * Serializable wrapper that pairs a QueryBookingPartsDB bean, taken from the querypo package
 * rather than po, with a private returnXMLType string; both are reached through their plain
 * accessors.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.querypo.QueryBookingPartsDB;

import java.io.Serializable;

public class ExtQueryBookingPartsDB implements Serializable {
    private String returnXMLType;

    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private QueryBookingPartsDB bean;

    public QueryBookingPartsDB getBean() {
        return bean;
    }

    public void setBean(QueryBookingPartsDB bean) {
        this.bean = bean;
    }
}
