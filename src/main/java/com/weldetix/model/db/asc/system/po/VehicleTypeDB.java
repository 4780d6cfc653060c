/*
 * Pairs a vehicle type code with its display name; both are public text read through getters only.
 */
package com.weldetix.model.db.asc.system.po;

import java.io.Serializable;

public class VehicleTypeDB implements Serializable {
    public String vehicleTypeCode;
    public String vehicleTypeName;

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }
}
