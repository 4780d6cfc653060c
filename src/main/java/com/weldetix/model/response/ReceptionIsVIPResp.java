/*
 * Holds the ExtVehicleVip rows Gson reads from the TM_VEHICLE_PO array; the getter returns that
 * list as stored, or null if the key was missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.reception.extendpo.ExtVehicleVip;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionIsVIPResp extends BaseResponse {
    @SerializedName("TM_VEHICLE_PO")
    private List<ExtVehicleVip> mExtVehicleVip;

    public List<ExtVehicleVip> getmExtVehicleVip() {
        return mExtVehicleVip;
    }

    public void setmExtVehicleVip(List<ExtVehicleVip> mExtVehicleVip) {
        this.mExtVehicleVip = mExtVehicleVip;
    }
}
