/*
 * Carries a BalanceRepairPartsDB bean alongside an int returnXMLType. The fields have no access
 * modifier, so classes in this package can read them without the getters.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.BalanceRepairPartsDB;

import java.io.Serializable;

public class ExtBalanceRepairParts implements Serializable 
{
	int returnXMLType = 0;
	BalanceRepairPartsDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public BalanceRepairPartsDB getBean() 
	{
		return bean;
	}

	public void setBean(BalanceRepairPartsDB bean) 
	{
		this.bean = bean;
	}	
}
