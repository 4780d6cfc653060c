/*
 * Carries vehicle query results from the TM_VEHICLE JSON array as a list of query rows, null if
 * the key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtQueryVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetQueryDataResp extends BaseResponse {

    @SerializedName("TM_VEHICLE")
    private List<ExtQueryVehicleDB> tmVehicle;

    /**
     * Returns the stored reference itself, so code that shares this response sees every edit made
     * to the list.
     */
    public List<ExtQueryVehicleDB> getTmVehicle() {
        return tmVehicle;
    }

    public void setTmVehicle(List<ExtQueryVehicleDB> tmVehicle) {
        this.tmVehicle = tmVehicle;
    }
}
