/*
 * Fills two text views from the launching Intent's extras, then plays the device's default alarm
 * sound. The sound stops in onDestroy, so closing with the button, or any other finish, ends it.
 */
package com.quaviza.uhf.uhfAndroid.alarm.view;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

/**
 * Shown by AlarmClockReceiver when a reminder is due: its title and content (extras "title",
 * "content") and the alarm sound until the user closes it.
 */
public class AlarmClockRing extends Activity {

    private Ringtone ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmclock_ring);
        ((TextView) findViewById(R.id.alarmclock_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.alarmclock_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getRingtone can return null when no sound can be loaded for the URI; the null checks
        // here and in onDestroy avoid a crash in that case.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the sound before super.onDestroy ends it when the screen goes away.
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onDestroy();
    }
}
