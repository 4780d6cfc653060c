/*
 * Holds the ExtPlantVehicleDB rows Gson reads from the TM_PLANT_VEHICLE array. The getter returns
 * the stored list itself rather than a copy, so edits made by a caller show up in this response.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class QueVehicleByVINResp extends BaseResponse implements Serializable {
    @SerializedName("TM_PLANT_VEHICLE")
    private List<ExtPlantVehicleDB> tmPlantVehicle;

    public List<ExtPlantVehicleDB> getTmPlantVehicle() {
        return tmPlantVehicle;
    }

    public void setTmPlantVehicle(List<ExtPlantVehicleDB> tmPlantVehicle) {
        this.tmPlantVehicle = tmPlantVehicle;
    }
}
