/*
 * Carries the repair items offered for selection together with record-count rows; Gson fills each
 * list from its own key, TT_RECORD_COUNT or TM_REPAIR_ITEM, and leaves a list null when its key is
 * missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.parts.po.RecordDB;
import com.weldetix.model.reception.extendpo.ExtRepairItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetChooseItemResp extends BaseResponse {

    /**
     * Read from a separate key, so nothing in this class ties these counts to the size of
     * tmRepairItem.
     */
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordDB> ttRecordCount;

    @SerializedName("TM_REPAIR_ITEM")
    private List<ExtRepairItem> tmRepairItem;

    public List<RecordDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public List<ExtRepairItem> getTmRepairItem() {
        return tmRepairItem;
    }

    /**
     * Setters store the passed list reference without copying it.
     */
    public void setTtRecordCount(List<RecordDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }

    public void setTmRepairItem(List<ExtRepairItem> tmRepairItem) {
        this.tmRepairItem = tmRepairItem;
    }
}
