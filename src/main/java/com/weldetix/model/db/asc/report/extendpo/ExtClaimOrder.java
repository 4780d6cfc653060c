/*
 * Pairs one ClaimOrderDB record with an int result type and a StringBuffer, storing and returning
 * each value as is through plain accessors.
 */
package com.weldetix.model.db.asc.report.extendpo;

import com.weldetix.model.db.asc.report.po.ClaimOrderDB;

import java.io.Serializable;

public  class ExtClaimOrder implements Serializable
{
    StringBuffer sRtn;

    int returnXMLType=0;

    ClaimOrderDB bean=null;

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public ClaimOrderDB getBean() {
        return bean;
    }

    public void setBean(ClaimOrderDB bean) {
        this.bean = bean;
    }

    /**
     * Hands out the stored buffer itself, so appends made by the caller show up in this object
     * too.
     */
    public StringBuffer getsRtn() {
        return sRtn;
    }

    public void setsRtn(StringBuffer sRtn) {
        this.sRtn = sRtn;
    }
}
