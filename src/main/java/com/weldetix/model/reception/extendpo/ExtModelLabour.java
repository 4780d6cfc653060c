/*
 * Serializable wrapper that pairs a ModelLabourDB bean with a returnXMLType string; both are
 * private, start as null and are read and written only through the accessors.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.ModelLabourDB;

import java.io.Serializable;

public class ExtModelLabour implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private ModelLabourDB bean;

    public ModelLabourDB getBean() {
        return bean;
    }

    public void setBean(ModelLabourDB bean) {
        this.bean = bean;
    }
}
