/*
 * Carries one owner record's delivery, contract, invoice and follow-up details as a serializable
 * view bean. Each private field is reached only through a getter and setter that store and return
 * the value unchanged, and unset fields read back null.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * 车主发起的投诉视图类
 * 
 * */
public class VehicleOwnerVO implements Serializable{
	
	/**
	 * An explicit fixed identifier keeps serialization stable across compatible class changes, so
	 * streams written earlier still load.
	 */
	private static final long serialVersionUID = 6504362260722054669L;
	
	/**
	 * 投诉ID
	 * */
	private Long id;
	
	/**
	 * 经销商名称
	 * */
	private String ctmiName;
	
	/**
	 * 接待人员
	 * */
	private String deliverName;
	
	/**
	 * 合同编号
	 * */
	private String contractId;
	
	
	/**
	 * 提车日期
	 * */
	private String deliverDate;

	/**
	 * 车辆识别码（VIN）
	 * */
	private String vin;
	
	
	/**
	 * 车辆售价
	 * */
	private String velPrice;
	
	
	/**
	 * 支票开户日期
	 * */
	private String invoiceDate;
	
	
	/**
	 * 付款发票号
	 * */
	private String receiptNum;
	
	/**
	 * 跟进次数
	 * */
	private Integer followNum;
	
	/**
	 * 跟进过程
	 * */
	private String memo;
	
	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getCtmiName() {
		return ctmiName;
	}

	public void setCtmiName(String ctmiName) {
		this.ctmiName = ctmiName;
	}

	public String getDeliverName() {
		return deliverName;
	}

	public void setDeliverName(String deliverName) {
		this.deliverName = deliverName;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}

	/**
	 * The price is kept as a String with no numeric type, so summing or comparing prices requires
	 * the caller to parse it first.
	 */
	public String getVelPrice() {
		return velPrice;
	}

	public void setVelPrice(String velPrice) {
		this.velPrice = velPrice;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getReceiptNum() {
		return receiptNum;
	}

	public void setReceiptNum(String receiptNum) {
		this.receiptNum = receiptNum;
	}

	/**
	 * The follow-up count is an Integer, not an int. An unset count is null rather than 0, and
	 * unboxing it without a check throws NullPointerException.
	 */
	public Integer getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
