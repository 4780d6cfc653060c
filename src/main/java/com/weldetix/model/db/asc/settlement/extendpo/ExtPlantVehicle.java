/*
 * Pairs a PlantVehicleDB bean with an int returnXMLType through getters and setters. The accessors
 * add no checks.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.PlantVehicleDB;

import java.io.Serializable;

/**
 * <p>Description:工厂车辆</p>.
 *
 */
public class ExtPlantVehicle implements Serializable {
	
	/**
	 * These fields have package access, so other classes in this package can change them without
	 * the setters. The explicit 0 and null match Java's defaults.
	 */
	int returnXMLType = 0;
	PlantVehicleDB bean = null;
	
	public PlantVehicleDB getBean() {
		return bean;
	}
	public void setBean(PlantVehicleDB bean) {
		this.bean = bean;
	}
	public int getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(int returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

}
