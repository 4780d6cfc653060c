package com.norvoro.model.response;

/**
 * 10085: one tag of the user with its first and last check-in time and the record count.
 */
public class AttendanceTagInfos {

    private String tag;
    private String minTime;
    private String maxTime;
    private Integer num;

    public String getTag() {
        return tag;
    }

    public String getMinTime() {
        return minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public Integer getNum() {
        return num;
    }
}
