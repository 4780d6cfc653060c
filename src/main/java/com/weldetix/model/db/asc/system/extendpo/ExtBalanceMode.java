/*
 * Pairs one BalanceModeDB row with a returnXMLType string in a serializable holder. Callers set
 * both through the setters, and nothing here checks or derives either value.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.BalanceModeDB;

import java.io.Serializable;

public class ExtBalanceMode implements Serializable{
	
	private BalanceModeDB bean;
	private String returnXMLType;
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	
	public BalanceModeDB getBean() {
		return bean;
	}
	
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	
	public void setBean(BalanceModeDB bean) {
		this.bean = bean;
	}
	
	
}
