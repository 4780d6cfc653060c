/*
 * Holds the list that Gson reads from the TT_BALANCE_ACCOUNTS key of a reply, alongside the fields
 * of BaseResponse; the list stays null when the key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceAccounts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 审核结算单
 */
public class WarrantyQueryBalancedAccountResp extends BaseResponse implements Serializable{
	
	@SerializedName("TT_BALANCE_ACCOUNTS")
	private List<ExtBalanceAccounts> ttExtBalanceAccounts;

	public List<ExtBalanceAccounts> getTtExtBalanceAccounts() {
		return ttExtBalanceAccounts;
	}

	public void setTtExtBalanceAccounts(List<ExtBalanceAccounts> ttExtBalanceAccounts) {
		this.ttExtBalanceAccounts = ttExtBalanceAccounts;
	}
}
