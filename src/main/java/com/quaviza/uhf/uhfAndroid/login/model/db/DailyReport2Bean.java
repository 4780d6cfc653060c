/*
 * Holds one row of a second daily report: a series label with dispatch, repair and leave counts.
 * The counts are stored as Strings behind plain getters and setters. The class is Serializable so
 * rows can be passed between components.
 */
package com.quaviza.uhf.uhfAndroid.login.model.db;

import java.io.Serializable;

public class DailyReport2Bean implements Serializable {

    private String SERIES;
    private String DISPATCH_COUNT;
    private String REPAIR_COUNT;
    private String LEAVE_COUNT;

    public String getSERIES() {
        return SERIES;
    }

    public void setSERIES(String SERIES) {
        this.SERIES = SERIES;
    }

    public String getDISPATCH_COUNT() {
        return DISPATCH_COUNT;
    }

    public void setDISPATCH_COUNT(String DISPATCH_COUNT) {
        this.DISPATCH_COUNT = DISPATCH_COUNT;
    }

    public String getREPAIR_COUNT() {
        return REPAIR_COUNT;
    }

    public void setREPAIR_COUNT(String REPAIR_COUNT) {
        this.REPAIR_COUNT = REPAIR_COUNT;
    }

    public String getLEAVE_COUNT() {
        return LEAVE_COUNT;
    }

    public void setLEAVE_COUNT(String LEAVE_COUNT) {
        this.LEAVE_COUNT = LEAVE_COUNT;
    }

}
