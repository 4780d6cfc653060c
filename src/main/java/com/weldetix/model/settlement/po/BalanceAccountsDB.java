/*
 * Holds one settlement record for a repair order: identifying numbers, original and discounted
 * amounts for labour, repair parts, sale parts, add items and over items, tax and totals, costs,
 * handler, time, payment and invoice details. Every field is public, and each accessor only reads
 * or writes one field, with no checks and no derived values. Amounts are boxed Doubles and codes
 * are Strings, so any of them may be null.
 */
package com.weldetix.model.settlement.po;

import java.io.Serializable;
import java.sql.Timestamp;

public class BalanceAccountsDB  implements Serializable {
	
	/**
	 * Identifiers and codes are free-form strings; nothing here checks their format or that roNo
	 * matches an existing order.
	 */
	public String balanceNo;			//结算单号
	public String roNo;				//维修单号
	public String plantNo;				//DMS代码
	public String balanceModeCode;		//结算方式
	/**
	 * Amounts use boxed Double, so null marks a missing value distinct from 0.0; unboxing a null
	 * amount in arithmetic throws NullPointerException, so check each one before summing.
	 */
	public Double labourAmount;		//维修工时费原价
	public Double labourAmountDiscount;//维修工时费折后价
	public Double repairPartAmount;    //维修材料费原价
	public Double repairPartDiscount;	//维修材料费
	public Double salePartAmount;		//销售材料费原价
	public Double salePartDiscount;	//销售材料折后价
	public Double addItemAmount;		//附加项目金额
	public Double addItemDiscount;		//附加项目折后价
	public Double overItemAmount;		//追加项目金额
	public Double overItemDiscount;	//追加项目折后价
	/**
	 * netAmount, tax and totalAmount are set independently: setting netAmount to 100.0 and tax to
	 * 13.0 leaves totalAmount at whatever it held, null by default, because no method adds them.
	 */
	public Double netAmount;			//未税收入
	public Double tax;					//税
	public Double totalAmount;			//含税收入（工单收款金额）
	public Double zeroBalanced;		//零头金额
	public Double receiveAmount;		//包修收入
	public Double repairPartCost;		//维修材料费成本
	public Double salePartCost;		//销售材料费成本
	public Double derateAmount;		//减免金额
	public Double payoffTag;			//尾数金额
	public String balanceHandler;		//结算员
	/**
	 * Integer rather than boolean, so it can be null as well as any number; the class tests no
	 * value.
	 */
	public Integer isRed;				//红单标识
	/**
	 * Timestamp is mutable and the accessors store and return the same instance, so a caller that
	 * changes it changes this record.
	 */
	public Timestamp balanceTime;		//结算时间
	public String paymentType;			//付款方式
	public String discountMode;		//折扣方式
	public String contractCard;		//AC（支出）可冲账集团合同编号
	public String contractNo;			//AC（支出）集团合同编号
	public String invoiceType;			//开票抬头
	public String invoiceNo;			//发票号
    /**
     * Held as text, not a number; it has a getter but no setter, so code outside the class assigns
     * the public field directly.
     */
    public String fullPartInOutRate;   //出入库率
	public String lastBalanceNo;		//最近一次结算单号
    /**
     * Has a getter but no setter and no inline note; it is filled through the public field or by
     * field-based mapping.
     */
    public String classifyCode;

	public String getFullPartInOutRate() {
        return fullPartInOutRate;
    }

	public String getClassifyCode() {
		return classifyCode;
	}

	public String getLastBalanceNo() {
		return lastBalanceNo;
	}

	public void setLastBalanceNo(String lastBalanceNo) {
		this.lastBalanceNo = lastBalanceNo;
	}

	public String getDiscountMode() {
		return discountMode;
	}

