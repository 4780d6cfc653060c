/*
 * Pairs an insurance type record with an Integer return XML type; unlike most sibling wrappers it
 * is not Serializable, and both public fields start null.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.InsuranceTypeDB;

public class ExtInsuranceType {
	/**扩展类*/
	public Integer returnXMLType;
	public InsuranceTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public InsuranceTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(InsuranceTypeDB bean) {
		this.bean = bean;
	}

}
