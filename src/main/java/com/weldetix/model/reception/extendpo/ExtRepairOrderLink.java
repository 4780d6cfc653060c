/*
 * Serializable wrapper for a RepairOrderLinkDB bean with an Integer returnXMLType; both fields are
 * public, so direct access and the accessors change the same values.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RepairOrderLinkDB;

import java.io.Serializable;

public class ExtRepairOrderLink implements Serializable {

    public Integer returnXMLType;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public RepairOrderLinkDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(RepairOrderLinkDB bean) {
        this.bean = bean;
    }

    /**
     * 类，客户联系人
     */
    public RepairOrderLinkDB bean;
}
