/*
 * Holds one BalanceAccountsDB bean and an int returnXMLType, both package-private fields. The flag
 * defaults to 0 and the bean to null until the setters run.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.BalanceAccountsDB;

import java.io.Serializable;

public class ExtBalanceAccounts implements Serializable 
{
	int returnXMLType = 0;
	BalanceAccountsDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public BalanceAccountsDB getBean() 
	{
		return bean;
	}

	public void setBean(BalanceAccountsDB bean) 
	{
		this.bean = bean;
	}	
}
