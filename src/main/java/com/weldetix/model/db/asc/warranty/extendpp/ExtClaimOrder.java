/*
 * Wraps a ClaimOrderDB with an int returnXMLType. The bean starts null, so getBean returns null
 * until setBean has been called.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimOrderDB;

import java.io.Serializable;

public class ExtClaimOrder implements Serializable 
{
	int returnXMLType = 0;
	ClaimOrderDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimOrderDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimOrderDB bean) 
	{
		this.bean = bean;
	}	
}
