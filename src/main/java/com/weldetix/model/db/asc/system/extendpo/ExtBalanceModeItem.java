/*
 * Wraps a single BalanceModeItemDB together with a returnXMLType string. Both start null and are
 * read back exactly as the setters stored them.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.BalanceModeItemDB;

import java.io.Serializable;

public class ExtBalanceModeItem implements Serializable{
	
	private BalanceModeItemDB bean;
	
	private String returnXMLType;

	public String getReturnXMLType() {
		return returnXMLType;
	}

	public BalanceModeItemDB getBean() {
		return bean;
	}

	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(BalanceModeItemDB bean) {
		this.bean = bean;
	}
	
	

}
