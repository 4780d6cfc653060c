/*
 * Bundles two lists: part models from TM_PART_MODEL and free charge types from
 * TM_FREE_CHARGE_TYPE, both as parts-package extendpo classes. Each field fills independently, so
 * one can be null while the other is set.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.parts.extendpo.ExtFreeChargeType;
import com.weldetix.model.db.parts.extendpo.ExtPartModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Parts初始化 ：
 *
 */
@ResponseModel
public class PartsInitResp extends BaseResponse implements Serializable {

    /**
     * Uses the same key as PartModelTypeQueryResp but a different ExtPartModel class, so moving
     * items between the two responses needs a conversion.
     */
    @SerializedName("TM_PART_MODEL")
    private List<ExtPartModel> tmPartModel;
    @SerializedName("TM_FREE_CHARGE_TYPE")
    private List<ExtFreeChargeType> tmFreeChargeType;

    public List<ExtPartModel> getTmPartModel() {
        return tmPartModel;
    }

    public List<ExtFreeChargeType> getTmFreeChargeType() {
        return tmFreeChargeType;
    }

    public void setTmPartModel(List<ExtPartModel> tmPartModel) {
        this.tmPartModel = tmPartModel;
    }

    public void setTmFreeChargeType(List<ExtFreeChargeType> tmFreeChargeType) {
        this.tmFreeChargeType = tmFreeChargeType;
    }

}
