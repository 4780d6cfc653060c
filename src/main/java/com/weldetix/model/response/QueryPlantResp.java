/*
 * Holds the PlantDB rows read from the TM_PLANT array; the plain getter and setter give access to
 * that one list, with no copying on either side.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.system.po.PlantDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class QueryPlantResp extends BaseResponse {

    @SerializedName("TM_PLANT")
    private List<PlantDB> tmPlant;

    public List<PlantDB> getTmPlant() {
        return tmPlant;
    }

    public void setTmPlant(List<PlantDB> tmPlant) {
        this.tmPlant = tmPlant;
    }
}
