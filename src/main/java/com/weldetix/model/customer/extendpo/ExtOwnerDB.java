/*
 * Serializable wrapper around an OwnerDB, with a String returnXMLType and a private sRtn result
 * string. Unlike bean and returnXMLType, sRtn is reachable only through getsRtn and setsRtn.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.OwnerDB;

import java.io.Serializable;

/**车主信息
 */
public class ExtOwnerDB implements Serializable{

	private String sRtn;
	
	public String returnXMLType;

	public OwnerDB bean;

	public String getReturnXMLType() {
		return returnXMLType;
	}

	public OwnerDB getBean() {
		return bean;
	}

	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(OwnerDB bean) {
		this.bean = bean;
	}

	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}
	
}
