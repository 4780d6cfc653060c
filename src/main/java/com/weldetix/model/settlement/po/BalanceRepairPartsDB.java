/*
 * Holds one repair-part row of a settlement as a serializable data holder, storing each value
 * exactly as given with no checks, conversions or derived totals. Most fields are public, so code
 * can read and write them directly as well as through the accessor pairs, and both routes share
 * the same storage. partCostPrice is the only private field, so outside code reaches it only
 * through getPartCostPrice and setPartCostPrice. All numeric fields use wrapper types, so any of
 * them can be null.
 */
package com.weldetix.model.settlement.po;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * ' 
 * ' 维修结算项目表 DAO类
 * ' 
 *
 */
public class BalanceRepairPartsDB implements Serializable {
	
	/**
	 * Fields stay null until a setter or a direct assignment fills them, and unboxing a null
	 * Integer or Double into a primitive throws NullPointerException.
	 */
	public Integer repairPartId;/** 展示用（行号）出库单，流水号 **/
	public String balanceNo;/** 结算单号 **/
	public String roNo;/** 工单号 **/
	public String storageCode;/** 仓库代码 **/
	public String storagePosition;/** 配件仓位 **/
	public Integer isMainPart; /** 是否主因件 **/	
	public String partNo;/** 配件代码 **/
	public String partName;/** 配件名称 **/
	/**
	 * Quantity is a Double, so fractional amounts such as 0.5 can be held.
	 */
	public Double partQuantity;/** 实收数量 **/
	public String unit; /** 出库单位 **/
	/**
	 * This code is held as a Double rather than an integer, so
	 * Double.valueOf(1.0).equals(priceType) can match, while an equals check against Integer 1
	 * always returns false.
	 */
	public Double priceType;/** 计价方式（1，配件成本；2，公里数成本；3，不计成本） **/
	public Double priceRate;/** 调价比率 **/
	private Double partCostPrice;/** 成本单价 **/
	public Double partSalePrice;/** 销售单价 **/
	/**
	 * Neither amount is computed here from unit price and quantity. Setting partCostPrice to 2.5
	 * and partQuantity to 4 leaves partCostAmount unchanged, so callers must store 10.0 themselves
	 * if the values are to agree.
	 */
	public Double partCostAmount;/** 成本金额 **/
	public Double partSaleAmount;/** 销售金额 **/
	public String sender;/** 发料人 **/	
	public String receiver;/** 领料人 **/
	public Timestamp sendTime;/** 发料时间 **/
	public String chargeMode;/** 收费形式 **/
	public Integer accountTag;/** 结算单项目标识（是否结算）（结算时选择而来） **/
	public Integer batchNo;/** 结算批次号 **/
	public Integer sgmTag;/** 是否上传SGM判断 **/
	public String partType; /** 配件性质 **/

	/**
	 * 展示用（行号）出库单，流水号 
	 * @return
	 */
	public Integer getRepairPartId() {
		return repairPartId;
	}

	public String getBalanceNo() {
		return balanceNo;
	}

	/**
	 * 工单号
	 * @return
	 */
	public String getRoNo() {
		return roNo;
	}

	/**
	 * 仓库代码
	 * @return
	 */
	public String getStorageCode() {
		return storageCode;
	}

	/**
	 * 配件仓位
	 * @return
	 */
	public String getStoragePosition() {
		return storagePosition;
	}

	/**
	 * 是否主因件
	 * @return
	 */
	public Integer getIsMainPart() {
		return isMainPart;
	}

	/**
	 * 配件代码
	 * @return
	 */
	public String getPartNo() {
		return partNo;
	}

	/**
	 * 配件名称
	 * @return
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * 实收数量
	 * @return
	 */
	public Double getPartQuantity() {
		return partQuantity;
	}

	/**
	 * 出库单位 
	 * @return
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * 计价方式（1，配件成本；2，公里数成本；3，不计成本）
	 * @return
	 */
	public Double getPriceType() {
		return priceType;
	}

	/**
	 * 调价比率
	 * @return
	 */
	public Double getPriceRate() {
		return priceRate;
	}

	/**
	 * 成本单价
	 * @return
	 */
	public Double getPartCostPrice() {
		// Returns the private field; this getter and setPartCostPrice are the only ways other
		// classes can read or change the unit cost.
		return partCostPrice;
	}

