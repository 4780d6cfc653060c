/*
 * Holds the parsed result of a parts stock query. Gson fills one list of stock rows from the
 * TM_PART_STOCK key and one list of count rows from TT_RECORD_COUNT, and callers read both back
 * through the getters.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtPartStock;
import com.weldetix.model.db.parts.po.RecordDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class PartsStockQueryStockResp extends BaseResponse {
    @SerializedName("TM_PART_STOCK")
    private List<ExtPartStock> tmPartStock;
    /**
     * Typed as RecordDB here, while ReceptionCancelSubmitQueryResp maps the same key to
     * RecordCountDB rows.
     */
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordDB> ttRecordCount;

    public List<ExtPartStock> getTmPartStock() {
        return tmPartStock;
    }

    public void setTmPartStock(List<ExtPartStock> tmPartStock) {
        this.tmPartStock = tmPartStock;
    }

    public List<RecordDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public void setTtRecordCount(List<RecordDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }
}
