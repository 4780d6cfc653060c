/*
 * Keeps two lists of daily report beans in one shared instance. Callers reach it through
 * getInstance, which creates it on first use under a class lock with a second null check. The
 * setters swap the list references. clear empties whichever lists are non-null in place, so anyone
 * holding those lists sees them emptied.
 */
package com.weldetix.ui.drwx.data;

import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport1Bean;
import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport2Bean;

import java.util.ArrayList;
import java.util.List;

public class DRWX_Data {

    public static DRWX_Data mDRWX_Data;

    /**
     * Starts as an empty list rather than null, so the getters and clear work before any setter
     * runs.
     */
    public List<DailyReport1Bean> dailyReport1 = new ArrayList<>();

    public List<DailyReport2Bean> dailyReport2 = new ArrayList<>();


    public static DRWX_Data getInstance() {
        if (mDRWX_Data == null) {
            synchronized (DRWX_Data.class) {
                if (mDRWX_Data == null) {
                    mDRWX_Data = new DRWX_Data();
                }
            }
        }
        return mDRWX_Data;
    }

    public List<DailyReport1Bean> getDailyReport1() {
        return dailyReport1;
    }

    public void setDailyReport1(List<DailyReport1Bean> dailyReport1) {
        this.dailyReport1 = dailyReport1;
    }

    public List<DailyReport2Bean> getDailyReport2() {
        return dailyReport2;
    }

    public void setDailyReport2(List<DailyReport2Bean> dailyReport2) {
        this.dailyReport2 = dailyReport2;
    }

    public void clear() {
        if (dailyReport1 != null) {
            dailyReport1.clear();
        }
        if (dailyReport2 != null) {
            dailyReport2.clear();
        }
    }

}
