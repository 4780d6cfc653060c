/*
 * Carries one ClaimOtherChargeDB and an int returnXMLType through plain getters and setters. Any
 * int is accepted, and the bean reference is kept as passed.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimOtherChargeDB;

import java.io.Serializable;

public class ExtClaimOtherCharge implements Serializable 
{
	int returnXMLType = 0;
	ClaimOtherChargeDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimOtherChargeDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimOtherChargeDB bean) 
	{
		this.bean = bean;
	}	
}
