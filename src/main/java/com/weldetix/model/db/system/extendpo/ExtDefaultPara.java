/*
 * Pairs a default parameter record with an int return XML type; the fields are package-private,
 * the type starts at 0 and the record starts null until setBean is called.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.DefaultParaDB;

/**
 * 默认参数扩展类
 *
 */
public class ExtDefaultPara {

    int returnXMLType = 0;
    DefaultParaDB bean = null;

    public DefaultParaDB getBean() {
        return bean;
    }

    public void setBean(DefaultParaDB bean) {
        this.bean = bean;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

}
