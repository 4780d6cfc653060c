/*
 * Schedules and cancels one-shot alarms that broadcast to AlarmClockReceiver, each keyed by an
 * integer request code; closeAlarm must be given the same code that openAlarm used.
 */
package com.quaviza.uhf.uhfAndroid.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmClockHelper {
    private AlarmManager alarmManager;
    private Context context;

    public AlarmClockHelper(Context context) {
        this.context = context;
    }

    /**
     * timeMs is wall-clock epoch milliseconds, as RTC_WAKEUP expects, and the device is woken when
     * that time passes; FLAG_UPDATE_CURRENT replaces the extras of any pending intent already held
     * under this code.
     */
    public void openAlarm(int requestCode, String title, String content, long timeMs) {
        Intent intent = new Intent();
        intent.putExtra("id", requestCode);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.setClass(context, AlarmClockReceiver.class);

        //创建PendingIntent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMs, pendingIntent);
    }

    public void closeAlarm(int requestCode) {
        // Extras are not part of pending-intent matching, so this intent only needs the same
        // target class and request code to find and cancel the alarm.
        Intent intent = new Intent();
        intent.putExtra("id", requestCode);
        intent.setClass(context, AlarmClockReceiver.class);

        //创建PendingIntent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.cancel(pendingIntent);
    }
}
