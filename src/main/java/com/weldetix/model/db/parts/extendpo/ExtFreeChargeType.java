/*
 * Serializable wrapper pairing a parts free charge type record with a Long return XML type; both
 * public fields start null, and accessors and direct field access see the same values.
 */
package com.weldetix.model.db.parts.extendpo;

import com.weldetix.model.db.parts.po.FreeChargeTypeDB;

import java.io.Serializable;

public class ExtFreeChargeType implements Serializable {
	/**扩展类*/
	public Long returnXMLType;
	public FreeChargeTypeDB bean;

	public Long getReturnXMLType() {
		return returnXMLType;
	}

	public FreeChargeTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Long returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(FreeChargeTypeDB bean) {
		this.bean = bean;
	}

	

}
