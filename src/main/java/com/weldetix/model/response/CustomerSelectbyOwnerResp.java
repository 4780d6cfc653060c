/*
 * Holds owner and vehicle lists bound from the JSON arrays TM_OWNER and TM_VEHICLE. The two lists
 * are filled independently, and nothing here pairs an owner with a vehicle by index. Either list
 * is null when its key is missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.extendpo.ExtVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口描述：读取车主
 *
 */

public class CustomerSelectbyOwnerResp extends BaseResponse {

    @SerializedName("TM_OWNER")
    private List<ExtOwnerDB> mExtOwnerDB;

    @SerializedName("TM_VEHICLE")
    private List<ExtVehicleDB> mExtVehicleDB;


    public List<ExtOwnerDB> getmExtOwnerDB() {
        return mExtOwnerDB;
    }

    public void setmExtOwnerDB(List<ExtOwnerDB> mExtOwnerDB) {
        this.mExtOwnerDB = mExtOwnerDB;
    }

    public List<ExtVehicleDB> getmExtVehicleDB() {
        return mExtVehicleDB;
    }

    public void setmExtVehicleDB(List<ExtVehicleDB> mExtVehicleDB) {
        this.mExtVehicleDB = mExtVehicleDB;
    }


}
