/*
 * Robolectric tests that the owner of a group can delete it and change its rules, while a member
 * only views them. groups waits for the two-group list. row inflates a detached row by name. rules
 * goes from a row's 进入 button through the 我的设置 tab to the rules screen, building each started
 * screen from its recorded intent. The rule-change test first expects a validation toast, then
 * saves and reads signOutDate from the crm store's ATT_CONFIG table.
 */
package com.norvoro.view.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Deleting and changing a group is the owner's; others only see the rules. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceGroupRulesTest {
    /**
     * Set before each test by signIn; used to read the saved group config.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    private static Activity groups() {
        Activity screen = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, Screens.menu(1001)).setup().get();
        ListView list = screen.findViewById(R.id.query_attendance_list);
        // Both groups must have loaded before row lookups, or the name scan would run past the
        // end.
        AppWait.until(() -> Screens.rows(list).size() == 2);
        return screen;
    }

    private static View row(Activity groups, String name) {
        ListView list = groups.findViewById(R.id.query_attendance_list);
        int i = 0;
        while (!Screens.rows(list).get(i).contains(name)) i++;
        // getView with a null convertView inflates a fresh row; its buttons run the listeners
        // getView set on it.
        return list.getAdapter().getView(i, null, list);
    }

    /** The rule screen of a group, reached through its 进入 button and the 我的设置 tab. */
    private static Activity rules(Activity groups, String name) {
        row(groups, name).findViewById(R.id.into).performClick();
        Activity group = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        group.findViewById(R.id.btn_mine_item).performClick();
        group.findViewById(R.id.attendance_mine_btn_changeRule).performClick();
        // The rules screen is started for result; the wait on the sign-in time text means the
        // group's rules have loaded.
        Intent intent = shadowOf(group).getNextStartedActivityForResult().intent;
        Activity rules = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, intent).setup().get();
        TextView signIn = rules.findViewById(R.id.goWork);
        AppWait.until(() -> signIn.getText().length() > 0);
        return rules;
    }

    @Test
    public void onlyTheOwnerDeletesAGroup() {
        Activity groups = groups();
        // The delete button is hidden on 浦江展厅考勤组, while on 销售一组 it is tapped and confirmed.
        assertEquals(View.GONE, row(groups, "浦江展厅考勤组").findViewById(R.id.delete).getVisibility());
        row(groups, "销售一组").findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = groups.findViewById(R.id.query_attendance_list);
        // The list shrinks to one row once the server has deleted the group and the list has
        // reloaded.
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0).contains("浦江展厅考勤组"));
    }

    @Test
    public void aMemberOnlySeesTheRules() {
        Activity rules = rules(groups(), "浦江展厅考勤组");
        // The 查看规则 title and the hidden complete button mark the read-only mode; the places text
        // must include the wifi name PJ-Showroom.
        assertEquals("查看规则", ((TextView) rules.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, rules.findViewById(R.id.btn_complete).getVisibility());
        assertTrue(((TextView) rules.findViewById(R.id.attendance_rule_places)).getText().toString().contains("PJ-Showroom"));
    }

    @Test
    public void theOwnerChangesTheSignOutTime() {
        Activity rules = rules(groups(), "销售一组");
        assertEquals("修改规则", ((TextView) rules.findViewById(R.id.text_title)).getText().toString());

        rules.findViewById(R.id.offWork).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // An 8:00 sign-out is expected to be refused. Complete shows 下班时间需晚于上班时间 instead of
        // saving, and the screen stays open for the second try.
        picker.updateTime(8, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rules.findViewById(R.id.btn_complete).performClick();
        assertEquals("下班时间需晚于上班时间", ShadowToast.getTextOfLatestToast());

        rules.findViewById(R.id.offWork).performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(19, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picked in the dialog is written back to the text as HH:mm.
        assertEquals("19:00", ((TextView) rules.findViewById(R.id.offWork)).getText().toString());
        rules.findViewById(R.id.btn_complete).performClick();
        AppWait.until(rules::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rules).getResultCode());

        JsonObject config = servers.crm.store().table("ATT_CONFIG").find("groupId", "2");
        Calendar saved = Calendar.getInstance();
        // signOutDate is stored in epoch milliseconds. Read back in the default zone, only its
        // hour of day is checked, so the date part is free.
        saved.setTimeInMillis(config.get("signOutDate").getAsLong());
        assertEquals(19, saved.get(Calendar.HOUR_OF_DAY));
    }
}
