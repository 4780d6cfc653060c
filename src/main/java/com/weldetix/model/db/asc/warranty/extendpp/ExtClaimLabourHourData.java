/*
 * Pairs a ClaimLabourHourDataDB bean with an int returnXMLType. Both fields are package-private
 * with defaults of null and 0, and the accessors only read or replace them.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimLabourHourDataDB;

import java.io.Serializable;

public class ExtClaimLabourHourData implements Serializable 
{
	int returnXMLType = 0;
	ClaimLabourHourDataDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimLabourHourDataDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimLabourHourDataDB bean) 
	{
		this.bean = bean;
	}	
}
