/*
 * Holds one MainPartDB record together with two strings, a return XML type and a raw result text
 * sRtn. Each is set and read through plain accessors, and nothing here parses or checks them.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.MainPartDB;

import java.io.Serializable;

/**
 * 附属配件实体扩展类
 * 
 */
public class ExtMainPart implements Serializable{
	private String returnXMLType;
	private MainPartDB bean;
	private String sRtn;
	public ExtMainPart(){
		
	}
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public MainPartDB getBean() {
		return bean;
	}

	public void setBean(MainPartDB bean) {
		this.bean = bean;
	}

	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}
	
}
