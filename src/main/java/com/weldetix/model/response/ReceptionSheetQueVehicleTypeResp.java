/*
 * Carries vehicle-type monitoring rows that Gson reads from the TT_MONITOR_VEHICLE_TYPE JSON array
 * into a single list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtMonitorVehicleType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceptionSheetQueVehicleTypeResp extends BaseResponse implements Serializable{

    /**
     * Left null, not empty, when the reply omits this key, so iterate over it only after a null
     * check.
     */
    @SerializedName("TT_MONITOR_VEHICLE_TYPE")
    private List<ExtMonitorVehicleType> extMonitorVehicleType;

    public List<ExtMonitorVehicleType> getExtMonitorVehicleType() {
        return extMonitorVehicleType;
    }

    public void setExtMonitorVehicleType(List<ExtMonitorVehicleType> extMonitorVehicleType) {
        this.extMonitorVehicleType = extMonitorVehicleType;
    }
}
