/*
 * Pairs a RoClaimMappingDB bean with the returnXMLType detail flag and exposes both through
 * getters and setters that do no checks. The bean stays null and the flag stays 0 until a caller
 * sets them.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.RoClaimMappingDB;

import java.io.Serializable;

/*** 维修单与索赔单关联关系 ***/
public class ExtRoClaimMapping implements Serializable{
	
	/** ExtRoClaimMapping的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtRoClaimMapping的对应的bean对象 **/
	RoClaimMappingDB bean = null;
	
	/*** getter setter ***/
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public RoClaimMappingDB getBean() {
		return bean;
	}
	public void setBean(RoClaimMappingDB bean) {
		this.bean = bean;
	}

}
