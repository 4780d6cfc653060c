/*
 * Carries a query result as two lists filled by Gson: record count rows under TT_RECORD_COUNT and
 * ExtRoBalanced rows under TT_RO_BALANCED. Each getter returns null when its key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementNegFareQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RECORD_COUNT")
    private List<RecordCountDB> mRecordCountDB;
    /**
     * The element type is the asc settlement ExtRoBalanced. It matches SettlementFareJudgeTwoResp
     * but not SettlementNegFareQueryDetailResp, which reads the same key.
     */
    @SerializedName("TT_RO_BALANCED")
    private List<ExtRoBalanced> mExtRoBalanced;

    public List<RecordCountDB> getmRecordCountDB() {
        return mRecordCountDB;
    }

    public void setmRecordCountDB(List<RecordCountDB> mRecordCountDB) {
        this.mRecordCountDB = mRecordCountDB;
    }

    public List<ExtRoBalanced> getmExtRoBalanced() {
        return mExtRoBalanced;
    }

    public void setmExtRoBalanced(List<ExtRoBalanced> mExtRoBalanced) {
        this.mExtRoBalanced = mExtRoBalanced;
    }
}
