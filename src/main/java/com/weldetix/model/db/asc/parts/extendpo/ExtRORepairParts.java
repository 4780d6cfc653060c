/*
 * Bundles one RORepairPartDB record with a return XML type string; the getters return whatever the
 * matching setters last stored, or null if they were never called.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.RORepairPartDB;

import java.io.Serializable;

/**
 * 维修订单零件明细实体扩展类
 * 
 */
public class ExtRORepairParts implements Serializable{
	private String returnXMLType;
	private RORepairPartDB bean;
	public ExtRORepairParts(){
		
	}
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public RORepairPartDB getBean() {
		return bean;
	}

	public void setBean(RORepairPartDB bean) {
		this.bean = bean;
	}
	
	
}
