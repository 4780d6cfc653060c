/*
 * Exercises actions started from the dispatch list under Robolectric against stub servers. These
 * are per-item dispatch, waiting for parts or customer, completion inspection and cancelling a
 * completion. A test may first edit rows of the stub DMS store. It then opens the list through
 * picked, presses a button and follows each started screen with DmsMenuScreens.next, returning
 * results with DmsMenuScreens.result. Outcomes are read back from TT_REPAIR_ORDER and
 * TT_RO_ASSIGN, and AppWait.until waits for saves that finish asynchronously.
 */
package com.weldetix.ui.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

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

import java.util.List;

/**
 * Dispatch per item, waiting for parts or customer, completion inspection and
 * cancel completion, all from the dispatch list of menu 5002.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkshopTest {
    /**
     * Stub servers from the current login; tests edit and read their store directly.
     */
    private StubServers servers;
    private Activity main;

    @Before
    public void login() {
        // One-slot array used as an out parameter: appLogin fills s[0] with the stub servers it
        // started.
        StubServers[] s = new StubServers[1];
        DmsScreens.appLogin(s);
        servers = s[0];
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the order's row in the stub store; tests change it in place before screens load and
     * read saved values from it afterwards.
     */
    private JsonObject order(String roNo) {
        return servers.dms.store().table("TT_REPAIR_ORDER").find("roNo", roNo);
    }

    /**
     * Every TT_RO_ASSIGN row whose roNo matches; the list is empty when the order has no
     * assignment.
     */
    private List<JsonObject> assigns(String roNo) {
        return servers.dms.store().table("TT_RO_ASSIGN").where(a -> roNo.equals(Table.str(a, "roNo")));
    }

    /** The dispatch list of the orders in state whose number is roNo, with its first row tapped. */
    private RepairAssignListActivity picked(String roNo, String state) {
        // Starts from menu 5002 on every call, so each call builds new query and list screens
        // rather than reusing earlier ones.
        new DMSJumpToImpl().jumpTo(main, 5002, null);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(main)).setup().get();
        InputListAdapter form = DmsScreens.listForm(query);
        form.getInputListDataByKey("key_txt_gdh").setText(roNo);
        form.getInputListDataByKey("key_sel_gdzt").setSelectedByKeys(true, state);
        DmsScreens.press(form, "key_btn_query");
        RepairAssignListActivity list = Robolectric.buildActivity(RepairAssignListActivity.class,
                DmsScreens.nextScreen(query)).setup().get();
        // Taps row 0, so the query must return the wanted order first.
        DmsMenuScreens.tap((ListView) list.findViewById(R.id.listView), 0);
        return list;
    }

    /** Picks the first employee JiShiInfoActivity offers and hands it back to the screen that asked. */
    private void pickFirstEmployee(Activity asking) {
        // Asserts the started screen is JiShiInfoActivity before building it from the intent.
        Intent pick = DmsScreens.nextScreen(asking);
        assertEquals(JiShiInfoActivity.class.getName(), pick.getComponent().getClassName());
        JiShiInfoActivity people = Robolectric.buildActivity(JiShiInfoActivity.class, pick).setup().get();
        // Takes the list once it has at least one row, taps the first row, then passes the
        // picker's result back to the asking screen.
        DmsMenuScreens.tap(DmsMenuScreens.rows(people, R.id.listView, 1), 0);
        DmsMenuScreens.result(asking, people);
    }

    @Test
    public void dispatchesOneItemToATechnician() {
        RepairAssignListActivity list = picked("RO240100001", "0");
        // btn_fxpg opens the per-item screen; listView1 lists the order's items, the first naming
        // 刹车片磨损.
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        assertTrue(DmsMenuScreens.row((ListView) items.findViewById(R.id.listView1), 0).contains("刹车片磨损"));

        items.findViewById(R.id.btn_add).performClick();
        InputListItemActivity edit = DmsMenuScreens.next(items);
        // btn_selJiShi on the edit form starts the employee picker; the picked name fills
        // txt_pgjs.
        DmsScreens.press(DmsScreens.listForm(edit), "btn_selJiShi");
        pickFirstEmployee(edit);
        assertEquals("李军", DmsScreens.listForm(edit).getInputListDataByKey("txt_pgjs").getText());
        edit.findViewById(R.id.btn_save).performClick();
        // The edit form's result is handed to items by hand; listView2 then shows the new
        // assignment.
        DmsMenuScreens.result(items, edit);
        assertTrue(DmsMenuScreens.row((ListView) items.findViewById(R.id.listView2), 0).contains("李军"));

        // The save on the per-item screen writes one assignment with repairItemId "1" and
        // technician "0002", and sets completeTag to "5".
        items.findViewById(R.id.btn_save).performClick();
        AppWait.until(items::isFinishing);
        List<JsonObject> saved = assigns("RO240100001");
        assertEquals(1, saved.size());
        assertEquals("1", Table.str(saved.get(0), "repairItemId"));
        assertEquals("0002", Table.str(saved.get(0), "technician"));
        assertEquals("5", Table.str(order("RO240100001"), "completeTag"));
    }

    @Test
    public void leavingWithAnUnsavedDispatchAsksEvenAfterACancelledEdit() {
        RepairAssignListActivity list = picked("RO240100001", "0");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        items.findViewById(R.id.btn_add).performClick();
        InputListItemActivity edit = DmsMenuScreens.next(items);
        DmsScreens.press(DmsScreens.listForm(edit), "btn_selJiShi");
        pickFirstEmployee(edit);
        edit.findViewById(R.id.btn_save).performClick();
        DmsMenuScreens.result(items, edit);

        // A second edit is opened and left with btn_back; its cancelled result must not clear the
        // unsaved change from the first edit.
        items.findViewById(R.id.btn_add).performClick();
        InputListItemActivity again = DmsMenuScreens.next(items);
        again.findViewById(R.id.btn_back).performClick();
        DmsMenuScreens.result(items, again);
        // Leaving now must show the discard question, and the screen stays open.
        items.findViewById(R.id.btn_back).performClick();
        DmsScreens.dialogWith("是否要放弃保存维修派工编辑信息");
        assertTrue(!items.isFinishing());
    }

    @Test
    public void finishesOneAssignmentWithItsChecker() {
        // Resets the first assignment to unfinished with no checker before the screens load, so
        // ticking its row opens the finish form.
        JsonObject assign = assigns("RO240100003").get(0);
        Table.put(assign, "finishedTag", "0");
        Table.put(assign, "checker", "");
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        ListView rows = DmsMenuScreens.rows(items, R.id.listView2, 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.checkbox).performClick();
        InputListItemActivity finish = DmsMenuScreens.next(items);
        // The form item keyed "button" starts the employee picker; the picked employee becomes the
        // checker.
        DmsScreens.press(DmsScreens.listForm(finish), "button");
        pickFirstEmployee(finish);
        finish.findViewById(R.id.btn_save).performClick();
        DmsMenuScreens.result(items, finish);

        // After the save the assignment has finishedTag "1", checker "0002" and checkerName 李军.
        items.findViewById(R.id.btn_save).performClick();
        AppWait.until(items::isFinishing);
        assertEquals("1", Table.str(assign, "finishedTag"));
        assertEquals("0002", Table.str(assign, "checker"));
        assertEquals("李军", Table.str(assign, "checkerName"));
    }

    @Test
    public void anAssignmentCannotFinishBeforeItStarted() {
        JsonObject assign = assigns("RO240100003").get(0);
        Table.put(assign, "finishedTag", "0");
        // A start in 2099 lies after any finish time taken now, so the save is refused with this
        // dialog and the form stays open.
        Table.put(assign, "itemStartTime", "2099-01-01 08:00:00");
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        ListView rows = DmsMenuScreens.rows(items, R.id.listView2, 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.checkbox).performClick();
        InputListItemActivity finish = DmsMenuScreens.next(items);
        finish.findViewById(R.id.btn_save).performClick();
        DmsScreens.dialogWith("完工时间小于开工时间");
        assertTrue(!finish.isFinishing());
    }

    @Test
    public void editsAnAssignmentWithAnEstimatedEndButNoStart() {
        JsonObject assign = assigns("RO240100003").get(0);
        // Clears itemStartTime while keeping an estimated end; the edit form is then saved
        // unchanged, and estimateEndTime must survive both saves.
        Table.put(assign, "itemStartTime", "");
        Table.put(assign, "estimateEndTime", "2099-01-01 08:00:00");
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        // The return value is unused; the call comes before btn_update so listView2 holds its row
        // first.
        DmsMenuScreens.rows(items, R.id.listView2, 1);
        items.findViewById(R.id.btn_update).performClick();
        InputListItemActivity edit = DmsMenuScreens.next(items);
        edit.findViewById(R.id.btn_save).performClick();
        DmsMenuScreens.result(items, edit);

        items.findViewById(R.id.btn_save).performClick();
        AppWait.until(items::isFinishing);
        assertEquals("2099-01-01 08:00:00", Table.str(assigns("RO240100003").get(0), "estimateEndTime"));
    }

    @Test
    public void removesAnItemsAssignment() {
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        // Deleting needs the 是 confirmation; after the save the order has no assignment and
        // completeTag is back to "0".
        items.findViewById(R.id.btn_del).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否确定要删除选择项目的派工信息"), "是");
        items.findViewById(R.id.btn_save).performClick();
        AppWait.until(items::isFinishing);
        assertTrue(assigns("RO240100003").isEmpty());
        assertEquals("0", Table.str(order("RO240100003"), "completeTag"));
    }

    @Test
    public void itemDispatchWithItemsLeftCannotComplete() {
        RepairAssignListActivity list = picked("RO240100001", "0");
        list.findViewById(R.id.btn_fxpg).performClick();
        FenXiangPaiGongActivity items = DmsMenuScreens.next(list);
        // btn_junG on an order with undispatched items shows the refusal, and completeTag stays
        // "0".
        items.findViewById(R.id.btn_junG).performClick();
        DmsScreens.dialogWith("存在未派工的维修项目，请派工后竣工！");
        assertEquals("0", Table.str(order("RO240100001"), "completeTag"));
    }

    @Test
    public void marksAnOrderWaitingForPartsAndClearsIt() {
        RepairAssignListActivity list = picked("RO240100001", "0");
        // The state change is saved asynchronously, so the test waits for completeTag "3".
        list.findViewById(R.id.btn_ddpj).performClick();
        AppWait.until(() -> "3".equals(Table.str(order("RO240100001"), "completeTag")));

        // Reopened in state "3", the same button reads 取消等待配件, and clicking it sets completeTag
        // back to "0".
        list = picked("RO240100001", "3");
        Button parts = list.findViewById(R.id.btn_ddpj);
        assertEquals("取消等待配件", parts.getText().toString());
        parts.performClick();
        AppWait.until(() -> "0".equals(Table.str(order("RO240100001"), "completeTag")));
    }

    @Test
    public void marksAnOrderWaitingForTheCustomer() {
        RepairAssignListActivity list = picked("RO240100003", "2");
        // Sets completeTag to "4". The open list was queried for state "2", so its rows are
        // expected to drop to zero.
        list.findViewById(R.id.btn_dddf).performClick();
        AppWait.until(() -> "4".equals(Table.str(order("RO240100003"), "completeTag")));
        ListView rows = list.findViewById(R.id.listView);
        AppWait.until(() -> rows.getAdapter().getCount() == 0);
    }

    @Test
    public void inspectionMarksAnAssignmentFinished() {
        // The assignment is reset to unfinished before the inspection screen loads, so its
        // checkbox can be ticked.
        JsonObject assign = assigns("RO240100003").get(0);
        Table.put(assign, "finishedTag", "0");
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_wgys).performClick();
        WanGongYanShouActivity check = DmsMenuScreens.next(list);
        ListView rows = DmsMenuScreens.rows(check, R.id.listView2, 1);
        View row = rows.getAdapter().getView(0, null, rows);
        CheckBox done = row.findViewById(R.id.checkbox);
        done.performClick();
        assertTrue(done.isChecked());

        check.findViewById(R.id.btn_save).performClick();
        AppWait.until(check::isFinishing);
        // After the save, finishedTag is "1" and the order's lockUser is empty.
        assertEquals("1", Table.str(assign, "finishedTag"));
        assertEquals("", Table.str(order("RO240100003"), "lockUser"));
    }

    @Test
    public void inspectionSavesTheTechnicianAndHoursOfAnAssignmentTickedAfterwards() {
        JsonObject assign = assigns("RO240100003").get(0);
        Table.put(assign, "finishedTag", "0");
        // Starts with technician "0003"; the row's btn_jsSel replaces it with the first employee,
        // "0002", before the row is ticked.
        Table.put(assign, "technician", "0003");
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_wgys).performClick();
        WanGongYanShouActivity check = DmsMenuScreens.next(list);
        ListView rows = DmsMenuScreens.rows(check, R.id.listView2, 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_jsSel).performClick();
        pickFirstEmployee(check);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.checkbox).performClick();

        check.findViewById(R.id.btn_save).performClick();
        AppWait.until(check::isFinishing);
        assertEquals("0002", Table.str(assign, "technician"));
        assertEquals("1", Table.str(assign, "finishedTag"));
        // assignLabourHour is parsed and compared as a double, 1.0 within 0.001.
        assertEquals(1.0, Double.parseDouble(Table.str(assign, "assignLabourHour")), 0.001);
    }

    @Test
    public void inspectionSavedAndCompletedOpensTheCompletionForm() {
        RepairAssignListActivity list = picked("RO240100003", "2");
        list.findViewById(R.id.btn_wgys).performClick();
        WanGongYanShouActivity check = DmsMenuScreens.next(list);
        // The return value is unused; the call comes before btn_saveAndJG so the assignments are
        // listed first.
        DmsMenuScreens.rows(check, R.id.listView2, 1);
        check.findViewById(R.id.btn_saveAndJG).performClick();
        InputListItemActivity finish = DmsMenuScreens.next(check);
        // The completion form is recognized by the 出厂里程 label in its window text.
        assertTrue(DmsScreens.text(finish.getWindow().getDecorView()).contains("出厂里程"));
    }

    @Test
    public void cancelsTheCompletionOfAnUnsubmittedOrder() {
        // forBalanceTag is set to "0" before the list is queried in state "1", where btn_jg reads
        // 取消竣工.
        JsonObject done = order("RO240100002");
        Table.put(done, "forBalanceTag", "0");
        RepairAssignListActivity list = picked("RO240100002", "1");
        Button complete = list.findViewById(R.id.btn_jg);
        assertEquals("取消竣工", complete.getText().toString());
        complete.performClick();
        // Cancelling sets completeTag to "0", and forBalanceTag stays "0".
        AppWait.until(() -> "0".equals(Table.str(done, "completeTag")));
        assertEquals("0", Table.str(done, "forBalanceTag"));
    }
}
