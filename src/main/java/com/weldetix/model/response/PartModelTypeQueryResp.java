/*
 * Holds the part model list that Gson reads from TM_PART_MODEL as ExtPartModel from the asc.system
 * package. PartsInitResp reads the same key into the parts-package class of that name.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.system.extendpo.ExtPartModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class PartModelTypeQueryResp extends BaseResponse{
    @SerializedName("TM_PART_MODEL")
    private List<ExtPartModel> tmPartModel;

    public List<ExtPartModel> getTmPartModel() {
        return tmPartModel;
    }

    public void setTmPartModel(List<ExtPartModel> tmPartModel) {
        this.tmPartModel = tmPartModel;
    }
}
