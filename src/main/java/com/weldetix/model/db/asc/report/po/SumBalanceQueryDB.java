/*
 * Holds one row of summed balance figures as ten public text fields, each read through a getter
 * with no setter, so whoever fills the row writes the fields directly. Every amount is a string,
 * so a caller must parse it before any arithmetic and must handle null for a column that was never
 * filled.
 */
package com.weldetix.model.db.asc.report.po;

import java.io.Serializable;

public class SumBalanceQueryDB implements Serializable {
    public String addItemAmount;
    public String arrearageAmount;
    public String cutzero;
    public String derateAmount;
    public String labourAmount;
    public String overItemAmount;
    public String receiveAmount;
    public String repairPartAmount;
    public String salePartAmount;
    /**
     * totalAmount is stored as it was read; nothing here adds up the other amounts to derive or
     * check it.
     */
    public String totalAmount;

    public String getAddItemAmount() {
        return addItemAmount;
    }

    public String getArrearageAmount() {
        return arrearageAmount;
    }

    public String getCutzero() {
        return cutzero;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public String getOverItemAmount() {
        return overItemAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getRepairPartAmount() {
        return repairPartAmount;
    }

    public String getSalePartAmount() {
        return salePartAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
