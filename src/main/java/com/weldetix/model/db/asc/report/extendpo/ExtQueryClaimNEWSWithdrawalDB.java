/*
 * Pairs one QueryClaimNEWSWithdrawalDB record with an int result type, with accessors that store
 * and return each value unchanged.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSWithdrawalDB;

import java.io.Serializable;

public class ExtQueryClaimNEWSWithdrawalDB implements Serializable
{
    int returnXMLType=0;

    /**
     * Stays null until setBean is called, so callers of getBean must handle null.
     */
    QueryClaimNEWSWithdrawalDB bean=null;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryClaimNEWSWithdrawalDB getBean() {
        return bean;
    }

    public void setBean(QueryClaimNEWSWithdrawalDB bean) {
        this.bean = bean;
    }

}
