/*
 * Drives the dispatch screens under Robolectric against stub servers. Each test logs in, opens
 * menu 5002 from a bare Activity, and queries orders by number and state. It then taps through
 * RepairAssignListActivity and the screens it starts. Each screen is built from the intent the
 * previous one started, and activity results are handed back by hand with receiveResult. Outcomes
 * are read from the stub DMS store tables TT_REPAIR_ORDER and TT_RO_ASSIGN.
 */
package com.weldetix.ui.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Finding orders to dispatch (menu 5002) and dispatching a whole order. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    /**
     * Stub servers from the current login; their DMS store holds the rows the tests edit and
     * assert on.
     */
    private StubServers servers;
    private Activity main;
    /**
     * Controller of the list screen most recently opened by orderList, kept so an intent can later
     * be delivered to that same activity with newIntent; every orderList call overwrites it.
     */
    private ActivityController<RepairAssignListActivity> listScreen;

    @Before
    public void login() {
        // One-slot array used as an out parameter: appLogin fills s[0] with the stub servers it
        // started.
        StubServers[] s = new StubServers[1];
        DmsScreens.appLogin(s);
        servers = s[0];
        // Bare launching Activity; DMSJumpToImpl starts menu screens from it, and the started
        // intent is read with nextScreen(main).
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Queries with state "0", the state the test orders are expected to have before any dispatch.
     */
    private RepairAssignListActivity orderList(String roNo) {
        return orderList(roNo, "0");
    }

    /**
     * Each call walks the whole path from the menu: the query form, the order number and state
     * filled in, the query button, then the list screen built from the intent the query started.
     * The class-name assert fails early if the query opened a different screen.
     */
    private RepairAssignListActivity orderList(String roNo, String state) {
        new DMSJumpToImpl().jumpTo(main, 5002, null);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(main)).setup().get();
        InputListAdapter form = DmsScreens.listForm(query);
        form.getInputListDataByKey("key_txt_gdh").setText(roNo);
        form.getInputListDataByKey("key_sel_gdzt").setSelectedByKeys(true, state);
        DmsScreens.press(form, "key_btn_query");
        Intent list = DmsScreens.nextScreen(query);
        assertEquals(RepairAssignListActivity.class.getName(), list.getComponent().getClassName());
        listScreen = Robolectric.buildActivity(RepairAssignListActivity.class, list).setup();
        return listScreen.get();
    }

    @Test
    public void findsTheOrderToDispatch() {
        RepairAssignListActivity screen = orderList("RO240100001");
        ListView rows = screen.findViewById(R.id.listView);
        // Querying by a full order number is expected to match exactly one row.
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Once the row is tapped, btn_zdpg and btn_jg are enabled while btn_qfl stays disabled for
        // this state "0" order.
        assertTrue(screen.findViewById(R.id.btn_zdpg).isEnabled());
        assertTrue(screen.findViewById(R.id.btn_jg).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_qfl).isEnabled());
    }

    /** 整单派工 of the order roNo to the first technician offered, saved. */
    private void dispatchWholeOrder(String roNo) {
        RepairAssignListActivity screen = orderList(roNo);
        ListView rows = screen.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Tapping the row first selects the order; btn_zdpg then starts ZhengDanPaiGongActivity,
        // which the next assert checks by class name.
        screen.findViewById(R.id.btn_zdpg).performClick();

        Intent next = DmsScreens.nextScreen(screen);
        assertEquals(ZhengDanPaiGongActivity.class.getName(), next.getComponent().getClassName());
        ZhengDanPaiGongActivity dispatch = Robolectric.buildActivity(ZhengDanPaiGongActivity.class, next).setup().get();
        dispatch.findViewById(R.id.btn_jsSel).performClick();
        Intent pick = DmsScreens.nextScreen(dispatch);
        assertEquals(JiShiInfoActivity.class.getName(), pick.getComponent().getClassName());
        JiShiInfoActivity technicians = Robolectric.buildActivity(JiShiInfoActivity.class, pick).setup().get();
        ListView people = technicians.findViewById(R.id.listView);
        // The technician list fills asynchronously, so the test waits for at least one row before
        // tapping it.
        AppWait.until(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
        // Robolectric does not pass a finished activity's result to the activity that started it
        // when both were built separately, so the result code and intent are handed to dispatch
        // explicitly.
        shadowOf(dispatch).receiveResult(pick, shadowOf(technicians).getResultCode(), shadowOf(technicians).getResultIntent());
        // 李军 is the first technician the picker offers; seeing the name proves the result was
        // applied.
        assertEquals("李军", ((TextView) dispatch.findViewById(R.id.edit_jsName)).getText().toString());

        dispatch.findViewById(R.id.btn_right).performClick();
        // Saving goes to the server, so the test waits for the screen to finish before reading the
        // store.
        AppWait.until(dispatch::isFinishing);
    }

    @Test
    public void dispatchesTheWholeOrderToOneTechnician() throws Exception {
        dispatchWholeOrder("RO240100001");
        JsonObject order = servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001");
        // A whole-order dispatch is expected to set completeTag to "2" and to leave exactly two
        // TT_RO_ASSIGN rows for this order with technician "0002".
        assertEquals("2", Table.str(order, "completeTag"));
        assertEquals(2, servers.dms.store().table("TT_RO_ASSIGN").where(a -> "RO240100001".equals(Table.str(a, "roNo"))
                && "0002".equals(Table.str(a, "technician"))).size());
    }

    /** After a whole-order dispatch, an assignment ticked in the completion inspection is saved finished. */
    @Test
    public void inspectionFinishesAnAssignmentOfAWholeOrderDispatch() {
        dispatchWholeOrder("RO240100001");
        // After dispatch the order has completeTag "2", so the list must be queried with state "2"
        // to show it again.
        RepairAssignListActivity screen = orderList("RO240100001", "2");
        ListView rows = screen.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        screen.findViewById(R.id.btn_wgys).performClick();
        WanGongYanShouActivity check = Robolectric.buildActivity(WanGongYanShouActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        // listView2 of the inspection screen lists the order's assignments; the first row's
        // checkbox is ticked before saving.
        ListView assigns = DmsMenuScreens.rows(check, R.id.listView2, 1);
        assigns.getAdapter().getView(0, null, assigns).findViewById(R.id.checkbox).performClick();
        check.findViewById(R.id.btn_save).performClick();
        AppWait.until(check::isFinishing);
        // The order's assignment row must carry finishedTag "1" after the inspection save.
        assertEquals("1", Table.str(servers.dms.store().table("TT_RO_ASSIGN").find("roNo", "RO240100001"), "finishedTag"));
    }

    @Test
    public void dispatchWithoutTechnicianIsRefused() {
        RepairAssignListActivity screen = orderList("RO240100001");
        ListView rows = screen.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        screen.findViewById(R.id.btn_zdpg).performClick();
        ZhengDanPaiGongActivity dispatch = Robolectric.buildActivity(ZhengDanPaiGongActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        // btn_right is pressed without going through btn_jsSel, so no technician has been chosen.
        dispatch.findViewById(R.id.btn_right).performClick();
        DmsScreens.dialogWith("请选择派工技师!");
        // The refusal leaves completeTag at "0" in the store.
        assertEquals("0", Table.str(servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001"), "completeTag"));
    }

    /**
     * Completing an order whose promised end is long past asks for the overdue reason; once
     * completed, the app goes back to the dispatch list, which drops the order.
     */
    @Test
    public void completesAnOverdueOrderOnceTheReasonIsGiven() throws Exception {
        // The stub store row is edited before the list is queried, so the screens load the changed
        // times.
        JsonObject order = servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100003");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // startTime is one hour ago, while endTimeSupposed is 60 hours ago, the same case in which
        // CompletionRulesTest expects a reason item.
        Table.put(order, "startTime", f.format(new java.util.Date(System.currentTimeMillis() - 3600_000L)));
        Table.put(order, "endTimeSupposed", f.format(new java.util.Date(System.currentTimeMillis() - 60 * 3600_000L)));
        RepairAssignListActivity screen = orderList("RO240100003", "2");
        ListView rows = screen.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        screen.findViewById(R.id.btn_jg).performClick();
        InputListItemActivity finish = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        InputListAdapter form = DmsScreens.listForm(finish);
        // KEY_TXT_CCLC gets 12600, which is later checked as outMileage.
        form.getInputListDataByKey("KEY_TXT_CCLC").setText("12600");

        // The first save has no KEY_SEL_YQYY choice, so it stops at this dialog and completeTag is
        // still "2".
        finish.findViewById(R.id.btn_save).performClick();
        DmsScreens.click(DmsScreens.dialogWith("请选择逾期原因"), "确定");
        assertEquals("2", Table.str(order, "completeTag"));

        // Position 1 of the choice list is saved as "无配件", as the assertion below checks.
        form.getInputListDataByKey("KEY_SEL_YQYY").setSelectedByPositions(1);
        finish.findViewById(R.id.btn_save).performClick();
        // Waits for the form to close before reading the store: completion sets completeTag and
        // forBalanceTag to "1" and stores the mileage and the reason.
        AppWait.until(finish::isFinishing);
        assertEquals("1", Table.str(order, "completeTag"));
        assertEquals("1", Table.str(order, "forBalanceTag"));
        assertEquals("12600", Table.str(order, "outMileage"));
        assertEquals("无配件", Table.str(order, "overdueReason"));

        // as Android treats CLEAR_TOP: a standard activity is made anew, a singleTop one takes the intent
        Intent back = DmsScreens.nextScreen(finish);
        // Reads how the target of the returned intent is declared, which decides whether a new
        // list activity is created or the existing one receives the intent.
        ActivityInfo list = main.getPackageManager().getActivityInfo(back.getComponent(), 0);
        // LAUNCH_MULTIPLE without FLAG_ACTIVITY_SINGLE_TOP is the standard case; otherwise the
        // intent goes to the controller saved in listScreen.
        if (list.launchMode == ActivityInfo.LAUNCH_MULTIPLE && (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
            Robolectric.buildActivity(RepairAssignListActivity.class, back).setup();
        } else {
            listScreen.newIntent(back);
        }
        assertEquals(0, rows.getAdapter().getCount());
    }
}
