/*
 * Pairs a TransmissionClaimHourDB bean with the returnXMLType flag (0 for raw field names only, 1
 * to add Chinese names) and exposes both through getters and setters that do no checks. The bean
 * stays null and the flag stays 0 until set.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.TransmissionClaimHourDB;

import java.io.Serializable;

/*****************  ExtERNAL CLASS  ***********************/
/**
 * 变速箱索赔工时
 */
public class ExtTransmissionClaimHour implements Serializable{
	
	/** ExtTransmissionClaimHour的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtTransmissionClaimHour的对应的bean对象 **/
	TransmissionClaimHourDB bean = null;
	
	
	/*** getter setter ***/
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public TransmissionClaimHourDB getBean() {
		return bean;
	}
	public void setBean(TransmissionClaimHourDB bean) {
		this.bean = bean;
	}

}
