package com.weldetix.ui.shoukuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.D2Screens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-16: waiving part of a settled order's amount (menu 5005, 减免). */
@RunWith(RobolectricTestRunner.class)
public class DerateTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = D2Screens.signedIn();
    }

    private JianMianActivity derate(String plate) {
        Activity query = D2Screens.menu(5005);
        D2Screens.form(query).getInputListDataByKey("KEY_TXT_CPH").setText(plate);
        D2Screens.press(query, "KEY_BTN_CX");
        OrderListActivity orders = D2Screens.next(query);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        AppWait.until(() -> rows.getChildCount() > 0);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        orders.findViewById(R.id.btn_jm).performClick();
        return D2Screens.next(orders);
    }

    @Test
    public void waivesPartOfTheAmount() {
        JianMianActivity jm = derate("沪A10001");
        ((EditText) jm.findViewById(R.id.tv_bcjm)).setText("100");
        ((EditText) jm.findViewById(R.id.tv_bz)).setText("老客户让利");
        jm.findViewById(R.id.btn_right).performClick();
        AppWait.until(jm::isFinishing);
        assertEquals(100, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount"), 0.001);
    }

    @Test
    public void aWaiverNeedsARemark() {
        JianMianActivity jm = derate("沪A10001");
        ((EditText) jm.findViewById(R.id.tv_bcjm)).setText("100");
        jm.findViewById(R.id.btn_right).performClick();
        DmsScreens.dialogWith("请输入备注");
        assertEquals(0, Table.num(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "BO101000001"), "derateAmount"), 0.001);
    }
}
