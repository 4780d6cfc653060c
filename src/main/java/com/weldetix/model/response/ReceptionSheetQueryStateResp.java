/*
 * Carries the TT_REPAIR_ORDER array as ExtRepairOrder rows, the same shape as
 * ReceptionSheetQueryNowResp, but it declares Serializable. An absent key leaves the list null,
 * and the setter keeps the caller's list itself.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionSheetQueryStateResp extends BaseResponse implements Serializable {
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }
}
