/*
 * Holds one claim order's data as public String fields, each paired with a getter and setter that
 * only read or write that one field. Nothing is parsed, checked, trimmed or derived. Hours,
 * prices, amounts, rates, dates and counts are all kept as text exactly as set, and each field
 * stays null until written. Because the fields are public, code may also assign them directly and
 * skip the setters. ExtClaimOrder carries an instance of this class, and Serializable lets
 * instances go through default Java serialization.
 */
package com.weldetix.model.db.asc.report.po;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it and can stop instances serialized before the change from being
 * read back.
 */
public  class ClaimOrderDB implements Serializable
{
    /**
     * The count is held as text, so "2" + "3" gives "23", not 5. Callers must parse it before
     * doing arithmetic.
     */
    public  String failedPartCount;

    public  String failedPartName;

    public  String failedPartNo;

    /**
     * Not computed from the other amounts. Setting partsAmount, labourAmount or taxAmount leaves
     * this value untouched, and it stays null if it was never set.
     */
    public  String grossCredit;

    /**
     * Independent of labourHours and labourHourPrice. Setting hours "2" and price "50" does not
     * make this "100"; it keeps whatever was last assigned.
     */
    public  String labourAmount;

    public  String labourHourPrice;

    /**
     * No numeric check is made, so "1.5", "" and "abc" are all stored alike.
     */
    public  String labourHours;

    public  String labourOperationCode;

    public String labourOperationDesc;

    /**
     * Not capped by netItemLimit. Storing "500" here with a limit of "300" is accepted without
     * complaint.
     */
    public  String netItemAmount;

    public  String netItemType;

    public  String otherHours;

    /**
     * Not derived from partsAllowanceRate or failedPartCount; each of these is set on its own.
     */
    public  String partsAmount;

    /**
     * Dates here are plain strings with no enforced format. Comparing two with compareTo orders
     * them by characters, which matches time order only if every value uses the same fixed-width
     * layout.
     */
    public  String returnDate;

    /**
     * Like the other create and update fields, this class does not fill it in; it stays null
     * unless a caller sets it.
     */
    public  String createBy;

    public  String createDate;

    /**
     * As with every field here, nothing enforces that it is set or unique.
     */
    public  String eid;

    public  String updateBy;

    public  String updateDate;

    public  String addLabourAmount;

    public  String addLabourPrice;

    public  String additionalHour;

    public  String applyDate;

    public  String applyTimes;

    public  String approvalCode;

    public  String balanceNo;

    public  String baseLabourPrice;

    public  String beginTime;

    public  String brand;

    public  String campaignNo;

    public  String campaignTag;

    public  String claimNo;

    public  String claimNoId;

    /**
     * Independent of processStatus and returnStatus; changing one never updates the others.
     */
    public  String claimStatus;

    public  String claimTimes;

    public  String claimType;

    public  String complainCode;

    public  String cycleNo;

    public  String damageArea;

    public  String damageDegree;

    public  String damageType;

    /**
     * No check that endTime falls after beginTime, so an end earlier than the begin is stored as
     * given.
     */
    public  String endTime;

    public  String engineNo;

    public  String license;

    public  String lineNo;

    public  String lockUser;

    /**
     * Compared as strings, "9000" sorts after "10000" because '9' is greater than '1'. Parse
     * before comparing this value or wrtBeginMileage.
     */
    public  String mileage;

    public  String model;

    public  String modelYear;

    public  String netItemLimit;

    public  String obdiiCode;

    public  String otherLabourAmount;

    public  String otherLabourPrice;

    public  String partsAllowanceRate;

    public  String processStatus;

    public  String productLin;

    public  String proposer;

    public  String reductDebitTag;

    public  String remark;

    public  String repairTotal;

    /**
     * Not checked against roOpenDate either, so a close date before the open date is kept.
     */
    public  String roCloseDate;

    public  String roNo;

