/*
 * Wraps vehicle-type rows read from the "TM_VEHICLE_TYPE" key of a reply. The field is null until
 * Gson finds that key or setmVehicleTypeDB is called, so callers should check before iterating.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.system.po.VehicleTypeDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleTypeQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TM_VEHICLE_TYPE")
    private List<VehicleTypeDB> mVehicleTypeDB;

    public List<VehicleTypeDB> getmVehicleTypeDB() {
        return mVehicleTypeDB;
    }

    public void setmVehicleTypeDB(List<VehicleTypeDB> mVehicleTypeDB) {
        this.mVehicleTypeDB = mVehicleTypeDB;
    }
}
