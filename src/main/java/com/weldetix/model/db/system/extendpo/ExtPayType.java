/*
 * Serializable wrapper pairing a pay type record with an Integer return XML type; both fields are
 * private, so they are reached only through the accessors and start null.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.PayTypeDB;

import java.io.Serializable;

public class ExtPayType implements Serializable {

	private Integer returnXMLType;
	
	private PayTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public PayTypeDB getBean() {
		return bean;
	}

	public void setBean(PayTypeDB bean) {
		this.bean = bean;
	}
	
	
	
}
