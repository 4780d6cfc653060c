/*
 * Serializable wrapper for a MonitorWarrantyDateDB bean and a returnXMLType string; both fields
 * are public, so direct field access and the accessors change the same values.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.MonitorWarrantyDateDB;

import java.io.Serializable;

public class ExtMonitorWarrantyDate implements Serializable {
    public String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }
    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }


    public MonitorWarrantyDateDB bean;

    public MonitorWarrantyDateDB getBean() {
        return bean;
    }

    public void setBean(MonitorWarrantyDateDB bean) {
        this.bean = bean;
    }
}
