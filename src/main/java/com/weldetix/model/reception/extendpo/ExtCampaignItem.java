/*
 * Serializable wrapper for a CampaignItemDB bean, a returnXMLType string and an sRtn string; all
 * three are private and passed through unchanged by their getters and setters.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.CampaignItemDB;

import java.io.Serializable;

public class ExtCampaignItem implements Serializable {
    private String returnXMLType;
    public String getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    private CampaignItemDB bean;

    public CampaignItemDB getBean() {
        return bean;
    }

    public void setBean(CampaignItemDB bean) {
        this.bean = bean;
    }

    /**
     * Stored as a raw string; nothing in this class parses it or links it to bean.
     */
    private String sRtn;

    public String getsRtn() {
        return sRtn;
    }

    public void setsRtn(String sRtn) {
        this.sRtn = sRtn;
    }
}
