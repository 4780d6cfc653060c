/*
 * Serializable holder for one record string, reachable as a public field or through accessors.
 */
package com.weldetix.model.db.parts.po;

import java.io.Serializable;

public class RecordDB implements Serializable {
	public String record;

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}
	
	
}
