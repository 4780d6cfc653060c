/*
 * Holds one managed charge item as a code, a name and an amount, all text, with a getter and a
 * setter for each field. The fields are also public, and the setters store their argument
 * unchanged, so an amount is not checked as a number and may be null.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

public class BalanceManageDB implements Serializable {
    public String manageItemAmount;
    public String manageItemCode;
    public String manageItemName;

    public String getManageItemAmount() {
        return manageItemAmount;
    }

    public void setManageItemAmount(String manageItemAmount) {
        this.manageItemAmount = manageItemAmount;
    }

    public String getManageItemCode() {
        return manageItemCode;
    }

    public void setManageItemCode(String manageItemCode) {
        this.manageItemCode = manageItemCode;
    }

    public String getManageItemName() {
        return manageItemName;
    }

    public void setManageItemName(String manageItemName) {
        this.manageItemName = manageItemName;
    }
}
