package com.weldetix.ui.jiesuanmixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.D2Screens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The settlement detail report (menu 6006). */
@RunWith(RobolectricTestRunner.class)
public class SettlementReportTest {
    @Before
    public void login() throws Exception {
        D2Screens.signedIn();
    }

    private JSMX_ListActivity report(String roNo) {
        Activity query = D2Screens.menu(6006);
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 1);
        D2Screens.form(query).getInputListDataByKey("J_SUAN_RQ").setCalendar(from);
        D2Screens.form(query).getInputListDataByKey("GDH").setText(roNo);
        D2Screens.press(query, "QUERY");
        return D2Screens.next(query);
    }

    @Test
    public void opensASettlementsDetail() {
        JSMX_ListActivity list = report("GD310010901");
        D2Screens.hold(D2Screens.rows(list, R.id.right_container_listview, 1), 0);
        D2Screens.choose("明细");
        JSMX_Total_Detail_Activity detail = D2Screens.next(list);
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("LPJV8A1B2C3000001"));
    }

    @Test
    public void listsTheSettlementsOfAnOrderWithTheirTotals() {
        JSMX_ListActivity list = report("GD310010901");
        ListView rows = D2Screens.rows(list, R.id.right_container_listview, 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(D2Screens.row(rows, 0), D2Screens.row(rows, 0).contains("JS310010001"));
        TextView total = list.findViewById(R.id.totoal_amount);
        AppWait.until(() -> total.getText().length() > 0);
        assertEquals("480.00", total.getText().toString());
    }
}
