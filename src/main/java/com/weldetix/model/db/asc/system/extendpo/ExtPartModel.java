/*
 * Holds a PartModelDB bean next to a returnXMLType string, with the same plain getter and setter
 * pair for each field as the other system wrappers.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.PartModelDB;

import java.io.Serializable;

public class ExtPartModel implements Serializable{
	
	private PartModelDB bean;
	private String returnXMLType;
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public PartModelDB getBean() {
		return bean;
	}
	public void setBean(PartModelDB bean) {
		this.bean = bean;
	}

	
	

}
