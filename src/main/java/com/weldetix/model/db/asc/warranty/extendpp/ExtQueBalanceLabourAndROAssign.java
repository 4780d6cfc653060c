/*
 * Holds a QueBalanceLabourAndROAssign from the querypo package, rather than a po bean, together
 * with an int returnXMLType. Both start as null and 0 and change only through their setters or
 * same-package code.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.querypo.QueBalanceLabourAndROAssign;

import java.io.Serializable;

public class ExtQueBalanceLabourAndROAssign implements Serializable 
{
	int returnXMLType = 0;
	QueBalanceLabourAndROAssign bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public QueBalanceLabourAndROAssign getBean() 
	{
		return bean;
	}

	public void setBean(QueBalanceLabourAndROAssign bean) 
	{
		this.bean = bean;
	}	
}
