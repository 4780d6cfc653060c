/*
 * Holds the insurance list that Gson reads from TM_INSURANCE. Unlike the other responses here, it
 * does not extend BaseResponse, so the list is its only state and a missing key leaves it null.
 */
package com.weldetix.model.response;

import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtInsurance;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务管理器 ：保险信息
 *
 */
@ResponseModel
public class InsuranceQueryResp {

    @SerializedName("TM_INSURANCE")
    private List<ExtInsurance> tmInsurance;

    public List<ExtInsurance> getTmInsurance() {
        return tmInsurance;
    }

    public void setTmInsurance(List<ExtInsurance> tmInsurance) {
        this.tmInsurance = tmInsurance;
    }
}
