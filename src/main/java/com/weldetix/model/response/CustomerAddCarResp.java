/*
 * Returns an int RESULT code together with the vehicle record in TM_VEHICLE. Neither field has
 * @SerializedName, so both JSON keys are the field names, and RESULT reads 0 if its key is
 * missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.po.QueryVehicleDB;

@ResponseModel
public class CustomerAddCarResp extends BaseResponse {

    private int RESULT;

    private QueryVehicleDB TM_VEHICLE;


    public int getRESULT() {
        return RESULT;
    }

    public void setRESULT(int RESULT) {
        this.RESULT = RESULT;
    }

    public QueryVehicleDB getTM_VEHICLE() {
        return TM_VEHICLE;
    }

    public void setTM_VEHICLE(QueryVehicleDB TM_VEHICLE) {
        this.TM_VEHICLE = TM_VEHICLE;
    }



}
