/*
 * Holds a list of ExtBalanceAccounts that Gson reads from TT_BALANCE_ACCOUNTS.
 * SettlementNegFareQueryDetailResp maps the same key to a single object, so Gson can parse a given
 * reply into only one of the two shapes.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementNegFareResp extends BaseResponse implements Serializable {

    @SerializedName(value = "TT_BALANCE_ACCOUNTS")
    private List<ExtBalanceAccounts> ttBalanceAccounts;

    public List<ExtBalanceAccounts> getTtBalanceAccounts() {
        return ttBalanceAccounts;
    }

    public void setTtBalanceAccounts(List<ExtBalanceAccounts> ttBalanceAccounts) {
        this.ttBalanceAccounts = ttBalanceAccounts;
    }


}
