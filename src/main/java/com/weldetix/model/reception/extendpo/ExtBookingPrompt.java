/*
 * Serializable wrapper around a BookingPromptDB bean with a returnXMLType string beside it; the
 * accessors only read and write the two private fields, with no checks.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.BookingPromptDB;

import java.io.Serializable;

public class ExtBookingPrompt implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private BookingPromptDB bean;

    public BookingPromptDB getBean() {
        return bean;
    }

    public void setBean(BookingPromptDB bean) {
        this.bean = bean;
    }
}
