/*
 * Carries one additional-charge line as six public text fields with getters only. The warranty
 * package's BalanceAddItemDB extends this type, so renaming or retyping a field here also changes
 * that subclass.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

public class BalanceAddItemDB implements Serializable {
    public String addItemAmount;
    public String addItemCode;
    public String addItemId;
    public String addItemName;
    public String chargeMode;
    public String remark;

    public String getAddItemAmount() {
        return addItemAmount;
    }

    public String getAddItemCode() {
        return addItemCode;
    }

    public String getAddItemId() {
        return addItemId;
    }

    public String getAddItemName() {
        return addItemName;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public String getRemark() {
        return remark;
    }
}
