/*
 * Carries one claimed-part line of a claim as public String fields with getter and setter pairs
 * that only read or assign them. Identifiers, quantities, amounts and descriptive text are all
 * untyped text, so nothing is parsed, checked or derived here, and null is accepted everywhere.
 * Several fields are declared after their accessors, which Java allows regardless of position.
 */
package com.weldetix.model.db.asc.warranty.querypo;

import java.io.Serializable;

/**
 * @ClassName: QueryClaimPartsforSGMDB
 * @类功能说明：索票编号索票部件信息
 */
public class QueryClaimPartsforSGMDB implements Serializable {
    /**
     * Has no comment; like every field here it starts as null and changes only through its setter
     * or a direct write.
     */
    public String cycleNo;
    //索票编号
    public String claimNoId;
    //维修工单
    public String roNo;
    //索赔单号
    public String claimNo;
    //行号
    public String lineNo;
    //索赔部件
    public String claimPartId;
    //更换部件号
    public String partNo;
    //部件名称
    public String partName;
    //数量
    public String quantity;
    //索赔金额
    public String amount;
    //是否主旨部件
    public String isMainPart;

    public String vin;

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

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getClaimPartId() {
        return claimPartId;
    }

    public void setClaimPartId(String claimPartId) {
        this.claimPartId = claimPartId;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * amount and quantity are independent text: nothing here multiplies or divides them, so a
     * per-unit value needs both parsed first.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsMainPart() {
        return isMainPart;
    }

    public void setIsMainPart(String isMainPart) {
        this.isMainPart = isMainPart;
    }

    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
    }

    /**
     * Declared below its accessors, which compiles the same because the order of field
     * declarations does not affect method bodies.
     */
    public String labourOperationCode;

    /**
     * With two capitals after get, java.beans.Introspector leaves the name as it is, so the bean
     * property is TROUBLE_REASON rather than tROUBLE_REASON and matches the field.
     */
    public String getTROUBLE_REASON() {
        return TROUBLE_REASON;
    }

    public void setTROUBLE_REASON(String TROUBLE_REASON) {
        this.TROUBLE_REASON = TROUBLE_REASON;
    }

    public String TROUBLE_REASON;

    public String getTROUBLE_CODE() {
        return TROUBLE_CODE;
    }

    public void setTROUBLE_CODE(String TROUBLE_CODE) {
        this.TROUBLE_CODE = TROUBLE_CODE;
    }

    public String TROUBLE_CODE;

    public String getCORRECTION_DESC() {
        return CORRECTION_DESC;
    }

    public void setCORRECTION_DESC(String CORRECTION_DESC) {
        this.CORRECTION_DESC = CORRECTION_DESC;
    }

    public String CORRECTION_DESC;

    public String getTROUBLE_DESC() {
        return TROUBLE_DESC;
    }

    public void setTROUBLE_DESC(String TROUBLE_DESC) {
        this.TROUBLE_DESC = TROUBLE_DESC;
    }

    public String TROUBLE_DESC;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
public String model;
    /**
     * Text, so "900".compareTo("1000") is positive; numeric comparisons need parsing first.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String mileage;
}