	public void setDiscountMode(String discountMode) {
		this.discountMode = discountMode;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getContractCard() {
		return contractCard;
	}

	public void setContractCard(String contractCard) {
		this.contractCard = contractCard;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	/**
	 * Getters return the stored value or reference unchanged; for Double and Integer fields this
	 * is the boxed object, which may be null.
	 */
	public String getBalanceNo() {
		return balanceNo;
	}

	public String getRoNo() {
		return roNo;
	}

	public String getPlantNo() {
		return plantNo;
	}

	public String getBalanceModeCode() {
		return balanceModeCode;
	}

	public Double getLabourAmount() {
		return labourAmount;
	}

	public Double getLabourAmountDiscount() {
		return labourAmountDiscount;
	}

	public Double getRepairPartDiscount() {
		return repairPartDiscount;
	}

	public Double getSalePartAmount() {
		return salePartAmount;
	}

	public Double getSalePartDiscount() {
		return salePartDiscount;
	}

	public Double getAddItemAmount() {
		return addItemAmount;
	}

	public Double getAddItemDiscount() {
		return addItemDiscount;
	}

	public Double getOverItemAmount() {
		return overItemAmount;
	}

	public Double getOverItemDiscount() {
		return overItemDiscount;
	}

	public Double getNetAmount() {
		return netAmount;
	}

	public Double getTax() {
		return tax;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public Double getZeroBalanced() {
		return zeroBalanced;
	}

	public Double getReceiveAmount() {
		return receiveAmount;
	}

	public Double getRepairPartCost() {
		return repairPartCost;
	}

	public Double getSalePartCost() {
		return salePartCost;
	}

	public Double getDerateAmount() {
		return derateAmount;
	}

	public Double getPayoffTag() {
		return payoffTag;
	}

	public String getBalanceHandler() {
		return balanceHandler;
	}

	public Integer getIsRed() {
		return isRed;
	}

	public Timestamp getBalanceTime() {
		return balanceTime;
	}

	/**
	 * Setters take values as given, including null and negative amounts, and change no other
	 * field.
	 */
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}

	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}

	public void setBalanceModeCode(String balanceModeCode) {
		this.balanceModeCode = balanceModeCode;
	}

	public void setLabourAmount(Double labourAmount) {
		this.labourAmount = labourAmount;
	}

	public void setLabourAmountDiscount(Double labourAmountDiscount) {
		this.labourAmountDiscount = labourAmountDiscount;
	}

	public void setRepairPartDiscount(Double repairPartDiscount) {
		this.repairPartDiscount = repairPartDiscount;
	}

	public void setSalePartAmount(Double salePartAmount) {
		this.salePartAmount = salePartAmount;
	}

	public void setSalePartDiscount(Double salePartDiscount) {
		this.salePartDiscount = salePartDiscount;
	}

	public void setAddItemAmount(Double addItemAmount) {
		this.addItemAmount = addItemAmount;
	}

	public void setAddItemDiscount(Double addItemDiscount) {
		this.addItemDiscount = addItemDiscount;
	}

	public void setOverItemAmount(Double overItemAmount) {
		this.overItemAmount = overItemAmount;
	}

	public void setOverItemDiscount(Double overItemDiscount) {
		this.overItemDiscount = overItemDiscount;
	}

	public void setNetAmount(Double netAmount) {
		this.netAmount = netAmount;
	}

	public void setTax(Double tax) {
		this.tax = tax;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setZeroBalanced(Double zeroBalanced) {
		this.zeroBalanced = zeroBalanced;
	}

	public void setReceiveAmount(Double receiveAmount) {
		this.receiveAmount = receiveAmount;
	}

	public void setRepairPartCost(Double repairPartCost) {
		this.repairPartCost = repairPartCost;
	}

	public void setSalePartCost(Double salePartCost) {
		this.salePartCost = salePartCost;
	}

	public void setDerateAmount(Double derateAmount) {
		this.derateAmount = derateAmount;
	}

	/**
	 * Holds a Double like the other amounts, so the same null check applies before any arithmetic.
	 */
	public void setPayoffTag(Double payoffTag) {
		this.payoffTag = payoffTag;
	}

	public void setBalanceHandler(String balanceHandler) {
		this.balanceHandler = balanceHandler;
	}

	public void setIsRed(Integer isRed) {
		this.isRed = isRed;
	}

	public void setBalanceTime(Timestamp balanceTime) {
		this.balanceTime = balanceTime;
	}
	
	/**
	 * The accessors for repairPartAmount sit at the end, apart from the other amount accessors,
	 * but behave the same way.
	 */
	public Double getRepairPartAmount() {
		return repairPartAmount;
	}

	public void setRepairPartAmount(Double repairPartAmount) {
		this.repairPartAmount = repairPartAmount;
	}
}
