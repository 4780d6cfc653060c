/*
 * Pairs one QueryBalanceInfoDB record with an int result type and a String, through accessors that
 * store and return each value as given.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;

import java.io.Serializable;

public class ExtQueryBalanceInfoDB implements Serializable
{
    /**
     * Unlike the StringBuffer in ExtClaimOrder, this is an immutable String, so changing it means
     * calling setsRtn again.
     */
    private String sRtn;
    private int returnXMLType;
    private QueryBalanceInfoDB bean=null;

    public String getsRtn() {
        return sRtn;
    }

    public void setsRtn(String sRtn) {
        this.sRtn = sRtn;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryBalanceInfoDB getBean() {
        return bean;
    }

    public void setBean(QueryBalanceInfoDB bean) {
        this.bean = bean;
    }
}
