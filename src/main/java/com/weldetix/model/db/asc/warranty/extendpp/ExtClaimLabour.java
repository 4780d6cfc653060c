/*
 * Holds a ClaimLabourDB and an int returnXMLType. It also holds a StringBuffer, which no other
 * warranty wrapper here has.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimLabourDB;

import java.io.Serializable;

public class ExtClaimLabour implements Serializable 
{
	int returnXMLType = 0;
	ClaimLabourDB bean = null;
	/**
	 * Starts null. The setter keeps the caller's buffer, so appends made through either reference
	 * are seen by both.
	 */
	StringBuffer sRtn;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimLabourDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimLabourDB bean) 
	{
		this.bean = bean;
	}

	public StringBuffer getsRtn() {
		return sRtn;
	}

	public void setsRtn(StringBuffer sRtn) {
		this.sRtn = sRtn;
	}	
	
	
}
