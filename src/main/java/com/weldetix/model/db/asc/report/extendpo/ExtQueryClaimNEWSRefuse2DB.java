/*
 * Pairs one QueryClaimNEWSRefuse2DB record with an int result type through plain accessors.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSRefuse2DB;

import java.io.Serializable;

public class ExtQueryClaimNEWSRefuse2DB implements Serializable{

    /**
     * Left uninitialized, so Java defaults it to 0 and the bean to null, the same values the
     * sibling wrappers set explicitly.
     */
    int returnXMLType;

    QueryClaimNEWSRefuse2DB bean;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public QueryClaimNEWSRefuse2DB getBean() {
        return bean;
    }

    public void setBean(QueryClaimNEWSRefuse2DB bean) {
        this.bean = bean;
    }
}
