/*
 * Wraps a CmgMyMappingDB bean with an int returnXMLType that defaults to 0. The bean stays null
 * until setBean stores a reference.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.CmgMyMappingDB;

import java.io.Serializable;

public class ExtCmgMyMapping implements Serializable 
{
	int returnXMLType = 0;
	CmgMyMappingDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public CmgMyMappingDB getBean() 
	{
		return bean;
	}

	public void setBean(CmgMyMappingDB bean) 
	{
		this.bean = bean;
	}	
}
