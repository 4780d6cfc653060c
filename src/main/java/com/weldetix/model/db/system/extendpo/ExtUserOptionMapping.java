/*
 * Pairs a user option mapping record with an int return XML type; the constructor stores the given
 * record, the type stays 0 until setReturnXMLType is called, and both fields are package-private
 * so other classes use the accessors.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.UserOptionMappingDB;

/**
 * 用户配置映射扩展类
 */
public class ExtUserOptionMapping {

    int returnXMLType = 0;
    UserOptionMappingDB bean = null;

    public ExtUserOptionMapping(UserOptionMappingDB bean) {
        super();
        this.bean = bean;
    }

    public UserOptionMappingDB getBean() {
        return bean;
    }

    public void setBean(UserOptionMappingDB bean) {
        this.bean = bean;
    }

    public int getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

}
