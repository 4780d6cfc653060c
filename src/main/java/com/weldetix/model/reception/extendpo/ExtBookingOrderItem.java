/*
 * Serializable wrapper that pairs a BookingOrderItemDB bean with a returnXMLType string; both
 * fields are private and stay null until their setters are called.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.BookingOrderItemDB;

import java.io.Serializable;

public class ExtBookingOrderItem implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private BookingOrderItemDB bean;

    public BookingOrderItemDB getBean() {
        return bean;
    }

    public void setBean(BookingOrderItemDB bean) {
        this.bean = bean;
    }

}
