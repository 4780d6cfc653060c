/*
 * Holds one PreReceiveMoneyDB record and an int returnXMLType, exposed through getters and
 * setters. The fields have package access and start at 0 and null, and no accessor validates its
 * value.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.PreReceiveMoneyDB;

import java.io.Serializable;

/**
 * <p>Title: ExtPreReceiveMoney</p>.
 *
 * <p>Description:预收款收取记录</p>.
 *
 */
public class ExtPreReceiveMoney implements Serializable {
	
	int returnXMLType = 0;
	PreReceiveMoneyDB bean = null;
	
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public PreReceiveMoneyDB getBean() {
		return bean;
	}
	public void setBean(PreReceiveMoneyDB bean) {
		this.bean = bean;
	}

}
