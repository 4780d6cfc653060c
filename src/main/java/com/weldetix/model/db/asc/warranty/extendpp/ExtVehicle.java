/*
 * Pairs a VehicleDB bean with the returnXMLType detail flag and exposes both through getters and
 * setters that do no checks. The bean stays null and the flag stays 0 until a caller sets them.
 */
package com.weldetix.model.db.asc.warranty.extendpp;

import com.weldetix.model.db.asc.warranty.po.VehicleDB;

import java.io.Serializable;

/*****************  ExtERNAL CLASS  ***********************/
/**
 * 车辆信息
 * 
 */
public class ExtVehicle implements Serializable{
	
	/** ExtVehicle的返回详细程度    0 - 只返回原始字段名    1 - 返回原始字段名加中文名 **/
	int returnXMLType = 0;
	/** ExtVehicle的对应的bean对象 **/
	VehicleDB bean = null;
	
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public VehicleDB getBean() {
		return bean;
	}
	public void setBean(VehicleDB bean) {
		this.bean = bean;
	}
	
}
