/*
 * Carries one VIN for the "Reception_IsVIP" action, held in a public field with plain accessors.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_IsVIP")
public class ReceptionIsVIPReq extends BaseRequest {

    public String VIN;

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
