/*
 * Wraps one BalanceManageDB record together with an int returnXMLType, each read and written
 * through a getter and setter. Until they are assigned, the bean is null and the code is 0, and no
 * value is validated.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;

import java.io.Serializable;

/**
 * <p>Title: ExtBalanceManage.java</p>.
 *
 * <p>Description:工单结算单</p>.
 */
public class ExtBalanceManage implements Serializable {
    private BalanceManageDB bean;
    private int returnXMLType;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public BalanceManageDB getBean() {
        return bean;
    }

    public void setBean(BalanceManageDB bean) {
        this.bean = bean;
    }


}
