/*
 * Carries one ReceiveMoneyDB record and a String returnXMLType through getters and setters. Both
 * start as null, so a caller reading the code before it is set gets null, not a number.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.ReceiveMoneyDB;

import java.io.Serializable;

/**
 * <p>Title: ExtReceiveMoney</p>
 *
 */
public class ExtReceiveMoney implements Serializable {
    private ReceiveMoneyDB bean;
    private String returnXMLType;

    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public ReceiveMoneyDB getBean() {
        return bean;
    }

    public void setBean(ReceiveMoneyDB bean) {
        this.bean = bean;
    }

}
