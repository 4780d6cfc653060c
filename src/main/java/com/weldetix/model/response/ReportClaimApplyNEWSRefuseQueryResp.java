/*
 * Parses the QueryClaimApplyNEWSRefuse array into rows typed ExtQueryClaimNEWSRefuse2DB, whose
 * name carries a 2 that the key does not. An absent key leaves the list null, and the accessors
 * keep the field's m prefix.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSRefuse2DB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 索赔不批准查询
 */

public class ReportClaimApplyNEWSRefuseQueryResp extends BaseResponse implements Serializable {

    @SerializedName("QueryClaimApplyNEWSRefuse")
    private List<ExtQueryClaimNEWSRefuse2DB> mExtQueryClaimNEWSRefuse2DB;

    public List<ExtQueryClaimNEWSRefuse2DB> getmExtQueryClaimNEWSRefuse2DB() {
        return mExtQueryClaimNEWSRefuse2DB;
    }

    public void setmExtQueryClaimNEWSRefuse2DB(List<ExtQueryClaimNEWSRefuse2DB> mExtQueryClaimNEWSRefuse2DB) {
        this.mExtQueryClaimNEWSRefuse2DB = mExtQueryClaimNEWSRefuse2DB;
    }
}
