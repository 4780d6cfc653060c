/*
 * Serializable wrapper for a CampaignDB bean and a returnXMLType string; both fields are public,
 * so code can change them without going through the setters.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.CampaignDB;

import java.io.Serializable;

public class ExtCampaign implements Serializable {
    public String returnXMLType;
    public String getReturnXMLType() {
        return this.returnXMLType;
    }

    public void setReturnXMLType(String returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public CampaignDB bean;

    public CampaignDB getBean() {
        return bean;
    }

    public void setBean(CampaignDB bean) {
        this.bean = bean;
    }

}
