/*
 * Parses the TM_PACKAGE array of a package query into ExtPackage rows from the system extendpo
 * package. A missing key leaves tmPackage null, and the setter stores the caller's list without
 * copying it.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtPackage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车套餐查询实体类
 */
@ResponseModel
public class ReceptionSuitQueryResp extends BaseResponse implements Serializable {

    /**
     * TM_PACKAGE : []
     */

    @SerializedName("TM_PACKAGE")
    private List<ExtPackage> tmPackage;

    public List<ExtPackage> getTmPackage() {
        return tmPackage;
    }

    public void setTmPackage(List<ExtPackage> tmPackage) {
        this.tmPackage = tmPackage;
    }
}
