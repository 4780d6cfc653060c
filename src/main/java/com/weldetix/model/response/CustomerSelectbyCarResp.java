/*
 * Holds owner and vehicle lists bound from the JSON keys TM_OWNER1 and TM_VEHICLE1. These keys
 * carry a trailing 1, unlike the TM_OWNER and TM_VEHICLE keys of the owner read response, even
 * though the field types are the same. JSON meant for one of these two classes therefore does not
 * fill the other.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.extendpo.ExtVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口描述：读取车辆
 *
 */

public class CustomerSelectbyCarResp extends BaseResponse {

    @SerializedName("TM_OWNER1")
    private List<ExtOwnerDB> mExtOwnerDB;

    @SerializedName("TM_VEHICLE1")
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
