/*
 * Checks the main screen's missing-parts reminder: login registers a missing-parts booking, the
 * main screen offers a reminder dialog, and its view button opens the reminder list. Choosing the
 * "do not remind" action on a row and confirming removes the row and sets reminder to "0" on the
 * stored booking. The second test stops two reminders in a row while their replies are held back
 * from the main looper, and expects both rows to go.
 */
package com.weldetix.ui.yyap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.wxyw.RepairBusinessTest;
import com.weldetix.ui.yyap.qlyy.Qlyytx_Activity;

import newui.ui.reception.NEW_DMS_MAIN_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen reminds of missing-parts bookings; one is marked "do not remind". */
@RunWith(RobolectricTestRunner.class)
public class MissingPartsReminderTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
        // A DMS sign-in is needed before the stub accepts the register call below.
        servers.signInDms("3100101", "wangfang", "abc123");
        // a missing-parts booking whose parts are due
        servers.dms.call("action", "Reception_PreconRegister", "LICENSE", "沪B20002", "VIN", "LPJT6A1B2C3000002",
                "BOOKING_TYPE", "0001", "BOOKING_COME_TIME", "2026-12-20 09:00:00", "CONTACTOR_NAME", "刘洋",
                "CONTACTOR_MOBILE", "13900000002", "BOOKING_SOURCE_INT", "0", "BOOKING_STATUS", "1");
    }

    private static ListView body(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = body(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void remindsOfAMissingPartsBookingUntilToldNotTo() {
        NEW_DMS_MAIN_Activity main = Robolectric.buildActivity(NEW_DMS_MAIN_Activity.class).setup().get();
        // The reminder dialog appears when the main screen starts; its view button opens the list
        // of reminders.
        DmsScreens.click(DmsScreens.dialogWith("缺料预约到货提醒"), "查看");
        Qlyytx_Activity reminders = RepairBusinessTest.next(main, Qlyytx_Activity.class);
        String shown = DmsScreens.text(reminders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("YY3100101000002") && shown.contains("沪B20002") && shown.contains("缺料预约"));

        ListView rows = body(reminders.getWindow().getDecorView());
        // A row click opens an action list; item 1 is "do not remind", which asks for
        // confirmation.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        actions.getListView().performItemClick(null, 1, 1);
        DmsScreens.click(DmsScreens.dialogWith("是否确定此预约单不再提示？"), "是");
        // The row leaves the list only after the server reply is handled, so the test waits for an
        // empty adapter.
        AppWait.until(() -> rows.getAdapter().getCount() == 0);
        assertEquals("0", Table.str(servers.dms.store().table("TT_BOOKING_ORDER").find("bookingOrderNo", "YY3100101000002"), "reminder"));
    }

    /** Two reminders are stopped before the app has handled the first reply; both rows go. */
    @Test
    public void twoRemindersStoppedBeforeTheFirstReplyAreBothRemoved() throws Exception {
        servers.dms.call("action", "Reception_PreconRegister", "LICENSE", "沪B20003", "VIN", "LPJT6A1B2C3000003",
                "BOOKING_TYPE", "0001", "BOOKING_COME_TIME", "2026-12-21 09:00:00", "CONTACTOR_NAME", "陈静",
                "CONTACTOR_MOBILE", "13900000003", "BOOKING_SOURCE_INT", "0", "BOOKING_STATUS", "1");
        NEW_DMS_MAIN_Activity main = Robolectric.buildActivity(NEW_DMS_MAIN_Activity.class).setup().get();
        DmsScreens.click(DmsScreens.dialogWith("缺料预约到货提醒"), "查看");
        Qlyytx_Activity reminders = RepairBusinessTest.next(main, Qlyytx_Activity.class);
        ListView rows = body(reminders.getWindow().getDecorView());
        assertEquals(2, rows.getAdapter().getCount());
        // each reply is in before the next tap, but the app handles it only when the main looper runs below
        for (int row = 0; row < 2; row++) {
            // Each pass taps the row at that index; both rows are still listed because neither
            // reply has been handled yet.
            rows.performItemClick(rows.getChildAt(row), row, row);
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            DmsScreens.click(ShadowAlertDialog.getLatestAlertDialog(), "是");
            // Waits up to ten seconds for OkHttp to finish its running calls without running the
            // main looper, so the reply is received but not yet applied.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && OkHttpUtil.getmOkHttpClient().dispatcher().runningCallsCount() > 0; ) Thread.sleep(10);
        }
        // Both queued replies are applied when the looper runs here, and each must remove its own
        // row.
        AppWait.until(() -> rows.getAdapter().getCount() == 0);
    }
}
