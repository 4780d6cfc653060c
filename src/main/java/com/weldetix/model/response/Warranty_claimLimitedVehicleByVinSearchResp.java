/*
 * Holds the list Gson reads from the TT_VEHICLE_WR_VINVALID key, on top of BaseResponse; the field
 * name differs from the key, so only the annotation ties them together, and a missing key leaves
 * the field null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtXianzhiSuopei;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Warranty_claimLimitedVehicleByVinSearchResp extends BaseResponse implements Serializable{
    @SerializedName("TT_VEHICLE_WR_VINVALID")
    private List<ExtXianzhiSuopei> ttXianzhiSuopei;

    public List<ExtXianzhiSuopei> getTtXianzhiSuopei() {
        return ttXianzhiSuopei;
    }

    public void setTtXianzhiSuopei(List<ExtXianzhiSuopei> ttXianzhiSuopei) {
        this.ttXianzhiSuopei = ttXianzhiSuopei;
    }
}
