/*
 * Another holder for the TM_PAY_TYPE array, here typed as Pay_TypeBean items.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class Pay_TypeResponse extends BaseResponse {
    @SerializedName("TM_PAY_TYPE")
    private List<Pay_TypeBean> mPayTypeBeen;

    public List<Pay_TypeBean> getPay_Type() {
        return mPayTypeBeen;
    }

    /**
     * This setter fills the same field that getPay_Type reads.
     */
    public void setTmBrand(List<Pay_TypeBean> mPayTypeBeen) {
        this.mPayTypeBeen = mPayTypeBeen;
    }
}
