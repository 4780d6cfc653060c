/*
 * Holds one list of ExtRoBalanced rows from the settlement package, read by Gson from
 * TT_RO_BALANCED. The getter returns the stored list as is, or null when the key was absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class SettlementQueryRepairHistoryAllPlantResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RO_BALANCED")
    private List<ExtRoBalanced> ttRoBalanced;

    public List<ExtRoBalanced> getTtRoBalanced() {
        return ttRoBalanced;
    }

    public void setTtRoBalanced(List<ExtRoBalanced> ttRoBalanced) {
        this.ttRoBalanced = ttRoBalanced;
    }
}
