/*
 * Holds one discount record as String properties that start as "" or "0" instead of null, so a new
 * object's getters return empty or zero text until a setter changes them. Passing null to a setter
 * still stores null. With no equals override, two instances are equal only when they are the same
 * object.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 优惠券类
 */
public class DiscountListDB implements Serializable {

    private String id = "";

    private String discountNo = "";

    private String dateFrom = "";

    private String dateTo = "";

    /**
     * Starts at "0" rather than "", so code that parses it as a number before it is set gets zero
     * instead of failing on empty text.
     */
    private String amount = "0";

    private String cmpaignNo = "";

    private String type = "";

    private String useType = "";

    private String isUse = "";

    private String roNo = "";

    private String balanceNo = "";

    private String roVin = "";

    private String ascCode = "";

    /**
     * Like amount, defaults to "0"; nothing here relates it to amount, and both stay unparsed
     * text.
     */
    private String derateAmount = "0";

    /**
     * A String flag defaulting to "0", unlike the boolean selection flags in the other model
     * classes; callers must compare its text.
     */
    private String isSelected = "0";

    /**
     * Returns the stored text as is, so any value a caller sets, not only "0", comes back
     * unchanged.
     */
    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }


    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getBalanceNo() {
        return balanceNo;
    }

    public void setBalanceNo(String balanceNo) {
        this.balanceNo = balanceNo;
    }

    public String getRoVin() {
        return roVin;
    }

    public void setRoVin(String roVin) {
        this.roVin = roVin;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscountNo() {
        return discountNo;
    }

    public void setDiscountNo(String discountNo) {
        this.discountNo = discountNo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCmpaignNo() {
        return cmpaignNo;
    }

    public void setCmpaignNo(String cmpaignNo) {
        this.cmpaignNo = cmpaignNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
