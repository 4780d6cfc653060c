/*
 * Carries one withdrawn-claim detail record: claim identity and period, work-order number and open
 * date, chassis number, return category with main, plain and additional return reasons, failed
 * part data, hour figures and claim amounts. Each value is a String that the accessors pass
 * through unchanged; it is null until set and gets no parsing, summing or validation. All fields
 * are public except dealDate, which only its getter and setter can reach. It is Serializable with
 * no declared serialVersionUID, so any change to the fields changes the default identifier and can
 * stop older instances from deserializing.
 */
package com.weldetix.model.db.asc.report.querypo;

import java.io.Serializable;

/***
售后索赔撤回明细报表 理赔单 实体类
 * **/
public class QueryClaimNEWSWithdrawalDB implements Serializable {
    public String claimNoId;               //索赔单号
    public String cycleNo;                 //索赔期间
    /**
     * This field is private, unlike every other field in the class, so direct field reads from
     * other classes cannot reach it and must go through getDealDate and setDealDate.
     */
    private String dealDate;                    //处理日期
    public String roNo;                 //工单号
    public String claimNo;                //理赔单号
    public String lineNo;                      //单据行号
    public String claimType;                   //索赔类别
    public String applyDate;                 //申请日期
    /**
     * The return category and the three reason fields (returnReason, extraReturnReasons and
     * mainreturnReason) are stored independently, and nothing here checks that a reason belongs to
     * the category.
     */
    public String returnGroup;                    //返回类别
    public String returnReason;                  //返回原因
    public String extraReturnReasons;                //附加返回原因
    public String roOpenDate;                  //工单开单日期
    public String vin;                         //底盘号
    public String labourOperationCode;         //工时代码
    public String failedPartNo;                //故障件号
    public String failedPartCount;             //故障件数
    public String labourAmount;                //工时费
    public String partsAmount;                 //配件费
    public String netItemAmount;               //附加费（元）
    public String netItemType;                 //附加费类别（元）
    public String repairTotal;                 //维修合计
    public String taxAmount;                   //税费
    /**
     * grossCredit, repairTotal and taxAmount are held separately, and no sum is taken from the
     * labour, parts and additional amounts.
     */
    public String grossCredit;                //索赔费用合计
    /**
     * This field is read and written like the other reasons. Its accessors use a lower-case r, as
     * in getMainreturnReason, so the bean property is mainreturnReason.
     */
    public String mainreturnReason;           //主返回原因
    /**
     * The three hour figures are text, so adding them needs parsing first: string concatenation of
     * "1.5" and "0.5" yields "1.50.5", not 2.0.
     */
    public String labourHours;             //服务人时
    public String additionalHour;             //服务附加人时
    public String otherHours;                  //服务工时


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

    /**
     * The failed part number and count are independent strings, and nothing checks that the count
     * is numeric or positive.
     */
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

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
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

    public String getReturnGroup() {
        return returnGroup;
    }

    public void setReturnGroup(String returnGroup) {
        this.returnGroup = returnGroup;
    }

    public String getMainreturnReason() {
        return mainreturnReason;
    }

    public void setMainreturnReason(String mainreturnReason) {
        this.mainreturnReason = mainreturnReason;
    }

    /**
     * This returns extraReturnReasons as one string, and nothing here splits or trims it.
     */
    public String getExtraReturnReasons() {
        return extraReturnReasons;
    }

    public void setExtraReturnReasons(String extraReturnReasons) {
        this.extraReturnReasons = extraReturnReasons;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    /**
     * The field is private, so this getter is the only read path, and it returns the value exactly
     * as set, including null.
     */
    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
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

    public String getReturnReason() {
        return returnReason;
    }

    /**
     * This overwrites returnReason only, and mainreturnReason and extraReturnReasons keep their
     * values.
     */
    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * claimNoId is separate from claimNo, so setting one leaves the other unchanged.
     */
    public String getClaimNoId() {
        return claimNoId;
    }

    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
    }
}
