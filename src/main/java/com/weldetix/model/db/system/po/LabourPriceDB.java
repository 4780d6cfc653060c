/*
 * Holds a labour price entry: a Long id, a code and the price itself.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class LabourPriceDB implements Serializable{
	public Long labourPriceId;
	public String labourPriceCode;
	/**
	 * A primitive double, so an unset price reads as 0.0 rather than null, and binary floating
	 * point may not represent a decimal amount exactly.
	 */
	public double labourPrice;
	public Long getLabourPriceId() {
		return labourPriceId;
	}
	public String getLabourPriceCode() {
		return labourPriceCode;
	}
	public double getLabourPrice() {
		return labourPrice;
	}
	public void setLabourPrice(double labourPrice) {
		this.labourPrice = labourPrice;
	}
	public void setLabourPriceId(Long labourPriceId) {
		this.labourPriceId = labourPriceId;
	}
	public void setLabourPriceCode(String labourPriceCode) {
		this.labourPriceCode = labourPriceCode;
	}
	
}
