/*
 * Holds one person's record as text fields: contact details, employee number and name, several
 * is-flags, codes, a factor, a status and a creation date. Unlike the other records in this
 * package, no field has an initializer, so every field is null until set. Each field has a plain
 * getter and setter with no checks or conversion. The fields are also public, so they can be read
 * or written directly.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RoRepairPartsDB implements Serializable{
    /**
     * Every field defaults to null, so code reading through the getters must allow for null, not
     * an empty string.
     */
    public String deptCode;
    public String positionCode;
    public String gender;
    public String certificateId;
    public String phone;
    public String mobile;
    /**
     * The eMail accessors are named geteMail and seteMail, following the field name with its
     * lowercase e.
     */
    public String eMail;
    public String birthday;
    public String address;
    public String zipCode;
    public String employeeID;
    public String plantNo;
    public String employeeNo;
    public String employeeName;
    /**
     * The is-prefixed flags, like every other field here, are strings rather than booleans, and
     * this class does not fix which strings mean yes or no.
     */
    public String isTechnician;
    public String isTrace;
    public String isServiceAdvisor;
    /**
     * createDate and birthday are stored exactly as given; this class does no date parsing or
     * format check.
     */
    public String createDate;
    public String isTakePart;
    public String isChecker;
    public String isTestDriver;
    /**
     * labourPositionCode and labourFactor share their names with fields in RoAssignDB, but neither
     * class copies values between them.
     */
    public String labourPositionCode;
    public String labourFactor;
    /**
     * status and ascCode are free text here, and the class puts no limit on their values.
     */
    public String status;
    public String ascCode;

    public String getDeptCode() {
        return deptCode;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getGender() {
        return gender;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String geteMail() {
        return eMail;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getPlantNo() {
        return plantNo;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getIsTechnician() {
        return isTechnician;
    }

    public String getIsTrace() {
        return isTrace;
    }

    public String getIsServiceAdvisor() {
        return isServiceAdvisor;
    }

    public String getCreateDate() {
        return createDate;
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

    public String getAscCode() {
        return ascCode;
    }

    /**
     * The setters come in a different order from the fields and getters. Each one writes only its
     * own field, so the order of calls does not matter.
     */
    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setIsTechnician(String isTechnician) {
        this.isTechnician = isTechnician;
    }

    public void setIsTrace(String isTrace) {
        this.isTrace = isTrace;
    }

    public void setIsServiceAdvisor(String isServiceAdvisor) {
        this.isServiceAdvisor = isServiceAdvisor;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
