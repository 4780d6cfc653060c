/*
 * Wraps a VehicleDB with an Integer returnXMLType and a private sRtn string reached only via its
 * accessors. It is not Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.VehicleDB;

/**车辆信息
 */
public class ExtVehicleDB  {

	private String sRtn;
	
	public Integer returnXMLType;
	
	public VehicleDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public VehicleDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(VehicleDB bean) {
		this.bean = bean;
	}

	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}
	
}
