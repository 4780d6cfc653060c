package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.RoRepairParts;

import java.io.Serializable;

/**
 * Wraps one RoRepairParts with its returnXMLType. Java serialization of this object fails unless
 * the bean's class is itself Serializable.
 */
public class ExtRoRepairParts implements Serializable {

    public Integer returnXMLType;
    public RoRepairParts bean;

    /**
     * @return the returnXMLType
     */
    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    /**
     * @return the bean
     */
    public RoRepairParts getBean() {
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
    public void setBean(RoRepairParts bean) {
        this.bean = bean;
    }

}
