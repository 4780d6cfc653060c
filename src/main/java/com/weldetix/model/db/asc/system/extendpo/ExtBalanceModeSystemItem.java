/*
 * Carries one BalanceModeSystemItemDB and a returnXMLType string side by side. Nothing is
 * validated or copied: the getters hand back the same references the setters received, including
 * null.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.BalanceModeSystemItemDB;

import java.io.Serializable;

public class ExtBalanceModeSystemItem implements Serializable{
	
	private BalanceModeSystemItemDB bean;
	
	private String returnXMLType;

	
	
	public String getReturnXMLType() {
		return returnXMLType;
	}

	public BalanceModeSystemItemDB getBean() {
		return bean;
	}

	
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	
	public void setBean(BalanceModeSystemItemDB bean) {
		this.bean = bean;
	}

}
