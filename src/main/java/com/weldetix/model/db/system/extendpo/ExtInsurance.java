/*
 * Serializable wrapper pairing an insurance record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.InsuranceDB;

import java.io.Serializable;

public class ExtInsurance implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public InsuranceDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public InsuranceDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(InsuranceDB bean) {
		this.bean = bean;
	}

}
