/*
 * Covers the owner and vehicle lists of one menu. Owners are searched by name and vehicles by
 * plate; long-pressing a row gives the edit and delete actions. Deletions and edits are checked
 * directly in the stub store's owner and vehicle tables. The vehicle helper must switch to the
 * second tab before it fills the plate field. Deletion is made with deleteRow, which waits for the
 * list to shrink before the next action.
 */
package com.weldetix.ui.chezhucheliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Owners and vehicles (menu 6005, tabs 车主 and 车辆). */
@RunWith(RobolectricTestRunner.class)
public class OwnerVehicleTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /**
     * The name is a partial match: a single character is enough to list owners, as in
     * findsOwnersByName.
     */
    private CheZhuListActivity owners(String name) {
        Activity start = DmsMenuScreens.menu(6005);
        DmsMenuScreens.form(start).getInputListDataByKey("CZMC").setText(name);
        DmsMenuScreens.press(start, "CX");
        return DmsMenuScreens.next(start);
    }

    @Test
    public void findsOwnersByName() {
        CheZhuListActivity list = owners("张");
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        // The row's text is the assertion message, so a failure shows what was listed instead.
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("O0000000001"));
    }

    @Test
    public void anOwnerWithACarIsNotDeleted() {
        // The owner found by this name has a vehicle, so deletion is refused and the owner row
        // must still be in the store.
        CheZhuListActivity list = owners("张伟");
        DmsMenuScreens.hold(DmsMenuScreens.rows(list, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.choose("删除");
        DmsScreens.dialogWith("该车主有车，不能删除");
        assertNotNull(servers.dms.store().table("TM_OWNER").find("ownerNo", "O0000000001"));
    }

    @Test
    public void changesAnOwnersAddress() {
        // The owner listed for this name is O0000000003, the row whose stored address is checked
        // after the save.
        CheZhuListActivity list = owners("孙丽");
        DmsMenuScreens.hold(DmsMenuScreens.rows(list, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.choose("修改");
        Activity edit = DmsMenuScreens.next(list);
        DmsMenuScreens.form(edit).getInputListDataByKey("DZ").setText("东川路 800 号");
        edit.findViewById(R.id.btn_save).performClick();
        // The edit screen finishing signals that the save was answered, so the store is read only
        // after that.
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(edit::isFinishing);
        assertEquals("东川路 800 号", com.quaviza.uhf.uhfAndroid.stubs.Table.str(
                servers.dms.store().table("TM_OWNER").find("ownerNo", "O0000000003"), "address"));
    }

    /**
     * The tab click swaps the query form. Idling the looper lets that finish, so the plate field
     * is looked up on the vehicle form rather than the owner form.
     */
    private CheLiangListActivity vehicles(String plate) {
        Activity start = DmsMenuScreens.menu(6005);
        start.findViewById(R.id.tv_tab1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        DmsMenuScreens.form(start).getInputListDataByKey("CPH").setText(plate);
        DmsMenuScreens.press(start, "CX");
        return DmsMenuScreens.next(start);
    }

    @Test
    public void findsVehiclesByPlate() {
        CheLiangListActivity list = vehicles("沪B20002");
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("LPJT6A1B2C3000002"));
    }

    @Test
    public void aDeleteAfterAnEarlierOneDeletesTheVehicleOfItsRow() {
        // A one-character plate prefix matches the three seeded vehicles, and the test needs all
        // three rows.
        CheLiangListActivity list = vehicles("沪");
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 3);
        // A row's text starts with the plate before the first '|', and that plate is used to find
        // the stored vehicle.
        String first = DmsMenuScreens.row(rows, 0).split("\\|")[0];
        String second = DmsMenuScreens.row(rows, 1).split("\\|")[0];
        String third = DmsMenuScreens.row(rows, 2).split("\\|")[0];
        // With three rows, deleting position 0 leaves 2. The wait inside deleteRow keeps the next
        // long-press from reaching a stale list.
        deleteRow(rows, 0, 2);
        deleteRow(rows, 1, 1); // the row of the third vehicle now
        assertNull(servers.dms.store().table("TM_VEHICLE").find("license", first));
        assertNotNull(servers.dms.store().table("TM_VEHICLE").find("license", second));
        // Only the second vehicle survives: first deleted at position 0, third at position 1 after
        // the shift.
        assertNull(servers.dms.store().table("TM_VEHICLE").find("license", third));
    }

    /** The owner of a vehicle, opened from that vehicle's row, is not offered for deletion. */
    @Test
    public void theOwnerOpenedFromAVehicleIsNotDeleted() {
        // Tapping the vehicle row opens the owner list for that vehicle's owner.
        CheLiangListActivity cars = vehicles("沪B20002");
        DmsMenuScreens.tap(DmsMenuScreens.rows(cars, R.id.right_container_listview, 1), 0);
        CheZhuListActivity list = DmsMenuScreens.next(cars);
        DmsMenuScreens.hold(DmsMenuScreens.rows(list, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.choose("删除");
        DmsScreens.dialogWith("该车主有车，不能删除");
    }

    /**
     * left is the adapter count expected after the delete. Polling for it ensures the list has
     * been rebuilt before the caller uses positions again.
     */
    private void deleteRow(ListView rows, int pos, int left) {
        DmsMenuScreens.hold(rows, pos);
        DmsMenuScreens.choose("删除");
        DmsScreens.click(DmsScreens.dialogWith("您确定要删除该车辆的数据吗"), "是");
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(() -> rows.getAdapter().getCount() == left);
    }
}
