/*
 * Wraps a RoAssignDB row, taken from the reception package, with an Integer returnXMLType; the
 * fields are public, have plain accessors, and are null until set.
 */
package com.weldetix.model.settlement.extendpo;

import com.weldetix.model.reception.po.RoAssignDB;

import java.io.Serializable;

public class ExtRoAssign implements Serializable {
		
	public Integer returnXMLType;
	public RoAssignDB bean;
	
	
	
	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public RoAssignDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(RoAssignDB bean) {
		this.bean = bean;
	}
	
}
