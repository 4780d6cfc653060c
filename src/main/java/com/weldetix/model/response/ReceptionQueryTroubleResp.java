/*
 * Holds the ExtTrouble rows Gson reads from the TM_TROUBLE array; an empty array gives an empty
 * list, and a missing key leaves tmTrouble null until setTmTrouble is called.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtTrouble;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionQueryTroubleResp extends BaseResponse implements Serializable {
    @SerializedName("TM_TROUBLE")
    private List<ExtTrouble> tmTrouble;

    public List<ExtTrouble> getTmTrouble() {
        return tmTrouble;
    }

    public void setTmTrouble(List<ExtTrouble> tmTrouble) {
        this.tmTrouble = tmTrouble;
    }
}
