/*
 * Holds one management-fee line of an estimate as public String fields, each with a matching
 * getter and setter. Nothing is parsed, trimmed or validated, so null, empty or malformed values
 * are stored and returned exactly as given.
 */
package com.weldetix.model.db.asc.reception.po;

import java.io.Serializable;

public class EstimateManageDB implements Serializable {
	/**
	 * Because the fields are public, code can bypass the setters entirely; the accessors add
	 * nothing beyond direct field access.
	 */
	public String balanceManageId; // 管理费序号
	public String estimateNo; // 预估单号
	public String manageItemCode; //管理费代码
	public String manageItemName; //管理费名称
	/**
	 * Kept as text, so any sum or comparison must parse it first, and a non-numeric value is only
	 * caught at that point.
	 */
	public String manageItemAmount; //管理费金额
	public String chargeMode; //收费方式
	public String createBy; //创建人
	public String createDate; //创建日期
	public String updateBy; //更新人
	public String updateDate; //更新日期

	public String getBalanceManageId() {
		return balanceManageId;
	}

	public void setBalanceManageId(String balanceManageId) {
		this.balanceManageId = balanceManageId;
	}

	public String getEstimateNo() {
		return estimateNo;
	}

	public void setEstimateNo(String estimateNo) {
		this.estimateNo = estimateNo;
	}

	public String getManageItemCode() {
		return manageItemCode;
	}

	public void setManageItemCode(String manageItemCode) {
		this.manageItemCode = manageItemCode;
	}

	public String getManageItemName() {
		return manageItemName;
	}

	public void setManageItemName(String manageItemName) {
		this.manageItemName = manageItemName;
	}

	public String getManageItemAmount() {
		return manageItemAmount;
	}

	/**
	 * Accepts any string, including null or empty; no number format is enforced here.
	 */
	public void setManageItemAmount(String manageItemAmount) {
		this.manageItemAmount = manageItemAmount;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * The date is a plain string, so its format is whatever the caller supplies; nothing here
	 * checks or normalises it.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * Stored as given, so the update date is not compared with the create date and may come before
	 * it.
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
