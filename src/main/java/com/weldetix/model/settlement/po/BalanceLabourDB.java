/*
 * Holds one labour line of a settlement: ids, settlement and order numbers, labour codes and name,
 * price, worker type, technician, a tag, and fault and labour-hour details. The first eleven
 * fields are public; the last seven are private and reachable only through accessors.
 */
package com.weldetix.model.settlement.po;

import java.io.Serializable;

public class BalanceLabourDB  implements Serializable {
	
	/**
	 * Both ids are boxed Integers, so null means unset; nothing here keeps them distinct or in
	 * step.
	 */
	public Integer repairItemId;			//结算明细主键ID(由置换单填入)
	public Integer oldRepairItemId;		//工单工时ID(序列自增)
	public String balanceNo;				//结算单号
	public String roNo;					//工单单号
	public String localLabourCode;			//厂家工时代码
	public String sgmLabourCode;			//通用工时代码
	public String localLabourName;			//厂家工时名称
	/**
	 * itemPrice is the only money amount held as a number on this class, a Double that may be
	 * null.
	 */
	public Double itemPrice;				//结算价格
	public String workerTypeCode;			//工种类别
	public String technician;				//技师
	public Integer sgmTag;					//故障标志
	/**
	 * troubleCause, chargeMode, addLabourHour and assignLabourHour have getters but no setters, so
	 * outside code can fill them only through reflection; otherwise they stay null.
	 */
	private String troubleDesc;				//故障描述
	private String chargeMode;				//计价方式
	private String troubleCause;			//故障原因
	/**
	 * labourAmount and the labour-hour fields are Strings, unlike the Double labourAmount in
	 * BalanceAccountsDB; parse them before arithmetic, and expect NumberFormatException on
	 * non-numeric text.
	 */
	private String labourAmount;				//维修工时费
	private String stdLabourHour;				//标准工时
	private String addLabourHour;			//标准追加工时
	private String assignLabourHour;				//工单内分配工时
	
	public String getTroubleCause() {
		return troubleCause;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public String getAddLabourHour() {
		return addLabourHour;
	}

	public String getAssignLabourHour() {
		return assignLabourHour;
	}

	public String getTroubleDesc() {
		return troubleDesc;
	}

	public void setTroubleDesc(String troubleDesc) {
		this.troubleDesc = troubleDesc;
	}

	public String getLabourAmount() {
		return labourAmount;
	}

	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}

	public String getStdLabourHour() {
		return stdLabourHour;
	}

	public void setStdLabourHour(String stdLabourHour) {
		this.stdLabourHour = stdLabourHour;
	}

	public Integer getRepairItemId() {
		return repairItemId;
	}

	public Integer getOldRepairItemId() {
		return oldRepairItemId;
	}

	public String getBalanceNo() {
		return balanceNo;
	}

	public String getRoNo() {
		return roNo;
	}

	public String getLocalLabourCode() {
		return localLabourCode;
	}

	public String getSgmLabourCode() {
		return sgmLabourCode;
	}

	public String getLocalLabourName() {
		return localLabourName;
	}

	public Double getItemPrice() {
		return itemPrice;
	}

	public String getWorkerTypeCode() {
		return workerTypeCode;
	}

	public String getTechnician() {
		return technician;
	}

	public Integer getSgmTag() {
		return sgmTag;
	}

	public void setRepairItemId(Integer repairItemId) {
		this.repairItemId = repairItemId;
	}

	public void setOldRepairItemId(Integer oldRepairItemId) {
		this.oldRepairItemId = oldRepairItemId;
	}

	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}

	public void setLocalLabourCode(String localLabourCode) {
		this.localLabourCode = localLabourCode;
	}

	public void setSgmLabourCode(String sgmLabourCode) {
		this.sgmLabourCode = sgmLabourCode;
	}

	public void setLocalLabourName(String localLabourName) {
		this.localLabourName = localLabourName;
	}

	/**
	 * Setters store the value unchanged and update no related field, so for example labourAmount
	 * does not follow itemPrice.
	 */
	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setWorkerTypeCode(String workerTypeCode) {
		this.workerTypeCode = workerTypeCode;
	}

	public void setTechnician(String technician) {
		this.technician = technician;
	}

	public void setSgmTag(Integer sgmTag) {
		this.sgmTag = sgmTag;
	}
}
