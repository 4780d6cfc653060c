/*
 * Holds a ClaimModelDB and an int returnXMLType that is 0 until set. The getters return the stored
 * values without checks or copies.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimModelDB;

import java.io.Serializable;

public class ExtClaimModel implements Serializable 
{
	int returnXMLType = 0;
	ClaimModelDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimModelDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimModelDB bean) 
	{
		this.bean = bean;
	}	
}
