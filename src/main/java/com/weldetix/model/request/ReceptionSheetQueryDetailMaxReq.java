/*
 * Holds eight String values for the Reception_SheetQueryDetailMax action. Each is a public field
 * with a getter and setter that store and return the reference unchanged.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryDetailMax")
public class ReceptionSheetQueryDetailMaxReq extends BaseRequest{
    public String RO_NO;
    public String VIN;
    public String MODEL;
    public String REPAIR_TYPE_CODE;
    /**
     * TABLE_NAME, NO_NAME, NO_VALUE and LOCK_NAME are plain strings like the rest. Nothing in this
     * class limits which names or values they may hold, and the setters accept any string,
     * including null or empty.
     */
    public String TABLE_NAME;
    public String NO_NAME;
    public String NO_VALUE;
    public String LOCK_NAME;

    public String getRO_NO() {
        return RO_NO;
    }

    public String getVIN() {
        return VIN;
    }

    public String getMODEL() {
        return MODEL;
    }

    public String getREPAIR_TYPE_CODE() {
        return REPAIR_TYPE_CODE;
    }

    public String getTABLE_NAME() {
        return TABLE_NAME;
    }

    public String getNO_NAME() {
        return NO_NAME;
    }

    public String getNO_VALUE() {
        return NO_VALUE;
    }

    public String getLOCK_NAME() {
        return LOCK_NAME;
    }

    /**
     * Runs no validation, so a null or blank RO_NO is stored exactly as given and returned as is
     * by getRO_NO.
     */
    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public void setREPAIR_TYPE_CODE(String REPAIR_TYPE_CODE) {
        this.REPAIR_TYPE_CODE = REPAIR_TYPE_CODE;
    }

    public void setTABLE_NAME(String TABLE_NAME) {
        this.TABLE_NAME = TABLE_NAME;
    }

    public void setNO_NAME(String NO_NAME) {
        this.NO_NAME = NO_NAME;
    }

    public void setNO_VALUE(String NO_VALUE) {
        this.NO_VALUE = NO_VALUE;
    }

    public void setLOCK_NAME(String LOCK_NAME) {
        this.LOCK_NAME = LOCK_NAME;
    }
}
