/*
 * Wraps a CommonDataDB from the parts package with an int returnXMLType. The int stays 0 until
 * set, and the bean starts null.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.parts.po.CommonDataDB;

import java.io.Serializable;

public class CommonOutDb implements Serializable 
{
	int returnXMLType = 0;
	CommonDataDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public CommonDataDB getBean() 
	{
		return bean;
	}

	public void setBean(CommonDataDB bean) 
	{
		this.bean = bean;
	}	
}
