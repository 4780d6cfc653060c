/*
 * Holds the VIN and LICENSE criteria for the Reception_SheetQueryBaseInfo action in public fields
 * with pass-through getters and setters. Both fields stay null until assigned.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryBaseInfo")
public class ReceptionSheetQueryBaseInfoReq extends BaseRequest {
    public String VIN;
    public String LICENSE;

    public String getVIN() {
        return VIN;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }
}
