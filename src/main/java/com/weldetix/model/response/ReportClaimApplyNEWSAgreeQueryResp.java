/*
 * Parses the QueryClaimApplyNEWSAgree array into ExtQueryClaimNEWSAgreeDB rows. The key is mixed
 * case, unlike the table-style keys elsewhere, and must match exactly. The getter and setter names
 * keep the field's m prefix.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSAgreeDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 索赔已批准
 */

public class ReportClaimApplyNEWSAgreeQueryResp extends BaseResponse implements Serializable {

    @SerializedName("QueryClaimApplyNEWSAgree")
    private List<ExtQueryClaimNEWSAgreeDB> mExtQueryClaimNEWSAgreeDB;

    public List<ExtQueryClaimNEWSAgreeDB> getmExtQueryClaimNEWSAgreeDB() {
        return mExtQueryClaimNEWSAgreeDB;
    }

    public void setmExtQueryClaimNEWSAgreeDB(List<ExtQueryClaimNEWSAgreeDB> mExtQueryClaimNEWSAgreeDB) {
        this.mExtQueryClaimNEWSAgreeDB = mExtQueryClaimNEWSAgreeDB;
    }
}
