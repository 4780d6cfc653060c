/*
 * Holds values for the "Reception_SheetQueVehicleType" action. It matches
 * ReceptionSheetQueConDateReq field for field, except that a VEHICLE_TYPE_CODE string takes the
 * place of the OPEN_DAYS number.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueVehicleType")
public class ReceptionSheetQueVehicleTypeReq extends BaseRequest {
    /**
     * VEHICLE_TYPE_CODE is text, so a code keeps any leading zeros, unlike the Integer tag fields
     * below it.
     */
    public String VEHICLE_TYPE_CODE;
    /**
     * REPAIR_ORDER_TAG and BALANCE_TAG are boxed Integers that stay null until set, and their
     * setters accept any value.
     */
    public Integer REPAIR_ORDER_TAG;
    public Integer BALANCE_TAG;
    public String BRAND;
    public String SERIES;
    public String MODEL;


    public String getVEHICLE_TYPE_CODE() {
        return VEHICLE_TYPE_CODE;
    }

    public Integer getREPAIR_ORDER_TAG() {
        return REPAIR_ORDER_TAG;
    }

    public Integer getBALANCE_TAG() {
        return BALANCE_TAG;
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

    public void setVEHICLE_TYPE_CODE(String VEHICLE_TYPE_CODE) {
        this.VEHICLE_TYPE_CODE = VEHICLE_TYPE_CODE;
    }

    public void setREPAIR_ORDER_TAG(Integer REPAIR_ORDER_TAG) {
        this.REPAIR_ORDER_TAG = REPAIR_ORDER_TAG;
    }

    public void setBALANCE_TAG(Integer BALANCE_TAG) {
        this.BALANCE_TAG = BALANCE_TAG;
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
}
