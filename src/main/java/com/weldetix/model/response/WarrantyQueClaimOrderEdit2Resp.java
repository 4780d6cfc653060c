/*
 * Returns the data for claim-order editing: claim order rows under "TT_CLAIM_ORDER" and,
 * separately, record-count rows under "TT_RECORD_COUNT". Gson fills the two lists independently,
 * so nothing here ties the count to the size of the order list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimOrderEdit2Resp extends BaseResponse implements Serializable {
    @SerializedName("TT_CLAIM_ORDER")
    private List<ExtClaimOrder> mExtClaimOrder;
    //TT_RECORD_COUNT
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordCountDB> mRecordCountDB;

    public List<ExtClaimOrder> getmExtClaimOrder() {
        return mExtClaimOrder;
    }

    public void setmExtClaimOrder(List<ExtClaimOrder> mExtClaimOrder) {
        this.mExtClaimOrder = mExtClaimOrder;
    }

    public List<RecordCountDB> getmRecordCountDB() {
        return mRecordCountDB;
    }

    public void setmRecordCountDB(List<RecordCountDB> mRecordCountDB) {
        this.mRecordCountDB = mRecordCountDB;
    }

}
