/*
 * Serializable wrapper pairing an invoice type record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.InvoiceTypeDB;

import java.io.Serializable;

public class ExtInvoiceType implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public InvoiceTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public InvoiceTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(InvoiceTypeDB bean) {
		this.bean = bean;
	}

}
