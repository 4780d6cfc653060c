/*
 * Holds LICENSE and VIN for the Reception_SheetQueryDataMax action. Unlike the other requests in
 * this set, apart from ReceptionSheetQueryVehicleReq, its fields are private, so the getters and
 * setters are the only way other classes reach them.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryDataMax")
public class ReceptionSheetQueryDataMaxReq extends BaseRequest {
    private String LICENSE;
    private String VIN;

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
