/*
 * Holds one DownParameterDB and an int returnXMLType in a serializable wrapper. The getters hand
 * back the stored reference and number unchanged.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.DownParameterDB;

import java.io.Serializable;

public class ExtDownParameter implements Serializable 
{
	int returnXMLType = 0;
	DownParameterDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public DownParameterDB getBean() 
	{
		return bean;
	}

	public void setBean(DownParameterDB bean) 
	{
		this.bean = bean;
	}	
}
