/*
 * Wraps the discount mode rows Gson reads from the TM_DISCOUNT_MODE array into tmDiscountMode; an
 * empty array gives an empty list, while a missing key leaves the field null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class QueryDiscountModeResp extends BaseResponse {

    @SerializedName("TM_DISCOUNT_MODE")
    private List<ExtDiscountMode> tmDiscountMode;

    public List<ExtDiscountMode> getTmDiscountMode() {
        return tmDiscountMode;
    }

    public void setTmDiscountMode(List<ExtDiscountMode> tmDiscountMode) {
        this.tmDiscountMode = tmDiscountMode;
    }
}
