/*
 * Holds one receivable row of a settlement list as a flat set of text values, with a get and set
 * pair per field and no other logic. Every field is a String, so amounts, dates and flags hold
 * whatever text the caller stores, and they must be parsed before any arithmetic or comparison.
 * Only isSelected starts with a value; every other field is null until its setter runs. The
 * setters store what they are given without checks. The class implements Serializable, so an
 * instance can pass through Java serialization.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

/**
 * <p>
 * Title:QueryGathingDB
 * </p>
 * <p>
 * Description:应收账款信息实体
 * </p>
 */
public class QueryGathingDB implements Serializable{
	/**
	 * Starts at "0" so a freshly built row reads as unselected even if no setter ever runs. Any
	 * other string, null included, can replace it through setIsSelected.
	 */
	private String isSelected="0";	//选择标记 0:未选 1:可选
	private String bcjmAmount;	//索赔质保金	
	private String balanceNo;	//结算单号
	private String roNo;	//送修单号
	private String plantNo;	//委托书号
	private String totalAmount;	//合计金额
	/**
	 * Kept as text alongside totalAmount and derateAmount. The class does not relate the three, so
	 * whoever fills the row decides how they add up.
	 */
	private String receiveAmount;	//应收金额
	private String derateAmount;	//舍减
	private String payoffTag;	//减免标记 1：是
	private String balanceTime;	//结算日期
	private String ownerNo;	//车主代码
	private String ownerName;	//车主名称
	/**
	 * Only the codes listed are documented, but the setter accepts any string, so callers
	 * comparing it should expect null and unlisted values.
	 */
	private String vipPayoffTag;//VIP减免标记 0：无 1：VIP减免车主 2：VIP减免结算单
	private String license;	//车牌
	private String invoiceNoPay;	//付款发票号
	private String vin;	//VIN
	private String serviceAdvisor;	//服务顾问代码
	private String serviceAdvisorName;	//服务顾问名称
	private String tracingNo;//跟单源单号
	private String isAsVip;	//是否vip车辆
	/**
	 * Like the other amounts it is plain text with no format check, and it stays null until
	 * setWeifuAmount is called.
	 */
	private String weifuAmount; //微风券金额
	
	public String getWeifuAmount() {
		return weifuAmount;
	}
	public void setWeifuAmount(String weifuAmount) {
		this.weifuAmount = weifuAmount;
	}
	public String getBcjmAmount() {
		return bcjmAmount;
	}
	public void setBcjmAmount(String bcjmAmount) {
		this.bcjmAmount = bcjmAmount;
	}
	public String getIsSelected() {
		return isSelected;
	}
	/**
	 * Overwrites the default "0". Passing null makes getIsSelected return null rather than "0".
	 */
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}
	public String getBalanceNo() {
		return balanceNo;
	}
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}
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
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getReceiveAmount() {
		return receiveAmount;
	}
	public void setReceiveAmount(String receiveAmount) {
		this.receiveAmount = receiveAmount;
	}
	public String getDerateAmount() {
		return derateAmount;
	}
	public void setDerateAmount(String derateAmount) {
		this.derateAmount = derateAmount;
	}
	public String getPayoffTag() {
		return payoffTag;
	}
	public void setPayoffTag(String payoffTag) {
		this.payoffTag = payoffTag;
	}
	public String getBalanceTime() {
		return balanceTime;
	}
	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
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
	public String getInvoiceNoPay() {
		return invoiceNoPay;
	}
	public void setInvoiceNoPay(String invoiceNoPay) {
		this.invoiceNoPay = invoiceNoPay;
	}
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getServiceAdvisor() {
		return serviceAdvisor;
	}
	public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}
	public String getServiceAdvisorName() {
		return serviceAdvisorName;
	}
	public void setServiceAdvisorName(String serviceAdvisorName) {
		this.serviceAdvisorName = serviceAdvisorName;
	}
	public String getVipPayoffTag() {
		return vipPayoffTag;
	}
	public void setVipPayoffTag(String vipPayoffTag) {
		this.vipPayoffTag = vipPayoffTag;
	}
	public String getTracingNo() {
		return tracingNo;
	}
	public void setTracingNo(String tracingNo) {
		this.tracingNo = tracingNo;
	}
	public String getIsAsVip() {
		return isAsVip;
	}
	public void setIsAsVip(String isAsVip) {
		this.isAsVip = isAsVip;
	}
	
}
