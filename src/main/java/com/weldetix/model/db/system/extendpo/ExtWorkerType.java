/*
 * Serializable wrapper pairing a worker type record with an Integer return XML type; both public
 * fields start null until assigned directly or through the setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.WorkerTypeDB;

import java.io.Serializable;

public class ExtWorkerType implements Serializable {
	/**扩展类*/
	public Integer returnXMLType;
	public WorkerTypeDB bean;

	public Integer getReturnXMLType() {
		return returnXMLType;
	}
	public WorkerTypeDB getBean() {
		return bean;
	}

	public void setReturnXMLType(Integer returnXMLType) {
		this.returnXMLType = returnXMLType;
	}

	public void setBean(WorkerTypeDB bean) {
		this.bean = bean;
	}

}
