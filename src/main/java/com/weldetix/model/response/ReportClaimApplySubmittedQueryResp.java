/*
 * Parses the TT_CLAIM_ORDER array into ExtClaimOrder rows from the report extendpo package. A
 * missing key leaves the list null, and the setter stores the caller's list itself.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtClaimOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 索赔已上报查询
 */

public class ReportClaimApplySubmittedQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TT_CLAIM_ORDER")
    private List<ExtClaimOrder> mExtClaimOrder;

    public List<ExtClaimOrder> getmExtClaimOrder() {
        return mExtClaimOrder;
    }

    public void setmExtClaimOrder(List<ExtClaimOrder> mExtClaimOrder) {
        this.mExtClaimOrder = mExtClaimOrder;
    }
}
