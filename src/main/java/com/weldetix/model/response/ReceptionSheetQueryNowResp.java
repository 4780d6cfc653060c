/*
 * Wraps a reception-sheet list reply in which Gson binds the TT_REPAIR_ORDER array to
 * ExtRepairOrder rows. Unlike most responses here it does not declare Serializable itself, so
 * whether it can be serialized depends on BaseResponse.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接车单列表数据
 */
@ResponseModel
public class ReceptionSheetQueryNowResp extends BaseResponse {
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }
}
