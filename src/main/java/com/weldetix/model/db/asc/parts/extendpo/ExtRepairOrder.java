/*
 * Groups a RepairOrderDB record with a PlantVehicleDB record, a VehicleDB record and a return XML
 * type string, so one Serializable object carries an order and its vehicle data together. Every
 * field starts null and is read and written only through its own getter and setter, with no link
 * kept between the fields.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.parts.po.RepairOrderDB;

import java.io.Serializable;

/**
 * 维修订单维修RepairOrder实体扩展类
 */
public class ExtRepairOrder implements Serializable{
	private String returnXMLType;
	private RepairOrderDB bean;
	private PlantVehicleDB plantBean;
	private VehicleDB vehicle;
	
	public VehicleDB getVehicle() {
		return vehicle;
	}
	public void setVehicle(VehicleDB vehicle) {
		this.vehicle = vehicle;
	}
	public ExtRepairOrder(){
	}
	
	public PlantVehicleDB getPlantBean() {
		return plantBean;
	}
	public void setPlantBean(PlantVehicleDB plantBean) {
		this.plantBean = plantBean;
	}
	
	public String getReturnXMLType() {
		return returnXMLType;
	}
	public RepairOrderDB getBean() {
		return bean;
	}
	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public void setBean(RepairOrderDB bean) {
		this.bean = bean;
	}
	
	
	
	
}
