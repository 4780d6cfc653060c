/*
 * Holds LICENSE and VIN for the Reception_SheetQueryData action in public fields with pass-through
 * accessors. It carries the same two values as ReceptionSheetQueryDataMaxReq, but exposes them as
 * public fields instead of private ones.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryData")
public class ReceptionSheetQueryDataReq extends BaseRequest{
    public String LICENSE;
    public String VIN;

    public String getLICENSE() {
        return LICENSE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
