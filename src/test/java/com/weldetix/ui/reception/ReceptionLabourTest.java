/*
 * Drives the labour tab of order RO240100001: adding an item from the repair catalogue, attaching
 * a fault to it, deleting a saved row and adding a new catalogue entry. Each test then checks the
 * TT_RO_LABOUR or TM_REPAIR_ITEM rows in the stub DMS store. itemPicker opens the catalogue picker
 * from a new-labour form and walks its tree down two levels, after which dialogList waits for the
 * item dialog. Picked values travel back through results delivered by hand, and
 * ReceptionScreens.save and reEdit write and reload the order.
 */
package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.weldetix.ui.reception.repairProject.FaultDescriptionActivity;
import com.weldetix.ui.reception.repairProject.RepairItemSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The labour tab of an open order. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionLabourTest {
    private Activity main;
    /**
     * appLogin fills slot 0, and the store checks read servers[0].
     */
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** From the new-labour form, the item picker as the form's item button opens it, at the tree's top. */
    private static RepairItemSelectActivity itemPicker(InputListItemActivity labourForm) {
        DmsScreens.press(DmsScreens.listForm(labourForm), "btn_xmdm");
        Intent pick = DmsScreens.nextScreen(labourForm);
        // The picker must be opened for model group PJ-V8, or the helper fails here.
        assertEquals("PJ-V8", pick.getStringExtra("MODEL_GROUP_ID"));
        RepairItemSelectActivity picker = Robolectric.buildActivity(RepairItemSelectActivity.class, pick).setup().get();
        ListView tree = picker.findViewById(R.id.weldetix_repair_item_list);
        // The tree's top level holds one node. After clicking it, the list must again hold exactly
        // one node, which is waited for and clicked too.
        assertEquals(1, tree.getAdapter().getCount());
        tree.performItemClick(null, 0, 0);
        AppWait.until(() -> tree.getAdapter().getCount() == 1);
        tree.performItemClick(null, 0, 0);
        return picker;
    }

    /** The shown dialog holding a ListView, with that list. */
    private static ListView dialogList() {
        // A one-element array carries the found list out of the lambda, because a lambda can only
        // capture effectively final locals.
        ListView[] found = new ListView[1];
        AppWait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dialogs that were dismissed or have no window are skipped, and the first showing
                // one holding R.id.list wins.
                if (d.isShowing() && d.getWindow() != null && d.getWindow().findViewById(R.id.list) != null) {
                    found[0] = d.getWindow().findViewById(R.id.list);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A labour item picked from the catalogue tree joins the order and is saved with it; a
     * fault picked for it from the fault lookup after a re-edit is saved too.
     */
    @Test
    public void addsALabourItemFromTheCatalogue() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        CR_Fragment2 labour = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class);
        // The row count before adding, so the checks hold however many rows the order starts with.
        int before = labour.getLabourData().size();
        labour.getView().findViewById(R.id.btn_newAdd).performClick();
        Intent formIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity labourForm = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();

        RepairItemSelectActivity picker = itemPicker(labourForm);
        // The picker's request intent is read from the form's started-for-result record, so it can
        // be paired with the picker's result below.
        Intent pick = shadowOf(labourForm).getNextStartedActivityForResult().intent;
        ListView items = dialogList();
        assertEquals(1, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0);
        // Picking from the dialog finishes the picker at once, and its result fills txt_xgxmdm
        // with BY001.
        assertTrue(picker.isFinishing());
        shadowOf(labourForm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        InputListAdapter form = DmsScreens.listForm(labourForm);
        assertEquals("BY001", form.getInputListDataByKey("txt_xgxmdm").getText());
        labourForm.findViewById(R.id.btn_save).performClick();
        // Saving the form finishes it, and its result adds one row to the tab's labour data.
        assertTrue(labourForm.isFinishing());
        shadowOf(screen).receiveResult(formIntent, shadowOf(labourForm).getResultCode(), shadowOf(labourForm).getResultIntent());
        assertEquals(before + 1, labour.getLabourData().size());

        ReceptionScreens.save(screen, "12500");
        // Exactly one stored labour row of the order carries localLabourCode BY001.
        assertEquals(1, servers[0].dms.store().table("TT_RO_LABOUR").where(r ->
                "RO240100001".equals(Table.str(r, "roNo")) && "BY001".equals(Table.str(r, "localLabourCode"))).size());

        ReceptionScreens.reEdit(screen);
        ListView rows = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class).getView().findViewById(R.id.listview);
        // After the reload the new row sits at index before, the end of the list, and its
        // imgBtn_gzmx opens the fault lookup.
        AppWait.until(() -> rows.getAdapter().getCount() == before + 1);
        ReceptionScreens.row(rows, before).findViewById(R.id.imgBtn_gzmx).performClick();
        Intent lookup = DmsScreens.nextScreen(screen);
        FaultDescriptionActivity faults = Robolectric.buildActivity(FaultDescriptionActivity.class, lookup).setup().get();
        ReceptionScreens.tap(faults.findViewById(R.id.btn_query));
        ListView found = faults.findViewById(R.id.listView);
        // The fault query must return two entries with 刹车异响 first. Picking it fills the row's
        // edit_gzmx, and the next save stores it as troubleDesc.
        AppWait.until(() -> found.getAdapter().getCount() == 2);
        assertEquals("刹车异响", ((TextView) ReceptionScreens.row(found, 0).findViewById(R.id.tv_gzms)).getText().toString());
        found.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(lookup, shadowOf(faults).getResultCode(), shadowOf(faults).getResultIntent());
        assertEquals("刹车异响", ((TextView) ReceptionScreens.row(rows, before).findViewById(R.id.edit_gzmx)).getText().toString());
        ReceptionScreens.save(screen, "12500");
        assertEquals("刹车异响", Table.str(servers[0].dms.store().table("TT_RO_LABOUR").where(r ->
                "RO240100001".equals(Table.str(r, "roNo")) && "BY001".equals(Table.str(r, "localLabourCode"))).get(0), "troubleDesc"));
    }

    /** The picker lists a catalogue item's SMCV code, and the form shows that code once it is picked. */
    @Test
    public void showsTheSmcvCodeOfThePickedItem() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class).getView().findViewById(R.id.btn_newAdd).performClick();
        InputListItemActivity labourForm = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        RepairItemSelectActivity picker = itemPicker(labourForm);
        Intent pick = shadowOf(labourForm).getNextStartedActivityForResult().intent;
        ListView items = dialogList();
        // The dialog row's tv_sgmLabourCode shows the SMCV code BY001, and after the pick the
        // form's txt_xmdm holds the same code.
        assertEquals("BY001", ((TextView) ReceptionScreens.row(items, 0).findViewById(R.id.tv_sgmLabourCode)).getText().toString());
        items.performItemClick(null, 0, 0);
        shadowOf(labourForm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("BY001", DmsScreens.listForm(labourForm).getInputListDataByKey("txt_xmdm").getText());
    }

    /** A saved labour row deleted on the tab is removed from the order by the next save. */
    @Test
    public void deletesASavedLabourItem() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ListView rows = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class).getView().findViewById(R.id.listview);
        // The order starts with two labour rows, BR01 first.
        AppWait.until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("BR01", ((TextView) ReceptionScreens.row(rows, 0).findViewById(R.id.edit_xgdm)).getText().toString());
        ReceptionScreens.row(rows, 0).findViewById(R.id.btn_del).performClick();
        DmsScreens.click(DmsScreens.dialogWith("是否删除此维修项目"), "是");
        // The delete, confirmed with 是, drops the row from the list at once. The store loses the
        // row only at the next save.
        assertEquals(1, rows.getAdapter().getCount());
        ReceptionScreens.save(screen, "12500");
        assertTrue(servers[0].dms.store().table("TT_RO_LABOUR").where(r ->
                "RO240100001".equals(Table.str(r, "roNo")) && "BR01".equals(Table.str(r, "localLabourCode"))).isEmpty());
    }

    /** A new catalogue entry is added under the chosen labour group for the model group. */
    @Test
    public void addsANewCatalogueEntry() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class).getView().findViewById(R.id.btn_newAdd).performClick();
        InputListItemActivity labourForm = Robolectric.buildActivity(InputListItemActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        RepairItemSelectActivity picker = itemPicker(labourForm);
        // dialogList only waits for the item dialog. Every shown dialog is then dismissed, and the
        // test continues on the picker screen itself.
        dialogList();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        // btn_right on the picker opens the catalogue-entry form.
        ReceptionScreens.tap(picker.findViewById(R.id.btn_right));
        Intent editIntent = DmsScreens.nextScreen(picker);
        InputListItemActivity edit = Robolectric.buildActivity(InputListItemActivity.class, editIntent).setup().get();
        InputListAdapter form = DmsScreens.listForm(edit);
        form.getInputListDataByKey("TXT_XMMC").setText("检查刹车油");
        form.getInputListDataByKey("TXT_XGDM").setText("ZD009");
        form.getInputListDataByKey("TXT_XGMC").setText("检查刹车油");
        // Position 1 is the second option of SEL_GZ, the labour group the entry goes under.
        form.getInputListDataByKey("SEL_GZ").setSelectedByPositions(1);
        edit.findViewById(R.id.btn_save).performClick();
        // Saving raises this dialog, and pressing 确定 on it lets the form finish.
        DmsScreens.click(DmsScreens.dialogWith("复制到其他车型组"), "确定");
        AppWait.until(edit::isFinishing);
        List<JsonObject> added = servers[0].dms.store().table("TM_REPAIR_ITEM").where(i -> "ZD009".equals(Table.str(i, "localLabourCode")));
        assertEquals(1, added.size());
        // The stored entry carries modelLabourCode PJ, although the picker was opened for PJ-V8,
        // and the typed TXT_XMMC as labourNameLocal.
        assertEquals("PJ", Table.str(added.get(0), "modelLabourCode"));
        assertEquals("检查刹车油", Table.str(added.get(0), "labourNameLocal"));
    }
}
