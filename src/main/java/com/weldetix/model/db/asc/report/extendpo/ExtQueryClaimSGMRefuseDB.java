/*
 * Pairs one QueryClaimSGMRefuseDB record with an int result type through plain accessors that keep
 * whatever value was last set.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.querypo.QueryClaimSGMRefuseDB;

import java.io.Serializable;

public class ExtQueryClaimSGMRefuseDB implements Serializable
{
    /**
     * Package-private with a default of 0, and nothing here limits which int values may be stored.
     */
    int returnXMLType=0;

    QueryClaimSGMRefuseDB bean=null;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryClaimSGMRefuseDB getBean() {
        return bean;
    }

    public void setBean(QueryClaimSGMRefuseDB bean) {
        this.bean = bean;
    }
}
