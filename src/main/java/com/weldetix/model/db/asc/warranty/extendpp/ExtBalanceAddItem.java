/*
 * Pairs a BalanceAddItemDB with an int returnXMLType. The getters return exactly what the setters
 * stored, with 0 and null as the starting values.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.BalanceAddItemDB;

import java.io.Serializable;

public class ExtBalanceAddItem implements Serializable 
{
	int returnXMLType = 0;
	BalanceAddItemDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public BalanceAddItemDB getBean() 
	{
		return bean;
	}

	public void setBean(BalanceAddItemDB bean) 
	{
		this.bean = bean;
	}	
}
