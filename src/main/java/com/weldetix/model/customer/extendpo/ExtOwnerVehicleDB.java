/*
 * Serializable pairing of an OwnerVehicleDB with an Integer returnXMLType. A non-null bean is
 * written along with the wrapper, so it must be Serializable too.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.OwnerVehicleDB;

import java.io.Serializable;

/**车主信息
 */
public class ExtOwnerVehicleDB implements Serializable {

	public Integer returnXMLType;
	
	public OwnerVehicleDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}

	public OwnerVehicleDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(OwnerVehicleDB bean) {
		this.bean = bean;
	}
	
}
