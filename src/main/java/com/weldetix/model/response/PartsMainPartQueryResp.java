/*
 * Returns the main parts from TM_MAIN_PART1 together with the record count from TT_RECORD_COUNT,
 * on top of the BaseResponse fields.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtMainPart;
import com.weldetix.model.db.parts.po.RecordDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class PartsMainPartQueryResp extends BaseResponse {


    /**
     * The count arrives as a list of RecordDB, not as a number, so the total is read from an
     * element of that list. An absent key leaves the list null.
     */
    @SerializedName("TT_RECORD_COUNT")//总数
    private List<RecordDB> ttRecordCount;
    @SerializedName("TM_MAIN_PART1")
    private List<ExtMainPart> tmMainPart1;

    public List<RecordDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public void setTtRecordCount(List<RecordDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }

    public List<ExtMainPart> getTmMainPart1() {
        return tmMainPart1;
    }

    public void setTmMainPart1(List<ExtMainPart> tmMainPart1) {
        this.tmMainPart1 = tmMainPart1;
    }
}
