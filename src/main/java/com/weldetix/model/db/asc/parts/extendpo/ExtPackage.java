/*
 * Pairs a PackageDB record with a return XML type string. Both fields start null and are reached
 * only through their getters and setters, with no checks or conversion.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.PackageDB;

import java.io.Serializable;

/**
 * 礼包信息实体扩展类
 * 
 */
public class ExtPackage implements Serializable{
	private String returnXMLType;
	private PackageDB bean;
	public ExtPackage(){
		
	}
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public PackageDB getBean() {
		return bean;
	}

	public void setBean(PackageDB bean) {
		this.bean = bean;
	}
	
	
}
