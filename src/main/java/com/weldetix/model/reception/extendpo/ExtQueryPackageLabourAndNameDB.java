/*
 * Serializable wrapper for a QueryPackageLabourAndNameDB bean whose returnXMLType is an Integer
 * rather than a String; both fields are public and start as null until they are set.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.QueryPackageLabourAndNameDB;

import java.io.Serializable;

public class ExtQueryPackageLabourAndNameDB implements Serializable {
    public Integer returnXMLType;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public QueryPackageLabourAndNameDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(QueryPackageLabourAndNameDB bean) {
        this.bean = bean;
    }

    public QueryPackageLabourAndNameDB bean;


}
