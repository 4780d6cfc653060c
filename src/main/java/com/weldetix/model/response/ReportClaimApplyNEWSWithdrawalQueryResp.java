/*
 * Parses the QueryClaimApplyNEWSWithdrawal array into ExtQueryClaimNEWSWithdrawalDB rows. The
 * mixed-case key must match the JSON exactly, and a missing key leaves the list null. The getter
 * and setter keep the field's m prefix and share one list with the caller.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSWithdrawalDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 索赔已撤销
 */

public class ReportClaimApplyNEWSWithdrawalQueryResp extends BaseResponse implements Serializable {

    @SerializedName("QueryClaimApplyNEWSWithdrawal")
    private List<ExtQueryClaimNEWSWithdrawalDB> mExtQueryClaimNEWSWithdrawalDB;

    public List<ExtQueryClaimNEWSWithdrawalDB> getmExtQueryClaimNEWSWithdrawalDB() {
        return mExtQueryClaimNEWSWithdrawalDB;
    }

    public void setmExtQueryClaimNEWSWithdrawalDB(List<ExtQueryClaimNEWSWithdrawalDB> mExtQueryClaimNEWSWithdrawalDB) {
        this.mExtQueryClaimNEWSWithdrawalDB = mExtQueryClaimNEWSWithdrawalDB;
    }
}
