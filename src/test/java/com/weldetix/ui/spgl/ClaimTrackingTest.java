/*
 * Drives claim tracking (menu 6008). queryByRo jumps to the query form, types a repair order
 * number and calls the query config's button listener directly. The next screen is a two-column
 * list; a long press on a row opens an action dialog whose first item opens the claim detail. The
 * tests cover what the list and detail show, the detail's add-on costs, a load-more page, a
 * load-more left before its delay ends, a list restored without its query data, and a recreated
 * detail. Screens share state through singletons such as Spsq_Data and Spgl_Data, which two tests
 * read or clear.
 */
package com.weldetix.ui.spgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.spgl.act.SPGL_ZTGZ_List_Activity;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spsq.activity.SPSQ_FJXM_ListActivity;
import com.weldetix.ui.spsq.activity.SPSQ_YJSP__Detail_Activity;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Claim status tracking (menu 6008) and a claim's repair order and claim data. */
@RunWith(RobolectricTestRunner.class)
public class ClaimTrackingTest {

    @Before
    public void login() throws Exception {
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    /** Menu 6008 with a repair order number typed in (lower case) and 查询 pressed. */
    private static InputListItemActivity queryByRo(String ro) {
        // A bare FragmentActivity hosts the jump, and RepairBusinessTest.next builds the screen
        // that the jump started.
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6008, null);
        InputListItemActivity query = RepairBusinessTest.next(menu, InputListItemActivity.class);
        InputListAdapter form = RepairBusinessTest.form(query);
        form.getInputListDataByKey("WXGD").setText(ro);
        // The listener is called directly with the form's QUERY item instead of through a tap on a
        // view.
        SPGL_ZTGZ_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(form.getInputListDataByKey("QUERY"), null, form, query);
        return query;
    }

    private static List<String> texts(InputListAdapter a) {
        // Collects the text of every item in an input list adapter, for contains checks.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) out.add(a.getItem(i).getText());
        return out;
    }

