/*
 * Parses the QueryClaimSGMRefuse array into ExtQueryClaimSGMRefuseDB rows. Unlike the other claim
 * replies, this key has no Apply in it. An absent key leaves the list null, and the accessors keep
 * the m prefix.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimSGMRefuseDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 索赔已不批准
 */

public class ReportClaimApplySGMRefuseQueryResp extends BaseResponse implements Serializable {

    @SerializedName("QueryClaimSGMRefuse")
    private List<ExtQueryClaimSGMRefuseDB> mExtQueryClaimSGMRefuseDB;

    public List<ExtQueryClaimSGMRefuseDB> getmExtQueryClaimSGMRefuseDB() {
        return mExtQueryClaimSGMRefuseDB;
    }

    public void setmExtQueryClaimSGMRefuseDB(List<ExtQueryClaimSGMRefuseDB> mExtQueryClaimSGMRefuseDB) {
        this.mExtQueryClaimSGMRefuseDB = mExtQueryClaimSGMRefuseDB;
    }
}
