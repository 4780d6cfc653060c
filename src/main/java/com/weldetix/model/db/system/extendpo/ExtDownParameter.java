/*
 * Pairs a down parameter record with an int return XML type; fields are package-private, the type
 * defaults to 0 and the record to null, with no constructor to set them up front.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.DownParameterDB;

/**
 * 下传参数扩展类
 */
public class ExtDownParameter {

    int returnXMLType = 0;
    DownParameterDB bean = null;

    public DownParameterDB getBean() {
        return bean;
    }

    public void setBean(DownParameterDB bean) {
        this.bean = bean;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

}