	/**
	 * 销售单价
	 * @return
	 */
	public Double getPartSalePrice() {
		return partSalePrice;
	}

	/**
	 * 成本金额
	 * @return
	 */
	public Double getPartCostAmount() {
		return partCostAmount;
	}

	/**
	 * 销售金额
	 * @return
	 */
	public Double getPartSaleAmount() {
		return partSaleAmount;
	}

	/**
	 * 发料人
	 * @return
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * 领料人
	 * @return
	 */
	public String getReceiver() {
		return receiver;
	}

	/**
	 * 发料时间
	 * @return
	 */
	public Timestamp getSendTime() {
		return sendTime;
	}

	/**
	 * 收费形式
	 * @return
	 */
	public String getChargeMode() {
		return chargeMode;
	}

	/**
	 * 结算单项目标识（是否结算）（结算时选择而来）
	 * @return
	 */
	public Integer getAccountTag() {
		return accountTag;
	}

	/**
	 * 结算批次号
	 * @return
	 */
	public Integer getBatchNo() {
		return batchNo;
	}

	/**
	 * 是否上传SGM判断
	 * @return
	 */
	public Integer getSgmTag() {
		return sgmTag;
	}
	
	/**
	 * 配件性质
	 * @return
	 */
	public String getPartType() {
		return partType;
	}

	public void setRepairPartId(Integer repairPartId) {
		this.repairPartId = repairPartId;
	}

	/**
	 * 结算单号
	 */
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	/**
	 * 工单号
	 */
	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}

	/**
	 * 仓库代码
	 */
	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}

	/**
	 * 配件仓位
	 */
	public void setStoragePosition(String storagePosition) {
		this.storagePosition = storagePosition;
	}

	/**
	 * 是否主因件
	 */
	public void setIsMainPart(Integer isMainPart) {
		this.isMainPart = isMainPart;
	}

	/**
	 * 配件代码
	 */
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	/**
	 * 配件名称
	 */
	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * 实收数量
	 */
	public void setPartQuantity(Double partQuantity) {
		this.partQuantity = partQuantity;
	}

	/**
	 * 出库单位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * 计价方式（1，配件成本；2，公里数成本；3，不计成本）
	 */
	public void setPriceType(Double priceType) {
		this.priceType = priceType;
	}

	/**
	 * 调价比率
	 */
	public void setPriceRate(Double priceRate) {
		this.priceRate = priceRate;
	}

	/**
	 * 成本单价
	 */
	public void setPartCostPrice(Double partCostPrice) {
		// Stores the value without rounding or range checks, so negative or null prices are kept
		// as given.
		this.partCostPrice = partCostPrice;
	}

	/**
	 * 销售单价
	 */
	public void setPartSalePrice(Double partSalePrice) {
		this.partSalePrice = partSalePrice;
	}

	/**
	 * 成本金额
	 */
	public void setPartCostAmount(Double partCostAmount) {
		this.partCostAmount = partCostAmount;
	}

	/**
	 * 销售金额
	 */
	public void setPartSaleAmount(Double partSaleAmount) {
		this.partSaleAmount = partSaleAmount;
	}

	/**
	 * 发料人
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * 领料人
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	/**
	 * 发料时间
	 */
	public void setSendTime(Timestamp sendTime) {
		// The Timestamp reference is stored directly, so later changes made through the caller's
		// object also show up through getSendTime.
		this.sendTime = sendTime;
	}

	/**
	 * 收费形式
	 */
	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	/**
	 * 结算单项目标识（是否结算）（结算时选择而来）
	 */
	public void setAccountTag(Integer accountTag) {
		// Accepts any Integer, including null; the class itself does not limit the tag to
		// particular values.
		this.accountTag = accountTag;
	}

	/**
	 * 结算批次号
	 */
	public void setBatchNo(Integer batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * 是否上传SGM判断
	 */
	public void setSgmTag(Integer sgmTag) {
		this.sgmTag = sgmTag;
	}
	
	/**
	 * 配件性质
	 * @param partType
	 */
	public void setPartType(String partType) {
		this.partType = partType;
	}

}
