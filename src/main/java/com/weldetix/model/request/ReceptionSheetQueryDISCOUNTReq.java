/*
 * Holds the VIN, DISCOUNT_NO and ID values for the Reception_SheetQueryDISCOUNT action as public
 * String fields. Each getter and setter copies the reference straight through and accepts null or
 * empty strings without checks.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryDISCOUNT")
public class ReceptionSheetQueryDISCOUNTReq extends BaseRequest {
    public String VIN;
    public String DISCOUNT_NO;
    public String ID;

    public String getVIN() {
        return VIN;
    }

    public String getDISCOUNT_NO() {
        return DISCOUNT_NO;
    }

    public String getID() {
        return ID;
    }


    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setDISCOUNT_NO(String DISCOUNT_NO) {
        this.DISCOUNT_NO = DISCOUNT_NO;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
