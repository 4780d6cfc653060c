/*
 * Pairs a TroubleDB record with an Integer returnXMLType tag in one serializable object; the
 * public fields can also be read or replaced directly.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.TroubleDB;

import java.io.Serializable;

/**
 * 工单故障专用Model
 *
 */
public class ExtTrouble implements Serializable {
    public Integer returnXMLType;
    public TroubleDB bean;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public TroubleDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(TroubleDB bean) {
        this.bean = bean;
    }

    /**
     * This is the only constructor, so callers must supply both values; either may be null.
     */
    public ExtTrouble(Integer returnXMLType, TroubleDB bean) {
        this.returnXMLType = returnXMLType;
        this.bean = bean;
    }
}
