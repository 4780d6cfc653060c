/*
 * Drives the reminder screens under Robolectric. The main list's add button queues an intent for
 * the edit screen, and each test builds that screen from the queued intent. Row 0 of the edit list
 * holds the title and row 2 the content; row 1's item gets a Calendar set directly. Pressing save
 * is then judged by the latest toast, whether the edit screen finishes, the alarm in the
 * AlarmManager shadow, and what the main list and the ring screen show. openEdit reads the main
 * activity's shadow, so the main activity must be set up first.
 */
package com.quaviza.uhf.uhfAndroid.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockEdit;
import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockMain;
import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockRing;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A local reminder is stored, scheduled, listed, and rings at its time. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {

    /** Opens the edit screen the way the reminder list's add button does. */
    private static AlarmClockEdit openEdit(AlarmClockMain main) {
        // The click only records the intent in the shadow's started-for-result queue. The next
        // line takes it out, and the edit screen is built from that same intent, so any extras the
        // main screen adds still arrive.
        main.findViewById(R.id.btn_add).performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AlarmClockEdit.class, edit).setup().get();
    }

    /** Types into the text field of row position of the edit list. */
    private static void type(AlarmClockEdit screen, int position, String text) {
        ListView list = screen.findViewById(R.id.alarmclock_list);
        // With a null convertView the adapter inflates a new row. Its tag is the
        // InputListViewHolder whose text field is written below, even though the row is never
        // attached to the list.
        View row = list.getAdapter().getView(position, null, list);
        EditText field = ((InputListViewHolder) row.getTag()).text;
        field.setText(text);
    }

    @Test
    public void savedReminderIsListedScheduledAndRings() {
        AlarmClockMain main = Robolectric.buildActivity(AlarmClockMain.class).setup().get();
        AlarmClockEdit edit = openEdit(main);
        type(edit, 0, "续保提醒");
        type(edit, 2, "联系车主王先生续保");
        // A time one day ahead gets past the edit screen's check that the time lies in the future.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 1);
        ListView list = edit.findViewById(R.id.alarmclock_list);
        ((InputListAdapter) list.getAdapter()).getItem(1).setCalendar(when);
        edit.findViewById(R.id.btn_save).performClick();

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // Only one reminder is saved in this test, so the next scheduled alarm is the one just
        // made.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Seconds are zeroed and both sides are divided by 1000. For example, 10:15:42.317 is
        // expected to trigger at 10:15:00, and the leftover milliseconds are dropped on both sides
        // by the division.
        when.set(Calendar.SECOND, 0);
        assertEquals(when.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);

        // Returns to the main screen with result code 0 and no data. The assertion below shows
        // that the pending list reloads even without RESULT_OK.
        shadowOf(main).receiveResult(new Intent(main, AlarmClockEdit.class), 0, null);
        ListView pending = main.findViewById(R.id.listview_alarmclock);
        assertEquals(1, pending.getAdapter().getCount());

        // The PendingIntent's saved intent is what AlarmManager would deliver. Handing it straight
        // to AlarmClockReceiver stands for the alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmClockReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        // The receiver starts the ring screen from the application context, so the started
        // activity is recorded on the application's shadow.
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmClockRing.class.getName(), ring.getComponent().getClassName());
        AlarmClockRing screen = Robolectric.buildActivity(AlarmClockRing.class, ring).setup().get();
        assertEquals("续保提醒", ((TextView) screen.findViewById(R.id.alarmclock_title)).getText().toString());
        assertEquals("联系车主王先生续保", ((TextView) screen.findViewById(R.id.alarmclock_content)).getText().toString());
    }

    @Test
    public void reminderNeedsTitleContentAndTime() {
        AlarmClockMain main = Robolectric.buildActivity(AlarmClockMain.class).setup().get();
        AlarmClockEdit edit = openEdit(main);
        type(edit, 0, "续保提醒");
        // Only the title is filled in, with no time and no content. Save must show the validation
        // toast and leave the edit screen open.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入标题/内容/时间", ShadowToast.getTextOfLatestToast());
        assertEquals(false, edit.isFinishing());
    }

    @Test
    public void reminderInThePastIsRefused() {
        AlarmClockMain main = Robolectric.buildActivity(AlarmClockMain.class).setup().get();
        AlarmClockEdit edit = openEdit(main);
        type(edit, 0, "续保提醒");
        type(edit, 2, "联系车主");
        Calendar past = Calendar.getInstance();
        // One hour before now, so save must be refused with the past-time toast.
        past.add(Calendar.HOUR_OF_DAY, -1);
        ListView list = edit.findViewById(R.id.alarmclock_list);
        ((InputListAdapter) list.getAdapter()).getItem(1).setCalendar(past);
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("设置时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingListSurvivesRecreation() {
        ActivityController<AlarmClockMain> controller = Robolectric.buildActivity(AlarmClockMain.class).setup();
        AlarmClockEdit edit = openEdit(controller.get());
        type(edit, 0, "续保提醒");
        type(edit, 2, "联系车主");
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 1);
        ListView list = edit.findViewById(R.id.alarmclock_list);
        ((InputListAdapter) list.getAdapter()).getItem(1).setCalendar(when);
        edit.findViewById(R.id.btn_save).performClick();

        // recreate() destroys the main activity and builds a new one. A count of 1 shows that the
        // pending list is read back from stored data, not kept in the old instance.
        AlarmClockMain main = controller.recreate().get();
        ListView pending = main.findViewById(R.id.listview_alarmclock);
        assertEquals(1, pending.getAdapter().getCount());
    }
}
