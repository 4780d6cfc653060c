/*
 * Holds one row of a daily report: a series label plus daily and monthly counts and amounts. Each
 * value has a plain getter and setter. Every value is kept as a String, so callers parse or format
 * numbers themselves. Being Serializable, a row can travel as an Intent or Bundle extra.
 */
package com.quaviza.uhf.uhfAndroid.login.model.db;

import java.io.Serializable;

public class DailyReport1Bean implements Serializable {

    /**
     * Field names are upper case with underscores, and each accessor repeats its field name
     * exactly, e.g. DAILY_RO_COUNT with getDAILY_RO_COUNT.
     */
    private String SERIES;
    private String DAILY_RO_COUNT;
    private String DAILY_RO_AMOUNT;
    private String MONTHLY_RO_COUNT;
    private String MONTHLY_RO_AMOUNT;

    public String getSERIES() {
        return SERIES;
    }

    public void setSERIES(String SERIES) {
        this.SERIES = SERIES;
    }

    public String getDAILY_RO_COUNT() {
        return DAILY_RO_COUNT;
    }

    public void setDAILY_RO_COUNT(String DAILY_RO_COUNT) {
        this.DAILY_RO_COUNT = DAILY_RO_COUNT;
    }

    public String getDAILY_RO_AMOUNT() {
        return DAILY_RO_AMOUNT;
    }

    public void setDAILY_RO_AMOUNT(String DAILY_RO_AMOUNT) {
        this.DAILY_RO_AMOUNT = DAILY_RO_AMOUNT;
    }

    public String getMONTHLY_RO_COUNT() {
        return MONTHLY_RO_COUNT;
    }

    public void setMONTHLY_RO_COUNT(String MONTHLY_RO_COUNT) {
        this.MONTHLY_RO_COUNT = MONTHLY_RO_COUNT;
    }

    public String getMONTHLY_RO_AMOUNT() {
        return MONTHLY_RO_AMOUNT;
    }

    public void setMONTHLY_RO_AMOUNT(String MONTHLY_RO_AMOUNT) {
        this.MONTHLY_RO_AMOUNT = MONTHLY_RO_AMOUNT;
    }
}
