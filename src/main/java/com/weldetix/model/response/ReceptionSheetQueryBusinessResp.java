/*
 * Holds repair orders for business balance accounts plus record-count rows, each list read by Gson
 * from its own JSON key and null when that key is missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.parts.po.RecordDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetQueryBusinessResp extends BaseResponse {

   /**
    * The key is TT_BALANCE_ACCOUNTS but each element is parsed as ExtRepairOrder, and Gson skips
    * any JSON property that has no matching field.
    */
   @SerializedName("TT_BALANCE_ACCOUNTS")
    private List<ExtRepairOrder> ttBalanceAccounts;
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordDB> ttRecordCount;

    public List<RecordDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public void setTtRecordCount(List<RecordDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }

    public List<ExtRepairOrder> getTtBalanceAccounts() {
        return ttBalanceAccounts;
    }

    public void setTtBalanceAccounts(List<ExtRepairOrder> ttBalanceAccounts) {
        this.ttBalanceAccounts = ttBalanceAccounts;
    }
}
