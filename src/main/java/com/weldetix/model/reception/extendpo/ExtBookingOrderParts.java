/*
 * Serializable holder for one BookingOrderPartsDB bean plus a returnXMLType string, both private,
 * null by default and changed only through the plain setters here.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.BookingOrderPartsDB;

import java.io.Serializable;

public class ExtBookingOrderParts implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private BookingOrderPartsDB bean;

    public BookingOrderPartsDB getBean() {
        return bean;
    }

    public void setBean(BookingOrderPartsDB bean) {
        this.bean = bean;
    }

}
