/*
 * Pairs a model group id with a transmission type; both are kept as text and read through getters
 * only.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class TransmissionClaimHourDB implements Serializable {
    public String modelGroupId;
    public String transmissionType;

    public String getModelGroupId() {
        return modelGroupId;
    }

    public String getTransmissionType() {
        return transmissionType;
    }
}
