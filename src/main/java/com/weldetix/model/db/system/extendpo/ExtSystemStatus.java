/*
 * Pairs a system status record with an int return XML type that starts at 0; the constructor
 * requires the record, so the only way to change the type is setReturnXMLType after construction.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.SystemStatusDB;

/**
 * 系统状态扩展类
 */
public class ExtSystemStatus {

    int returnXMLType = 0;
    SystemStatusDB bean = null;

    public ExtSystemStatus(SystemStatusDB bean) {
        super();
        this.bean = bean;
    }

    public SystemStatusDB getBean() {
        return bean;
    }

    public void setBean(SystemStatusDB bean) {
        this.bean = bean;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

}