    /** The claim of a repair order is listed, and 明细 opens its order and claim. */
    @Test
    public void tracksAClaimByRepairOrderAndOpensItsDetail() {
        // The number is typed in lower case, yet the detail shows GD310010901, so the query does
        // not depend on letter case.
        InputListItemActivity query = queryByRo("gd310010901");
        SPGL_ZTGZ_List_Activity list = RepairBusinessTest.next(query, SPGL_ZTGZ_List_Activity.class);
        ListView rows = list.findViewById(R.id.right_container_listview);
        // The adapter is set only after loading, so the wait covers both a missing adapter and a
        // count other than one.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        String shown = DmsScreens.text(list.getWindow().getDecorView());
        // shown is the failure message, so a failing run prints what the screen held.
        assertTrue(shown, shown.contains("C00001") && shown.contains("LPJV8A1B2C3000001"));

        // A long press on row 0 opens the action dialog; its item 0 is the one that starts the
        // detail screen.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, 0, 0);
        SPSQ_YJSP__Detail_Activity detail = RepairBusinessTest.next(list, SPSQ_YJSP__Detail_Activity.class);
        AppWait.until(() -> detail.findViewById(R.id.input_list) != null);
        InputListAdapter order = (InputListAdapter) ((ListView) detail.findViewById(R.id.input_list)).getAdapter();
        assertTrue(texts(order).toString(), texts(order).contains("GD310010901"));

        // tv_tab1 switches to the claim tab. The wait then looks for a visible
        // InputListItemFragment whose items include claim C00001.
        detail.findViewById(R.id.tv_tab1).performClick();
        AppWait.until(() -> {
            for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof InputListItemFragment && f.isVisible() && ((InputListItemFragment) f).getInputListAdapter() != null
                        && texts(((InputListItemFragment) f).getInputListAdapter()).contains("C00001")) return true;
            }
            return false;
        });
    }

    /** 附加费用: the add-on costs of the claim's repair order. */
    @Test
    public void showsTheAddOnCostsOfTheClaimsRepairOrder() {
        SPGL_ZTGZ_List_Activity list = RepairBusinessTest.next(queryByRo("GD310010901"), SPGL_ZTGZ_List_Activity.class);
        ListView rows = list.findViewById(R.id.right_container_listview);
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        SPSQ_YJSP__Detail_Activity detail = RepairBusinessTest.next(list, SPSQ_YJSP__Detail_Activity.class);
        AppWait.until(() -> detail.findViewById(R.id.input_list) != null);
        ListView buttons = detail.findViewById(R.id.input_list);
        // getView builds the row at position 5 of the detail's list so its click can be performed.
        buttons.getAdapter().getView(5, null, buttons).performClick(); // 附加费用
        SPSQ_FJXM_ListActivity costs = RepairBusinessTest.next(detail, SPSQ_FJXM_ListActivity.class);
        ListView items = costs.findViewById(R.id.right_container_listview);
        // Only the first cost row is built and checked.
        assertTrue(DmsScreens.text(items.getAdapter().getView(0, null, items)).contains("环保处理费"));
    }

    /** The claim detail recreated (a rotation): its order tab is shown once, not beside the restored one. */
    @Test
    public void aRecreatedClaimDetailShowsItsOrderTabOnce() {
        SPGL_ZTGZ_List_Activity list = RepairBusinessTest.next(queryByRo("GD310010901"), SPGL_ZTGZ_List_Activity.class);
        ListView rows = list.findViewById(R.id.right_container_listview);
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The detail is built through an ActivityController so that the test can call recreate on
        // it.
        ActivityController<SPSQ_YJSP__Detail_Activity> detail = Robolectric.buildActivity(
                SPSQ_YJSP__Detail_Activity.class, shadowOf(list).getNextStartedActivity()).setup();
        AppWait.until(() -> detail.get().findViewById(R.id.input_list) != null);
        // The response object held before recreation; a different object afterwards shows that the
        // detail loaded its data again.
        Object before = Spsq_Data.getInstance().getmWarrantyQueROandClaimbyRONOResp();
        detail.recreate();
        AppWait.until(() -> Spsq_Data.getInstance().getmWarrantyQueROandClaimbyRONOResp() != before);
        // Runs pending main-looper work so that the recreation's fragment transactions finish
        // before fragments are counted.
        ShadowLooper.idleMainLooper();
        // Exactly one fragment is added and not hidden: the restored order tab, with no second
        // copy beside it.
        assertEquals(1, detail.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isAdded() && !f.isHidden()).count());
        // the restored order tab still shows the order
        InputListItemFragment order = (InputListItemFragment) detail.get().getSupportFragmentManager().findFragmentByTag("gdxx");
        assertTrue(texts(order.getInputListAdapter()).contains("GD310010901"));
    }

    /** After loading a second page, 明细 of a row on it opens that row's claim. */
    @Test
    public void aClaimOnALoadedMorePageOpensItself() throws Exception {
        Table claims = DmsScreens.loggedIn().dms.store().table("TT_CLAIM_ORDER");
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
        // 55 copies of claim 5001 get ids 6000 to 6054 and repair orders GD310015000 to
        // GD310015054, all under the GD31001 prefix queried below. The list is expected to hold 50
        // rows on the first page and 58 after one load-more.
        for (int i = 0; i < 55; i++) {
            JsonObject c = claims.find("claimNoId", "5001").deepCopy();
            c.addProperty("claimNoId", String.valueOf(6000 + i));
            c.addProperty("claimNo", String.format("D%05d", i));
            c.addProperty("roNo", String.format("GD31001%04d", 5000 + i));
            claims.insert(c);
        }
        SPGL_ZTGZ_List_Activity list = RepairBusinessTest.next(queryByRo("GD31001"), SPGL_ZTGZ_List_Activity.class);
        ListView rows = list.findViewById(R.id.right_container_listview);
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 50);

        rows.setSelection(49); // both columns scrolled to the end, where a pull-up loads more
        ((ListView) list.findViewById(R.id.left_container_listview)).setSelection(49);
        // Lets the selections be applied before the pull starts.
        ShadowLooper.idleMainLooper();
        pullUp(list);
        AppWait.until(() -> rows.getAdapter().getCount() == 58);

        // Position 56 lies on the loaded-more page; only the position and id matter, so no view is
        // passed. The expected TAG2 6053 is the copy made at i = 53, so 明细 passes that row's own
        // claim id.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 56, 56);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("6053", detail.getStringExtra("TAG2"));
    }

    /** A pull-up on the list's end; the list loads more after a second. */
    private static View pullUp(SPGL_ZTGZ_List_Activity list) {
        // letGoOfAPullUp sends the gesture, and the one-second idle then lets the delayed
        // load-more run.
        View pull = letGoOfAPullUp(list);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return pull;
    }

    /** The touches of a pull-up on the list's end; its load-more still waits out its second. */
    private static View letGoOfAPullUp(SPGL_ZTGZ_List_Activity list) {
        View pull = list.findViewById(R.id.pulltorefreshview);
        // All three events share the down time t. The finger moves up from y 600 to y 100 over 100
        // ms, a pull-up on the list's end.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        return pull;
    }

    /** A pull-up, and the list left by its back button before the second is up: no load follows. */
    @Test
    public void aLoadMoreLeftWithinItsSecondLoadsNothing() {
        // The list is built from its intent through a controller, so its lifecycle can be driven
        // to destroy.
        Intent opened = shadowOf(queryByRo("GD310010901")).getNextStartedActivity();
        ActivityController<SPGL_ZTGZ_List_Activity> list = Robolectric.buildActivity(SPGL_ZTGZ_List_Activity.class, opened).setup();
        ListView rows = list.get().findViewById(R.id.right_container_listview);
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The dialog from the first load. A load-more that still ran would show a newer dialog.
        Dialog firstLoad = ShadowDialog.getLatestDialog();
        letGoOfAPullUp(list.get());
        list.get().findViewById(R.id.btn_back).performClick();
        // The activity goes through pause, stop and destroy before the delayed second passes.
        list.pause().stop().destroy();
        // The second elapses only after the list is gone, and the latest dialog must still be the
        // first load's.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertSame("a load dialog shown after the list was left", firstLoad, ShadowDialog.getLatestDialog());
    }

    /** The list restored in a new process, where the query's parameters are gone: a pull-up ends its footer. */
    @Test
    public void aLoadMoreWithoutTheQueryEndsItsFooter() {
        Intent opened = shadowOf(queryByRo("GD310010901")).getNextStartedActivity();
        // Spgl_Data is cleared before the list is built, so the list has none of the query's
        // parameters, as after a process restart.
        Spgl_Data.setmSpsq_Data(null);
        SPGL_ZTGZ_List_Activity list = Robolectric.buildActivity(SPGL_ZTGZ_List_Activity.class, opened).setup().get();
        // The footer text after the pull-up must not still say 正在加载.
        String shown = DmsScreens.text(pullUp(list));
        assertFalse(shown, shown.contains("正在加载"));
    }

    @Test
    public void aQueryWithoutAnyConditionIsRefused() {
        // An empty number leaves the query with no condition at all.
        queryByRo("");
        assertEquals("请输入一个查询条件", ShadowToast.getTextOfLatestToast());
    }
}
