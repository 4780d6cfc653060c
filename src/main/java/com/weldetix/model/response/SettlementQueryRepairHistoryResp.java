/*
 * Holds the balanced repair-order records that Gson reads from the "TT_RO_BALANCED" key of a
 * settlement reply, next to whatever BaseResponse carries. The list stays null when the key is
 * absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class SettlementQueryRepairHistoryResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RO_BALANCED")
    private List<ExtRoBalanced> ttRoBalanced;

    public List<ExtRoBalanced> getTtRoBalanced() {
        return ttRoBalanced;
    }

    public void setTtRoBalanced(List<ExtRoBalanced> ttRoBalanced) {
        this.ttRoBalanced = ttRoBalanced;
    }
}
