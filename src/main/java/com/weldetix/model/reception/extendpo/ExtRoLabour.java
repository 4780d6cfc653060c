package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoLabourDB;

import java.io.Serializable;

/**
 * Same shape as the other Ext wrappers, plus an ItemId string. Every field is public and starts as
 * null.
 */
public class ExtRoLabour implements Serializable {

    // RO_ITEM
    public Integer returnXMLType;
    /**
     * The field name is capitalised, but getItemId/setItemId give the bean property the lower-case
     * name itemId.
     */
    public String ItemId;
    public RoLabourDB bean;

    /**
     * @return the returnXMLType
     */
    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    /**
     * @return the ItemId
     */
    public String getItemId() {
        return ItemId;
    }

    /**
     * @return the bean
     */
    public RoLabourDB getBean() {
        return bean;
    }

    /**
     * @param returnXMLType the returnXMLType to set
     */
    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    /**
     * @param ItemId the ItemId to set
     */
    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    /**
     * @param bean the bean to set
     */
    public void setBean(RoLabourDB bean) {
        this.bean = bean;
    }

}
