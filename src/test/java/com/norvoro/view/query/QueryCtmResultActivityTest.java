/*
 * Checks the customer result screen against the stub CRM's TM_CUSTOMER table: the plain list of
 * menu 3001, paging under a refresh, a name condition passed as an intent extra, and the series
 * and card-date conditions set through the 3002 form. rowsOf builds the screen from an intent and
 * returns its rows once the first load shows any, and each caller then checks the exact count.
 */
package com.norvoro.view.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** Menu 3001 (我的客户) lists the signed-in consultant's customers; conditions, and the form of menu 3002, narrow it. */
@RunWith(RobolectricTestRunner.class)
public class QueryCtmResultActivityTest {

    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    private static List<String> rowsOf(Intent intent) {
        QueryCtmResultActivity screen = Robolectric.buildActivity(QueryCtmResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        // Waits for a non-empty list rather than a fixed count, so the callers' size assertions
        // catch a result that is too wide.
        AppWait.until(() -> !Screens.rows(list).isEmpty());
        return Screens.rows(list);
    }

    @Test
    public void myCustomersAreListed() {
        Intent intent = Screens.menu(3001);
        assertEquals(QueryCtmResultActivity.class.getName(), intent.getComponent().getClassName());
        List<String> rows = rowsOf(intent);
        // Three customers are expected for the signed-in consultant, and the first row must carry
        // both the name and the mobile number.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("黄晓明") && rows.get(0).contains("13600000001"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Eight copies of customer 70001 plus the three listed above make eleven, one past the
        // ten-row first page.
        for (int n = 1; n <= 8; n++) {
            JsonObject customer = servers.crm.store().table("TM_CUSTOMER").find("id", "70001").deepCopy();
            // Ids 71001 to 71008 keep clear of 70001 and of each other.
            customer.addProperty("id", 71000 + n);
            customer.addProperty("ctmName", "客户" + n);
            servers.crm.store().table("TM_CUSTOMER").insert(customer);
        }
        QueryCtmResultActivity screen = Robolectric.buildActivity(QueryCtmResultActivity.class, Screens.menu(3001)).setup().get();
        PullRefreshAndLoadMoreListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 10);
        List<String> firstPage = Screens.rows(list);
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(firstPage, Screens.rows(list));
        assertEquals("加载更多", footer.getText().toString());
    }

    @Test
    public void aNameConditionNarrowsTheList() {
        // The result screen takes the ctmName extra as a condition; the partial name 马 is expected
        // to match only one of the three customers.
        Intent intent = Screens.menu(3001).putExtra("ctmName", "马");
        List<String> rows = rowsOf(intent);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("马丽"));
    }

    @Test
    public void theSeriesAndCardDateOfTheFormNarrowTheList() {
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(3002)).setup().get();
        // Series 61 is chosen by its value, not by its label.
        Forms.choose(form, "CTMI_SERIES", "61");
        InputListItem start = Forms.item(form, "CREATE_CARD_DATESTART");
        // Calendar.getInstance keeps the current time of day; only the year, month and day are
        // set, to 1 January 2024, for the card-date start.
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 1);
        start.setCalendar(day);
        // Reported to the form after setCalendar, so the form sees the new date before the save.
        Forms.changed(form, start);
        form.findViewById(R.id.btn_save).performClick();
        List<String> rows = rowsOf(shadowOf(form).getNextStartedActivity());
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("黄晓明"));
    }
}
