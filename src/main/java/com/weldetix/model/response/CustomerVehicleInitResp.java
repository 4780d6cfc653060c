/*
 * Bundles two lookup lists returned together: discount modes from TM_DISCOUNT_MODE and insurance
 * records from TM_INSURANCE. The insurance list uses the same key and element type as the
 * insurance query response.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.customer.extendpo.ExtDiscountMode;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class CustomerVehicleInitResp extends BaseResponse {

    /**
     * Each list is null, not empty, when its key is absent from the JSON, so callers must guard
     * before iterating.
     */
    @SerializedName("TM_DISCOUNT_MODE")
    private List<ExtDiscountMode> tmDiscountMode;

    @SerializedName("TM_INSURANCE")
    private List<ExtInsuranceDB> tmInsurance;

    public List<ExtDiscountMode> getTmDiscountMode() {
        return tmDiscountMode;
    }

    public List<ExtInsuranceDB> getTmInsurance() {
        return tmInsurance;
    }

    public void setTmDiscountMode(List<ExtDiscountMode> tmDiscountMode) {
        this.tmDiscountMode = tmDiscountMode;
    }

    public void setTmInsurance(List<ExtInsuranceDB> tmInsurance) {
        this.tmInsurance = tmInsurance;
    }



}
