/*
 * Pairs one QueryClaimNEWSAgreeDB record with an int result type through plain accessors. Both
 * start at their defaults, 0 and null, until set.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSAgreeDB;

import java.io.Serializable;

public class ExtQueryClaimNEWSAgreeDB implements Serializable
{
    /**
     * Package-private, so same-package code can read or write it without the accessors.
     */
    int returnXMLType=0;

    QueryClaimNEWSAgreeDB bean=null;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryClaimNEWSAgreeDB getBean() {
        return bean;
    }

    public void setBean(QueryClaimNEWSAgreeDB bean) {
        this.bean = bean;
    }
}
