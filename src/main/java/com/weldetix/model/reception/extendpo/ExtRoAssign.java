/*
 * Serializable wrapper for a RoAssignDB bean with an Integer returnXMLType; both fields are public
 * and start as null until they are set.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoAssignDB;

import java.io.Serializable;

public class ExtRoAssign implements Serializable {
    public Integer returnXMLType;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }


    public RoAssignDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(RoAssignDB bean) {
        this.bean = bean;
    }

    public RoAssignDB bean;
}
