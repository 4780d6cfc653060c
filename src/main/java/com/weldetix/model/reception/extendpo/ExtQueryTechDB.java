/*
 * Serializable wrapper for a QueryTechDB bean whose returnXMLType is a primitive int, so it reads
 * 0 rather than null until setReturnXMLType is called.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.QueryTechDB;

import java.io.Serializable;

public class ExtQueryTechDB implements Serializable {
    private int returnXMLType;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private QueryTechDB bean;

    public QueryTechDB getBean() {
        return bean;
    }

    public void setBean(QueryTechDB bean) {
        this.bean = bean;
    }
}
