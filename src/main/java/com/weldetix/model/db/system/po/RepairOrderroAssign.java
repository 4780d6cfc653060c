/*
 * Holds one staff assignment: a technician and a checker, each as a value plus a display name,
 * along with a labour position code, a labour position and a labour factor.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

// 维修站人员指派
public class RepairOrderroAssign implements Serializable {
	/**
	 * Each value and its name are set independently: technician/techName, checker/checkerName and
	 * labourPositionCode/labourPosition. Setting one never updates its partner, so callers must
	 * fill both.
	 */
	public String technician;
	public String labourPositionCode;
	public String techName;
	public String checker;
	public String checkerName;
	public String labourPosition;
	/**
	 * A String, the same type as EmployeeDB.labourFactor, so a value can be copied across without
	 * conversion.
	 */
	public String labourFactor;
	public String getTechnician() {
		return technician;
	}
	public String getLabourPositionCode() {
		return labourPositionCode;
	}
	public String getTechName() {
		return techName;
	}
	public String getChecker() {
		return checker;
	}
	public String getCheckerName() {
		return checkerName;
	}
	public String getLabourPosition() {
		return labourPosition;
	}
	public String getLabourFactor() {
		return labourFactor;
	}
	public void setTechnician(String technician) {
		this.technician = technician;
	}
	public void setLabourPositionCode(String labourPositionCode) {
		this.labourPositionCode = labourPositionCode;
	}
	public void setTechName(String techName) {
		this.techName = techName;
	}
	public void setChecker(String checker) {
		this.checker = checker;
	}
	public void setCheckerName(String checkerName) {
		this.checkerName = checkerName;
	}
	public void setLabourPosition(String labourPosition) {
		this.labourPosition = labourPosition;
	}
	public void setLabourFactor(String labourFactor) {
		this.labourFactor = labourFactor;
	}
	
}
