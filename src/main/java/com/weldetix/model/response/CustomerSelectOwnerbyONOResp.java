/*
 * Holds the owner rows returned by an owner number query as a list read from TM_OWNER.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接口描述：车主编号查询
 *
 */

@ResponseModel
public class CustomerSelectOwnerbyONOResp extends BaseResponse implements Serializable {

    public List<ExtOwnerDB> getTmOwner() {
        return tmOwner;
    }

    public void setTmOwner(List<ExtOwnerDB> tmOwner) {
        this.tmOwner = tmOwner;
    }

    /**
     * Declared after its accessors, which changes nothing for Java or Gson. Here TM_OWNER must be
     * a JSON array, not a single object.
     */
    @SerializedName("TM_OWNER")
    private List<ExtOwnerDB> tmOwner;
}
