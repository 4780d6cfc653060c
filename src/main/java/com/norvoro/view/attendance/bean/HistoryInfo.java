/*
 * Plain mutable holder for one history row. Every value except the selection flag is kept as a
 * string, so any parsing of times or counts is left to the caller.
 */
package com.norvoro.view.attendance.bean;

/**
 * One row of the import-history list (a record or a tag).
 */
public class HistoryInfo {

    private String address;
    private String desc;
    private String tag;
    private String time;
    private String timeRange;
    /**
     * minTime and maxTime are stored as given; nothing here checks that minTime comes before
     * maxTime or that either parses as a time.
     */
    private String minTime;
    private String maxTime;
    /**
     * The count is kept as text, not a number, and is null until set.
     */
    private String historyNum;
    /**
     * Selection flag; false for a new row until setChecked(true).
     */
    private boolean checked;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getHistoryNum() {
        return historyNum;
    }

    public void setHistoryNum(String historyNum) {
        this.historyNum = historyNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
