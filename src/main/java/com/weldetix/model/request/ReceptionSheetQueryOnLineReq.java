/*
 * Holds LICENSE, VIN and RO_NO for the Reception_SheetQueryOnLine action as public String fields.
 * Their getters and setters pass the values through with no checks, so any of them may be null or
 * empty.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryOnLine")
public class ReceptionSheetQueryOnLineReq extends BaseRequest {
    public String LICENSE;
    public String VIN;
    public String RO_NO;

    public String getLICENSE() {
        return LICENSE;
    }

    public String getVIN() {
        return VIN;
    }

    public String getRO_NO() {
        return RO_NO;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }
}
