/*
 * Serializable wrapper pairing an employee record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.EmployeeDB;

import java.io.Serializable;

public class ExtEmployee implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public EmployeeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public EmployeeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(EmployeeDB bean) {
		this.bean = bean;
	}

}
