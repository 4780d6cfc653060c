/*
 * Serializable wrapper pairing a part model record with an Integer return XML type; both public
 * fields start null until set, directly or through the setters.
 */
package com.weldetix.model.db.parts.extendpo;

import com.weldetix.model.db.parts.po.PartModelDB;

import java.io.Serializable;

public class ExtPartModel implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public PartModelDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public PartModelDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(PartModelDB bean) {
		this.bean = bean;
	}

}
