/*
 * Walks the vehicle-transfer flow from the vehicle query through the new-owner pick to the
 * confirmation dialog, then checks the owner number stored for the vehicle. vehicle reaches the
 * vehicle's origin page, optionally opening its prepayment tab. transferTo continues from that
 * page to the confirmed transfer. The three tests differ only in plate, target owner and
 * prepayment tab, and expect either success or one of two refusals.
 */
package com.weldetix.ui.cheliangguohu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Transferring a vehicle to a new owner (menu 5009). */
@RunWith(RobolectricTestRunner.class)
public class VehicleTransferTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /** From the menu to the vehicle's page (tab 1 = its prepayment per station when openYsk). */
    private GhOriginDetailActivity vehicle(String plate, boolean openYsk) {
        Activity query = DmsMenuScreens.menu(5009);
        DmsMenuScreens.form(query).getInputListDataByKey("CPH").setText(plate);
        DmsMenuScreens.press(query, "CX");
        GhVinListActivity vins = DmsMenuScreens.next(query);
        ListView l = DmsMenuScreens.rows(vins, R.id.right_container_listview, 1);
        assertTrue(DmsMenuScreens.row(l, 0).contains(plate));
        DmsMenuScreens.tap(l, 0);
        GhOriginDetailActivity origin = DmsMenuScreens.next(vins);
        if (openYsk) {
            origin.findViewById(R.id.tv_tab1).performClick();
            // The returned list is unused. The call only requires that the prepayment tab's list
            // has its row before the transfer begins.
            DmsMenuScreens.rows(origin, R.id.right_container_listview, 1);
        }
        return origin;
    }

    /** Picks the new owner by number and confirms the transfer on the summary page. */
    private GhTotalDetailActivity transferTo(GhOriginDetailActivity origin, String ownerNo) {
        origin.findViewById(R.id.btn_right).performClick();
        Activity query = DmsMenuScreens.next(origin);
        DmsMenuScreens.form(query).getInputListDataByKey("CZBH").setText(ownerNo);
        DmsMenuScreens.press(query, "CX");
        GhNewOwnerListActivity owners = DmsMenuScreens.next(query);
        DmsMenuScreens.tap(DmsMenuScreens.rows(owners, R.id.right_container_listview, 1), 0);
        Activity detail = DmsMenuScreens.next(owners);
        detail.findViewById(R.id.btn_save).performClick();
        GhTotalDetailActivity total = DmsMenuScreens.next(detail);
        total.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定要过户吗"), "是");
        // Idles the main looper so that whatever the confirmation posts has run before callers
        // look for the result dialog.
        ShadowLooper.idleMainLooper();
        return total;
    }

    @Test
    public void transfersTheVehicleToTheChosenOwner() {
        transferTo(vehicle("沪A10001", true), "O0000000003");
        DmsScreens.dialogWith("车辆过户成功");
        // Success is checked against the stored vehicle row: its ownerNo must now be the chosen
        // owner.
        assertEquals("O0000000003", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJV8A1B2C3000001"), "ownerNo"));
    }

    @Test
    public void theSameOwnerIsRefused() {
        // O0000000001 is the vehicle's current owner. The refusal must leave the stored ownerNo as
        // it was.
        transferTo(vehicle("沪A10001", false), "O0000000001");
        DmsScreens.dialogWith("车辆过户车主编号不能重复");
        assertEquals("O0000000001", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJV8A1B2C3000001"), "ownerNo"));
    }

    @Test
    public void aVehicleWithPrepaymentIsRefused() {
        // The second seeded vehicle opens with its prepayment tab. The transfer is refused, and
        // the vehicle keeps owner O0000000002.
        transferTo(vehicle("沪B20002", true), "O0000000003");
        DmsScreens.dialogWith("该VIN的预收款大于0,不能过户");
        assertEquals("O0000000002", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJT6A1B2C3000002"), "ownerNo"));
    }
}
