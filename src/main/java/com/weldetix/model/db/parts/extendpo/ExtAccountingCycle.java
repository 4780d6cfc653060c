/*
 * Pairs an accounting cycle record with an int return XML type that starts at 0; the constructor
 * takes only the record, so the type stays 0 until setReturnXMLType is called.
 */
package com.weldetix.model.db.parts.extendpo;

import com.weldetix.model.db.system.po.AccountingCycleDB;

/**
 * 会计周期扩展类
 */
public class ExtAccountingCycle {

    int returnXMLType = 0;
    AccountingCycleDB bean = null;

    public ExtAccountingCycle(AccountingCycleDB bean) {
        super();
        this.bean = bean;
    }

    public void setBean(AccountingCycleDB bean) {
        this.bean = bean;
    }

    public AccountingCycleDB getBean() {
        return bean;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

}
