/*
 * Extends the basic booking row with twenty-four more text fields covering the vehicle, contact,
 * advisor, reminder and cost details of a booking. Each new field has a getter and none has a
 * setter, so values are set by writing the public fields directly; the inherited setSelected
 * remains the only setter.
 */
package com.weldetix.model.reception.po;

/**
 * TT_BOOKING_ORDER row of Reception_PreQueMain / Reception_PreQueAbsent. status, bookingSourceInt and bookingStatus stay text: the screens look them up in maps keyed by code text.
 */
public class ExtBookingOrderDB extends BookingOrderDB {
    /**
     * advisorName and serviceAdvisorName are separate fields, and nothing here keeps them equal.
     */
    public String advisorName;
    public String bookingDate;
    /**
     * Despite the Int in its name this field is a String. Comparing it with a number needs a
     * parse, and as text "01" and "1" are different keys.
     */
    public String bookingSourceInt;
    public String bookingStatus;
    public String brand;
    public String cancelReason;
    public String contactorDddCode;
    public String contactorMobile;
    public String contactorPhone;
    public String createDate;
    /**
     * The estimate is kept as text, so sorting or summing estimates needs a numeric parse first,
     * and the caller must handle an empty or null value.
     */
    public String estimateAmount;
    public String giveCarTime;
    public String inMileage;
    public String joinActivity;
    public String lastComeDate;
    public String model;
    public String remark;
    public String remindTime;
    public String reminder;
    public String series;
    public String serviceAdvisorName;
    public String serviceAdvisorPhone;
    public String status;
    public String vin;

    public String getAdvisorName() {
        return advisorName;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingSourceInt() {
        return bookingSourceInt;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBrand() {
        return brand;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getContactorDddCode() {
        return contactorDddCode;
    }

    public String getContactorMobile() {
        return contactorMobile;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getGiveCarTime() {
        return giveCarTime;
    }

    public String getInMileage() {
        return inMileage;
    }

    public String getJoinActivity() {
        return joinActivity;
    }

    public String getLastComeDate() {
        return lastComeDate;
    }

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getReminder() {
        return reminder;
    }

    public String getSeries() {
        return series;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public String getServiceAdvisorPhone() {
        return serviceAdvisorPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }
}
