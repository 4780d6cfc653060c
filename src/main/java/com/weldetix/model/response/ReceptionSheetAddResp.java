/*
 * Wraps the single repair order returned after a reception sheet is added, read by Gson from the
 * TT_REPAIR_ORDER JSON object.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

@ResponseModel
public class ReceptionSheetAddResp extends BaseResponse {
    /**
     * Declared as one object rather than a list, so a JSON array under this key makes Gson fail to
     * parse the reply.
     */
    @SerializedName("TT_REPAIR_ORDER")
    private ExtRepairOrder ttRepairOrder;

    public ExtRepairOrder getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(ExtRepairOrder ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }

}
