/*
 * Holds the owner-and-vehicle rows found by a licence plate query, taken from the JSON array
 * TM_OWNERANDTM_VEHICLE. An empty array yields an empty list, while a missing key leaves the field
 * null, so callers check for both.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接口描述：车牌查询
 *
 */
@ResponseModel
public class CustomerSelectCarbyLicenseResp extends BaseResponse implements Serializable {

    @SerializedName("TM_OWNERANDTM_VEHICLE")
    private List<ExtOwnerVehicleDB> tmOwnerandtmVehicle;

    public List<ExtOwnerVehicleDB> getTmOwnerandtmVehicle() {
        return tmOwnerandtmVehicle;
    }

    public void setTmOwnerandtmVehicle(List<ExtOwnerVehicleDB> tmOwnerandtmVehicle) {
        this.tmOwnerandtmVehicle = tmOwnerandtmVehicle;
    }
}
