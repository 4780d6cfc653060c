/*
 * Holds a single owner record read from the JSON object TM_OWNER. Unlike the owner number
 * responses, the key here maps to one object, not a list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.po.OwnerDB;
import com.google.gson.annotations.SerializedName;

/**
 * 接口描述：读取档案
 *
 */
@ResponseModel
public class CustomerSelectOwnerResp extends BaseResponse {
    @SerializedName("TM_OWNER")
    private OwnerDB tmOwner;

    public OwnerDB getTmOwner() {
        return tmOwner;
    }

    public void setTmOwner(OwnerDB tmOwner) {
        this.tmOwner = tmOwner;
    }
}
