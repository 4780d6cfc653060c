/*
 * Pairs a vehicle VIP record and its extension record with an int return-XML flag that starts at
 * 0. Both records start null and change only through plain accessors. Unlike a class that
 * implements Serializable, it cannot go through standard Java serialization.
 */
package com.weldetix.model.db.asc.reception.extendpo;

import com.weldetix.model.db.asc.reception.po.TmVehicleVipDB;
import com.weldetix.model.db.asc.reception.po.TmVehicleVipDBExt;

public class ExtVehicleVip{
    // 扩展属性
    int returnXMLType = 0;
    TmVehicleVipDB bean = null;
    /**
     * Set separately from bean; neither setter links the two records.
     */
    TmVehicleVipDBExt subbean=null;

    public ExtVehicleVip(){
    }


    public int getReturnXMLType() {
        return returnXMLType;
    }


    public void setReturnXMLType(int returnXMLType) {
        this.returnXMLType = returnXMLType;
    }


    public TmVehicleVipDB getBean() {
        return bean;
    }


    public void setBean(TmVehicleVipDB bean) {
        this.bean = bean;
    }


    public TmVehicleVipDBExt getSubbean() {
        return subbean;
    }


    public void setSubbean(TmVehicleVipDBExt subbean) {
        this.subbean = subbean;
    }


}
