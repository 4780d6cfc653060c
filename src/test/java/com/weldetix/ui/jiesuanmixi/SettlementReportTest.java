package com.weldetix.ui.jiesuanmixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.D2Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** D2-22: the settlement detail report (menu 6006). */
@RunWith(RobolectricTestRunner.class)
public class SettlementReportTest {
    @Before
    public void login() throws Exception {
        D2Screens.signedIn();
    }

    @Test
    public void listsTheSettlementsOfAnOrderWithTheirTotals() {
        Activity query = D2Screens.menu(6006);
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 1);
        Calendar to = Calendar.getInstance();
        to.set(2026, Calendar.DECEMBER, 31);
        D2Screens.form(query).getInputListDataByKey("J_SUAN_RQ").setCalendar(from);
        D2Screens.form(query).getInputListDataByKey("J_SUN_RQ").setCalendar(to);
        D2Screens.form(query).getInputListDataByKey("GDH").setText("GD310010901");
        D2Screens.press(query, "QUERY");
        JSMX_ListActivity list = D2Screens.next(query);
        ListView rows = D2Screens.rows(list, R.id.right_container_listview, 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(D2Screens.row(rows, 0), D2Screens.row(rows, 0).contains("JS310010001"));
        TextView total = list.findViewById(R.id.totoal_amount);
        AppWait.until(() -> total.getText().length() > 0);
        assertEquals("480.00", total.getText().toString());
    }
}
