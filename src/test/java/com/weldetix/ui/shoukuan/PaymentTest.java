/*
 * Drives menu 5005 end to end against stub servers. The query form takes a plate, the order list
 * checks rows and opens the payment screen, and the tests then read the stubbed
 * TT_BALANCE_ACCOUNTS table to see what the save did. login runs before each test and keeps both
 * the servers and a bare host activity; paymentScreen needs both, since it starts its jump from
 * main. Each test types an amount, presses the right-hand button, and then either waits for the
 * screen to finish or looks for a refusal dialog.
 */
package com.weldetix.ui.shoukuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taking a payment for a settled order (menu 5005, 收款). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Set by login; the tests seed and check balance rows through its dms store.
     */
    private StubServers servers;
    /**
     * A plain host activity that the menu jump starts from.
     */
    private Activity main;

    @Before
    public void login() {
        // appLogin hands the servers back through this one-slot array, so s[0] is read only after
        // the call.
        StubServers[] s = new StubServers[1];
        DmsScreens.appLogin(s);
        servers = s[0];
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Finds the orders of plate, checks the first count of them and opens 收款. */
    private ShouKuanActivity paymentScreen(String plate, int count) {
        new DMSJumpToImpl().jumpTo(main, 5005, null);
        // The jump only records the started intent, so the query screen is built here from that
        // intent before its form can be filled.
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(main)).setup().get();
        DmsScreens.listForm(query).getInputListDataByKey("KEY_TXT_CPH").setText(plate);
        DmsScreens.press(DmsScreens.listForm(query), "KEY_BTN_CX");
        Intent listIntent = DmsScreens.nextScreen(query);
        assertEquals(OrderListActivity.class.getName(), listIntent.getComponent().getClassName());
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, listIntent).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // Rows are checked from position 0 upward, so count picks the first orders in list order.
        // Scrolling first makes the RecyclerView lay out row n, and the wait covers the time until
        // that row's view exists.
        for (int i = 0; i < count; i++) {
            // A copy of i, because the lambda below can capture only an effectively final
            // variable.
            int n = i;
            rows.scrollToPosition(n);
            AppWait.until(() -> rows.getLayoutManager().findViewByPosition(n) != null);
            ((CheckBox) rows.getLayoutManager().findViewByPosition(n).findViewById(R.id.checkbox)).performClick();
        }
        orders.findViewById(R.id.btn_sk).performClick();
        Intent payIntent = DmsScreens.nextScreen(orders);
        return Robolectric.buildActivity(ShouKuanActivity.class, payIntent).setup().get();
    }

    @Test
    public void receivesTheWholeAmountAndPaysTheOrderOff() {
        // One order is checked, so the payment screen covers only BO101000001.
        ShouKuanActivity pay = paymentScreen("沪A10001", 1);
        ((EditText) pay.findViewById(R.id.ed_bcsk)).setText("500");
        pay.findViewById(R.id.btn_right).performClick();
        // The screen finishing is the sign that the payment was saved, so the store is read only
        // after that.
        AppWait.until(pay::isFinishing);
        JsonObject balance = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001");
        // The 500 typed is the whole payable amount of this row, which is why payoffTag turns to
        // "1" as well.
        assertEquals(500.0, Table.num(balance, "receiveAmount"), 0.001);
        assertEquals("1", Table.str(balance, "payoffTag"));
    }

    @Test
    public void aPaymentOfNothingIsRefused() {
        ShouKuanActivity pay = paymentScreen("沪A10001", 1);
        ((EditText) pay.findViewById(R.id.ed_bcsk)).setText("0");
        pay.findViewById(R.id.btn_right).performClick();
        // A zero sum is refused with a dialog, and no save happens.
        DmsScreens.dialogWith("之和不能等于零");
        // The row keeps its seeded unpaid flag "0".
        assertEquals("0", Table.str(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "payoffTag"));
    }

    /** Two orders of one owner paid in full at once: the check goes on from the first order to the second. */
    @Test
    public void paysTwoOrdersOfOneOwnerTogether() {
        // The second order is a deep copy of the first under a new number, so both share one owner
        // and one amount; deepCopy keeps the stored row itself unchanged.
        JsonObject other = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001").deepCopy();
        Table.put(other, "balanceNo", "BO101000002");
        servers.dms.store().table("TT_BALANCE_ACCOUNTS").insert(other);
        // With two rows in the store, count 2 checks both before 收款 is pressed.
        ShouKuanActivity pay = paymentScreen("沪A10001", 2);
        ((EditText) pay.findViewById(R.id.ed_bcsk)).setText("1000");
        pay.findViewById(R.id.btn_right).performClick();
        AppWait.until(pay::isFinishing);
        // Both rows are checked, not only the first, because the amount has to carry on to the
        // second order.
        for (String no : new String[]{"BO101000001", "BO101000002"}) {
            assertEquals("1", Table.str(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", no), "payoffTag"));
        }
    }
}
