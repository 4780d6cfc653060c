/*
 * Serializable wrapper that pairs a MonitorStartDateDB bean with a returnXMLType string; both are
 * private, start as null and are read and written only through the plain accessors.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.MonitorStartDateDB;

import java.io.Serializable;

public class ExtMonitorStartDate implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private MonitorStartDateDB bean;

    public MonitorStartDateDB getBean() {
        return bean;
    }

    public void setBean(MonitorStartDateDB bean) {
        this.bean = bean;
    }
}
