/*
 * Pairs a BalanceAccountsDB row with an Integer returnXMLType; both fields are public, so callers
 * may bypass the accessors, and both start null.
 */
package com.weldetix.model.settlement.extendpo;

import com.weldetix.model.settlement.po.BalanceAccountsDB;

import java.io.Serializable;

public class ExtBalanceAccounts  implements Serializable {
		
	public Integer returnXMLType;
	public BalanceAccountsDB bean;
	
	
	

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public BalanceAccountsDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(BalanceAccountsDB bean) {
		this.bean = bean;
	}

	
}
