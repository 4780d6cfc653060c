/*
 * Holds values for the "Reception_SheetQueConDate" action: an OPEN_DAYS count, two Integer tags,
 * and BRAND, SERIES and MODEL as text. The fields are public, and the accessors store and return
 * them unchanged.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueConDate")
public class ReceptionSheetQueConDateReq extends BaseRequest {
    /**
     * OPEN_DAYS and the two tags are boxed Integers, so null means unset, and no range check
     * rejects a value such as a negative day count here.
     */
    public Integer OPEN_DAYS;
    public Integer REPAIR_ORDER_TAG;
    public Integer BALANCE_TAG;
    /**
     * BRAND, SERIES and MODEL are independent strings, and nothing here keeps them consistent with
     * one another.
     */
    public String BRAND;
    public String SERIES;
    public String MODEL;

    public Integer getOPEN_DAYS() {
        return OPEN_DAYS;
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

    public void setOPEN_DAYS(Integer OPEN_DAYS) {
        this.OPEN_DAYS = OPEN_DAYS;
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
