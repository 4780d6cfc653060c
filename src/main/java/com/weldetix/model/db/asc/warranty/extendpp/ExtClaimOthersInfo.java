/*
 * Holds a ClaimOthersInfoDB bean and an int returnXMLType, both package-private. They start at
 * null and 0, the same as in the sibling claim wrappers.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimOthersInfoDB;

import java.io.Serializable;

public class ExtClaimOthersInfo implements Serializable 
{
	int returnXMLType = 0;
	ClaimOthersInfoDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimOthersInfoDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimOthersInfoDB bean) 
	{
		this.bean = bean;
	}	
}
