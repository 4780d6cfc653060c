/*
 * Holds owner lookup results: Gson reads the TM_OWNER JSON array into a list of owner records,
 * which stays null if the key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Des: 维修选择车主返回类
 * @Name: ReceptionSelectbyOwnerResp
 */
@ResponseModel
public class ReceptionSelectbyOwnerResp extends BaseResponse {
    @SerializedName("TM_OWNER")
    private List<ExtOwnerDB> tmOwner;

    /**
     * Returns the stored list itself, so changes a caller makes show in this response.
     */
    public List<ExtOwnerDB> getTmOwner() {
        return tmOwner;
    }

    public void setTmOwner(List<ExtOwnerDB> tmOwner) {
        this.tmOwner = tmOwner;
    }
}
