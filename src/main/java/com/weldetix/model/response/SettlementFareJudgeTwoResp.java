/*
 * Holds one list of ExtRoBalanced rows that Gson reads from the JSON key TT_RO_BALANCED. The
 * element type comes from the asc settlement package, not the one
 * SettlementQueryRepairHistoryAllPlantResp imports.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述：二次结算校验实体类
 */

public class SettlementFareJudgeTwoResp extends BaseResponse {

    @SerializedName(value = "TT_RO_BALANCED")
    private List<ExtRoBalanced> mExtRoBalanced;


    public List<ExtRoBalanced> getmExtRoBalanced() {
        return mExtRoBalanced;
    }

    public void setmExtRoBalanced(List<ExtRoBalanced> mExtRoBalanced) {
        this.mExtRoBalanced = mExtRoBalanced;
    }
}
