/*
 * Returns discount list rows that Gson reads from the TM_DISCOUNT_LIST JSON array.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.po.DiscountListDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetQueryDISCOUNTResp extends BaseResponse {
    /**
     * Stays null when the reply has no TM_DISCOUNT_LIST key, whereas an empty JSON array gives an
     * empty list.
     */
    @SerializedName("TM_DISCOUNT_LIST")
    private List<DiscountListDB> tmDiscountList;

    public List<DiscountListDB> getTmDiscountList() {
        return tmDiscountList;
    }

    public void setTmDiscountList(List<DiscountListDB> tmDiscountList) {
        this.tmDiscountList = tmDiscountList;
    }

}
