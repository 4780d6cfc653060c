/*
 * Serializable carrier for up to two PlantVehicleDB objects, bean and bean2, plus an Integer
 * returnXMLType. The two beans are independent references, so setting one never touches the other,
 * and any of the three may be null.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.PlantVehicleDB;

import java.io.Serializable;

public class ExtPlantVehicleDB implements Serializable{
	//有返回值时传值
	public Integer returnXMLType;
	//页面的OBJ
	public PlantVehicleDB bean;
	//页面的OBJ2

	public PlantVehicleDB bean2;

	
	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public PlantVehicleDB getBean2() {
		return bean2;
	}
	public void setBean2(PlantVehicleDB bean2) {
		this.bean2 = bean2;
	}
	public PlantVehicleDB getBean() {
		return bean;
	}
	public void setBean(PlantVehicleDB bean) {
		this.bean = bean;
	}
	

}
