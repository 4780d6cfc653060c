/*
 * Parses the TM_REPAIR_POSITION array of a repair-position query into ExtRepairPosition rows from
 * the system extendpo package. A missing key leaves the field null, and the accessors share one
 * list reference with the caller.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单维修位置查询实体类
 */
@ResponseModel
public class RepairPositionQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TM_REPAIR_POSITION")
    private List<ExtRepairPosition> tmRepairPosition;

    public List<ExtRepairPosition> getTmRepairPosition() {
        return tmRepairPosition;
    }

    public void setTmRepairPosition(List<ExtRepairPosition> tmRepairPosition) {
        this.tmRepairPosition = tmRepairPosition;
    }
}
