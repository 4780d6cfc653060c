/*
 * Stores two strings, returnXMLType and balanceMode, through getters and setters. Here
 * returnXMLType is text rather than an int, so callers compare it as a string, and both fields
 * stay null until set.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import java.io.Serializable;

/**
 * <p>Title: ExtBasicInfo</p>.
 *
 * <p>Description: 存储返回的基础信息</p>.
 *
 */
public class ExtBasicInfo implements Serializable{
    private String returnXMLType;
    private String balanceMode;

    public String getReturnXMLType() {
        return returnXMLType;
    }

    public String getBalanceMode() {
        return balanceMode;
    }


    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBalanceMode(String balanceMode) {
        this.balanceMode = balanceMode;
    }
}
