/*
 * Carries the pay type rows a query returns: Gson reads the TM_PAY_TYPE array into tmPayType, and
 * the getter hands back that same list, or null when the key was absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class PayTypeQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TM_PAY_TYPE")
    private List<ExtPayType> tmPayType;

    public List<ExtPayType> getTmPayType() {
        return tmPayType;
    }

    public void setTmPayType(List<ExtPayType> tmPayType) {
        this.tmPayType = tmPayType;
    }
}
