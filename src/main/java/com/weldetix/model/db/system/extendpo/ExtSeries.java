/*
 * Serializable wrapper pairing a series record with an Integer return XML type; both public fields
 * start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.SeriesDB;

import java.io.Serializable;

public class ExtSeries implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public SeriesDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public SeriesDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(SeriesDB bean) {
		this.bean = bean;
	}

}
