package com.weldetix.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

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

/** D2-13: issuing parts to a repair order (menu 5003): the order, its issued parts and its labour. */
@RunWith(RobolectricTestRunner.class)
public class PartsIssueTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = D2Screens.signedIn();
    }

    private WeiXiuLingLiaoActivity open(String roNo) {
        WeiXiuLingLiaoActivity issue = (WeiXiuLingLiaoActivity) D2Screens.menu(5003);
        ((EditText) issue.findViewById(R.id.ed_gdh)).setText(roNo);
        issue.findViewById(R.id.btn_gdhSel).performClick();
        QueryGongDanActivity orders = D2Screens.next(issue);
        D2Screens.rows(orders, R.id.listView, 1);
        orders.findViewById(R.id.btn_right).performClick();
        D2Screens.result(issue, orders);
        return issue;
    }

    @Test
    public void opensTheOrderWithItsIssuedParts() {
        WeiXiuLingLiaoActivity issue = open("RO240100002");
        ListView parts = D2Screens.rows(issue, R.id.listView, 1);
        assertTrue(D2Screens.row(parts, 0), D2Screens.row(parts, 0).contains("OF-2001"));
        assertEquals("沪B20002", ((EditText) issue.findViewById(R.id.ed_cph)).getText().toString());
        assertEquals("wangfang", Table.str(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002"), "senderLockUser"));
    }

    @Test
    public void showsTheLabourOfTheOrder() {
        WeiXiuLingLiaoActivity issue = open("RO240100001");
        AppWait.until(() -> "RO240100001".equals(((EditText) issue.findViewById(R.id.ed_gdh)).getText().toString()));
        issue.findViewById(R.id.btn_xlxm).performClick();
        CheckRepairPorjectActivity labour = D2Screens.next(issue);
        assertTrue(DmsScreens.text(labour.getWindow().getDecorView()).contains("更换前刹车片"));
    }

    @Test
    public void anOrderIssuedByAnotherUserIsLocked() {
        Table.put(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002"), "senderLockUser", "lijun");
        WeiXiuLingLiaoActivity issue = (WeiXiuLingLiaoActivity) D2Screens.menu(5003);
        ((EditText) issue.findViewById(R.id.ed_gdh)).setText("RO240100002");
        issue.findViewById(R.id.btn_gdhSel).performClick();
        QueryGongDanActivity orders = D2Screens.next(issue);
        D2Screens.rows(orders, R.id.listView, 1);
        orders.findViewById(R.id.btn_right).performClick();
        DmsScreens.dialogWith("已被[lijun]锁定");
    }
}
