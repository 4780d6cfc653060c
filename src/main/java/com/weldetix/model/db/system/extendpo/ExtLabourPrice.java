/*
 * Serializable wrapper pairing a labour price record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.LabourPriceDB;

import java.io.Serializable;

public class ExtLabourPrice implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public LabourPriceDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public LabourPriceDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(LabourPriceDB bean) {
		this.bean = bean;
	}

}
