/*
 * Adds a single public text field, isAsVip, to the empty vehicle VIP type, read through a getter.
 */
package com.weldetix.model.db.asc.reception.po;

public class TmVehicleVipDBExt extends TmVehicleVipDB {
    public String isAsVip;

    public String getIsAsVip() {
        return isAsVip;
    }
}
