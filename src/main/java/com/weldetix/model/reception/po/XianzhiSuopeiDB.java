/*
 * Holds a vin, mileage and guarantee ranges and a remark, all strings that start empty. Only the
 * two guarantee getters change what they return.
 */
package com.weldetix.model.reception.po;

import android.text.TextUtils;

import java.io.Serializable;

public class XianzhiSuopeiDB implements Serializable{
	private  String vin = "";
	private  String mileage_from = "";
	private  String mileage_to = "";
	private  String guarantee_from = "";
	private  String guarantee_to = "";
	private  String remark = "";
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getMileage_from() {
		return mileage_from;
	}
	public void setMileage_from(String mileage_from) {
		this.mileage_from = mileage_from;
	}
	public String getMileage_to() {
		return mileage_to;
	}
	public void setMileage_to(String mileage_to) {
		this.mileage_to = mileage_to;
	}
	public String getGuarantee_from() {
		// Returns the first 10 characters when the stored value has at least 10, and "" otherwise.
		// A 12-character value gives its first 10, while a 9-character value or null gives "". The
		// full value stays stored.
		if(!TextUtils.isEmpty(guarantee_from) && guarantee_from.length()>=10){
			return guarantee_from.substring(0,10);
		}
		return "";
	}
	public void setGuarantee_from(String guarantee_from) {
		this.guarantee_from = guarantee_from;
	}
	public String getGuarantee_to() {
		// Applies the same 10-character rule as getGuarantee_from.
		if(!TextUtils.isEmpty(guarantee_to) && guarantee_to.length()>=10){
			return guarantee_to.substring(0,10);
		}
		return "";
	}
	public void setGuarantee_to(String guarantee_to) {
		this.guarantee_to = guarantee_to;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
