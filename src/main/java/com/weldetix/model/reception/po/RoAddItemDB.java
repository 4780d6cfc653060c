/*
 * Describes one additional item on a repair order with seven text fields. Every field except
 * addItemID has a setter, so code, name, amount, status, charge mode and remark can be changed
 * through methods. The id stays as loaded unless the public field is written directly.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RoAddItemDB implements Serializable {
    public String addItemAmount;
    public String addItemCode;
    /**
     * This type spells the property addItemID, with a capital ID, while the settlement add-item
     * row uses addItemId. Code that maps between the two types must name both spellings.
     */
    public String addItemID;
    public String addItemName;
    public String addItemStatus;
    public String chargeMode;
    public String remark;

    public String getAddItemAmount() {
        return addItemAmount;
    }

    public void setAddItemAmount(String addItemAmount) {
        this.addItemAmount = addItemAmount;
    }

    public String getAddItemCode() {
        return addItemCode;
    }

    public void setAddItemCode(String addItemCode) {
        this.addItemCode = addItemCode;
    }

    public String getAddItemID() {
        return addItemID;
    }

    public String getAddItemName() {
        return addItemName;
    }

    public void setAddItemName(String addItemName) {
        this.addItemName = addItemName;
    }

    public String getAddItemStatus() {
        return addItemStatus;
    }

    public void setAddItemStatus(String addItemStatus) {
        this.addItemStatus = addItemStatus;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
