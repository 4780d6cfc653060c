/*
 * Holds the insurance type list that Gson maps from the TM_INSURANCE_TYPE key, alongside the
 * fields inherited from BaseResponse.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtInsuranceType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务管理器 ：保险信息
 *
 */
@ResponseModel
public class InsuranceTypeQueryResp extends BaseResponse {

    /**
     * A missing key or a JSON null leaves this null rather than empty, so callers check it before
     * iterating.
     */
    @SerializedName("TM_INSURANCE_TYPE")
    private List<ExtInsuranceType> tmInsuranceType;

    public List<ExtInsuranceType> getTmInsuranceType() {
        return tmInsuranceType;
    }

    public void setTmInsuranceType(List<ExtInsuranceType> tmInsuranceType) {
        this.tmInsuranceType = tmInsuranceType;
    }
}
