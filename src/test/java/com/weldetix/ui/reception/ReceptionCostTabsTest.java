/*
 * Walks from menu 5004 to the cost-settlement screen, picks order RO240100002 through the query
 * and order-list screens, and checks what the labour and part tabs then list. Robolectric only
 * records the intents a screen starts, so each screen is built from the intent its parent
 * recorded. Each result is delivered back by hand, innermost screen first. The tab helper clicks a
 * tab header and returns the visible fragment of the wanted type.
 */
package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.balance.BalanceOrderActivity;
import com.weldetix.ui.balance.CostBalanceActivity;
import com.weldetix.ui.reception.balanceReception.BR_Fragment2;
import com.weldetix.ui.reception.balanceReception.BR_Fragment3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editing tabs the cost-settlement screen hosts, on an order picked for settlement. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionCostTabsTest {
    /**
     * A bare activity that serves only as the starting point of the jump to menu 5004.
     */
    private Activity main;

    @Before
    public void login() {
        // The servers array is not kept, and this class never reads the stub store.
        assertNotNull(DmsScreens.appLogin(new StubServers[1]));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The tab of the settlement screen (R.id.tv_tab1..6), once shown. */
    private static <T extends android.support.v4.app.Fragment> T tab(CostBalanceActivity cost, int tab, Class<T> type) {
        cost.findViewById(tab).performClick();
        // Idling the main looper runs the work the click posted, such as fragment transactions,
        // before the fragments are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : cost.getSupportFragmentManager().getFragments()) {
            // Type and visibility must both match, so a hidden fragment of the same class is
            // passed over. Finding none fails the test instead of returning null.
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void theLabourAndPartTabsShowTheOrderPickedForSettlement() {
        new DMSJumpToImpl().jumpTo(main, 5004, null);
        CostBalanceActivity cost = Robolectric.buildActivity(CostBalanceActivity.class, DmsScreens.nextScreen(main)).setup().get();
        InputListAdapter form = DmsScreens.form(cost);
        DmsScreens.press(form, "btnselRoNo");
        Intent queryIntent = DmsScreens.nextScreen(cost);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class, queryIntent).setup().get();
        DmsScreens.listForm(query).getInputListDataByKey("roNo").setText("RO240100002");
        query.findViewById(R.id.btn_save).performClick();
        Intent ordersIntent = DmsScreens.nextScreen(query);
        BalanceOrderActivity orders = Robolectric.buildActivity(BalanceOrderActivity.class, ordersIntent).setup().get();
        ListView rows = orders.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppWait.until(orders::isFinishing);
        // The order pick travels back as results: the order list's result goes to query, then
        // query's result goes to cost, each paired with the intent that started it.
        shadowOf(query).receiveResult(ordersIntent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        AppWait.until(query::isFinishing);
        shadowOf(cost).receiveResult(queryIntent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // The form's roNo showing RO240100002 confirms the pick reached the cost screen before its
        // tabs are opened.
        AppWait.until(() -> "RO240100002".equals(form.getInputListDataByKey("roNo").getText()));

        // The labour tab's list id is listview while the parts tab's is listView. Each must hold
        // one row: MT01 and OF-2001.
        ListView labour = tab(cost, R.id.tv_tab2, BR_Fragment2.class).getView().findViewById(R.id.listview);
        assertEquals(1, labour.getAdapter().getCount());
        View row = ReceptionScreens.row(labour, 0);
        assertEquals("MT01", ((TextView) row.findViewById(R.id.edit_xgdm)).getText().toString());
        ListView parts = tab(cost, R.id.tv_tab3, BR_Fragment3.class).getView().findViewById(R.id.listView);
        assertEquals(1, parts.getAdapter().getCount());
        assertEquals("OF-2001", ((TextView) ReceptionScreens.row(parts, 0).findViewById(R.id.tv_pjdm)).getText().toString());
    }
}
