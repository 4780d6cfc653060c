/*
 * Pairs a RepairOrderLinkDB bean with the returnXMLType flag (0 for raw field names only, 1 to add
 * Chinese names) and exposes both through getters and setters that do no checks. The bean starts
 * as null and the flag as 0 until a caller sets them.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.RepairOrderLinkDB;

import java.io.Serializable;

/*****************  ExtERNAL CLASS  ***********************/
/**
 * TT_REPAIR_ORDER_LINK 
 * RepairOrderLink
 * 
 */
public class ExtRepairOrderLink implements Serializable{

	/** ExtRepairOrderLink的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtRepairOrderLink的对应的bean对象 **/
	RepairOrderLinkDB bean = null;
	
	/*** getter setter ***/
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public RepairOrderLinkDB getBean() {
		return bean;
	}
	public void setBean(RepairOrderLinkDB bean) {
		this.bean = bean;
	}
	
}
