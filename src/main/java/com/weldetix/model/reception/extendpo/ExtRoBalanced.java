package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoBalancedDB;

import java.io.Serializable;

/**
 * Pairs a RoBalancedDB with a returnXMLType code. Both fields are public, so they can change
 * without going through the accessors.
 */
public class ExtRoBalanced implements Serializable {

    /**
     * This is a boxed Integer, so it stays null until set. Unboxing it to an int before then
     * throws NullPointerException.
     */
    public Integer returnXMLType;
    public RoBalancedDB bean;

    /**
     * @return the returnXMLType
     */
    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    /**
     * @return the bean
     */
    public RoBalancedDB getBean() {
        return bean;
    }

    /**
     * @param returnXMLType the returnXMLType to set
     */
    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    /**
     * @param bean the bean to set
     */
    public void setBean(RoBalancedDB bean) {
        this.bean = bean;
    }

}
