/*
 * Wraps one BalanceLabourDB row with an Integer returnXMLType; both fields are public as well as
 * exposed through plain accessors, and both stay null until assigned.
 */
package com.weldetix.model.settlement.extendpo;

import com.weldetix.model.settlement.po.BalanceLabourDB;

import java.io.Serializable;

public class ExtBalanceLabour implements Serializable {
		
	public Integer returnXMLType;
	public BalanceLabourDB bean;
	
	
	
	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public BalanceLabourDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(BalanceLabourDB bean) {
		this.bean = bean;
	}

	
}
