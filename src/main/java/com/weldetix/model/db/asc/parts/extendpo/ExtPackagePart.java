/*
 * Wraps one PackagePartDB record with a return XML type string, exposed through plain getters and
 * setters that store and return exactly what they are given, null included.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.PackagePartDB;

import java.io.Serializable;

/**
 * 礼包零件明细实体扩展类
 * 
 */
public class ExtPackagePart implements Serializable{
	private String returnXMLType;
	private PackagePartDB bean;
	public ExtPackagePart(){
		
	}
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public PackagePartDB getBean() {
		return bean;
	}

	public void setBean(PackagePartDB bean) {
		this.bean = bean;
	}
	
}
