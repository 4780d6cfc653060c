/*
 * Pairs a DiscountModeDB with an Integer returnXMLType. The fields are public, so field writes and
 * setters share state, and both start null.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.DiscountModeDB;

public class ExtDiscountMode {
	
	public Integer returnXMLType;
	
	public DiscountModeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public DiscountModeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(DiscountModeDB bean) {
		this.bean = bean;
	}
}
