/*
 * Checks the 5005 query and order list against stubbed balance rows. Each test changes row
 * BO101000001 or adds a copy of it, runs the query, and then either reads the shown row or expects
 * a toast or dialog with no next screen started. query fills the form's VIP, invoice, plate and
 * payoff selectors in that order before pressing 查询. row scrolls a position into view and waits
 * until its view exists.
 */
package com.weldetix.ui.shoukuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Finding settled orders to collect payment for (menu 5005, 收款作业). */
@RunWith(RobolectricTestRunner.class)
public class SettledOrdersTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /**
     * Tests put fields into this stored object before querying, and the list then shows the
     * changed values.
     */
    private JsonObject balance() {
        return servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001");
    }

    private Activity query(String plate, String payoff) {
        // The short form fixes VIP at "N" and invoice state at "-1", the values the other tests
        // use when those filters do not matter.
        return query(plate, payoff, "N", "-1");
    }

    private Activity query(String plate, String payoff, String vip, String invoice) {
        Activity query = DmsMenuScreens.menu(5005);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_SEL_VIP").setSelectedByKeys(true, vip);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_SEL_JQZT2").setSelectedByKeys(true, invoice);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_TXT_CPH").setText(plate);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_SEL_JQZT").setSelectedByKeys(true, payoff);
        DmsMenuScreens.press(query, "KEY_BTN_CX");
        return query;
    }

    /** The shown row i of the list, scrolled into view. */
    private static View row(RecyclerView rows, int i) {
        rows.scrollToPosition(i);
        View[] found = new View[1];
        // A lambda cannot assign a local variable, so the found view is kept in the one-slot
        // array.
        AppWait.until(() -> (found[0] = rows.getLayoutManager().findViewByPosition(i)) != null);
        return found[0];
    }

    @Test
    public void listsWhatIsLeftToPayOfASettledOrder() {
        // 500 payable minus 200 received minus 50 derated leaves 250 unpaid, the figure expected
        // in tv_wfzk.
        Table.put(balance(), "receiveAmount", "200");
        Table.put(balance(), "derateAmount", "50");
        OrderListActivity orders = DmsMenuScreens.next(query("沪A10001", "0"));
        View row = row(orders.findViewById(R.id.recyclerView), 0);
        assertEquals("BO101000001", ((TextView) row.findViewById(R.id.tv_jsdh)).getText().toString());
        // Amounts are shown with two decimals.
        assertEquals("500.00", ((TextView) row.findViewById(R.id.tv_yingfu)).getText().toString());
        assertEquals("250.00", ((TextView) row.findViewById(R.id.tv_wfzk)).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsNotAmongThePaidOffOnes() {
        Activity query = query("沪A10001", "1");
        // With no match, the query shows the 暂无数据 toast and starts no list screen.
        AppWait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    /** The invoice state applies to unpaid orders only, so one picked before 已结清 filters nothing. */
    @Test
    public void aPaidOffOrderIsFoundWhateverInvoiceStateWasPickedBefore() {
        // Marks the order paid off so that the 已结清 query with payoff "1" finds it, even with
        // invoice state "1" picked.
        Table.put(balance(), "payoffTag", "1");
        OrderListActivity orders = DmsMenuScreens.next(query("沪A10001", "1", "N", "1"));
        assertEquals("BO101000001", ((TextView) row(orders.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_jsdh)).getText().toString());
    }

    @Test
    public void anOrderNotYetInvoicedIsNotAmongTheInvoicedOnes() {
        Activity query = query("沪A10001", "0", "N", "1");
        AppWait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void ordersOfTwoOwnersCannotBePaidTogether() {
        // A copy under another owner, so the two rows belong to different owners.
        JsonObject other = balance().deepCopy();
        Table.put(other, "balanceNo", "BO101000002");
        Table.put(other, "ownerNo", "O0000000002");
        Table.put(other, "ownerName", "浦江物流有限公司");
        servers.dms.store().table("TT_BALANCE_ACCOUNTS").insert(other);
        // An empty plate lists both rows.
        OrderListActivity orders = DmsMenuScreens.next(query("", "0"));
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        ((CheckBox) row(rows, 0).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) row(rows, 1).findViewById(R.id.checkbox)).performClick();
        orders.findViewById(R.id.btn_sk).performClick();
        // The owner check runs when 收款 is pressed, before any screen is started.
        DmsScreens.dialogWith("收款操作必须针对同一车主!");
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void aMajorCustomerNotToldToInvoiceCannotPay() {
        // isAsVip "1" makes the row a major customer, which the VIP filter "Y" matches; pressing
        // btn_jm for it is then refused.
        Table.put(balance(), "isAsVip", "1");
        OrderListActivity orders = DmsMenuScreens.next(query("沪A10001", "0", "Y", "-1"));
        ((CheckBox) row(orders.findViewById(R.id.recyclerView), 0).findViewById(R.id.checkbox)).performClick();
        orders.findViewById(R.id.btn_jm).performClick();
        DmsScreens.dialogWith("大客户未通知开票，不允许收款!");
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
