/*
 * Serializable wrapper pairing a system free charge type record with an Integer return XML type,
 * where the parts package variant uses Long; both public fields start null.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.FreeChargeTypeDB;

import java.io.Serializable;

public class ExtFreeChargeType implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public FreeChargeTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public FreeChargeTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(FreeChargeTypeDB bean) {
		this.bean = bean;
	}

}
