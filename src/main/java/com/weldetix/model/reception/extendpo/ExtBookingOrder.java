/*
 * Serializable wrapper that carries two booking order beans side by side, an ExtBookingOrderDB in
 * bean and a BookingOrderDB in basebean, along with a returnXMLType string. All three fields are
 * private, start as null and are reached only through their plain accessors.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.ExtBookingOrderDB;

import java.io.Serializable;

/**
 * 拓展预约单实体
 */
public class ExtBookingOrder implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private ExtBookingOrderDB bean;

    public ExtBookingOrderDB getBean() {
        return bean;
    }

    public void setBean(ExtBookingOrderDB bean) {
        this.bean = bean;
    }

    private BookingOrderDB basebean;

    public BookingOrderDB getBasebean() {
        return basebean;
    }

    public void setBasebean(BookingOrderDB basebean) {
        this.basebean = basebean;
    }

}
