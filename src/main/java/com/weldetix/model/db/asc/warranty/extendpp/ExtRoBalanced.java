/*
 * Pairs a RoBalancedDB bean with the returnXMLType detail flag and exposes both through getters
 * and setters that do no checks. The bean stays null and the flag stays 0 until a caller sets
 * them.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.RoBalancedDB;

import java.io.Serializable;

/*****************  ExtERNAL CLASS  ***********************/
public class ExtRoBalanced implements Serializable{
	
	/** ExtRoBalanced的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtRoBalanced的对应的bean对象 **/
	RoBalancedDB bean = null;
	
	
	/*** getter setter ***/
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public RoBalancedDB getBean() {
		return bean;
	}
	public void setBean(RoBalancedDB bean) {
		this.bean = bean;
	}

}
