/*
 * Holds repair order rows that Gson reads from the JSON key TT_REPAIR_ORDER into one list, exposed
 * unchanged through the getter and setter. The list stays null if the key is missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class SettleQueryRoResp extends BaseResponse {

    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }
}
