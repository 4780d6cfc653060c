/*
 * Pairs a QueryPtVeOwnerDB bean with an int returnXMLType via getters and setters. Both fields
 * have package access, start at 0 and null, and are stored without checks.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.querypo.QueryPtVeOwnerDB;

import java.io.Serializable;

/**
 * <p>Title: ExtQueryPtVeOwnerDB</p>.
 *
 */
public class ExtQueryPtVeOwnerDB implements Serializable {
	
	int returnXMLType = 0;
	QueryPtVeOwnerDB bean = null;
	
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public QueryPtVeOwnerDB getBean() {
		return bean;
	}
	public void setBean(QueryPtVeOwnerDB bean) {
		this.bean = bean;
	}


}
