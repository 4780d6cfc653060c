/*
 * Carries one BalanceSalePartDB record alongside an int returnXMLType through plain accessors. A
 * new instance holds a null bean and a code of 0, and the setters accept any value, including
 * null.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;

import java.io.Serializable;

/**
 * <p>Title: ExtBalanceSalePart</p>.
 *
 * <p>Description: 结算单材料</p>.
 */
public class ExtBalanceSalePart implements Serializable {
    private BalanceSalePartDB bean;
    private int returnXMLType;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public BalanceSalePartDB getBean() {
        return bean;
    }

    public void setBean(BalanceSalePartDB bean) {
        this.bean = bean;
    }
}
