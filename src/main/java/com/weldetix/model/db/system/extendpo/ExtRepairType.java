/*
 * Serializable wrapper pairing a repair type record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.RepairTypeDB;

import java.io.Serializable;

public class ExtRepairType implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public RepairTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public RepairTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(RepairTypeDB bean) {
		this.bean = bean;
	}

}
