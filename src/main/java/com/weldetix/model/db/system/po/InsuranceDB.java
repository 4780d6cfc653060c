/*
 * Holds one insurer's master data: identifying code, id, full and short names, status, and
 * contact, address and banking details. Every field is public, and every accessor copies values in
 * or out unchanged, so nothing here checks formats or required fields.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

/**
 * 保险基本信息表
 */
public class InsuranceDB implements Serializable {
	public String address;		//	地址
	/**
	 * The field and its accessors are spelled backAccount, so bean-based mapping sees the property
	 * under that exact name.
	 */
	public String backAccount;		//	银行账号
	public String bank;		//	开户银行
	public String contactMobile;		//	联系人手机号
	public String contactPhone;		//	联系人电话
	public String contactorName;		//	联系人名字
	public String fax;		//	传真号
	/**
	 * The code, id and name fields all use the spelling insuration. That spelling carries into the
	 * bean property names that any mapper or serializer will look up.
	 */
	public String insurationCode;		//	保险代码
	/**
	 * insurationId and status are boxed Integers, so unset values read back as null, and unboxing
	 * them into an int in calling code throws NullPointerException.
	 */
	public Integer insurationId;		//	保险ID
	public String insurationName;		//	保险名称
	public String insurationShortName;		//	保险简称
	public Integer status;		//	状态
	public String zipCode;		//	邮编
	public String getContactorName() {
		return contactorName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getFax() {
		return fax;
	}
	public String getAddress() {
		return address;
	}
	public String getZipCode() {
		return zipCode;
	}
	public String getBank() {
		return bank;
	}
	public String getBackAccount() {
		return backAccount;
	}
	public Integer getInsurationId() {
		return insurationId;
	}
	public String getInsurationCode() {
		return insurationCode;
	}
	public String getInsurationName() {
		return insurationName;
	}
	public String getInsurationShortName() {
		return insurationShortName;
	}
	public Integer getStatus() {
		return status;
	}
	public void setInsurationId(Integer insurationId) {
		this.insurationId = insurationId;
	}
	public void setInsurationCode(String insurationCode) {
		this.insurationCode = insurationCode;
	}
	public void setInsurationName(String insurationName) {
		this.insurationName = insurationName;
	}
	public void setInsurationShortName(String insurationShortName) {
		this.insurationShortName = insurationShortName;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setContactorName(String contactorName) {
		this.contactorName = contactorName;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public void setBackAccount(String backAccount) {
		this.backAccount = backAccount;
	}
	
}
