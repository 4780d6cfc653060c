/*
 * Serializable wrapper pairing a brand record with an Integer return XML type; both public fields
 * start null, so readers must allow for an unset value.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.BrandDB;

import java.io.Serializable;

public class ExtBrand implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public BrandDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public BrandDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(BrandDB bean) {
		this.bean = bean;
	}

}
