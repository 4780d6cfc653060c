/*
 * Opens order RO240100001 on the reception screen, drives its dispatch, repair-part, sales-part
 * and add-item tabs, and checks the rows a save writes to the stub DMS store. Child screens are
 * built from the intents the parent recorded, and their results are handed back with receiveResult
 * before ReceptionScreens.save writes the order. The rows helper narrows a store table to this
 * order. typeInto fills an add-item field through the edit dialog its click opens, using find to
 * reach the dialog's EditText. Several tests reopen the order with reEdit to check that saved data
 * loads back and can be changed or deleted.
 */
package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The other tabs of an open order: dispatch, repair parts, sales parts, add items. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionItemsTest {
    private Activity main;
    /**
     * appLogin fills slot 0 with the stub servers, and every store read below goes through
     * servers[0].
     */
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every test opens RO240100001, so the size of this list counts only that order's rows, not
     * the whole table.
     */
    private List<JsonObject> rows(String table) {
        return servers[0].dms.store().table(table).where(r -> "RO240100001".equals(Table.str(r, "roNo")));
    }

    /** A technician dispatched to a labour row is saved with the order as its assignment. */
    @Test
    public void dispatchesATechnicianToALabourRow() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        CR_Fragment2 labour = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class);
        ListView rows = labour.getView().findViewById(R.id.listview);
        // btn_pai on labour row 0 opens the dispatch form as a new screen.
        ReceptionScreens.row(rows, 0).findViewById(R.id.btn_pai).performClick();
        Intent formIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        // The technician list must hold exactly one entry, and clicking position 0 with a null
        // view picks it. Once the result is delivered, that technician's name fills txt_pgjs.
        DmsScreens.press(DmsScreens.listForm(form), "btn_selJiShi");
        Intent techIntent = DmsScreens.nextScreen(form);
        JiShiInfoActivity techs = Robolectric.buildActivity(JiShiInfoActivity.class, techIntent).setup().get();
        ListView list = techs.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(techIntent, shadowOf(techs).getResultCode(), shadowOf(techs).getResultIntent());
        assertEquals("李军", DmsScreens.listForm(form).getInputListDataByKey("txt_pgjs").getText());
        form.findViewById(R.id.btn_save).performClick();
        AppWait.until(form::isFinishing);
        // The dispatch form's result goes to the reception screen, which then shows the technician
        // in row 0's edit_js.
        shadowOf(screen).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("李军", ((TextView) ReceptionScreens.row(rows, 0).findViewById(R.id.edit_js)).getText().toString());

        ReceptionScreens.save(screen, "12500");
        // The save writes one assignment for the order, tying technician 0002 to
        // labourPositionCode W01 and repairItemId 1.
        assertEquals(1, rows("TT_RO_ASSIGN").size());
        JsonObject assign = rows("TT_RO_ASSIGN").get(0);
        assertEquals("0002", Table.str(assign, "technician"));
        assertEquals("W01", Table.str(assign, "labourPositionCode"));
        assertEquals("1", Table.str(assign, "repairItemId"));
    }

    /** A new dispatch is estimated to end the row's dispatched hours after it starts. */
    @Test
    public void aNewDispatchIsEstimatedToEndItsHoursAfterItStarts() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        CR_Fragment2 labour = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class);
        ListView rows = labour.getView().findViewById(R.id.listview);
        ReceptionScreens.row(rows, 0).findViewById(R.id.btn_pai).performClick();
        InputListAdapter form = DmsScreens.listForm(Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(screen)).setup().get());
        long start = form.getInputListDataByKey("sel_kgsj").getCalendar().getTimeInMillis();
        // End minus start must be 3,600,000 ms, one hour, within 1000 ms. For example, a start of
        // 09:00:00.000 passes for any estimated end from 09:59:59.000 to 10:00:01.000, so row 0 is
        // dispatched for one hour.
        assertEquals(3_600_000, form.getInputListDataByKey("sel_yjwgsj").getCalendar().getTimeInMillis() - start, 1000);
    }

    /** The charge mode of a repair part is changed and saved with the order. */
    @Test
    public void changesARepairPart() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        // After addPackage the parts tab must hold exactly one row, and its edit form shows
        // OF-2001 in key_pjdm.
        ReceptionScreens.addPackage(screen);
        CR_Fragment3 parts = ReceptionScreens.tab(screen, R.id.tv_tab3, CR_Fragment3.class);
        ListView rows = parts.getView().findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        ReceptionScreens.row(rows, 0).findViewById(R.id.btn_update).performClick();
        Intent editIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity edit = Robolectric.buildActivity(InputListItemActivity.class, editIntent).setup().get();
        InputListAdapter form = DmsScreens.listForm(edit);
        assertEquals("OF-2001", form.getInputListDataByKey("key_pjdm").getText());
        // key_mflx is chosen by key M. Row 0's tv_mflx shows M once the edit result is delivered,
        // and the save stores it as chargeMode.
        form.getInputListDataByKey("key_mflx").setSelectedByKeys(new String[]{"M"});
        edit.findViewById(R.id.btn_save).performClick();
        shadowOf(screen).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("M", ((TextView) ReceptionScreens.row(rows, 0).findViewById(R.id.tv_mflx)).getText().toString());

        ReceptionScreens.save(screen, "12500");
        assertEquals(1, rows("TT_RO_REPAIR_PARTS").size());
        assertEquals("M", Table.str(rows("TT_RO_REPAIR_PARTS").get(0), "chargeMode"));
    }

    /** On a claim order, the main-damaged-part choice of a repair part is saved with the order. */
    @Test
    public void savesTheMainDamagedPartOfAClaimOrder() {
        // Setting roType to 4 on the stored order before it opens makes this the claim case, in
        // which key_zsj must be editable. Its choice 1 is saved as isMainPart.
        Table.put(servers[0].dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001"), "roType", "4");
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ReceptionScreens.addPackage(screen);
        ListView rows = ReceptionScreens.tab(screen, R.id.tv_tab3, CR_Fragment3.class).getView().findViewById(R.id.listView);
        ReceptionScreens.row(rows, 0).findViewById(R.id.btn_update).performClick();
        Intent editIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity edit = Robolectric.buildActivity(InputListItemActivity.class, editIntent).setup().get();
        com.quaviza.uhf.uhfAndroid.input.view.InputListItem mainPart = DmsScreens.listForm(edit).getInputListDataByKey("key_zsj");
        assertTrue(mainPart.isEditable());
        mainPart.setSelectedByKeys(new String[]{"1"});
        edit.findViewById(R.id.btn_save).performClick();
        shadowOf(screen).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        ReceptionScreens.save(screen, "12500");
        assertEquals("1", Table.str(rows("TT_RO_REPAIR_PARTS").get(0), "isMainPart"));
    }

    /** The sales parts of the order are listed. */
    @Test
    public void listsTheSalesParts() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        CR_Fragment4 sales = ReceptionScreens.tab(screen, R.id.tv_tab4, CR_Fragment4.class);
        ListView rows = sales.getView().findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        View row = ReceptionScreens.row(rows, 0);
        assertEquals("机油滤清器", ((TextView) row.findViewById(R.id.tv_pjmc)).getText().toString());
        // The quantity is expected in decimal form, 2.0, not 2.
        assertEquals("2.0", ((TextView) row.findViewById(R.id.tv_sl)).getText().toString());
    }

    /** Types text into the edit dialog a field of the add-item tab opens, and confirms it. */
    private static void typeInto(View field, String text) {
        field.performClick();
        Dialog dialog = DmsScreens.dialogWith("确定");
        EditText input = find(dialog.getWindow().getDecorView());
        input.setText(text);
        DmsScreens.click(dialog, "确定");
    }

    /**
     * Depth-first search in child order: the first EditText found wins, and null comes back when
     * the tree holds none.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = find(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** An additional item typed on its tab is saved with the order, and a later save deletes it. */
    @Test
    public void addsAnAdditionalItem() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        CR_Fragment5 items = ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class);
        View tab = items.getView();
        // btn_add opens a blank item, whose three fields are then typed in through their dialogs.
        tab.findViewById(R.id.btn_add).performClick();
        typeInto(tab.findViewById(R.id.edit_dm), "XC01");
        typeInto(tab.findViewById(R.id.edit_name), "洗车");
        typeInto(tab.findViewById(R.id.edit_je), "30");

        ReceptionScreens.save(screen, "12500");
        assertEquals(1, rows("TT_RO_ADD_ITEM").size());
        JsonObject item = rows("TT_RO_ADD_ITEM").get(0);
        assertEquals("洗车", Table.str(item, "addItemName"));
        assertEquals("30", Table.str(item, "addItemAmount"));

        // reEdit reopens the saved order, and the tab must load the item back before it is
        // deleted.
        ReceptionScreens.reEdit(screen);
        View loaded = ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class).getView();
        assertEquals("洗车", ((TextView) loaded.findViewById(R.id.edit_name)).getText().toString());
        ReceptionScreens.tap(loaded.findViewById(R.id.btn_del));
        // The confirm label is matched with its surrounding spaces.
        DmsScreens.click(DmsScreens.dialogWith("是否删除此附加项目?"), " 是 ");
        ReceptionScreens.save(screen, "12500");
        // The second save removes the deleted item from the store, leaving none for the order.
        assertEquals(0, rows("TT_RO_ADD_ITEM").size());
    }

    /** An item added after a delete is saved as new, and an edit of it after reloading the order is saved too. */
    @Test
    public void editsAnItemAddedAfterADelete() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        // The tab view captured here is reused after saves, reloads and tab switches, so the steps
        // below rely on the tab keeping this same view.
        View tab = ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class).getView();
        tab.findViewById(R.id.btn_add).performClick();
        typeInto(tab.findViewById(R.id.edit_name), "洗车");
        ReceptionScreens.save(screen, "12500");
        ReceptionScreens.reEdit(screen);
        ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class);
        // The first item, saved as 洗车, is deleted before a new one is added.
        ReceptionScreens.tap(tab.findViewById(R.id.btn_del));
        DmsScreens.click(DmsScreens.dialogWith("是否删除此附加项目?"), " 是 ");
        tab.findViewById(R.id.btn_add).performClick();
        typeInto(tab.findViewById(R.id.edit_name), "打蜡");
        // Switching to tab 1 and back between typing the name and the amount checks that the
        // unsaved new item survives the tab being hidden.
        ReceptionScreens.tab(screen, R.id.tv_tab1, android.support.v4.app.Fragment.class);
        ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class);
        typeInto(tab.findViewById(R.id.edit_je), "50");
        ReceptionScreens.save(screen, "12500");
        // A single row named 打蜡 shows that the deleted item went away and the new one was stored
        // as a row of its own.
        assertEquals(1, rows("TT_RO_ADD_ITEM").size());
        assertEquals("打蜡", Table.str(rows("TT_RO_ADD_ITEM").get(0), "addItemName"));

        ReceptionScreens.reEdit(screen);
        ReceptionScreens.tab(screen, R.id.tv_tab5, CR_Fragment5.class);
        // After another reload the amount is changed to 45, and the save must update that same
        // row.
        typeInto(tab.findViewById(R.id.edit_je), "45");
        ReceptionScreens.save(screen, "12500");
        assertEquals("45", Table.str(rows("TT_RO_ADD_ITEM").get(0), "addItemAmount"));
    }
}
