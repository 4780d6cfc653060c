/*
 * Maps the reply key "TM_PLANT_VEHICLE" onto the field tmBrand as a list of ShoukuanMoney entries.
 * The key, not the field name, decides what Gson fills.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ShoukuanMonetRes extends BaseResponse {

    @SerializedName("TM_PLANT_VEHICLE")
    private List<ShoukuanMoney> tmBrand;

    public List<ShoukuanMoney> getTmBrand() {
        return tmBrand;
    }

    public void setTmBrand(List<ShoukuanMoney> tmBrand) {
        this.tmBrand = tmBrand;
    }
}
