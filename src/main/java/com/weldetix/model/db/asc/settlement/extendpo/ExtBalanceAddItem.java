/*
 * Pairs one BalanceAddItemDB record with an int returnXMLType code, both reached through plain
 * getters and setters. The bean starts null and the code starts at 0 until set, and neither value
 * is checked.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;

import java.io.Serializable;

/**
 * <p>Title: ExtBalanceAddItem</p>.
 *
 * <p>Description:结算追加项目表ExtBalanceAddItem</p>.
 *
 */
public class ExtBalanceAddItem implements Serializable {
    private BalanceAddItemDB bean;
    private int returnXMLType;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public BalanceAddItemDB getBean() {
        return bean;
    }

    public void setBean(BalanceAddItemDB bean) {
        this.bean = bean;
    }
}
