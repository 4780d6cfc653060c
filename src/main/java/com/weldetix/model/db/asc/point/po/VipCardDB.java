/*
 * Serializable membership card record with public String fields and read-only getters. The point
 * counts, prepaid amount and dates are all text, so sums and date comparisons need parsing first;
 * isPrepaid is a String rather than a boolean.
 */
package com.weldetix.model.db.asc.point.po;

import java.io.Serializable;

public class VipCardDB implements Serializable {
    public String brand;
    public String cardCreateDate;
    public String cardEndDate;
    public String cardStartDate;
    public String cardTypeName;
    /**
     * consumedPoint and totalPoint are Strings, so an unset value is null rather than 0.
     */
    public String consumedPoint;
    public String contractDate;
    public String contractNumber;
    public String discountMode;
    public String isPrepaid;
    public String license;
    public String model;
    public String ownerName;
    public String ownerNo;
    public String prepaidAmount;
    public String series;
    public String status;
    public String totalPoint;
    public String vin;
    public String vipCardCode;

    public String getBrand() {
        return brand;
    }

    public String getCardCreateDate() {
        return cardCreateDate;
    }

    public String getCardEndDate() {
        return cardEndDate;
    }

    public String getCardStartDate() {
        return cardStartDate;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getConsumedPoint() {
        return consumedPoint;
    }

    public String getContractDate() {
        return contractDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getDiscountMode() {
        return discountMode;
    }

    public String getIsPrepaid() {
        return isPrepaid;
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

    public String getPrepaidAmount() {
        return prepaidAmount;
    }

    public String getSeries() {
        return series;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getVin() {
        return vin;
    }

    public String getVipCardCode() {
        return vipCardCode;
    }
}
