/*
 * Checks that a repair order can be withdrawn from settlement and then submitted again from the
 * settlement menu, against stub servers. The stored order row is fetched once in setup. After each
 * button press the test polls that same JsonObject, so it passes only if the stub store updates
 * the row in place. pick opens the list for one settlement state and selects the first row; the
 * test then acts on that row.
 */
package com.weldetix.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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

/** Submitting completed orders for settlement, or withdrawing them (menu 5006). */
@RunWith(RobolectricTestRunner.class)
public class SubmitForSettlementTest {
    private StubServers servers;
    private JsonObject order;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
        // The order row comes straight from the stub store so its tags can be polled without going
        // through the app.
        order = servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002");
    }

    /** The list of one state (0 completed, 1 submitted) with its first order picked. */
    private BalanceOrderListActivity pick(String state) {
        Activity query = DmsMenuScreens.menu(5006);
        DmsMenuScreens.form(query).getInputListDataByKey("balanceState").setSelectedByKeys(true, state);
        DmsMenuScreens.press(query, "balanceQuery");
        BalanceOrderListActivity list = DmsMenuScreens.next(query);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is filled only when the query answer is bound, so child 0 is read only after at
        // least one row is present.
        AppWait.until(() -> rows.getChildCount() > 0);
        // Fails early if the first row of this state is not the expected order, so a later button
        // press could not act on another order.
        assertTrue(DmsScreens.text(rows.getChildAt(0)).contains("RO240100002"));
        DmsMenuScreens.tap(rows, 0);
        return list;
    }

    @Test
    public void withdrawsAndSubmitsAnOrderAgain() {
        // Withdrawal comes first because the seeded order is listed under state 1. Picking state 0
        // first would fail the row check in pick.
        pick("1").findViewById(R.id.btn_qxtj).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否确定要取消提交结算"), "确定");
        AppWait.until(() -> "0".equals(Table.str(order, "forBalanceTag")));

        pick("0").findViewById(R.id.btn_tjjs).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否确定要提交结算此工单"), "确定");
        // The re-submit is confirmed only by the tag returning to 1. completeTag is then checked
        // to show that neither step touched it.
        AppWait.until(() -> "1".equals(Table.str(order, "forBalanceTag")));
        assertEquals("1", Table.str(order, "completeTag"));
    }
}
