/*
 * Describes one campaign repair item: its code and name, standard labour hours and other hours.
 * All are stored as text with getters only, so the hours must be parsed before they are summed.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class CampaignItemDB implements Serializable {
    public String otherHour;
    public String repairItemCode;
    public String repairItemName;
    public String stdLabourHour;

    public String getOtherHour() {
        return otherHour;
    }

    public String getRepairItemCode() {
        return repairItemCode;
    }

    public String getRepairItemName() {
        return repairItemName;
    }

    public String getStdLabourHour() {
        return stdLabourHour;
    }
}
