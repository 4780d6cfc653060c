package com.weldetix.model.db.asc.warranty.po;

/**
 * TT_BALANCE_ADD_ITEM row of a claim, with the claim line number.
 */
public class BalanceAddItemDB extends com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB {
    public String lineNoSum;

    public String getLineNoSum() {
        return lineNoSum;
    }
}
