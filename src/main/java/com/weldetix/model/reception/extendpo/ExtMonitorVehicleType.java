/*
 * Serializable wrapper that pairs a MonitorVehicleTypeDB bean with a returnXMLType string; both
 * are private, start as null and are read and written only through the plain accessors.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.MonitorVehicleTypeDB;

import java.io.Serializable;

public class ExtMonitorVehicleType implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private MonitorVehicleTypeDB bean;

    public MonitorVehicleTypeDB getBean() {
        return bean;
    }

    public void setBean(MonitorVehicleTypeDB bean) {
        this.bean = bean;
    }
}
