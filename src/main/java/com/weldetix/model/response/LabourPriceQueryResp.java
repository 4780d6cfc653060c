/*
 * Holds the labour price list that Gson maps from TM_LABOUR_PRICE, next to the fields inherited
 * from BaseResponse. A reply without that key leaves the getter returning null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtLabourPrice;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class LabourPriceQueryResp extends BaseResponse {
    @SerializedName("TM_LABOUR_PRICE")
    private List<ExtLabourPrice> tmLabourPrice;

    public List<ExtLabourPrice> getTmLabourPrice() {
        return tmLabourPrice;
    }

    public void setTmLabourPrice(List<ExtLabourPrice> tmLabourPrice) {
        this.tmLabourPrice = tmLabourPrice;
    }
}
