/*
 * Serializable record of a balance mode, made of an id, a code and a name. All three are strings
 * with no format or uniqueness checks.
 */
package com.weldetix.model.db.asc.system.po;

import java.io.Serializable;

/**
 * 结算模式
 */

public class BalanceModeDB implements Serializable{
	
	/**
	 * 结算模式id
	 */
	private String balanceModeId;
	
	/**
	 * 结算模式编号
	 */
	private String balanceModeCode;
	
	/**
	 * 结算模式名称
	 */
	private String balanceModeName;
	

	/**
	 * 结算模式id
	 */
	public String getBalanceModeId() {
		return balanceModeId;
	}

	/**
	 * 结算模式编号
	 */
	public String getBalanceModeCode() {
		return balanceModeCode;
	}

	/**
	 * 结算模式名称
	 */
	public String getBalanceModeName() {
		return balanceModeName;
	}

	/**
	 * The setters accept null or empty values, and nothing here ties the id to the code or the
	 * name.
	 */
	public void setBalanceModeId(String balanceModeId) {
		this.balanceModeId = balanceModeId;
	}

	public void setBalanceModeCode(String balanceModeCode) {
		this.balanceModeCode = balanceModeCode;
	}

	public void setBalanceModeName(String balanceModeName) {
		this.balanceModeName = balanceModeName;
	}
	
	

}
