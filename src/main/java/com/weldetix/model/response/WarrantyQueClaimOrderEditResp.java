/*
 * Holds claim order rows from the "TT_CLAIM_ORDER" key as a list. It matches
 * WarrantyQueClaimOrderEdit2Resp without the "TT_RECORD_COUNT" list that class adds beside the
 * same rows.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimOrderEditResp extends BaseResponse implements Serializable {

    @SerializedName("TT_CLAIM_ORDER")
    private List<ExtClaimOrder> mExtClaimOrder;

    public List<ExtClaimOrder> getmExtClaimOrder() {
        return mExtClaimOrder;
    }

    public void setmExtClaimOrder(List<ExtClaimOrder> mExtClaimOrder) {
        this.mExtClaimOrder = mExtClaimOrder;
    }

}
