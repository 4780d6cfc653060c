/*
 * Wraps a RoBalancedDB bean with an int returnXMLType through plain accessors. The fields have
 * package access, default to 0 and null, and accept any value unchecked.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.RoBalancedDB;

import java.io.Serializable;

/**
 * <p>Description: RoBalancedDB</p>.
 *
 */
public class ExtRoBalanced implements Serializable {
	
	int returnXMLType = 0;
	RoBalancedDB bean = null;
	
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public RoBalancedDB getBean() {
		return bean;
	}
	public void setBean(RoBalancedDB bean) {
		this.bean = bean;
	}

}
