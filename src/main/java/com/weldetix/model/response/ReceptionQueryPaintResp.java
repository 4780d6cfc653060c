/*
 * Holds the ExtRoRepairParts rows from the TT_RO_REPAIR_PARTS array; unlike most classes beside
 * it, it carries no ResponseModel annotation, only the BaseResponse parent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionQueryPaintResp extends BaseResponse {

    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRoRepairParts> ttRoRepairParts;

    public List<ExtRoRepairParts> getTtRoRepairParts() {
        return ttRoRepairParts;
    }

    public void setTtRoRepairParts(List<ExtRoRepairParts> ttRoRepairParts) {
        this.ttRoRepairParts = ttRoRepairParts;
    }
}
