package com.weldetix.ui.jiesuanmixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsMenuScreens;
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
        DmsMenuScreens.signedIn();
    }

    private JSMX_ListActivity report(String roNo) {
        Activity query = DmsMenuScreens.menu(6006);
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 1);
        DmsMenuScreens.form(query).getInputListDataByKey("J_SUAN_RQ").setCalendar(from);
        DmsMenuScreens.form(query).getInputListDataByKey("GDH").setText(roNo);
        DmsMenuScreens.press(query, "QUERY");
        return DmsMenuScreens.next(query);
    }

    @Test
    public void opensASettlementsDetail() {
        JSMX_ListActivity list = report("GD310010901");
        DmsMenuScreens.hold(DmsMenuScreens.rows(list, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.choose("明细");
        JSMX_Total_Detail_Activity detail = DmsMenuScreens.next(list);
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("LPJV8A1B2C3000001"));
    }

    @Test
    public void listsTheSettlementsOfAnOrderWithTheirTotals() {
        JSMX_ListActivity list = report("GD310010901");
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("JS310010001"));
        TextView total = list.findViewById(R.id.totoal_amount);
        AppWait.until(() -> total.getText().length() > 0);
        assertEquals("480.00", total.getText().toString());
    }
}
