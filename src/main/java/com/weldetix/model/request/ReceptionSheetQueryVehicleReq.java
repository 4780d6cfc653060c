/*
 * Holds only LICENSE for the Reception_SheetQueryVehicle action, in a private field reached solely
 * through its getter and setter.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryVehicle")
public class ReceptionSheetQueryVehicleReq extends BaseRequest{
    private String LICENSE;

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }
}
