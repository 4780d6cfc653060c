/*
 * Wraps one QueryGathingDB record with a String returnXMLType through plain accessors. Because the
 * code is text, an unset instance returns null for it rather than 0, and callers must allow for
 * that.
 */
package com.weldetix.model.db.asc.settlement.extendpo;

import com.weldetix.model.db.asc.settlement.po.QueryGathingDB;

import java.io.Serializable;

/**
 * <p>Title: ExtQueryGathingDB</p>.
 *
 * <p>Description:查询收款记录表</p>.
 *
 */
public class ExtQueryGathingDB implements Serializable {
    private String returnXMLType;
    private QueryGathingDB bean;

    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryGathingDB getBean() {
        return bean;
    }

    public void setBean(QueryGathingDB bean) {
        this.bean = bean;
    }


}
