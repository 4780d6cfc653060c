/*
 * Gson maps the JSON key TT_RO_ASSIGN onto one list of ExtRoAssign, the same key and element type
 * that SettlementFareInitResp also reads. The accessors return and replace that list as is.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
// 结算派工
public class SettleRoAssignResp extends BaseResponse {

    @SerializedName("TT_RO_ASSIGN")
    private List<ExtRoAssign> ttRoAssign;

    public List<ExtRoAssign> getTtRoAssign() {
        return ttRoAssign;
    }

    public void setTtRoAssign(List<ExtRoAssign> ttRoAssign) {
        this.ttRoAssign = ttRoAssign;
    }
}
