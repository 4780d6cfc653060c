/*
 * Wraps an LTGEngineDB with an int returnXMLType, which start at null and 0. The setters store
 * whatever they receive, without checks.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.LTGEngineDB;

import java.io.Serializable;

public class ExtLTGEngine implements Serializable 
{
	int returnXMLType = 0;
	LTGEngineDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public LTGEngineDB getBean() 
	{
		return bean;
	}

	public void setBean(LTGEngineDB bean) 
	{
		this.bean = bean;
	}	
}
