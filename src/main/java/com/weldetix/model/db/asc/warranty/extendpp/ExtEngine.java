/*
 * Pairs an EngineDB bean with an int returnXMLType. Both are read and replaced through the plain
 * accessors or directly by code in this package.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.EngineDB;

import java.io.Serializable;

public class ExtEngine implements Serializable 
{
	int returnXMLType = 0;
	EngineDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public EngineDB getBean() 
	{
		return bean;
	}

	public void setBean(EngineDB bean) 
	{
		this.bean = bean;
	}	
}
