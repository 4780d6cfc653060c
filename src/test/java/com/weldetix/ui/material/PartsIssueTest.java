/*
 * Tests issuing parts against a repair order. open starts the issue screen from its menu, and pick
 * loads an order into it through the order query screen. issueAndPost adds two pieces of one part
 * from the stock query and posts them, waiting for the success toast. Results are checked in the
 * stub store's order, order-part and stock tables. Screens return data through
 * DmsMenuScreens.result, so every result call must follow the screen that produced it.
 */
package com.weldetix.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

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

/** Issuing parts to a repair order (menu 5003): the order, its issued parts and its labour. */
@RunWith(RobolectricTestRunner.class)
public class PartsIssueTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    private WeiXiuLingLiaoActivity open(String roNo) {
        return pick((WeiXiuLingLiaoActivity) DmsMenuScreens.menu(5003), roNo);
    }

    /**
     * The same issue screen can be given a new order. The cancel test reuses it this way to show
     * that state from the cancelled order is not carried over.
     */
    private WeiXiuLingLiaoActivity pick(WeiXiuLingLiaoActivity issue, String roNo) {
        ((EditText) issue.findViewById(R.id.ed_gdh)).setText(roNo);
        issue.findViewById(R.id.btn_gdhSel).performClick();
        QueryGongDanActivity orders = DmsMenuScreens.next(issue);
        // Waits for the one matching order before its right button confirms the choice and the
        // result goes back to the issue screen.
        DmsMenuScreens.rows(orders, R.id.listView, 1);
        orders.findViewById(R.id.btn_right).performClick();
        DmsMenuScreens.result(issue, orders);
        return issue;
    }

    @Test
    public void opensTheOrderWithItsIssuedParts() {
        WeiXiuLingLiaoActivity issue = open("RO240100002");
        ListView parts = DmsMenuScreens.rows(issue, R.id.listView, 1);
        assertTrue(DmsMenuScreens.row(parts, 0), DmsMenuScreens.row(parts, 0).contains("OF-2001"));
        assertEquals("沪B20002", ((EditText) issue.findViewById(R.id.ed_cph)).getText().toString());
        // Opening the order writes a lock user onto the stored order row, and that value is
        // checked here.
        assertEquals("wangfang", Table.str(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002"), "senderLockUser"));
    }

    @Test
    public void showsTheLabourOfTheOrder() {
        WeiXiuLingLiaoActivity issue = open("RO240100001");
        // The order number field is filled when the order has loaded, and the labour button is
        // pressed only after that.
        AppWait.until(() -> "RO240100001".equals(((EditText) issue.findViewById(R.id.ed_gdh)).getText().toString()));
        issue.findViewById(R.id.btn_xlxm).performClick();
        CheckRepairPorjectActivity labour = DmsMenuScreens.next(issue);
        assertTrue(DmsScreens.text(labour.getWindow().getDecorView()).contains("更换前刹车片"));
    }

    @Test
    public void issuesAPartAndPostsIt() {
        issueAndPost(open("RO240100001"));
        // Posting must leave exactly one row for this order and part, not one per issued piece.
        assertEquals(1, servers.dms.store().table("TT_RO_REPAIR_PARTS").where(r -> "RO240100001".equals(Table.str(r, "roNo"))
                && "10001001".equals(Table.str(r, "partNo"))).size());
        // Table.num gives a floating value, so the stock is compared to 38 with a small tolerance.
        assertEquals(38, Table.num(servers.dms.store().table("TM_PART_STOCK").find("partNo", "10001001"), "stockQuantity"), 0.001);
    }

    @Test
    public void aRowDeletedFromACancelledOrderIsNotPostedWithTheNext() {
        WeiXiuLingLiaoActivity issue = open("RO240100002");
        // Deletes the issued part of RO240100002 on screen and then cancels, so the deletion must
        // never reach the store.
        DmsMenuScreens.tap(DmsMenuScreens.rows(issue, R.id.listView, 1), 0);
        issue.findViewById(R.id.btn_delete).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否整的删除"), "确定");
        issue.findViewById(R.id.btn_cancel).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否真的取消"), "确定");
        issueAndPost(pick(issue, "RO240100001"));
        // The deleted-then-cancelled row must still be stored once after another order is posted
        // on the same screen.
        assertEquals(1, servers.dms.store().table("TT_RO_REPAIR_PARTS").where(r -> "RO240100002".equals(Table.str(r, "roNo"))
                && "OF-2001".equals(Table.str(r, "partNo"))).size());
    }

    /** Adds part 10001001 (2 pieces) to the open order RO240100001 and posts the order. */
    private void issueAndPost(WeiXiuLingLiaoActivity issue) {
        // Posting is tied to RO240100001, so the test first waits until that order is shown.
        AppWait.until(() -> "RO240100001".equals(((EditText) issue.findViewById(R.id.ed_gdh)).getText().toString()));
        issue.findViewById(R.id.btn_newAdd).performClick();
        QueryPartsAcitvity stock = DmsMenuScreens.next(issue);
        ((EditText) stock.findViewById(R.id.ed_pjdm)).setText("10001001");
        stock.findViewById(R.id.btn_query).performClick();
        DmsMenuScreens.tap(DmsMenuScreens.rows(stock, R.id.listview, 1), 0);
        SendPartsActivity send = DmsMenuScreens.next(stock);
        ((EditText) send.findViewById(R.id.ed_xqsl)).setText("2");
        ((EditText) send.findViewById(R.id.ed_sfsl)).setText("2");
        send.findViewById(R.id.btn_right).performClick();
        // The send screen's result goes to the stock screen first, then the stock screen's result
        // goes to the issue screen, matching the order in which they were opened.
        DmsMenuScreens.result(stock, send);
        DmsMenuScreens.result(issue, stock);
        DmsMenuScreens.rows(issue, R.id.listView, 1);
        issue.findViewById(R.id.btn_rz).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否确认出库"), "确定");
        // String.valueOf turns a missing toast into text, so the poll compares without a null
        // check.
        AppWait.until(() -> "入账成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anOrderIssuedByAnotherUserIsLocked() {
        // The lock user is set before the query, so the order is already held when it is picked.
        Table.put(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100002"), "senderLockUser", "lijun");
        WeiXiuLingLiaoActivity issue = (WeiXiuLingLiaoActivity) DmsMenuScreens.menu(5003);
        ((EditText) issue.findViewById(R.id.ed_gdh)).setText("RO240100002");
        issue.findViewById(R.id.btn_gdhSel).performClick();
        QueryGongDanActivity orders = DmsMenuScreens.next(issue);
        DmsMenuScreens.rows(orders, R.id.listView, 1);
        orders.findViewById(R.id.btn_right).performClick();
        // The refusal is shown as a toast naming the lock holder.
        AppWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("已被[lijun]锁定"));
        // The order query screen stays open, so the locked order is not loaded into the issue
        // screen.
        assertTrue(!orders.isFinishing());
    }
}
