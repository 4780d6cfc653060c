/*
 * Serializable wrapper pairing a vehicle query record with an Integer return XML type; both public
 * fields start null, so the wrapper carries nothing until a caller assigns them directly or
 * through setters.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.QueryVehicleDB;

import java.io.Serializable;

/**
 * 车辆查询接口扩展类
 */
public class ExtQueryVehicleDB implements Serializable {
    /**扩展类*/
    public Integer returnXMLType;
    public QueryVehicleDB bean;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }
    public QueryVehicleDB getBean() {
        return bean;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setBean(QueryVehicleDB bean) {
        this.bean = bean;
    }

}
