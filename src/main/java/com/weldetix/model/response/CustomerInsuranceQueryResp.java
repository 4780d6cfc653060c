/*
 * Wraps an insurance query result as a list of insurance records taken from the JSON array
 * TM_INSURANCE. The list is null when the key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口描述：保险查询
 *
 */

public class CustomerInsuranceQueryResp extends BaseResponse {

    @SerializedName("TM_INSURANCE")
    private List<ExtInsuranceDB> tmInsurance;

    public List<ExtInsuranceDB> getTmInsurance() {
        return tmInsurance;
    }

    public void setTmInsurance(List<ExtInsuranceDB> tmInsurance) {
        this.tmInsurance = tmInsurance;
    }
}
