package com.quaviza.uhf.uhfAndroid.alarm.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A local reminder of one user: title, content and the time it rings, kept in seconds since the
 * epoch (the lists compare it with the current time in seconds). The id doubles as the alarm's
 * request code.
 */
@Table(name = "alarm_clock")
public class AlarmClock {

    @Id(column = "id")
    private int id;
    private String title;
    private String content;
    private long time;
    private int status;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTimeByCalendar(Calendar calendar) {
        time = calendar.getTimeInMillis() / 1000;
    }

    public Calendar getTimeOfCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar;
    }

    public String getTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000));
    }

    /** Whether any of the given values differs from the stored ones (the time to the second). */
    public boolean isValueChanged(String title, String content, Date date) {
        return !equal(this.title, title) || !equal(this.content, content) || time != date.getTime() / 1000;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
