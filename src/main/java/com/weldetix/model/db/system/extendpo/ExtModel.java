/*
 * Serializable wrapper pairing a model record with an Integer return XML type; both public fields
 * start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.ModelDB;

import java.io.Serializable;

public class ExtModel implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public ModelDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public ModelDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(ModelDB bean) {
		this.bean = bean;
	}

}
