/*
 * Holds one repair position: a String id plus a labour position code and name, behind plain
 * accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class RepairPositionDB implements Serializable {
	public String repairPositionId;
	/**
	 * Same name and type as the labourPositionCode field in EmployeeDB and RepairOrderroAssign, so
	 * values copy across directly.
	 */
	public String labourPositionCode;
	public String labourPositionName;
	public String getRepairPositionId() {
		return repairPositionId;
	}
	public void setRepairPositionId(String repairPositionId) {
		this.repairPositionId = repairPositionId;
	}
	public String getLabourPositionCode() {
		return labourPositionCode;
	}
	public String getLabourPositionName() {
		return labourPositionName;
	}
	public void setLabourPositionCode(String labourPositionCode) {
		this.labourPositionCode = labourPositionCode;
	}
	public void setLabourPositionName(String labourPositionName) {
		this.labourPositionName = labourPositionName;
	}
	
}
