/*
 * Holds one row of a claim report as plain strings: each field is public and also reachable
 * through a matching getter and setter, so writing the field directly and calling the setter have
 * the same effect. No method converts, checks or derives anything, so amounts, hours, counts and
 * dates stay exactly as the caller stored them. Every field starts as null until something assigns
 * it.
 */
package com.weldetix.model.db.asc.report.querypo;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes the version from
 * the class shape. Adding, removing or renaming a field changes that version, and copies
 * serialized before the change then fail to deserialize with an InvalidClassException.
 */
public class QueryClaimSGMRefuseDB implements Serializable{

    /**
     * The fields are public, so code can skip the setters. Any rule later put into a setter would
     * not apply to direct field writes.
     */
    public String roNo;//工单号
    public String claimNo;//索赔单号
    public String lineNo;//故障件索赔申请行号
    public String claimType;//索赔单类型
    public String sgmReturnId;//经销商返回ID
    public String claimNoId;//报修单号
    public String  approvalCode;//审核编号
    public String approvalDate;//审核日期
    public String approvalResult;//厂商审核结果
    public String remark;//备注
    public String applyDate;//申请日期
    /**
     * Nothing in the class links netItemType to the tax and gross fields below. They are set and
     * read independently, and stay null unless a caller fills them.
     */
    public String netItemType;//网络外结算类型 工单为网络外结算时有值
    /**
     * Money values are kept as text. A caller that adds taxAmount to grossCredit must parse both
     * and handle null or blank strings itself.
     */
    public String taxAmount ;//税金 工单为网络外结算时有值
    public String grossCredit;//毛申请合计 工单为网络外结算时有值
    /**
     * These hour and amount fields are strings too and are never combined here. For example, a
     * labourAmount of "120.50" and a partsAmount of "80" are not summed, so repairTotal holds only
     * whatever value the caller stored.
     */
    public String  additionalHour;
    public String otherHours;
    public String roOpenDate;
    public String failedPartNo;
    public String failedPartCount;
    public String labourAmount;
    public String partsAmount;
    public String netItemAmount;
    public String repairTotal;
    /**
     * mileage is not parsed, so units, spaces or leading zeros are kept as given.
     */
    public String vin;
    public String mileage;
    public String claimStatus;


    /**
     * These three fields are declared after the others and their accessors come first. Declaration
     * order has no effect on how the fields are read or written.
     */
    public String troubleCode;//故障代码
    public String labourOperationCode;//维修项目
    public String labourHours ;//工时

    /**
     * Each getter returns the field as stored, so an unset field comes back as null rather than an
     * empty string.
     */
    public String getTroubleCode() {
        return troubleCode;
    }

    /**
     * Each setter stores its argument unchanged, including null or empty strings, with no trimming
     * or length check.
     */
    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
    }

    public String getLabourHours() {
        return labourHours;
    }

    public void setLabourHours(String labourHours) {
        this.labourHours = labourHours;
    }

    public String getAdditionalHour() {
        return additionalHour;
    }

    public void setAdditionalHour(String additionalHour) {
        this.additionalHour = additionalHour;
    }

    public String getOtherHours() {
        return otherHours;
    }

    public void setOtherHours(String otherHours) {
        this.otherHours = otherHours;
    }

    public String getRoOpenDate() {
        return roOpenDate;
    }

    public void setRoOpenDate(String roOpenDate) {
        this.roOpenDate = roOpenDate;
    }

    public String getFailedPartNo() {
        return failedPartNo;
    }

    public void setFailedPartNo(String failedPartNo) {
        this.failedPartNo = failedPartNo;
    }

    public String getFailedPartCount() {
        return failedPartCount;
    }

    public void setFailedPartCount(String failedPartCount) {
        this.failedPartCount = failedPartCount;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getPartsAmount() {
        return partsAmount;
    }

    public void setPartsAmount(String partsAmount) {
        this.partsAmount = partsAmount;
    }

    public String getNetItemAmount() {
        return netItemAmount;
    }

    public void setNetItemAmount(String netItemAmount) {
        this.netItemAmount = netItemAmount;
    }

    public String getRepairTotal() {
        return repairTotal;
    }

    public void setRepairTotal(String repairTotal) {
        this.repairTotal = repairTotal;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getSgmReturnId() {
        return sgmReturnId;
    }

    public void setSgmReturnId(String sgmReturnId) {
        this.sgmReturnId = sgmReturnId;
    }

    public String getClaimNoId() {
        return claimNoId;
    }

    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getApprovalResult() {
        return approvalResult;
    }

    public void setApprovalResult(String approvalResult) {
        this.approvalResult = approvalResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getNetItemType() {
        return netItemType;
    }

    public void setNetItemType(String netItemType) {
        this.netItemType = netItemType;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getGrossCredit() {
        return grossCredit;
    }

    public void setGrossCredit(String grossCredit) {
        this.grossCredit = grossCredit;
    }
}
