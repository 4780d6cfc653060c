/*
 * Wraps one InsuranceDB beside an Integer returnXMLType. Public fields and accessors reach the
 * same state, and both stay null until set.
 */
package com.weldetix.model.customer.extendpo;

import com.weldetix.model.customer.po.InsuranceDB;

public class ExtInsuranceDB {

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
