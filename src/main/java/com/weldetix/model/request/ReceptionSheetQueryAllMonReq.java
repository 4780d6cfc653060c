/*
 * Holds the criteria for the Reception_SheetQueryAllMon action as fourteen public fields, each
 * paired with a getter and setter that read or write the field directly, with no checks or
 * conversion. Because the fields are public, callers can assign them either directly or through
 * the setters, and both reach the same storage. The fields are declared without initializers, so
 * each holds null until assigned; an unused criterion is null rather than an empty string or zero.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

@RequestModel(action = "Reception_SheetQueryAllMon")
public class ReceptionSheetQueryAllMonReq extends BaseRequest {
    public String VIN;
    public String LICENSE;
    public String ENGINE_NO;
    public String OWNER_NO;
    public String RO_NO;
    public String BRAND;
    public String SERIES;
    public String MODEL;
    public String VEHICLE_TYPE_CODE;
    /**
     * Timestamp is mutable, and the getter returns this same reference, so changing the returned
     * object also changes the request.
     */
    public Timestamp WRT_BEGIN_DATE;
    /**
     * The numeric criteria use boxed types, so null can stand for a criterion that was not set.
     * Unboxing a null one into an int or double throws NullPointerException.
     */
    public Integer REPAIR_ORDER_TAG;
    public Double BEGIN_MILEAGE;
    public Integer OPEN_DAYS;
    public Integer BALANCE_TAG;

    public String getVIN() {
        return VIN;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public String getRO_NO() {
        return RO_NO;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getSERIES() {
        return SERIES;
    }

    public String getMODEL() {
        return MODEL;
    }

    public String getVEHICLE_TYPE_CODE() {
        return VEHICLE_TYPE_CODE;
    }

    public Timestamp getWRT_BEGIN_DATE() {
        return WRT_BEGIN_DATE;
    }

    public Integer getREPAIR_ORDER_TAG() {
        return REPAIR_ORDER_TAG;
    }

    /**
     * Returns the boxed Double as stored. A caller doing arithmetic must first handle null, or
     * auto-unboxing throws.
     */
    public Double getBEGIN_MILEAGE() {
        return BEGIN_MILEAGE;
    }

    public Integer getOPEN_DAYS() {
        return OPEN_DAYS;
    }

    public Integer getBALANCE_TAG() {
        return BALANCE_TAG;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setSERIES(String SERIES) {
        this.SERIES = SERIES;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public void setVEHICLE_TYPE_CODE(String VEHICLE_TYPE_CODE) {
        this.VEHICLE_TYPE_CODE = VEHICLE_TYPE_CODE;
    }

    /**
     * Stores the given reference without copying it. If a caller later mutates that Timestamp,
     * this request's criterion changes as well.
     */
    public void setWRT_BEGIN_DATE(Timestamp WRT_BEGIN_DATE) {
        this.WRT_BEGIN_DATE = WRT_BEGIN_DATE;
    }

    public void setREPAIR_ORDER_TAG(Integer REPAIR_ORDER_TAG) {
        this.REPAIR_ORDER_TAG = REPAIR_ORDER_TAG;
    }

    public void setBEGIN_MILEAGE(Double BEGIN_MILEAGE) {
        this.BEGIN_MILEAGE = BEGIN_MILEAGE;
    }

    public void setOPEN_DAYS(Integer OPEN_DAYS) {
        this.OPEN_DAYS = OPEN_DAYS;
    }

    public void setBALANCE_TAG(Integer BALANCE_TAG) {
        this.BALANCE_TAG = BALANCE_TAG;
    }
}
