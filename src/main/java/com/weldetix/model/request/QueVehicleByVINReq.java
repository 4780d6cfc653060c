/*
 * Carries one VIN for the "QUE_VEHICLE_BY_VIN" action; the value is public, can be set directly or
 * through the setter, and is not checked.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "QUE_VEHICLE_BY_VIN")
public class QueVehicleByVINReq extends BaseRequest {

    public String VIN;

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
