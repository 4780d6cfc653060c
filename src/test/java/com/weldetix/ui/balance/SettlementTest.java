/*
 * Settles an order through menu 5004. pickOrder walks CostBalanceActivity, its order query form
 * and BalanceOrderActivity, handing each result back by hand, until the chosen order number
 * appears in the settlement form. The test then fills an invoice number and confirms settlement
 * through a popup menu and a dialog. It checks the row written to TT_BALANCE_ACCOUNTS and the
 * order's balanceNo.
 */
package com.weldetix.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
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
import org.robolectric.RuntimeEnvironment;

/** Settling an order submitted for settlement (menu 5004). */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    /**
     * Stub servers from the current login; their store holds the balance and order rows checked
     * after settling.
     */
    private StubServers servers;
    private Activity main;

    @Before
    public void login() {
        // One-slot array used as an out parameter: appLogin fills s[0] with the stub servers it
        // started.
        StubServers[] s = new StubServers[1];
        DmsScreens.appLogin(s);
        servers = s[0];
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The settlement screen with the order picked through its order search. */
    private CostBalanceActivity pickOrder(String roNo) {
        // Starts from the bare Activity, so each call builds a new settlement screen.
        new DMSJumpToImpl().jumpTo(main, 5004, null);
        CostBalanceActivity cost = Robolectric.buildActivity(CostBalanceActivity.class, DmsScreens.nextScreen(main)).setup().get();
        InputListAdapter form = DmsScreens.form(cost);
        // btnselRoNo starts the order query form; its intent is kept so the query's result can be
        // returned against it later.
        DmsScreens.press(form, "btnselRoNo");
        Intent queryIntent = DmsScreens.nextScreen(cost);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class, queryIntent).setup().get();
        DmsScreens.listForm(query).getInputListDataByKey("roNo").setText(roNo);
        // btn_save on the query form runs the search and starts BalanceOrderActivity, as the next
        // assert checks.
        query.findViewById(R.id.btn_save).performClick();
        Intent ordersIntent = DmsScreens.nextScreen(query);
        assertEquals(BalanceOrderActivity.class.getName(), ordersIntent.getComponent().getClassName());
        BalanceOrderActivity orders = Robolectric.buildActivity(BalanceOrderActivity.class, ordersIntent).setup().get();
        ListView rows = orders.findViewById(R.id.listView);
        // Tapping the first row chooses the order and finishes the order list.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppWait.until(orders::isFinishing);
        // Results go back by hand, innermost first: from the order list to the query form, then
        // from the query form to the settlement screen, each against the intent that started the
        // finishing screen.
        shadowOf(query).receiveResult(ordersIntent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        AppWait.until(query::isFinishing);
        shadowOf(cost).receiveResult(queryIntent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // The form fills asynchronously, so the test waits until roNo shows the picked number.
        AppWait.until(() -> roNo.equals(form.getInputListDataByKey("roNo").getText()));
        return cost;
    }

    @Test
    public void settlesTheOrderAndShowsTheBalanceNumber() {
        CostBalanceActivity cost = pickOrder("RO240100002");
        InputListAdapter form = DmsScreens.form(cost);
        // carNumber comes from the picked order.
        assertEquals("沪B20002", form.getInputListDataByKey("carNumber").getText());
        form.getInputListDataByKey("faPiaoNo").setText("FP0001");

        // btn_save opens a popup menu; its menu_btn1 leads to the confirmation dialog.
        cost.findViewById(R.id.btn_save).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.menu_btn1).performClick();
        Dialog confirm = DmsScreens.dialogWith("是否确定结算");
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // jieSuanNo stays empty until settling returns, so its first non-empty value is the new
        // balance number.
        AppWait.until(() -> !form.getInputListDataByKey("jieSuanNo").getText().isEmpty());
        String balanceNo = form.getInputListDataByKey("jieSuanNo").getText();
        // The balance row found by that number must hold the order number and the invoice, and the
        // order row must store the same balanceNo.
        JsonObject balance = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", balanceNo);
        assertEquals("RO240100002", Table.str(balance, "roNo"));
        assertEquals("FP0001", Table.str(balance, "invoiceNo"));
        assertEquals(balanceNo, Table.str(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002"), "balanceNo"));
    }
}
