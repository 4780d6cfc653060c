/*
 * Holds five discount-rate values as strings. Each starts as "1.00" and has a plain getter and
 * setter.
 */
package com.weldetix.ui.balance;

public class FdrDiscountRate {

    /**
     * Values stay text. A setter keeps whatever string it receives, null included, without
     * checking format or range, so any caller that computes with a rate must parse it and handle
     * bad input.
     */
    private String labourAmDiscount = "1.00";
    private String repairPartDiscount = "1.00";
    private String salePartDiscount = "1.00";
    private String addItemDiscount = "1.00";
    private String overItemDiscount = "1.00";

    public String getLabourAmDiscount() {
        return labourAmDiscount;
    }

    public void setLabourAmDiscount(String labourAmDiscount) {
        this.labourAmDiscount = labourAmDiscount;
    }

    public String getRepairPartDiscount() {
        return repairPartDiscount;
    }

    public void setRepairPartDiscount(String repairPartDiscount) {
        this.repairPartDiscount = repairPartDiscount;
    }

    public String getSalePartDiscount() {
        return salePartDiscount;
    }

    public void setSalePartDiscount(String salePartDiscount) {
        this.salePartDiscount = salePartDiscount;
    }

    public String getAddItemDiscount() {
        return addItemDiscount;
    }

    public void setAddItemDiscount(String addItemDiscount) {
        this.addItemDiscount = addItemDiscount;
    }

    public String getOverItemDiscount() {
        return overItemDiscount;
    }

    public void setOverItemDiscount(String overItemDiscount) {
        this.overItemDiscount = overItemDiscount;
    }

}
