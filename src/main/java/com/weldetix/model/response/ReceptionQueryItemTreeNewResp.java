/*
 * Holds the LabourGroupNewDB rows Gson reads from the TM_LABOUR_GROUP array; the list is stored
 * and returned as is, so its rows keep the order they had in the reply.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.po.LabourGroupNewDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionQueryItemTreeNewResp extends BaseResponse {
    @SerializedName("TM_LABOUR_GROUP")
    private List<LabourGroupNewDB> tmLabourGroup;

    public List<LabourGroupNewDB> getTmLabourGroup() {
        return tmLabourGroup;
    }

    public void setTmLabourGroup(List<LabourGroupNewDB> tmLabourGroup) {
        this.tmLabourGroup = tmLabourGroup;
    }
}
