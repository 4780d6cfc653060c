/*
 * Holds one returned-part record for a claim line as public String fields with getter and setter
 * pairs that only read or assign them. This class does not implement Serializable, so
 * ObjectOutputStream throws NotSerializableException when it writes an instance directly or as
 * part of another object. No value is parsed, validated or related to another field here.
 */
package com.weldetix.model.db.asc.warranty.querypo;

/**
 * @ClassName: QueryClaimRTNforSGMDB
 * @类功能说明：索票编号
 */
public class QueryClaimRTNforSGMDB {
    /**
     * Starts a block whose accessors come before the declarations of shippingWay, delivery,
     * sgmPerson, expressNo and dutyPerson. None of these fields is checked.
     */
    public String informNo;

    public String getInformNo() {
        return informNo;
    }

    public void setInformNo(String informNo) {
        this.informNo = informNo;
    }

    public String getShippingWay() {
        return shippingWay;
    }

    public void setShippingWay(String shippingWay) {
        this.shippingWay = shippingWay;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getSgmPerson() {
        return sgmPerson;
    }

    public void setSgmPerson(String sgmPerson) {
        this.sgmPerson = sgmPerson;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(String dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    /**
     * Kept as text with no format check; a String keeps leading zeros in a value such as "0012",
     * which a numeric type would drop.
     */
    public String shippingWay;
    public String delivery;
    public String sgmPerson;
    public String expressNo;
    public String dutyPerson;

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    /**
     * 维修工单
     */
    public String roNo;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * VIN码
     */
    public String vin;

    /**
     * No date format is enforced, and a blank or null date is accepted.
     */
    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    /**
     * 接收日期
     */
    public String receiveDate;

    public String getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(String returnItemId) {
        this.returnItemId = returnItemId;
    }

    /**
     * 返回件单号
     */
    public String returnItemId;

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    /**
     * 索赔单号
     */
    public String claimNo;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * 行号
     */
    public String lineNo;

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    /**
     * 零部件代码
     */
    public String partNo;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * 零部件名称
     */
    public String partName;

    /**
     * Text, so "10".compareTo("9") is negative and puts "10" first; parse the value before
     * comparing or summing.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * 数量
     */
    public String quantity;

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    /**
     * 周期次号
     */
    public String cycleNo;

    /**
     * As with the other upper-case accessors, a JavaBeans introspector keeps the capitals, so the
     * property name is TROUBLE_REASON.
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

    /**
     * Returns the description as stored, with no trimming and no length limit applied.
     */
    public String getTROUBLE_DESC() {
        return TROUBLE_DESC;
    }

    public void setTROUBLE_DESC(String TROUBLE_DESC) {
        this.TROUBLE_DESC = TROUBLE_DESC;
    }

    public String TROUBLE_DESC;
}
