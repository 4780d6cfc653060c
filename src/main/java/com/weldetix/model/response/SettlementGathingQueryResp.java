/*
 * Carries a query result as two lists parsed by Gson: record count rows under TT_RECORD_COUNT and
 * ExtQueryGathingDB rows under TT_BALANCE_ACCOUNTS.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryGathingDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class SettlementGathingQueryResp extends BaseResponse implements Serializable {
    /**
     * The count arrives as a list of RecordCountDB entries, so callers read it from an entry
     * rather than from a number field on this class.
     */
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordCountDB> ttRecordCount;

    /**
     * SettlementFareBalanceResp maps the key TT_BALANCE_ACCOUNTS to ExtBalanceAccounts. Here the
     * same key yields ExtQueryGathingDB rows, so the reply shape decides which class fits.
     */
    @SerializedName("TT_BALANCE_ACCOUNTS")
    private List<ExtQueryGathingDB> ttBalanceAccounts;

    public List<RecordCountDB> getTtRecordCount() {
        return ttRecordCount;
    }

    public void setTtRecordCount(List<RecordCountDB> ttRecordCount) {
        this.ttRecordCount = ttRecordCount;
    }

    public List<ExtQueryGathingDB> getTtBalanceAccounts() {
        return ttBalanceAccounts;
    }

    public void setTtBalanceAccounts(List<ExtQueryGathingDB> ttBalanceAccounts) {
        this.ttBalanceAccounts = ttBalanceAccounts;
    }
}
