/*
 * Pairs a labour hour value with a model year; both are text read through getters only.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimLabourHourDataDB implements Serializable {
    public String labourHour;
    public String modelYear;

    public String getLabourHour() {
        return labourHour;
    }

    public String getModelYear() {
        return modelYear;
    }
}
