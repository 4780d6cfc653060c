/*
 * Serializable wrapper pairing a package record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.PackageDB;

import java.io.Serializable;

public class ExtPackage implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public PackageDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public PackageDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(PackageDB bean) {
		this.bean = bean;
	}

}
