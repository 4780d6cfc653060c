/*
 * Holds one technician row as private String fields reached only through paired getters and
 * setters: work-group, position and worker-type codes, employee number and name, and the position
 * and worker-type descriptions. No field has an initializer, so a field never set stays null. The
 * setters store whatever they receive, without trimming or validation.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class QueryTechDB implements Serializable{
	
    private String workgroupCode;
    private String positionCode;
    private String workerTypeCode;
    private String employeeNo;		
    private String employeeName;	
    private String positionName;	
    private String workerTypeDesc;  //维修类别名称
    /**
     * Stored as text like every other field here, so any hourly cost calculation must parse it
     * itself and cope with a null or empty value.
     */
    private String labourFactor;//小时工费(人力)
    
    /**
     * Not tied to any other field in this class; it is set and read only through the last accessor
     * pair, like the rest.
     */
    private String ascCode;

	public String getWorkgroupCode() {
		return workgroupCode;
	}

	public void setWorkgroupCode(String workgroupCode) {
		this.workgroupCode = workgroupCode;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getWorkerTypeCode() {
		return workerTypeCode;
	}

	public void setWorkerTypeCode(String workerTypeCode) {
		this.workerTypeCode = workerTypeCode;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getWorkerTypeDesc() {
		return workerTypeDesc;
	}

	public void setWorkerTypeDesc(String workerTypeDesc) {
		this.workerTypeDesc = workerTypeDesc;
	}

	public String getLabourFactor() {
		return labourFactor;
	}

	public void setLabourFactor(String labourFactor) {
		this.labourFactor = labourFactor;
	}

	public String getAscCode() {
		return ascCode;
	}

	public void setAscCode(String ascCode) {
		this.ascCode = ascCode;
	}
	
	
    
}
