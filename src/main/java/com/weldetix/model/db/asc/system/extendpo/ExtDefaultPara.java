/*
 * Holds a DefaultParaDB bean and an int returnXMLType, where the balance and discount wrappers
 * beside it use a string for that field.
 */
package com.weldetix.model.db.asc.system.extendpo;

import com.weldetix.model.db.asc.system.po.DefaultParaDB;

import java.io.Serializable;

public class ExtDefaultPara implements Serializable 
{
	/**
	 * Stays 0 until setReturnXMLType is called.
	 */
	int returnXMLType = 0;
	DefaultParaDB bean = null;

	public int getReturnXMLType() 
	{
		return returnXMLType;
	}

	public void setReturnXMLType(int returnXMLType) 
	{
		this.returnXMLType = returnXMLType;
	}

	public DefaultParaDB getBean() 
	{
		return bean;
	}

	public void setBean(DefaultParaDB bean) 
	{
		this.bean = bean;
	}
}
