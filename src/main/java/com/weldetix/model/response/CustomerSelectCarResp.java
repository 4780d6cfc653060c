/*
 * Holds a vehicle lookup result as one vehicle record from TM_VEHICLE and one plant-vehicle record
 * from TM_PLANT_VEHICLE. Each is a single object, not a list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerSelectCarResp extends BaseResponse implements Serializable {


    /**
     * The m prefix exists only on the Java side: the accessors are getmVehicleDB and
     * setmVehicleDB, while the JSON key stays TM_VEHICLE.
     */
    @SerializedName("TM_VEHICLE")
    private VehicleDB mVehicleDB;

    @SerializedName("TM_PLANT_VEHICLE")
    private PlantVehicleDB mPlantVehicleDB;

    public VehicleDB getmVehicleDB() {
        return mVehicleDB;
    }

    public void setmVehicleDB(VehicleDB mVehicleDB) {
        this.mVehicleDB = mVehicleDB;
    }

    public PlantVehicleDB getmPlantVehicleDB() {
        return mPlantVehicleDB;
    }

    public void setmPlantVehicleDB(PlantVehicleDB mPlantVehicleDB) {
        this.mPlantVehicleDB = mPlantVehicleDB;
    }
}
