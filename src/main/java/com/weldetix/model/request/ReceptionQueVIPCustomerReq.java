/*
 * Carries one VIN for the "Reception_QueVIPCustomer" action; the field is public and its setter
 * stores the value without checks.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_QueVIPCustomer")
public class ReceptionQueVIPCustomerReq extends BaseRequest {
    public String VIN;

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
