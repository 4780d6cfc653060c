/*
 * Describes one item inside a balance mode, keyed by balanceItemId and linked to its mode only
 * through the balanceModeId string. The flags and the formula are stored as raw strings, and this
 * class never parses or evaluates them.
 */
package com.weldetix.model.db.asc.system.po;

import java.io.Serializable;

/**
 * 结算模式项目
 */
public class BalanceModeItemDB  implements Serializable{
	
	/**
	 * 项目Id
	 */
	private String balanceItemId;
	
	/**
	 * 结算模式ID
	 */
	private String balanceModeId;
	
	/**
	 * 结算项目编号
	 */
	private String balanceItemCode;
	
	/**
	 * 结算项目名称
	 */
	private String balanceItemName;
	
	/**
	 * 项目类型
	 */
	private String itemType;
	
	/**
	 * 是否编辑
	 */
	private String isEdit;
	
	/**
	 * 是否显示
	 */
	private String isDisplay;
	
	/**
	 * 是否打印
	 */
	private String isPrint;
	
	/**
	 * 项目公式
	 */
	private String balanceItemFormula;
	
	
	/**
	 * 项目公式
	 */
	public String getBalanceItemFormula() {
		return balanceItemFormula;
	}
	
	/**
	 * 项目公式
	 */
	public void setBalanceItemFormula(String balanceItemFormula) {
		this.balanceItemFormula = balanceItemFormula;
	}

	/**
	 * 项目Id
	 */
	public String getBalanceItemId() {
		return balanceItemId;
	}

	/**
	 * 结算模式ID
	 */
	public String getBalanceModeId() {
		return balanceModeId;
	}

	/**
	 * 结算项目编号
	 */
	public String getBalanceItemCode() {
		return balanceItemCode;
	}

	/**
	 * 结算项目名称
	 */
	public String getBalanceItemName() {
		return balanceItemName;
	}

	/**
	 * 项目类型
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * 是否编辑
	 */
	public String getIsEdit() {
		return isEdit;
	}

	/**
	 * 是否显示
	 */
	public String getIsDisplay() {
		return isDisplay;
	}

	/**
	 * 是否打印
	 */
	public String getIsPrint() {
		return isPrint;
	}

	public void setBalanceItemId(String balanceItemId) {
		this.balanceItemId = balanceItemId;
	}

	/**
	 * Shares its name with BalanceModeDB's id field, but no check here ties this value to an
	 * existing mode.
	 */
	public void setBalanceModeId(String balanceModeId) {
		this.balanceModeId = balanceModeId;
	}

	public void setBalanceItemCode(String balanceItemCode) {
		this.balanceItemCode = balanceItemCode;
	}

	public void setBalanceItemName(String balanceItemName) {
		this.balanceItemName = balanceItemName;
	}

	/**
	 * itemType is free text, and no set of allowed types is enforced here.
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * isEdit, isDisplay and isPrint are Strings rather than booleans, so callers must agree on the
	 * text used for yes and no. Any value, including null, is accepted.
	 */
	public void setIsEdit(String isEdit) {
		this.isEdit = isEdit;
	}

	public void setIsDisplay(String isDisplay) {
		this.isDisplay = isDisplay;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}
	
	
	
	

}
