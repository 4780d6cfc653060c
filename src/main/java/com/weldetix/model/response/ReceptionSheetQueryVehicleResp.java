/*
 * Parses the TM_VEHICLE array of a vehicle query into ExtQueryVehicleDB rows. The field stays null
 * when the key is absent, and the one-line accessor pair passes the same list reference in and
 * out.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtQueryVehicleDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单车辆查询实体类
 */
@ResponseModel
public class ReceptionSheetQueryVehicleResp extends BaseResponse implements Serializable {

    /**
     * TM_VEHICLE : []
     */

    @SerializedName("TM_VEHICLE")
    private List<ExtQueryVehicleDB> tmVehicle;

    public List<ExtQueryVehicleDB> getTmVehicle() {return tmVehicle;}

    public void setTmVehicle(List<ExtQueryVehicleDB> tmVehicle){this.tmVehicle = tmVehicle;}

}
