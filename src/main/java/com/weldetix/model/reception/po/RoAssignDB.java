/*
 * Holds one assignment record as text values tied to a repair item: identifiers, status, hours,
 * times, names and codes. Most fields are public and start as the empty string. The four declared
 * lower down are private and reachable only through their accessors. Every accessor only reads or
 * replaces its own field, with no checks, conversion or links between fields.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RoAssignDB implements Serializable{
	public String assignId = "";
	public String assignStatus = "";
	public String repairItemId = "";
	public String technician = "";
	public String assignLabourHour = "";
	public String assignTime = "";
	public String itemStartTime = "";
	/**
	 * techName and technicianName are separate fields with separate accessors. Setting one leaves
	 * the other unchanged, so code must set whichever one its readers use.
	 */
	public String techName = "";
	public String estimateEndTime = "";
	/**
	 * labourFactor, assignLabourHour and the time fields are strings that nothing here parses, so
	 * their format depends on whatever fills and reads them.
	 */
	public String labourFactor = "";
	public String workerType = "";
	public String workerTypeName = "";
	public String labourPositionCode = ""; //labourPosition_code 工位code
	public String technicianName = "";

	public String getTechnicianName() {
		return technicianName;
	}

	public void setTechnicianName(String technicianName) {
		this.technicianName = technicianName;
	}

	public String getItemEndTime() {
		return itemEndTime;
	}

	public void setItemEndTime(String itemEndTime) {
		this.itemEndTime = itemEndTime;
	}

	public String getChecker() {
		return checker;
	}

	public void setChecker(String checker) {
		this.checker = checker;
	}

	public String getCheckerName() {
		return checkerName;
	}

	public void setCheckerName(String checkerName) {
		this.checkerName = checkerName;
	}

	/**
	 * These private fields are declared after the accessors that use them, which Java allows.
	 * Their initializers run as part of construction, before any accessor can be called on the
	 * instance.
	 */
	private String itemEndTime = "";
	private String checker = "";
	private String checkerName = "";
	/**
	 * finishedTag is the only field here that starts non-empty: a new instance reports "0" until
	 * setFinishedTag replaces it.
	 */
	private String finishedTag = "0";

	public String getFinishedTag() {
		return finishedTag;
	}

	public void setFinishedTag(String finishedTag) {
		this.finishedTag = finishedTag;
	}

	public String getAssignId() {
		return assignId;
	}

	public String getRepairItemId() {
		return repairItemId;
	}

	public String getTechnician() {
		return technician;
	}

	public String getAssignLabourHour() {
		return assignLabourHour;
	}

	public String getAssignTime() {
		return assignTime;
	}

	public String getItemStartTime() {
		return itemStartTime;
	}

	public String getTechName() {
		return techName;
	}

	public String getEstimateEndTime() {
		return estimateEndTime;
	}

	public String getLabourFactor() {
		return labourFactor;
	}

	public String getWorkerType() {
		return workerType;
	}

	public String getWorkerTypeName() {
		return workerTypeName;
	}

	public void setAssignId(String assignId) {
		this.assignId = assignId;
	}

	public void setRepairItemId(String repairItemId) {
		this.repairItemId = repairItemId;
	}

	public void setTechnician(String technician) {
		this.technician = technician;
	}

	public void setAssignLabourHour(String assignLabourHour) {
		this.assignLabourHour = assignLabourHour;
	}

	public void setAssignTime(String assignTime) {
		this.assignTime = assignTime;
	}

	public void setItemStartTime(String itemStartTime) {
		this.itemStartTime = itemStartTime;
	}

	public void setTechName(String techName) {
		this.techName = techName;
	}

	public void setEstimateEndTime(String estimateEndTime) {
		this.estimateEndTime = estimateEndTime;
	}

	public void setLabourFactor(String labourFactor) {
		this.labourFactor = labourFactor;
	}

	public void setWorkerType(String workerType) {
		this.workerType = workerType;
	}

	public void setWorkerTypeName(String workerTypeName) {
		this.workerTypeName = workerTypeName;
	}

	public String getAssignStatus() {
		return assignStatus;
	}

	public void setAssignStatus(String assignStatus) {
		this.assignStatus = assignStatus;
	}

	public String getLabourPositionCode() {
		return labourPositionCode;
	}

	public void setLabourPositionCode(String labourPositionCode) {
		this.labourPositionCode = labourPositionCode;
	}
}
