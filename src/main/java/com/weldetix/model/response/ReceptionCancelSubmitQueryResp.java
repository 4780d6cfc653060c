/*
 * Holds two lists read side by side from one reply: count rows under TT_RECORD_COUNT and
 * ExtRepairOrder rows under TT_REPAIR_ORDER.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionCancelSubmitQueryResp extends BaseResponse  {
    /**
     * Uses RecordCountDB, whereas PartsStockQueryStockResp reads this key as RecordDB rows.
     */
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordCountDB> ttRecordCount;
    /**
     * Filled independently of the count list; nothing here checks that the two agree in size.
     */
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;

    public List<RecordCountDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public void setTtRecordCount(List<RecordCountDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }
}
