/*
 * Holds the core of a booking order: arrival time, order number, booking type, contact name and
 * license as read-only text, plus a selected flag with both a getter and a setter.
 * ExtBookingOrderDB extends it with the remaining booking columns.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 预约单 (TT_BOOKING_ORDER basebean). selected is the row choice on the alert screen.
 */
public class BookingOrderDB implements Serializable {
    public String bookingComeTime;
    public String bookingOrderNo;
    public String bookingType;
    public String contactorName;
    public String license;
    /**
     * This is a primitive boolean, so it starts as false on every new row and can never be null.
     */
    public boolean selected;

    public String getBookingComeTime() {
        return bookingComeTime;
    }

    public String getBookingOrderNo() {
        return bookingOrderNo;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getContactorName() {
        return contactorName;
    }

    public String getLicense() {
        return license;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
