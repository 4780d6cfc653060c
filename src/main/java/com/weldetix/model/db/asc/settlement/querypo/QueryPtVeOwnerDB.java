/*
 * Combines vehicle and owner data in one query row. The vehicle side is brand, series, model, VIN
 * and license; the owner side is number and name, contact name, phone and mobile, plus a prePay
 * value. All eleven fields are public text with getters only. prePay is a string, so a caller must
 * parse it before comparing or adding it.
 */
package com.weldetix.model.db.asc.settlement.querypo;

import java.io.Serializable;

public class QueryPtVeOwnerDB implements Serializable {
    public String brand;
    public String contactorMobile;
    public String contactorName;
    public String contactorPhone;
    public String license;
    public String model;
    public String ownerName;
    public String ownerNo;
    public String prePay;
    public String series;
    public String vin;

    public String getBrand() {
        return brand;
    }

    public String getContactorMobile() {
        return contactorMobile;
    }

    public String getContactorName() {
        return contactorName;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getLicense() {
        return license;
    }

    public String getModel() {
        return model;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public String getPrePay() {
        return prePay;
    }

    public String getSeries() {
        return series;
    }

    public String getVin() {
        return vin;
    }
}
