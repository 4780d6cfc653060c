/*
 * Carries one settlement record as plain data: every column is a public String field with a
 * matching getter and setter that only read or assign it. Money, dates, mileage and flags are all
 * kept as text, so parsing, formatting and range checks belong to the caller. No value is derived
 * from another; totalAmount, for example, is never computed from netAmount and tax. Every field
 * starts as null, and the class is Serializable, so a copy carries exactly the strings that were
 * set.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

/*****************  NORMAL CLASS  ***********************/
/*****************  实体类  ***********************/
public class BalanceAccountsDB implements Serializable{
	
	/** BALANCE_NO - 结算单号  **/
	public String balanceNo;
	/** LAST_BALANCE_NO - 上次结算单号  **/
	public String lastBalanceNo;
	/** RO_NO - 维修单号  **/
	public String roNo;
	/** PLANT_NO - 工厂编号  **/
	public String plantNo;
	/** BALANCE_MODE_CODE - 结算方式  **/
	public String balanceModeCode;
	/** DISCOUNT_MODE - 折扣模式  **/
	public String discountMode;
	/** CONTRACT_NO - 合同号  **/
	public String contractNo;
	/** CONTRACT_CARD - 合同卡  **/
	public String contractCard;
	/** INVOICE_NO - 发票号  **/
	public String invoiceNo;
	/** INVOICE_TYPE - 发票类型  **/
	public String invoiceType;
	/** PAYMENT_TYPE - 付款方式  **/
	public String paymentType;
	/** LABOUR_AMOUNT - 工时费  **/
	public String labourAmount;
	/** LABOUR_AMOUNT_DISCOUNT - 工时费折扣  **/
	public String labourAmountDiscount;
	/** REPAIR_PART_AMOUNT - 维修零件费  **/
	public String repairPartAmount;
	/** REPAIR_PART_DISCOUNT - 维修零件折扣  **/
	public String repairPartDiscount;
	/** SALE_PART_AMOUNT - 销售零件费  **/
	public String salePartAmount;
	/** SALE_PART_DISCOUNT - 销售零件折扣  **/
	public String salePartDiscount;
	/** ADD_ITEM_AMOUNT - 附加项目费用  **/
	public String addItemAmount;
	/** ADD_ITEM_DISCOUNT - 附加项目折扣  **/
	public String addItemDiscount;
	/** OVER_ITEM_AMOUNT - 外加项目费用  **/
	public String overItemAmount;
	/** OVER_ITEM_DISCOUNT - 外加项目折扣  **/
	public String overItemDiscount;
	/** NET_AMOUNT - 净费用  **/
	public String netAmount;
	/** TAX - 税额  **/
	public String tax;
	/** TOTAL_AMOUNT - 合计费用  **/
	public String totalAmount;
	/** ZERO_BALANCED - 去零金额  **/
	public String zeroBalanced;
	/** RECEIVE_AMOUNT - 收款金额  **/
	public String receiveAmount;
	/** REPAIR_PART_COST - 维修零件成本  **/
	public String repairPartCost;
	/** SALE_PART_COST - 销售零件成本  **/
	public String salePartCost;
	/** DERATE_AMOUNT - 减免金额  **/
	public String derateAmount;
	/** PAYOFF_TAG - 结清状态  **/
	public String payoffTag;
	/** ESTIMATE_NO - 预估单号  **/
	public String estimateNo;
	/** LOCK_USER - 加锁用户  **/
	public String lockUser;
	/** BALANCE_HANDLER - 结算员  **/
	public String balanceHandler;
	/** IS_RED - 是否红冲  **/
	public String isRed;
	/** BALANCE_TIME - 结算时间  **/
	public String balanceTime;
	/** SQUARE_DATE - 结清日期  **/
	public String squareDate;
	/** PRODUCTION_VALUE - 产值  **/
	public String productionValue;
	/** LABOUR_COST - 工时费成本  **/
	public String labourCost;
	/** CREATE_BY - 创建人  **/
	public String createBy;
	/** CREATE_DATE - 创建日期  **/
	public String createDate;
	/** UPDATE_BY - 修改人  **/
	public String updateBy;
	/** UPDATE_DATE - 修改日期  **/
	public String updateDate;
	/** RO_TYPE - 维修单类型  **/
	public String roType;
	/** REPAIR_TYPE - 维修类型  **/
	public String repairType;
	/** SERVICE_ADVISOR - 服务顾问  **/
	public String serviceAdvisor;
	/** OWNER_NO - 客户编号(车主编号)  **/
	public String ownerNo;
	/** 客户名称(车主名称)  **/
	public String ownerName;
	/** LICENSE - 车牌号  **/
	public String license;
	/** VIN - VIN号  **/
	public String vin;
	/** ENGINE_NO - 发动机号  **/
	public String engineNo;
	/** OUT_MILEAGE - 出厂里程  **/
	public String outMileage;
	/** SERVICE_NAME - 服务顾问名称  **/
	public String serviceName;
	/** BALANCE_NAME - 结算员名称  **/
	public String balanceName ;
	/** REPAIR_TYPE_NAME - 维修类型名称  **/
	public String repairTypeName;
	
	
	/**
	 * Because every field is public, code may read or write balanceNo directly as well as through
	 * this pair. Both paths touch the same field, so nothing here can enforce a format or a
	 * non-null value.
	 */
	public String getBalanceNo() {
		return balanceNo;
	}
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}
	/**
	 * lastBalanceNo is stored apart from balanceNo. Nothing here ties it to an earlier record or
	 * stops it from holding the same value as balanceNo.
	 */
	public String getLastBalanceNo() {
		return lastBalanceNo;
	}
	public void setLastBalanceNo(String lastBalanceNo) {
		this.lastBalanceNo = lastBalanceNo;
	}
	/**
	 * The repair order number is kept as an opaque string. No lookup or existence check is made
	 * when it is set.
	 */
	public String getRoNo() {
		return roNo;
	}
	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}
	public String getPlantNo() {
		return plantNo;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public String getBalanceModeCode() {
		return balanceModeCode;
	}
	public void setBalanceModeCode(String balanceModeCode) {
		this.balanceModeCode = balanceModeCode;
	}
	public String getDiscountMode() {
		return discountMode;
	}
	public void setDiscountMode(String discountMode) {
		this.discountMode = discountMode;
	}
	public String getContractNo() {
		return contractNo;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
	public String getContractCard() {
		return contractCard;
	}
	public void setContractCard(String contractCard) {
		this.contractCard = contractCard;
	}
	public String getInvoiceNo() {
		return invoiceNo;
	}
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	/**
	 * Amounts from here through overItemDiscount are text, not numbers, so a value such as
	 * "120.50" is stored exactly as given. Any sum or rounding needs parsing by the caller, and
	 * null or empty strings pass through unchanged.
	 */
	public String getLabourAmount() {
		return labourAmount;
	}
	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}
	/**
	 * The discount is held in its own field beside its amount, and this class never applies one to
	 * the other. Setting a discount leaves labourAmount untouched.
	 */
	public String getLabourAmountDiscount() {
		return labourAmountDiscount;
	}
	public void setLabourAmountDiscount(String labourAmountDiscount) {
		this.labourAmountDiscount = labourAmountDiscount;
	}
	public String getRepairPartAmount() {
		return repairPartAmount;
	}
	public void setRepairPartAmount(String repairPartAmount) {
		this.repairPartAmount = repairPartAmount;
	}
	public String getRepairPartDiscount() {
		return repairPartDiscount;
	}
	public void setRepairPartDiscount(String repairPartDiscount) {
		this.repairPartDiscount = repairPartDiscount;
	}
	public String getSalePartAmount() {
		return salePartAmount;
	}
	public void setSalePartAmount(String salePartAmount) {
		this.salePartAmount = salePartAmount;
	}
	public String getSalePartDiscount() {
		return salePartDiscount;
	}
	public void setSalePartDiscount(String salePartDiscount) {
		this.salePartDiscount = salePartDiscount;
	}
	public String getAddItemAmount() {
		return addItemAmount;
	}
	public void setAddItemAmount(String addItemAmount) {
		this.addItemAmount = addItemAmount;
	}
	public String getAddItemDiscount() {
		return addItemDiscount;
	}
	public void setAddItemDiscount(String addItemDiscount) {
		this.addItemDiscount = addItemDiscount;
	}
	public String getOverItemAmount() {
		return overItemAmount;
	}
	public void setOverItemAmount(String overItemAmount) {
		this.overItemAmount = overItemAmount;
	}
	public String getOverItemDiscount() {
		return overItemDiscount;
	}
	public void setOverItemDiscount(String overItemDiscount) {
		this.overItemDiscount = overItemDiscount;
	}
	/**
	 * netAmount, tax and totalAmount are set separately and never cross-checked. A caller who
	 * changes one must also update the others if they are meant to agree.
	 */
	public String getNetAmount() {
		return netAmount;
	}
	public void setNetAmount(String netAmount) {
		this.netAmount = netAmount;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * This class does no rounding for zeroBalanced. It stores whatever text the caller passes,
	 * like the other money fields.
	 */
	public String getZeroBalanced() {
		return zeroBalanced;
	}
	public void setZeroBalanced(String zeroBalanced) {
		this.zeroBalanced = zeroBalanced;
	}
	public String getReceiveAmount() {
		return receiveAmount;
	}
	public void setReceiveAmount(String receiveAmount) {
		this.receiveAmount = receiveAmount;
	}
	public String getRepairPartCost() {
		return repairPartCost;
	}
	public void setRepairPartCost(String repairPartCost) {
		this.repairPartCost = repairPartCost;
	}
	public String getSalePartCost() {
		return salePartCost;
	}
	public void setSalePartCost(String salePartCost) {
		this.salePartCost = salePartCost;
	}
	public String getDerateAmount() {
		return derateAmount;
	}
	public void setDerateAmount(String derateAmount) {
		this.derateAmount = derateAmount;
	}
	/**
	 * Flag fields such as payoffTag and isRed are free text. The class defines no allowed codes,
	 * so any value, including null, is accepted.
	 */
	public String getPayoffTag() {
		return payoffTag;
	}
	public void setPayoffTag(String payoffTag) {
		this.payoffTag = payoffTag;
	}
	public String getEstimateNo() {
		return estimateNo;
	}
	public void setEstimateNo(String estimateNo) {
		this.estimateNo = estimateNo;
	}
	/**
	 * Setting lockUser only changes this field; no lock is taken or released by this class.
	 */
	public String getLockUser() {
		return lockUser;
	}
	public void setLockUser(String lockUser) {
		this.lockUser = lockUser;
	}
	public String getBalanceHandler() {
		return balanceHandler;
	}
	public void setBalanceHandler(String balanceHandler) {
		this.balanceHandler = balanceHandler;
	}
	public String getIsRed() {
		return isRed;
	}
	public void setIsRed(String isRed) {
		this.isRed = isRed;
	}
	/**
	 * balanceTime, squareDate, createDate and updateDate are strings in whatever format the setter
	 * received. Comparing or sorting them as dates needs parsing first.
	 */
	public String getBalanceTime() {
		return balanceTime;
	}
	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
	}
	public String getSquareDate() {
		return squareDate;
	}
	public void setSquareDate(String squareDate) {
		this.squareDate = squareDate;
	}
	public String getProductionValue() {
		return productionValue;
	}
	public void setProductionValue(String productionValue) {
		this.productionValue = productionValue;
	}
	public String getLabourCost() {
		return labourCost;
	}
	public void setLabourCost(String labourCost) {
		this.labourCost = labourCost;
	}
	/**
	 * Audit fields are not filled automatically. createBy, createDate, updateBy and updateDate
	 * stay null unless a caller sets them.
	 */
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String getCreateDate() {
		return createDate;
	}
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
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public String getRoType() {
		return roType;
	}
	public void setRoType(String roType) {
		this.roType = roType;
	}
	public String getRepairType() {
		return repairType;
	}
	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}
	/**
	 * serviceAdvisor and serviceName are separate fields with no lookup between them, as are
	 * balanceHandler and balanceName. Setting a code does not fill in the matching name.
	 */
	public String getServiceAdvisor() {
		return serviceAdvisor;
	}
	public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}
	public String getOwnerNo() {
		return ownerNo;
	}
	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String getLicense() {
		return license;
	}
	public void setLicense(String license) {
		this.license = license;
	}
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	/**
	 * Mileage is text as well, so a reading such as "15230" is not checked to be numeric or
	 * non-negative.
	 */
	public String getOutMileage() {
		return outMileage;
	}
	public void setOutMileage(String outMileage) {
		this.outMileage = outMileage;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getBalanceName() {
		return balanceName;
	}
	public void setBalanceName(String balanceName) {
		this.balanceName = balanceName;
	}
	/**
	 * repairTypeName is kept apart from repairType, so changing one leaves the other as it was.
	 */
	public String getRepairTypeName() {
		return repairTypeName;
	}
	public void setRepairTypeName(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}
	
	
}
