/*
 * Tests marking a settled car as handed over or taking that back, and filtering handed-over cars
 * by dates. hold queries one order number in a given hand-over state and long-presses its first
 * row, so that choose can pick an action. Outcomes are polled on the deliveryTag of the stored
 * settlement row. choose fires the form's change listener by hand, because later fields depend on
 * the earlier choices.
 */
package com.weldetix.ui.jiaoche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.ui.jiaoche.act.JC_List_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Handing a settled car over to its owner (menu 6013). */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /** The settled orders of one order number, handed over (1) or not (0), with the first held. */
    private void hold(String delivered) {
        Activity query = DmsMenuScreens.menu(6013);
        DmsMenuScreens.form(query).getInputListDataByKey("JCZT").setSelectedByKeys(true, delivered);
        DmsMenuScreens.form(query).getInputListDataByKey("GDH").setText("GD310010901");
        DmsMenuScreens.press(query, "QUERY");
        JC_List_Activity list = DmsMenuScreens.next(query);
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("JS310010001"));
        DmsMenuScreens.hold(rows, 0);
    }

    @Test
    public void takesAHandOverBack() {
        JsonObject b = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001");
        // The tag is set to 1 before querying; otherwise the settlement would not be listed under
        // handed-over state 1.
        Table.put(b, "deliveryTag", "1");
        hold("1");
        DmsMenuScreens.choose("取消交车");
        AppWait.until(() -> "0".equals(Table.str(b, "deliveryTag")));
    }

    @Test
    public void handsTheCarOver() {
        // The seeded settlement is listed under state 0, so no setup is needed before handing it
        // over.
        hold("0");
        DmsMenuScreens.choose("交车");
        JsonObject b = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001");
        AppWait.until(() -> "1".equals(Table.str(b, "deliveryTag")));
        assertEquals("1", Table.str(b, "deliveryTag"));
    }

    @Test
    public void listsTheHandedOverCarsOfTheChosenDatesOnly() {
        // Two settlements are marked handed over. The date filter must then keep only one of them.
        for (String no : new String[] {"BO101000001", "JS310010001"}) {
            Table.put(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", no), "deliveryTag", "1");
        }
        Activity query = DmsMenuScreens.menu(6013);
        InputListAdapter form = DmsMenuScreens.form(query);
        choose(query, form, "RQXZ", "1"); // no date limit
        choose(query, form, "JCZT", "1"); // handed over: the dates are open again
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 1);
        // The start date on JSRQ leaves BO101000001 out, so exactly one row, JS310010001, is
        // expected.
        form.getInputListDataByKey("JSRQ").setCalendar(from);
        DmsMenuScreens.press(query, "QUERY");
        JC_List_Activity list = DmsMenuScreens.next(query);
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("JS310010001"));
    }

    /**
     * Selecting by key alone does not run the form's reaction. Calling the change listener with
     * the screen lets it open or close dependent fields, as the date fields in the test above
     * need.
     */
    private static void choose(Activity screen, InputListAdapter form, String key, String optionKey) {
        InputListItem item = form.getInputListDataByKey(key);
        item.setSelectedByKeys(optionKey);
        form.getInputListItemChangedListener().OnInputListItemChanged(item, form, null, screen);
    }
}
