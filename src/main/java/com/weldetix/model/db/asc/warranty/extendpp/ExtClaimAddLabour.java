/*
 * Holds a ClaimAddLabourDB and an int returnXMLType. Nothing is validated, so any int and a null
 * bean are stored and returned unchanged.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimAddLabourDB;

import java.io.Serializable;

public class ExtClaimAddLabour implements Serializable 
{
	int returnXMLType = 0;
	ClaimAddLabourDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimAddLabourDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimAddLabourDB bean) 
	{
		this.bean = bean;
	}	
}
