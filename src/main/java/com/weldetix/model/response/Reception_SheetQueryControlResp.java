/*
 * Parses the TT_MONITOR_VEHICLE array into ExtControlDB rows held in ttMonitorVehicle. The field
 * stays null if the key is absent, and the setter keeps the caller's list itself.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtControlDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Reception_SheetQueryControlResp extends BaseResponse implements Serializable {
    @SerializedName("TT_MONITOR_VEHICLE")
    private List<ExtControlDB> ttMonitorVehicle;

    public List<ExtControlDB> getTtMonitorVehicle() {
        return ttMonitorVehicle;
    }

    public void setTtMonitorVehicle(List<ExtControlDB> ttMonitorVehicle) {
        this.ttMonitorVehicle = ttMonitorVehicle;
    }
}
