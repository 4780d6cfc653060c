/*
 * Serializable wrapper pairing a repair position record with an Integer return XML type; both
 * public fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.RepairPositionDB;

import java.io.Serializable;

public class ExtRepairPosition implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public RepairPositionDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public RepairPositionDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(RepairPositionDB bean) {
		this.bean = bean;
	}

}
