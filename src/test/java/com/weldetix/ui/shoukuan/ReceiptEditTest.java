/*
 * Seeds one receipt for order BO101000001 through the stub server's Settlement_Gathing action. It
 * then walks menu 5005 to that order's receipt list, opens the first receipt for editing, and
 * checks that saving writes its new remark into TT_RECEIVE_MONEY. The receipt has to exist before
 * the order list and the receipt list load, so it is seeded in the @Before step.
 */
package com.weldetix.ui.shoukuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Viewing a settled order's receipts and correcting one (menu 5005, 收款明细). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptEditTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
        // Arguments go as name/value pairs: a receipt of 200 against repair order RO231200009,
        // with a remark that the test later replaces.
        servers.dms.call("action", "Settlement_Gathing", "BALANCE_NO", "BO101000001", "RO_NO", "RO231200009",
                "RECEIVE_AMOUNT", "200", "PAY_TYPE", "2", "RECEIVE_DATE", "2026-12-10 10:00:00", "REMARK", "现场收款");
    }

    @Test
    public void correctsTheRemarkOfAReceipt() {
        Activity query = DmsMenuScreens.menu(5005);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_TXT_CPH").setText("沪A10001");
        DmsMenuScreens.press(query, "KEY_BTN_CX");
        OrderListActivity orders = DmsMenuScreens.next(query);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the first row can be checked only after this wait.
        AppWait.until(() -> rows.getChildCount() > 0);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        orders.findViewById(R.id.btn_skmx).performClick();
        ShouKuanMingXiActivity receipts = DmsMenuScreens.next(orders);
        RecyclerView list = receipts.findViewById(R.id.recyclerView);
        AppWait.until(() -> list.getChildCount() > 0);
        // Row 0 is selected first, so the right-hand button then opens that receipt for editing.
        DmsMenuScreens.tap(list, 0);
        receipts.findViewById(R.id.btn_right).performClick();
        Activity edit = DmsMenuScreens.next(receipts);
        DmsMenuScreens.form(edit).getInputListDataByKey("KEY_BZ").setText("改为银行卡收款");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving finishes the edit screen, and the table is read only after that.
        AppWait.until(edit::isFinishing);
        JsonObject receipt = servers.dms.store().table("TT_RECEIVE_MONEY").find("balanceNo", "BO101000001");
        assertEquals("改为银行卡收款", Table.str(receipt, "remark"));
    }
}
