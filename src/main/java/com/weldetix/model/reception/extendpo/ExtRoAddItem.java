/*
 * Serializable wrapper for a RoAddItemDB bean with an Integer returnXMLType and a separate ItemId
 * string; all fields are public and start as null.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoAddItemDB;

import java.io.Serializable;

public class ExtRoAddItem implements Serializable {
    public Integer returnXMLType;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public String getItemId() {
        return ItemId;
    }

    public RoAddItemDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setBean(RoAddItemDB bean) {
        this.bean = bean;
    }

    /**
     * The field name is capitalised, while its accessors are getItemId and setItemId.
     */
    public String ItemId;

    /**
     * 类，追加项目
     */
    public RoAddItemDB bean;
}
