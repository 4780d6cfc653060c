/*
 * Holds the inputs and output of a claim query: a detail flag, a QueryClaimRTNforSGMDB bean and a
 * StringBuffer for the result. Each is reached through a getter and setter that do no checks, and
 * nothing here builds or runs a query.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.querypo.QueryClaimRTNforSGMDB;

import java.io.Serializable;

/**
 * SGM索赔单查询
 * 
 */
public class ExtQueryClaimRTNforSGMDB implements Serializable{
	
	/**
	 * This field is not initialised, so it is null until setsRtn is called. getsRtn returns this
	 * same buffer, so the caller's appends change what this object holds.
	 */
	StringBuffer sRtn;

	/** ExtQueryClaimRTNforSGMDB的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtQueryClaimRTNforSGMDB的对应的bean对象 **/
	QueryClaimRTNforSGMDB bean = null;
	
	
	/*** getter setter ***/
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public QueryClaimRTNforSGMDB getBean() {
		return bean;
	}
	public void setBean(QueryClaimRTNforSGMDB bean) {
		this.bean = bean;
	}
	public StringBuffer getsRtn() {
		return sRtn;
	}
	public void setsRtn(StringBuffer sRtn) {
		this.sRtn = sRtn;
	}
	
}
