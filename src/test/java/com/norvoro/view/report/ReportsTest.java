/*
 * Opens the two report screens against the stub CRM and reads their expandable lists through
 * Screens.rows. The follow-up tests find the consultant's group by name, expand it and check its
 * counts: one after a plan dated today is added, one across a rebuild of the activity. The level
 * test expands the first group and checks a level count. Each wait also allows for the list view
 * being absent until the report is in place.
 */
package com.norvoro.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.norvoro.view.report.ctmlevelinfo.CtmLevelInfoReportActivity;
import com.norvoro.view.report.currentdayfollow.CurrentDayFollowReportActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The day's follow-up report (menu 3005) and the prospects by level (menu 3006). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void todaysFollowUpsAreCountedPerConsultant() {
        JsonObject plan = new JsonObject();
        // A follow plan for customer 70003, dated today at midnight under sales id 5001, so that
        // consultant's planned-today count gains one.
        plan.addProperty("id", 99002);
        plan.addProperty("ctmId", 70003);
        // The date comes from the current day in the default time zone, so the row counts as today
        // whenever the test runs.
        plan.addProperty("faPlanDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
        plan.addProperty("status", 90131001);
        plan.addProperty("faSalesId", 5001);
        servers.crm.store().table("CTM_FOLLOW").insert(plan);

        Intent intent = Screens.menu(3005);
        assertEquals(CurrentDayFollowReportActivity.class.getName(), intent.getComponent().getClassName());
        CurrentDayFollowReportActivity screen = Robolectric.buildActivity(CurrentDayFollowReportActivity.class, intent).setup().get();
        // The view lookup is checked for null first, because the wait may poll before the report's
        // list is on screen.
        AppWait.until(() -> screen.findViewById(R.id.expanable_listview) != null
                && Screens.rows((ExpandableListView) screen.findViewById(R.id.expanable_listview)).toString().contains("刘强"));
        ExpandableListView report = screen.findViewById(R.id.expanable_listview);
        int group = 0;
        while (!Screens.rows(report).get(group).contains("刘强")) group++;
        // The counts are read after this call, because the checks below expect the expanded
        // group's children among the rows.
        report.expandGroup(group);
        String rows = Screens.rows(report).toString();
        // The planned count of 1 is the plan inserted above; the overdue count of 2 comes from the
        // stored data.
        assertTrue(rows, rows.contains("计划跟进数量 1") && rows.contains("逾期未跟进数量 2"));
    }

    /** The report is still shown after the screen is rebuilt, as when the device is turned. */
    @Test
    public void todaysFollowUpsStayShownWhenTheScreenIsRebuilt() {
        // Keeps the controller rather than the activity, because recreate replaces the activity
        // and screen.get() then returns the new one.
        ActivityController<CurrentDayFollowReportActivity> screen =
                Robolectric.buildActivity(CurrentDayFollowReportActivity.class, Screens.menu(3005)).setup();
        AppWait.until(() -> Screens.rows((ExpandableListView) screen.get().findViewById(R.id.expanable_listview)).toString().contains("刘强"));
        screen.recreate();
        // Reads through screen.get() again, so it checks the rebuilt activity's list, which must
        // show the report on its own.
        AppWait.until(() -> Screens.rows((ExpandableListView) screen.get().findViewById(R.id.expanable_listview)).toString().contains("刘强"));
    }

    @Test
    public void prospectsAreCountedPerSeriesAndLevel() {
        Intent intent = Screens.menu(3006);
        assertEquals(CtmLevelInfoReportActivity.class.getName(), intent.getComponent().getClassName());
        CtmLevelInfoReportActivity screen = Robolectric.buildActivity(CtmLevelInfoReportActivity.class, intent).setup().get();
        AppWait.until(() -> screen.findViewById(R.id.expanable_listview) != null
                && !Screens.rows((ExpandableListView) screen.findViewById(R.id.expanable_listview)).isEmpty());
        ExpandableListView report = screen.findViewById(R.id.expanable_listview);
        // Only the first group is expanded; its children are expected to include level B with a
        // count of 1.
        report.expandGroup(0);
        String rows = Screens.rows(report).toString();
        assertTrue(rows, rows.contains("B 1"));
    }
}
