/*
 * Serializable wrapper pairing a storage record with a return XML type held as a String rather
 * than a number; both public fields start null until set.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.StorageDB;

import java.io.Serializable;

/**
 * 仓库设置扩展类
 */
public class ExtStorage implements Serializable {
	/**扩展类*/
	public String returnXMLType;
	public StorageDB bean;

	public String getReturnXMLType() {
		return returnXMLType;
	}
	public StorageDB getBean() {
		return bean;
	}

	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(StorageDB bean) {
		this.bean = bean;
	}

}
