/*
 * Holds the claim order rows of a reply. Gson fills the single list field from the JSON key
 * TT_CLAIM_ORDER, and callers read or replace that list through the getter and setter.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtClaimOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportClaimApplySubmittingQueryResp extends BaseResponse implements Serializable {

    @SerializedName(value = "TT_CLAIM_ORDER")
    private List<ExtClaimOrder> mExtClaimOrder;


    public List<ExtClaimOrder> getmExtClaimOrder() {
        return mExtClaimOrder;
    }

    public void setmExtClaimOrder(List<ExtClaimOrder> mExtClaimOrder) {
        this.mExtClaimOrder = mExtClaimOrder;
    }
}
