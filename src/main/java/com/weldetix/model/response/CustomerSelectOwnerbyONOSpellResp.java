/*
 * Holds the owner rows of an owner search as ExtOwnerDB records read from the JSON array TM_OWNER.
 * This is the same shape as the owner number query response, and the list is null when the key is
 * missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 车主拼音查询接口
 *
 */

public class CustomerSelectOwnerbyONOSpellResp extends BaseResponse implements Serializable {

    @SerializedName("TM_OWNER")
    private List<ExtOwnerDB> tmOwner;
    public List<ExtOwnerDB> getTmOwner() {
        return tmOwner;
    }

    public void setTmOwner(List<ExtOwnerDB> tmOwner) {
        this.tmOwner = tmOwner;
    }

}
