/*
 * Exercises the menu 6014 settlement-cancelling screens under Robolectric against stub servers,
 * checking both what the screens show and the TT_BALANCE_ACCOUNTS rows of the stub DMS store. Each
 * test signs in anew. The detail helper runs the query form for an order, opens its listed row and
 * returns the detail screen. The tests wait until settlement JS310010001 is shown, press the
 * right-hand button and confirm. They then read the store rows by balanceNo and lastBalanceNo.
 */
package com.weldetix.ui.quxiaojiesuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.quxiaojiesuan.act.QuXiaoJieSuan_Detail_Activity;
import com.weldetix.ui.quxiaojiesuan.act.QuXiaoJieSuan_List_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancelling a settlement (menu 6014). */
@RunWith(RobolectricTestRunner.class)
public class CancelSettlementTest {
    /**
     * Set by login before every test; the tests seed and read the stub DMS store through it.
     */
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /**
     * Fills GDH with the order number and selects key 1 in RQXZ before querying, then opens row 0
     * of the result list. The order number must appear in that row's text, which also serves as
     * the failure message.
     */
    private QuXiaoJieSuan_Detail_Activity detail(String roNo) {
        Activity query = DmsMenuScreens.menu(6014);
        DmsMenuScreens.form(query).getInputListDataByKey("GDH").setText(roNo);
        DmsMenuScreens.form(query).getInputListDataByKey("RQXZ").setSelectedByKeys(true, "1");
        DmsMenuScreens.press(query, "QUERY");
        QuXiaoJieSuan_List_Activity list = DmsMenuScreens.next(query);
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains(roNo));
        DmsMenuScreens.tap(rows, 0);
        return DmsMenuScreens.next(list);
    }

    @Test
    public void cancelsTheSettlementOfAnOrder() {
        QuXiaoJieSuan_Detail_Activity detail = detail("GD310010901");
        View cancel = detail.findViewById(R.id.btn_right);
        // The button is clicked only after the detail shows JS310010001, so the click acts on a
        // settlement whose data has arrived.
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("JS310010001"));
        cancel.performClick();
        DmsMenuScreens.choose("确定");
        // The button going out of view marks the end of the cancel, so the store is read only
        // after it.
        AppWait.until(() -> cancel.getVisibility() != View.VISIBLE);
        assertEquals("1", Table.str(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001"), "cancelled"));
        // Besides the cancelled flag, exactly one new row must point back to JS310010001 through
        // lastBalanceNo.
        assertEquals(1, servers.dms.store().table("TT_BALANCE_ACCOUNTS").where(b -> "JS310010001".equals(Table.str(b, "lastBalanceNo"))).size());
    }

    /** The settlement-info tab of a detail opened after an earlier one was closed shows the new number. */
    @Test
    public void aDetailOpenedAgainShowsTheNumberOfTheCancellingSettlement() {
        // A first detail is loaded, moved to page 6 and finished, so the detail opened next
        // follows a closed one that had the same tab shown.
        QuXiaoJieSuan_Detail_Activity first = detail("GD310010901");
        AppWait.until(() -> DmsScreens.text(first.getWindow().getDecorView()).contains("JS310010001"));
        ((ViewPager) first.findViewById(R.id.viewpager)).setCurrentItem(6);
        first.finish();
        QuXiaoJieSuan_Detail_Activity detail = detail("GD310010901");
        View cancel = detail.findViewById(R.id.btn_right);
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("JS310010001"));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        pager.setCurrentItem(6);
        cancel.performClick();
        DmsMenuScreens.choose("确定");
        AppWait.until(() -> cancel.getVisibility() != View.VISIBLE);
        // The cancelling settlement's number is the balanceNo of the row whose lastBalanceNo is
        // JS310010001.
        String cancelling = Table.str(servers.dms.store().table("TT_BALANCE_ACCOUNTS").where(b -> "JS310010001".equals(Table.str(b, "lastBalanceNo"))).get(0), "balanceNo");
        // Page 6 of the pager is the settlement-info tab, and its JSD field must hold that
        // cancelling number.
        InputListItemFragment info = (InputListItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(6);
        assertEquals(cancelling, info.getInputListAdapter().getInputListDataByKey("JSD").getText());
    }

    @Test
    public void aHandedOverCarKeepsItsSettlement() {
        // Setting deliveryTag to 1 on the settlement before the detail opens makes this the
        // handed-over case. There the cancel is refused with the dialog below, and cancelled is
        // not set to 1.
        Table.put(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001"), "deliveryTag", "1");
        QuXiaoJieSuan_Detail_Activity detail = detail("GD310010901");
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("JS310010001"));
        detail.findViewById(R.id.btn_right).performClick();
        DmsMenuScreens.choose("确定");
        DmsScreens.dialogWith("车辆已交车,不能取消结算");
        assertEquals("", Table.str(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001"), "cancelled"));
    }
}
