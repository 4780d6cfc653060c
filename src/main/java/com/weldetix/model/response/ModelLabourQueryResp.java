/*
 * Holds model labour entries that Gson reads from TM_MODEL_LABOUR into ExtModelLabour, alongside
 * the BaseResponse fields. That type comes from the reception package rather than the db packages
 * the other responses draw on.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtModelLabour;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ModelLabourQueryResp extends BaseResponse {

    @SerializedName("TM_MODEL_LABOUR")
    private List<ExtModelLabour> extModelLabours;

    public List<ExtModelLabour> getExtModelLabours() {
        return extModelLabours;
    }

    public void setExtModelLabours(List<ExtModelLabour> extModelLabours) {
        this.extModelLabours = extModelLabours;
    }
}
