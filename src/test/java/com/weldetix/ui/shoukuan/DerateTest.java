/*
 * Exercises the waiver screen for settled orders against the stub DMS store. A helper queries
 * orders by plate through menu 5005, ticks the first rows of the result list and opens the waiver
 * screen for them. Tests then type an amount and a remark and submit with btn_right. Each reads
 * derateAmount back from the TT_BALANCE_ACCOUNTS row of the balance number it expects to change.
 */
package com.weldetix.ui.shoukuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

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

/** Waiving part of a settled order's amount (menu 5005, 减免). */
@RunWith(RobolectricTestRunner.class)
public class DerateTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /**
     * Ticks rows 0 to count-1 in list order, scrolling to each and waiting, because the
     * RecyclerView has a view only for a laid-out position.
     */
    private JianMianActivity derate(String plate, int count) {
        Activity query = DmsMenuScreens.menu(5005);
        DmsMenuScreens.form(query).getInputListDataByKey("KEY_TXT_CPH").setText(plate);
        DmsMenuScreens.press(query, "KEY_BTN_CX");
        OrderListActivity orders = DmsMenuScreens.next(query);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            // An effectively final copy of the index for the wait lambda.
            int n = i;
            rows.scrollToPosition(n);
            AppWait.until(() -> rows.getLayoutManager().findViewByPosition(n) != null);
            ((CheckBox) rows.getLayoutManager().findViewByPosition(n).findViewById(R.id.checkbox)).performClick();
        }
        orders.findViewById(R.id.btn_jm).performClick();
        return DmsMenuScreens.next(orders);
    }

    @Test
    public void waivesPartOfTheAmount() {
        JianMianActivity jm = derate("沪A10001", 1);
        ((EditText) jm.findViewById(R.id.tv_bcjm)).setText("100");
        ((EditText) jm.findViewById(R.id.tv_bz)).setText("老客户让利");
        jm.findViewById(R.id.btn_right).performClick();
        AppWait.until(jm::isFinishing);
        // The waiver lands on balance BO101000001 of 沪A10001, and the 0.001 delta absorbs
        // floating-point rounding of the stored number.
        assertEquals(100, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount"), 0.001);
    }

    @Test
    public void aWaiverNeedsARemark() {
        JianMianActivity jm = derate("沪A10001", 1);
        ((EditText) jm.findViewById(R.id.tv_bcjm)).setText("100");
        jm.findViewById(R.id.btn_right).performClick();
        // Without a remark, submitting stops at a prompt dialog and the stored waiver stays 0.
        DmsScreens.dialogWith("请输入备注");
        assertEquals(0, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount"), 0.001);
    }

    /**
     * Two orders of one owner, each with 50 waived before: the first takes back 10 of it, the
     * second is waived in full, and the total is typed without decimals.
     */
    @Test
    public void waivesTwoOrdersTakingBackPartOfAnEarlierWaiver() {
        Table.put(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount", "50");
        // A deep copy gives the second balance its own object, so renaming it leaves the original
        // row intact; it carries the 50 already waived.
        JsonObject other = servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001").deepCopy();
        Table.put(other, "balanceNo", "BO101000002");
        servers.dms.store().table("TT_BALANCE_ACCOUNTS").insert(other);
        JianMianActivity jm = derate("沪A10001", 2);
        ListView rows = jm.findViewById(R.id.listView);
        // Row 0's view is built fresh from the adapter, and clicking its waiver cell opens an edit
        // dialog for that row.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_bcjm).performClick();
        Dialog edit = DmsScreens.dialogWith("确定");
        field(edit.getWindow().getDecorView()).setText("-10");
        DmsScreens.click(edit, "确定");
        ((EditText) jm.findViewById(R.id.tv_bcjm)).setText("440");
        ((EditText) jm.findViewById(R.id.tv_bz)).setText("老客户让利");
        // The asserts fit 440 as the overall total: less row 0's -10, it leaves 450 for row 1,
        // which with its earlier 50 stores 500, while row 0 drops from 50 to 40.
        jm.findViewById(R.id.btn_right).performClick();
        AppWait.until(jm::isFinishing);
        assertEquals(40, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount"), 0.001);
        assertEquals(500, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000002"), "derateAmount"), 0.001);
    }

    /**
     * Depth-first search for the first EditText under v; it returns null when there is none,
     * including for a leaf that is neither an EditText nor a group.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
