/*
 * Carries vehicle query results by reading the TM_VEHICLE JSON array into a list. Its key and
 * element type match ReceptionSheetQueryDataResp; this class also implements Serializable.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtQueryVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionSheetQueryDataMaxResp extends BaseResponse implements Serializable {

    /**
     * A list here, whereas the vehicle-selection response reads the same key as a single object.
     */
    @SerializedName("TM_VEHICLE")
    private List<ExtQueryVehicleDB> tmVehicle;

    public List<ExtQueryVehicleDB> getTmVehicle() {
        return tmVehicle;
    }

    public void setTmVehicle(List<ExtQueryVehicleDB> tmVehicle) {
        this.tmVehicle = tmVehicle;
    }
}
