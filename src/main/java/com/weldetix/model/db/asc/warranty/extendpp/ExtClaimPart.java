/*
 * Pairs a ClaimPartDB with an int returnXMLType. Nothing ties the two together, and each setter
 * replaces only its own field.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.ClaimPartDB;

import java.io.Serializable;

public class ExtClaimPart implements Serializable 
{
	int returnXMLType = 0;
	ClaimPartDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public ClaimPartDB getBean() 
	{
		return bean;
	}

	public void setBean(ClaimPartDB bean) 
	{
		this.bean = bean;
	}	
}
