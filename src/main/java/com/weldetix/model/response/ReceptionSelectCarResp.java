/*
 * Carries the result of choosing a vehicle: Gson maps the JSON object under TM_VEHICLE and the one
 * under TM_PLANT_VEHICLE onto two single objects, not lists.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.extendpo.ExtVehicleDB;
import com.google.gson.annotations.SerializedName;

/**
 * @Description:  维修选择车辆返回类
 * @Name: ReceptionSelectCarResp
 */
@ResponseModel
public class ReceptionSelectCarResp extends BaseResponse {

    /**
     * Stays null when the reply has no TM_VEHICLE key, so check it before reading vehicle fields.
     */
    @SerializedName("TM_VEHICLE")
    private ExtVehicleDB tmVehicle;

    /**
     * Filled independently of tmVehicle, so one can be present while the other is null.
     */
    @SerializedName("TM_PLANT_VEHICLE")
    private ExtPlantVehicleDB tmPlantVehicle;

    public ExtVehicleDB getTmVehicle() {
        return tmVehicle;
    }

    public ExtPlantVehicleDB getTmPlantVehicle() {
        return tmPlantVehicle;
    }

    public void setTmVehicle(ExtVehicleDB tmVehicle) {
        this.tmVehicle = tmVehicle;
    }

    public void setTmPlantVehicle(ExtPlantVehicleDB tmPlantVehicle) {
        this.tmPlantVehicle = tmPlantVehicle;
    }
}
