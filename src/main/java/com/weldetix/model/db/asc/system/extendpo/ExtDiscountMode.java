/*
 * Bundles one DiscountModeDB with a returnXMLType string. The setters store references as given,
 * and the getters return them unchanged, null included.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.DiscountModeDB;

import java.io.Serializable;

public class ExtDiscountMode implements Serializable{
	
	private DiscountModeDB bean;
	
	private String returnXMLType;

	public String getReturnXMLType() {
		return returnXMLType;
	}

	public DiscountModeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(DiscountModeDB bean) {
		this.bean = bean;
	}
	
	

}
