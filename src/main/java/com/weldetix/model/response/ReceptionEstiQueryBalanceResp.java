/*
 * Holds ExtRoBalanced rows under TT_BALANCE_ORDER together with repair order rows under
 * TT_REPAIR_ORDER, each filled on its own.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.db.asc.settlement.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionEstiQueryBalanceResp extends BaseResponse {

    @SerializedName("TT_BALANCE_ORDER")
    private List<ExtRoBalanced> mExtRoBalanced;
    /**
     * This ExtRepairOrder comes from the db.asc.reception package, not the reception.extendpo type
     * that ReceptionCancelSubmitQueryResp reads from the same key.
     */
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> mExtRepairOrder;

    public List<ExtRoBalanced> getmExtRoBalanced() {
        return mExtRoBalanced;
    }

    public void setmExtRoBalanced(List<ExtRoBalanced> mExtRoBalanced) {
        this.mExtRoBalanced = mExtRoBalanced;
    }

    public List<ExtRepairOrder> getmExtRepairOrder() {
        return mExtRepairOrder;
    }

    public void setmExtRepairOrder(List<ExtRepairOrder> mExtRepairOrder) {
        this.mExtRepairOrder = mExtRepairOrder;
    }
}
