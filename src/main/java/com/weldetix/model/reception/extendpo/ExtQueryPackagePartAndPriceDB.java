/*
 * Serializable wrapper for a QueryPackagePartAndPriceDB bean whose returnXMLType is an Integer
 * rather than a String; both fields are public and start as null until they are set.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.QueryPackagePartAndPriceDB;

import java.io.Serializable;

public class ExtQueryPackagePartAndPriceDB implements Serializable {
    public Integer returnXMLType;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public QueryPackagePartAndPriceDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(QueryPackagePartAndPriceDB bean) {
        this.bean = bean;
    }

    public QueryPackagePartAndPriceDB bean;
}
