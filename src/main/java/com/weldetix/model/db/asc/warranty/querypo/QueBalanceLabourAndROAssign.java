/*
 * Joins one labour line with its assignment: local labour name and sgmLabourCode, standard and
 * added labour hours, technician, trouble description and cause, item start and end times, and
 * lineNoSum. All ten fields are public text with getters only. The caller must parse hours and
 * times, and nothing here checks that the end time follows the start time.
 */
package com.weldetix.model.db.asc.warranty.querypo;

import java.io.Serializable;

public class QueBalanceLabourAndROAssign implements Serializable {
    public String addLabourHour;
    public String itemEndTime;
    public String itemStartTime;
    public String lineNoSum;
    public String localLabourName;
    public String sgmLabourCode;
    public String stdLabourHour;
    public String technician;
    public String troubleCause;
    public String troubleDesc;

    public String getAddLabourHour() {
        return addLabourHour;
    }

    public String getItemEndTime() {
        return itemEndTime;
    }

    public String getItemStartTime() {
        return itemStartTime;
    }

    public String getLineNoSum() {
        return lineNoSum;
    }

    public String getLocalLabourName() {
        return localLabourName;
    }

    public String getSgmLabourCode() {
        return sgmLabourCode;
    }

    public String getStdLabourHour() {
        return stdLabourHour;
    }

    public String getTechnician() {
        return technician;
    }

    public String getTroubleCause() {
        return troubleCause;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }
}
