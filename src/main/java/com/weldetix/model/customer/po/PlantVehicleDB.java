/*
 * Serializable holder of one plant and vehicle record with public fields and read-only getters;
 * db.asc.customer.po.PlantVehicleDB extends it without adding fields. Dates are kept as unparsed
 * Strings, and the three amounts are boxed Doubles.
 */
package com.weldetix.model.customer.po;

import java.io.Serializable;

public class PlantVehicleDB implements Serializable {
    /**
     * Boxed Doubles stay null when never set, so unboxing, for example double a =
     * getArrearageAmount(), throws NullPointerException in that case.
     */
    public Double arrearageAmount;
    public String discountExpire;
    public String discountType;
    public String firstInDate;
    public Double insuranceAmount;
    public String insuranceBeginDate;
    public String insuranceBillNo;
    public String insuranceEndDate;
    public String insuranceType;
    public String insurationID;
    public String lastMaintainDate;
    /**
     * The field and its getter both spell it with a capital T, so anything that maps by name must
     * use that spelling.
     */
    public String nextMainTainDate;
    public Double nextMaintainMileage;
    public String plantNo;
    public String plantShortName;
    public String plantVehicleID;
    public String prePay;
    public String vehicleTypeCode;

    public Double getArrearageAmount() {
        return arrearageAmount;
    }

    public String getDiscountExpire() {
        return discountExpire;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getFirstInDate() {
        return firstInDate;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getInsuranceBeginDate() {
        return insuranceBeginDate;
    }

    public String getInsuranceBillNo() {
        return insuranceBillNo;
    }

    public String getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getInsurationID() {
        return insurationID;
    }

    public String getLastMaintainDate() {
        return lastMaintainDate;
    }

    public String getNextMainTainDate() {
        return nextMainTainDate;
    }

    public Double getNextMaintainMileage() {
        return nextMaintainMileage;
    }

    public String getPlantNo() {
        return plantNo;
    }

    public String getPlantShortName() {
        return plantShortName;
    }

    public String getPlantVehicleID() {
        return plantVehicleID;
    }

    public String getPrePay() {
        return prePay;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }
}
