/*
 * Parses the TM_REPAIR_TYPE array of a repair-type query into ExtRepairType rows from the system
 * extendpo package. An absent key leaves tmRepairType null, and the setter stores the given list
 * without copying it.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单维修类型查询实体类
 */
@ResponseModel
public class RepairTypeQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TM_REPAIR_TYPE")
    private List<ExtRepairType> tmRepairType;

    public List<ExtRepairType> getTmRepairType() {
        return tmRepairType;
    }

    public void setTmRepairType(List<ExtRepairType> tmRepairType) {
        this.tmRepairType = tmRepairType;
    }
}
