/*
 * Carries one ROLabourDB record alongside a return XML type and an ItemId string, all through
 * plain accessors.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.ROLabourDB;

import java.io.Serializable;

/**
 * 维修订单工单明细实体扩展类
 *
 */
public class ExtROLabour implements Serializable{
	private String returnXMLType;
	private ROLabourDB bean;
	/**
	 * Starts as an empty string, not null, so getItemId returns "" until setItemId is called;
	 * setItemId(null) does store null.
	 */
	private String ItemId = "";
	public ExtROLabour(){
		
	}
	

	public String getItemId() {
		return ItemId;
	}


	public void setItemId(String itemId) {
		ItemId = itemId;
	}


	public String getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public ROLabourDB getBean() {
		return bean;
	}

	public void setBean(ROLabourDB bean) {
		this.bean = bean;
	}
	
}
