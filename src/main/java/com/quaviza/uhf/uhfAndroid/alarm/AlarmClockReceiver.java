/*
 * Opens AlarmClockRing when an alarm fires, reusing the received intent so its id, title and
 * content extras pass through; NEW_TASK is required when starting an activity from a receiver
 * context.
 */
package com.quaviza.uhf.uhfAndroid.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockRing;

public class AlarmClockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setClass(context, AlarmClockRing.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
