/*
 * Groups the two daily report row lists, DailyReport1Bean and DailyReport2Bean, into one
 * Serializable object. Either list is null until its setter runs.
 */
package com.quaviza.uhf.uhfAndroid.login.model.db;

import java.io.Serializable;
import java.util.List;

public class ResultMap implements Serializable {

    private List<DailyReport2Bean> dailyReport2;
    private List<DailyReport1Bean> dailyReport1;

    public List<DailyReport2Bean> getDailyReport2() {
        return dailyReport2;
    }

    public void setDailyReport2(List<DailyReport2Bean> dailyReport2) {
        this.dailyReport2 = dailyReport2;
    }

    public List<DailyReport1Bean> getDailyReport1() {
        return dailyReport1;
    }

    public void setDailyReport1(List<DailyReport1Bean> dailyReport1) {
        this.dailyReport1 = dailyReport1;
    }

}
