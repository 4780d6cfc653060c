/*
 * Holds the TT_ESTIMATE_ORDER array as a list of ExtEstimateOrder; ReceptionEstiAddResp maps the
 * same key to a single object, so the two replies need different JSON shapes.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionEstiQueryResp extends BaseResponse {

    @SerializedName("TT_ESTIMATE_ORDER")
    private List<ExtEstimateOrder> mExtEstimateOrder;

    public List<ExtEstimateOrder> getmExtEstimateOrder() {
        return mExtEstimateOrder;
    }

    public void setmExtEstimateOrder(List<ExtEstimateOrder> mExtEstimateOrder) {
        this.mExtEstimateOrder = mExtEstimateOrder;
    }
}
