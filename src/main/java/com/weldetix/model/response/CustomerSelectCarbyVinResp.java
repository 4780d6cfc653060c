/*
 * Holds owner-and-vehicle rows found by a VIN query. It reads the same JSON key,
 * TM_OWNERANDTM_VEHICLE, into the same element type as the licence plate response; only the field
 * and accessor names differ.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 车架号查询余车主信息
 */

public class CustomerSelectCarbyVinResp extends BaseResponse {

    @SerializedName("TM_OWNERANDTM_VEHICLE")
    private List<ExtOwnerVehicleDB> mQueryOwnerVehicleDB;

    public List<ExtOwnerVehicleDB> getmQueryOwnerVehicleDB() {
        return mQueryOwnerVehicleDB;
    }

    public void setmQueryOwnerVehicleDB(List<ExtOwnerVehicleDB> mQueryOwnerVehicleDB) {
        this.mQueryOwnerVehicleDB = mQueryOwnerVehicleDB;
    }
}
