/*
 * Covers the booking status query (menu 6004): the bookings helper jumps to the menu, sets a
 * January 2024 period, presses the query button and waits for the table to show the expected row
 * count. The tests then tap a row and pick from its action list by index: 0 opens the booking
 * screen for editing, 1 cancels, 2 voids, each after a yes/no dialog where one is asked. Results
 * are checked in the stub TT_BOOKING_ORDER table, where voiding sets status to "D" and cancelling
 * sets reminder to "0". The last test voids two rows while replies are held back from the main
 * looper.
 */
package com.weldetix.ui.yyap.yyzkcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.wxyw.RepairBusinessTest;
import com.weldetix.ui.yyap.AppointmentsActivity;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.TableActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** The bookings of a period (menu 6004); one is voided, opened for editing or cancelled. */
@RunWith(RobolectricTestRunner.class)
public class BookingStatusTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
        servers.signInDms("3100101", "wangfang", "abc123");
    }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based one; clear() zeroes minutes,
     * seconds and milliseconds, so at(2024, 1, 31, 23) is 23:00:00.000 on the 31st of month 0,
     * January.
     */
    private static Calendar at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c;
    }

    /** Menu 6004 with the arrivals of January 2024 asked for; returns the booking table once it shows its shown bookings. */
    private static TableActivity bookings(int shown) {
        // A bare FragmentActivity is enough to host the jump to menu 6004.
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6004, null);
        InputListItemActivity query = RepairBusinessTest.next(menu, InputListItemActivity.class);
        InputListAdapter form = RepairBusinessTest.form(query);
        form.getInputListDataByKey("YY_START_DAY_TIME").setCalendar(at(2024, 1, 1, 0));
        form.getInputListDataByKey("YY_END_DAY_TIME").setCalendar(at(2024, 1, 31, 23));
        // The query button is fired through the config's listener with the form and its screen.
        YyzkcxConfig.getInstance().buttonClickedListener.OnButtonClicked(form.getInputListDataByKey("CX"), null, form, query);

        TableActivity table = RepairBusinessTest.next(query, TableActivity.class);
        ListView rows = table.findViewById(R.id.right_container_listview);
        // Waits for the exact expected count, so a caller that seeds another booking must pass 2.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == shown);
        return table;
    }

    @Test
    public void listsTheBookingsOfAPeriodAndVoidsOne() {
        TableActivity table = bookings(1);
        ListView rows = table.findViewById(R.id.right_container_listview);
        String shown = DmsScreens.text(table.getWindow().getDecorView());
        assertTrue(shown, shown.contains("YY3100101000001") && shown.contains("沪A10001"));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Action 2 is void; after confirming, the row goes and the stored status becomes "D".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        DmsScreens.click(DmsScreens.dialogWith("是否确定要作废预约单？"), "是");
        AppWait.until(() -> rows.getAdapter().getCount() == 0);
        assertEquals("D", Table.str(servers.dms.store().table("TT_BOOKING_ORDER").find("bookingOrderNo", "YY3100101000001"), "status"));
    }

    /** A phone booking not yet in the shop opens for editing and can be cancelled. */
    @Test
    public void aPhoneBookingNotInTheShopIsEditedOrCancelled() {
        TableActivity table = bookings(1);
        ListView rows = table.findViewById(R.id.right_container_listview);
        // The seeded booking shows as not yet in the shop and as a phone booking, which the edit
        // and cancel actions below rely on.
        String shown = DmsScreens.text(rows.getChildAt(0));
        assertTrue(shown, shown.contains("未进厂") && shown.contains("来电预约"));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // 修改预约单
        // Editing opens the booking screen with the order number in the YYDH extra.
        Intent edit = DmsScreens.nextScreen(table);
        assertEquals(AppointmentsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("YY3100101000001", edit.getStringExtra("YYDH"));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // 取消预约
        DmsScreens.click(DmsScreens.dialogWith("是否确定取消此预约单？"), "是");
        // Cancelling leaves the row's status alone in this check; the stored reminder flag becomes
        // "0", set when the reply arrives, so it is waited for.
        AppWait.until(() -> "0".equals(Table.str(servers.dms.store().table("TT_BOOKING_ORDER")
                .find("bookingOrderNo", "YY3100101000001"), "reminder")));
    }

    /** Two bookings are voided before the app has handled the first reply; both rows go. */
    @Test
    public void twoBookingsVoidedBeforeTheFirstReplyAreBothRemoved() throws Exception {
        // A second booking in the queried month, so the table lists two rows.
        servers.dms.call("action", "Reception_PreconRegister", "LICENSE", "沪A10002", "BOOKING_TYPE", "0002",
                "BOOKING_COME_TIME", "2024-01-20 09:00:00", "CONTACTOR_NAME", "李娜", "BOOKING_SOURCE_INT", "0");
        TableActivity table = bookings(2);
        ListView rows = table.findViewById(R.id.right_container_listview);
        // each reply is in before the next tap, but the app handles it only when the main looper runs below
        for (int row = 0; row < 2; row++) {
            rows.performItemClick(rows.getChildAt(row), row, row);
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2); // 作废
            DmsScreens.click(ShadowAlertDialog.getLatestAlertDialog(), "是");
            // Waits up to ten seconds for the void call to finish without running the main looper,
            // so its reply is not yet applied when the next row is tapped.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && OkHttpUtil.getmOkHttpClient().dispatcher().runningCallsCount() > 0; ) Thread.sleep(10);
        }
        // Both replies are applied once the looper runs, and both rows must be gone.
        AppWait.until(() -> rows.getAdapter().getCount() == 0);
    }
}
