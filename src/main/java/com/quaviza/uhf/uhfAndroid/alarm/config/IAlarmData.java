/*
 * Supplies the current username that AlarmClockDao stamps on alarm records and filters them by.
 */
package com.quaviza.uhf.uhfAndroid.alarm.config;

public interface IAlarmData {
    String getUsername();
}
