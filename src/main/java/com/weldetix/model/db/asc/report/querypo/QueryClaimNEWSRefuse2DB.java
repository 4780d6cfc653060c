/*
 * Carries one rejected-claim detail record: claim identity and status, work-order number and open
 * date, chassis number, denial code and reason, failed part number and count, and the claim
 * amounts. All values are Strings that trivial accessors pass through unchanged; they are null
 * until set and get no numeric, date or code validation. Every field except dealDate is public,
 * and dealDate is private, reachable only through its accessors. It is Serializable with no
 * declared serialVersionUID, so changing the field set alters the default identifier and can stop
 * older serialized instances from deserializing.
 */
package com.weldetix.model.db.asc.report.querypo;

import java.io.Serializable;

/***
售后索赔拒绝明细报表 理赔单 实体类
 * **/
public class QueryClaimNEWSRefuse2DB implements Serializable {
    public String claimNoId;               //索赔单号
    public String cycleNo;                 //索赔期间
    public String claimStatus;             //索赔状态
    public String roNo;                 //工单号
    public String claimNo;                //理赔单号
    public String lineNo;                      //单据行号
    public String claimType;                   //索赔类别
    public String applyDate;                 //申请日期
    private String dealDate;                    //处理日期
    /**
     * The denial code and reason are independent strings, and nothing here looks up the reason
     * from the code or keeps the two consistent.
     */
    public String denialCode;                  //拒绝代码
    public String denialReason;                //拒绝原因
    public String roOpenDate;                  //工单开单日期
    public String vin;                         //底盘号
    public String labourOperationCode;         //工时代码
    public String failedPartNo;                //故障件号
    /**
     * The failed-part count is text, so summing or comparing counts needs parsing first, because
     * as strings "10" sorts before "9".
     */
    public String failedPartCount;             //故障件数
    public String labourAmount;                //工时费
    public String partsAmount;                 //配件费
    public String netItemAmount;               //附加费（元）
    /**
     * The additional-fee type is stored separately from netItemAmount, so a record can carry one
     * without the other.
     */
    public String netItemType;                 //附加费类别（元）
    public String repairTotal;                 //维修合计
    public String taxAmount;                   //税费
    /**
     * grossCredit is not computed from repairTotal and taxAmount. Each is set on its own, so
     * changing an amount means updating the totals as well.
     */
    public String grossCredit;                //索赔费用合计


    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
    }

    /**
     * The work-order open date and the apply and deal dates are free-form strings, and no format
     * or ordering between them is enforced.
     */
    public String getRoOpenDate() {
        return roOpenDate;
    }

    public void setRoOpenDate(String roOpenDate) {
        this.roOpenDate = roOpenDate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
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

    public String getDenialCode() {
        return denialCode;
    }

    public void setDenialCode(String denialCode) {
        this.denialCode = denialCode;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * dealDate is private, so this accessor pair is the only way in or out, and direct field
     * access from other classes, which works for the other fields, does not compile for it.
     */
    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getFailedPartNo() {
        return failedPartNo;
    }

    public void setFailedPartNo(String failedPartNo) {
        this.failedPartNo = failedPartNo;
    }

    /**
     * The count is returned exactly as stored, for example "2" or null, with no conversion to a
     * number.
     */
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

    /**
     * This returns claimNoId, which is separate from the claimNo read by getClaimNo.
     */
    public String getClaimNoId() {
        return claimNoId;
    }

    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
    }
}
