/*
 * Carries a reply whose JSON key QueryClaimSGMWithdrawal is mapped by Gson onto one list of
 * ExtQueryClaimSGMRefuseDB rows, which the accessor pair reads and replaces.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimSGMRefuseDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 主机厂退单查询
 */
public class Report_ClaimApplySGMWithdrawalQueryResp extends BaseResponse implements Serializable {
    /**
     * The key matches neither the field name nor the element type name, so only this annotation
     * value ties the list to the reply.
     */
    @SerializedName(value = "QueryClaimSGMWithdrawal")
    private List<ExtQueryClaimSGMRefuseDB> tmExtQueryClaimSGMRefuseDB;

    public List<ExtQueryClaimSGMRefuseDB> getTmExtQueryClaimSGMRefuseDB() {
        return tmExtQueryClaimSGMRefuseDB;
    }

    public void setTmExtQueryClaimSGMRefuseDB(List<ExtQueryClaimSGMRefuseDB> tmExtQueryClaimSGMRefuseDB) {
        this.tmExtQueryClaimSGMRefuseDB = tmExtQueryClaimSGMRefuseDB;
    }
}
