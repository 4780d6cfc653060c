/*
 * Holds one employee record as public String fields: organisation codes with their names and
 * descriptions, contact details, role flags, labour data and audit fields. Every accessor reads or
 * writes its field directly, with no checks. Because the fields are public, callers can skip the
 * accessors entirely. Flags, dates and labourFactor are all stored as text, so any comparison or
 * numeric conversion happens in the caller. Two fields, eMail and isTrace, can each be reached
 * through two accessor pairs.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class EmployeeDB implements Serializable {
	public String plantNo;
	public String deptCode;
	public String workgroupCode;
	public String positionCode;
	public String workerTypeCode;
	/**
	 * Kept apart from employeeNo below; the two accessor pairs are independent, and setting one
	 * never fills the other.
	 */
	public String employeeID;
	public String employeeNo;// 在PlantTeamDB中的employeeCode
	public String employeeName;
	public String gender;
	public String certificateId;
	public String isTechnician;
	/**
	 * isTrace is a separate field from isTracer below; only getIsTracer/setIsTracer reach
	 * isTracer.
	 */
	public String isTrace;
	public String isServiceAdvisor;
	public String phone;
	public String mobile;
	/**
	 * Reachable through geteMail/seteMail and through getEMail/setEMail. Under JavaBeans naming
	 * these map to two property names, eMail and EMail, and both resolve to this one field.
	 */
	public String eMail;// 联系方式 邮箱
	/**
	 * birthday, createDate and updateDate are Strings, so their format is whatever the caller
	 * stores; nothing here parses or checks them.
	 */
	public String birthday;
	public String address;
	public String zipCode;
	public String resume;
	public String training;
	public String createBy;
	public String createDate;
	public String updateBy;
	public String updateDate;
	public String positionName;// 岗位名称
	public String deptName;// 部门名称
	public String positionDesc;// 岗位描述
	public String deptDesc;// 部门描述
	public String workgroupDesc;// 班组描述
	public String workerTypeDesc;// 职位描述
	/**
	 * ascCode is the only field with an initializer, so a new object returns an empty string here
	 * while every other field starts as null.
	 */
	public String ascCode = "";

	/**
	 * The four role flags have no default, so a flag that was never set reads back as null rather
	 * than as any stored flag value.
	 */
	public String isTracer;// 质检员
	public String isTakePart;// 车间主任
	public String isChecker;// 维修调度（路试司机）
	public String isTestDriver;// 路试司机

	// 员工工时、作业定位
	public String labourPositionCode;// 员工作业定位
	/**
	 * labourFactor is text, not a number, so parsing it into a numeric factor happens outside this
	 * class. RepairOrderroAssign has String fields with the same names, labourPositionCode and
	 * labourFactor, so values copy across unchanged.
	 */
	public String labourFactor;// 员工工时

	public String status;

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public void setWorkerTypeDesc(String workerTypeDesc) {
		this.workerTypeDesc = workerTypeDesc;
	}

	public void setIsTracer(String isTracer) {
		this.isTracer = isTracer;
	}

	public void setIsTakePart(String isTakePart) {
		this.isTakePart = isTakePart;
	}

	public void setIsChecker(String isChecker) {
		this.isChecker = isChecker;
	}

	public void setIsTestDriver(String isTestDriver) {
		this.isTestDriver = isTestDriver;
	}

	public void setLabourPositionCode(String labourPositionCode) {
		this.labourPositionCode = labourPositionCode;
	}

	public void setLabourFactor(String labourFactor) {
		this.labourFactor = labourFactor;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPositionName() {
		return positionName;
	}

	public String geteMail() {
		return eMail;
	}

	public String getWorkerTypeDesc() {
		return workerTypeDesc;
	}

	public String getIsTracer() {
		return isTracer;
	}

	public String getIsTakePart() {
		return isTakePart;
	}

	public String getIsChecker() {
		return isChecker;
	}

	public String getIsTestDriver() {
		return isTestDriver;
	}

	public String getLabourPositionCode() {
		return labourPositionCode;
	}

	public String getLabourFactor() {
		return labourFactor;
	}

	public String getStatus() {
		return status;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getPlantNo() {
		return plantNo;
	}

	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getCertificateId() {
		return certificateId;
	}

	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}

	public String getIsTechnician() {
		return isTechnician;
	}

	public void setIsTechnician(String isTechnician) {
		this.isTechnician = isTechnician;
	}

	/**
	 * Despite its name, this pair reads and writes isTrace, the same field as
	 * getIsTrace/setIsTrace, not isTracer.
	 */
	public String getIS_TRACER() {
		return isTrace;
	}

	public void setIS_TRACER(String isTrace) {
		this.isTrace = isTrace;
	}

	public String getIsServiceAdvisor() {
		return isServiceAdvisor;
	}

	public void setIsServiceAdvisor(String isServiceAdvisor) {
		this.isServiceAdvisor = isServiceAdvisor;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public String getTraining() {
		return training;
	}

	public void setTraining(String training) {
		this.training = training;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getDeptName() {
		return deptName;
	}
	
	public String getIsTrace() {
		return isTrace;
	}
	
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	
	public void setIsTrace(String isTrace) {
		this.isTrace = isTrace;
	}

	public String getDeptDesc() {
		return deptDesc;
	}

	public String getPositionDesc() {
		return positionDesc;
	}

	public String getWorkgroupDesc() {
		return workgroupDesc;
	}

	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}

	public void setPositionDesc(String positionDesc) {
		this.positionDesc = positionDesc;
	}

	public void setWorkgroupDesc(String workgroupDesc) {
		this.workgroupDesc = workgroupDesc;
	}

	/**
	 * Returns the empty-string default until setAscCode is called; passing null to the setter
	 * replaces that default with null.
	 */
	public String getAscCode() {
		return ascCode;
	}

	public void setAscCode(String ascCode) {
		this.ascCode = ascCode;
	}

}