    public  String roOpenDate;

    public  String series;

    public  String serviceAdvisor;

    public  String specialLabourPrice;

    public  String stdLabourAmount;

    public  String taxAmount;

    public  String technician;

    public  String troubleCode;

    public  String troubleDesc;

    public  String troubleReason;

    /**
     * The rate is kept as text. Setting it does not recompute taxAmount, grossCredit or any other
     * field.
     */
    public  String vatRate;

    /**
     * Stored exactly as passed, with no trimming or case change, so " ab1 " and "AB1" are
     * different values to equals.
     */
    public  String vin;

    public  String wrtBeginDate;

    public  String wrtBeginMileage;

    /**
     * Default serialization matches fields by name, not position, so the order of these
     * declarations carries no meaning.
     */
    public  String returnStatus;

    /**
     * Each getter returns the field's current reference. Strings are immutable, so a caller cannot
     * change this bean through the returned value.
     */
    public String getTroubleReason() {
        return troubleReason;
    }

    /**
     * Each setter overwrites its field with no check. Null and empty strings are accepted, and a
     * later call replaces an earlier one.
     */
    public void setTroubleReason(String troubleReason) {
        this.troubleReason = troubleReason;
    }

    public String getBalanceNo() {
        return balanceNo;
    }

    public void setBalanceNo(String balanceNo) {
        this.balanceNo = balanceNo;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getCampaignNo() {
        return campaignNo;
    }

    public void setCampaignNo(String campaignNo) {
        this.campaignNo = campaignNo;
    }

    public String getCampaignTag() {
        return campaignTag;
    }

    public void setCampaignTag(String campaignTag) {
        this.campaignTag = campaignTag;
    }

    /**
     * The pair follows JavaBeans naming, so reflection-based tools see this property as
     * productLin, spelled as the field is.
     */
    public String getProductLin() {
        return productLin;
    }

    public void setProductLin(String productLin) {
        this.productLin = productLin;
    }

    public String getBaseLabourPrice() {
        return baseLabourPrice;
    }

    public void setBaseLabourPrice(String baseLabourPrice) {
        this.baseLabourPrice = baseLabourPrice;
    }

    public String getSpecialLabourPrice() {
        return specialLabourPrice;
    }

    public void setSpecialLabourPrice(String specialLabourPrice) {
        this.specialLabourPrice = specialLabourPrice;
    }

    public String getNetItemLimit() {
        return netItemLimit;
    }

    public void setNetItemLimit(String netItemLimit) {
        this.netItemLimit = netItemLimit;
    }

    public String getVatRate() {
        return vatRate;
    }

    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    public String getPartsAllowanceRate() {
        return partsAllowanceRate;
    }

    public void setPartsAllowanceRate(String partsAllowanceRate) {
        this.partsAllowanceRate = partsAllowanceRate;
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getObdiiCode() {
        return obdiiCode;
    }

    public void setObdiiCode(String obdiiCode) {
        this.obdiiCode = obdiiCode;
    }

    public String getComplainCode() {
        return complainCode;
    }

    public void setComplainCode(String complainCode) {
        this.complainCode = complainCode;
    }

    public String getDamageType() {
        return damageType;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public String getDamageArea() {
        return damageArea;
    }

    public void setDamageArea(String damageArea) {
        this.damageArea = damageArea;
    }

    public String getDamageDegree() {
        return damageDegree;
    }

    public void setDamageDegree(String damageDegree) {
        this.damageDegree = damageDegree;
    }

    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
    }

    public String getLabourOperationDesc() {
        return labourOperationDesc;
    }

    public void setLabourOperationDesc(String labourOperationDesc) {
        this.labourOperationDesc = labourOperationDesc;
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

    public String getLabourHourPrice() {
        return labourHourPrice;
    }

    public void setLabourHourPrice(String labourHourPrice) {
        this.labourHourPrice = labourHourPrice;
    }

    public String getAddLabourPrice() {
        return addLabourPrice;
    }

    public void setAddLabourPrice(String addLabourPrice) {
        this.addLabourPrice = addLabourPrice;
    }

    public String getOtherLabourPrice() {
        return otherLabourPrice;
    }

    public void setOtherLabourPrice(String otherLabourPrice) {
        this.otherLabourPrice = otherLabourPrice;
    }

    public String getStdLabourAmount() {
        return stdLabourAmount;
    }

    public void setStdLabourAmount(String stdLabourAmount) {
        this.stdLabourAmount = stdLabourAmount;
    }

    public String getAddLabourAmount() {
        return addLabourAmount;
    }

    public void setAddLabourAmount(String addLabourAmount) {
        this.addLabourAmount = addLabourAmount;
    }

    public String getOtherLabourAmount() {
        return otherLabourAmount;
    }

    public void setOtherLabourAmount(String otherLabourAmount) {
        this.otherLabourAmount = otherLabourAmount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRoOpenDate() {
        return roOpenDate;
    }

    public void setRoOpenDate(String roOpenDate) {
        this.roOpenDate = roOpenDate;
    }

    public String getRoCloseDate() {
        return roCloseDate;
    }

    public void setRoCloseDate(String roCloseDate) {
        this.roCloseDate = roCloseDate;
    }

    public String getFailedPartNo() {
        return failedPartNo;
    }

    public void setFailedPartNo(String failedPartNo) {
        this.failedPartNo = failedPartNo;
    }

    public String getFailedPartName() {
        return failedPartName;
    }

    public void setFailedPartName(String failedPartName) {
        this.failedPartName = failedPartName;
    }

    public String getFailedPartCount() {
        return failedPartCount;
    }

    public void setFailedPartCount(String failedPartCount) {
        this.failedPartCount = failedPartCount;
    }

    /**
     * Returns the stored text, not a sum. For a total across labour fields, callers must parse
     * stdLabourAmount, addLabourAmount and otherLabourAmount themselves.
     */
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

    public String getNetItemType() {
        return netItemType;
    }

    public void setNetItemType(String netItemType) {
        this.netItemType = netItemType;
    }

    /**
     * Returns what was last set, which may disagree with the parts, labour and item amounts, since
     * nothing here keeps them in step.
     */
    public String getRepairTotal() {
        return repairTotal;
    }

    public void setRepairTotal(String repairTotal) {
        this.repairTotal = repairTotal;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getWrtBeginMileage() {
        return wrtBeginMileage;
    }

    public void setWrtBeginMileage(String wrtBeginMileage) {
        this.wrtBeginMileage = wrtBeginMileage;
    }

    public String getWrtBeginDate() {
        return wrtBeginDate;
    }

    public void setWrtBeginDate(String wrtBeginDate) {
        this.wrtBeginDate = wrtBeginDate;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    public String getApplyTimes() {
        return applyTimes;
    }

    public void setApplyTimes(String applyTimes) {
        this.applyTimes = applyTimes;
    }

    public String getClaimTimes() {
        return claimTimes;
    }

    public void setClaimTimes(String claimTimes) {
        this.claimTimes = claimTimes;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getReductDebitTag() {
        return reductDebitTag;
    }

    public void setReductDebitTag(String reductDebitTag) {
        this.reductDebitTag = reductDebitTag;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getLockUser() {
        return lockUser;
    }

    /**
     * Fields are neither volatile nor guarded by a lock. If an instance is shared across threads,
     * writes like this one need outside synchronization to be seen by other threads.
     */
    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public String getClaimNoId() {
        return claimNoId;
    }

    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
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

    /**
     * Held as text, so ordering lines by this value puts "10" before "2" unless callers parse it.
     */
    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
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

    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Any String is accepted, as with claimStatus and processStatus; no list of allowed values is
     * checked.
     */
    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }
}
