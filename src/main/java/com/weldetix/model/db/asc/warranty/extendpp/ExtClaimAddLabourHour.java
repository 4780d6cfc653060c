/*
 * Wraps one ClaimAddLabourHourDB with an int returnXMLType that defaults to 0. The setter keeps
 * the bean reference itself, so later changes to that bean show through getBean.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimAddLabourHourDB;

import java.io.Serializable;

public class ExtClaimAddLabourHour implements Serializable 
{
	int returnXMLType = 0;
	ClaimAddLabourHourDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimAddLabourHourDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimAddLabourHourDB bean) 
	{
		this.bean = bean;
	}	
}
