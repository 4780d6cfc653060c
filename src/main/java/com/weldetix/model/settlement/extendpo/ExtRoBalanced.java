/*
 * Pairs a RoBalancedDB row with an Integer returnXMLType; setters store the given references
 * unchanged, so the wrapper shares the row object with its caller.
 */
package com.weldetix.model.settlement.extendpo;

import com.weldetix.model.settlement.po.RoBalancedDB;

import java.io.Serializable;

public class ExtRoBalanced implements Serializable {
		
	public Integer returnXMLType;
	public RoBalancedDB bean;
	
	
	
	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public RoBalancedDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(RoBalancedDB bean) {
		this.bean = bean;
	}
	
}
