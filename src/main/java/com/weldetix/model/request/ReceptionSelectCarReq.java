/*
 * Carries one VIN for the "Reception_SelectCar" action; whatever string is set, null included, is
 * kept as is.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SelectCar")
public class ReceptionSelectCarReq extends BaseRequest {

    public String VIN;

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
