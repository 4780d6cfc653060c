/*
 * Pairs a single MSG object with a list of balance account rows, filled by Gson from the JSON keys
 * MSG and TT_BALANCE_ACCOUNTS. Either field stays null when its key is absent, so callers check
 * each one before use.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.parts.po.MSG;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class SettlementFareBalanceResp extends BaseResponse {

    @SerializedName("MSG")
    private MSG msg;

    @SerializedName("TT_BALANCE_ACCOUNTS")
    private List<ExtBalanceAccounts> ttBalanceAccounts;

    public MSG getMsg() {
        return msg;
    }

    public void setMsg(MSG msg) {
        this.msg = msg;
    }

    public List<ExtBalanceAccounts> getTtBalanceAccounts() {
        return ttBalanceAccounts;
    }

    public void setTtBalanceAccounts(List<ExtBalanceAccounts> ttBalanceAccounts) {
        this.ttBalanceAccounts = ttBalanceAccounts;
    }
}
