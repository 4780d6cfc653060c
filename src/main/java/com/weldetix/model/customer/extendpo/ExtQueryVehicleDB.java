/*
 * Serializable pairing of a QueryVehicleDB with a Long returnXMLType. Because the type is Long,
 * setReturnXMLType(1) does not compile; it needs 1L.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.QueryVehicleDB;

import java.io.Serializable;

/**接待车辆添加
 */
public class ExtQueryVehicleDB implements Serializable{

	public Long returnXMLType;
	public QueryVehicleDB bean;
	public Long getReturnXMLType() {
		return returnXMLType;
	}
	public QueryVehicleDB getBean() {
		return bean;
	}
	public void setReturnXMLType(Long returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	public void setBean(QueryVehicleDB bean) {
		this.bean = bean;
	}
	
}
