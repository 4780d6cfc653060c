/*
 * Pairs a BalanceRepairPartsDB row with an Integer returnXMLType; the accessors only read and
 * write the public fields with no checks, so null is accepted and returned as is.
 */
package com.weldetix.model.settlement.extendpo;

import com.weldetix.model.settlement.po.BalanceRepairPartsDB;

import java.io.Serializable;

public class ExtBalanceRepairParts  implements Serializable {
		
	public Integer returnXMLType;
	public BalanceRepairPartsDB bean;
	
	
	

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public BalanceRepairPartsDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(BalanceRepairPartsDB bean) {
		this.bean = bean;
	}

}
