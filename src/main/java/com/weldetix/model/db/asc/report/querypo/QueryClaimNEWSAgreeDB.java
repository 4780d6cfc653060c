/*
 * Carries one approved-claim record: claim identifiers, status, dates, and the labour, part,
 * additional, tax and total amounts, all as Strings with no parsing or arithmetic. Every field
 * except dealDate is public and also has an accessor pair. dealDate is private, so only
 * getDealDate and setDealDate can reach it. Values start null and are returned exactly as set.
 * With no declared serialVersionUID, any change to the fields alters the default one and can stop
 * older serialized instances from deserializing.
 */
package com.weldetix.model.db.asc.report.querypo;

import java.io.Serializable;

/****
 * 售后索赔结果报表 理赔单 实体类
 * **/
public class QueryClaimNEWSAgreeDB implements Serializable {
    public String labourOperationCode;      //工时代码
    public String labourAmount;            //工时费
    public String partsAmount;         //配件费
    public String netItemAmount;           //附加费
    /**
     * The repair total, tax and gross credit are stored independently, and nothing here derives
     * them from the labour, parts and additional amounts above.
     */
    public String repairTotal;           //维修合计
    public String taxAmount;              //税费
    public String grossCredit;          //索赔费用合计
    /**
     * The previous arrears and the current payment are separate strings, with no check that they
     * reconcile with grossCredit.
     */
    public String minusAmount;            //上次欠款
    public String payAmount;               //本次支付
    /**
     * claimNoId and claimNo are two distinct values, each with its own accessors, so setting one
     * never affects the other.
     */
    public String claimNoId;                 //索赔单号
    public String cycleNo;                 //索赔期间
    public String claimStatus;             //索赔状态
    public String applyDate;               //申请日期
    public String roNo;                   //工单号
    public String claimNo;                  //理赔单号
    public String lineNo;                    //单据行号
    public String claimType;               //索赔类别
    public String reductiondebitIndic;             //扣补标识
    /**
     * Unlike its neighbours, this field is private, so code that reads fields directly rather than
     * through getters cannot see it.
     */
    private String dealDate;                  //处理日期
    public String vin;
    /**
     * This upper-case field has no description, and its accessors are getSERVICE_ADVISOR and
     * setSERVICE_ADVISOR. Because the name's first two letters are capitals, JavaBeans
     * introspection keeps the property name as SERVICE_ADVISOR instead of lower-casing it.
     */
    public String SERVICE_ADVISOR;


    public String getClaimNoId() {
        return claimNoId;
    }

    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
    }

    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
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

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * vin has no field comment and is a plain string like the rest, with no length or format
     * checked.
     */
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

    public String getReductiondebitIndic() {
        return reductiondebitIndic;
    }

    public void setReductiondebitIndic(String reductiondebitIndic) {
        this.reductiondebitIndic = reductiondebitIndic;
    }

    public String getGrossCredit() {
        return grossCredit;
    }

    public void setGrossCredit(String grossCredit) {
        this.grossCredit = grossCredit;
    }

    public String getMinusAmount() {
        return minusAmount;
    }

    public void setMinusAmount(String minusAmount) {
        this.minusAmount = minusAmount;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSERVICE_ADVISOR() {
        return SERVICE_ADVISOR;
    }

    public void setSERVICE_ADVISOR(String SERVICE_ADVISOR) {
        this.SERVICE_ADVISOR = SERVICE_ADVISOR;
    }
}
