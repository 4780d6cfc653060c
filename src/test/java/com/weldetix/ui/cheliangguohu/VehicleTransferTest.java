package com.weldetix.ui.cheliangguohu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.D2Screens;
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
        servers = D2Screens.signedIn();
    }

    /** From the menu to the vehicle's page (tab 1 = its prepayment per station when openYsk). */
    private GhOriginDetailActivity vehicle(String plate, boolean openYsk) {
        Activity query = D2Screens.menu(5009);
        D2Screens.form(query).getInputListDataByKey("CPH").setText(plate);
        D2Screens.press(query, "CX");
        GhVinListActivity vins = D2Screens.next(query);
        ListView l = D2Screens.rows(vins, R.id.right_container_listview, 1);
        assertTrue(D2Screens.row(l, 0).contains(plate));
        D2Screens.tap(l, 0);
        GhOriginDetailActivity origin = D2Screens.next(vins);
        if (openYsk) {
            origin.findViewById(R.id.tv_tab1).performClick();
            D2Screens.rows(origin, R.id.right_container_listview, 1);
        }
        return origin;
    }

    /** Picks the new owner by number and confirms the transfer on the summary page. */
    private GhTotalDetailActivity transferTo(GhOriginDetailActivity origin, String ownerNo) {
        origin.findViewById(R.id.btn_right).performClick();
        Activity query = D2Screens.next(origin);
        D2Screens.form(query).getInputListDataByKey("CZBH").setText(ownerNo);
        D2Screens.press(query, "CX");
        GhNewOwnerListActivity owners = D2Screens.next(query);
        D2Screens.tap(D2Screens.rows(owners, R.id.right_container_listview, 1), 0);
        Activity detail = D2Screens.next(owners);
        detail.findViewById(R.id.btn_save).performClick();
        GhTotalDetailActivity total = D2Screens.next(detail);
        total.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定要过户吗"), "是");
        ShadowLooper.idleMainLooper();
        return total;
    }

    @Test
    public void transfersTheVehicleToTheChosenOwner() {
        transferTo(vehicle("沪A10001", true), "O0000000003");
        DmsScreens.dialogWith("车辆过户成功");
        assertEquals("O0000000003", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJV8A1B2C3000001"), "ownerNo"));
    }

    @Test
    public void theSameOwnerIsRefused() {
        transferTo(vehicle("沪A10001", false), "O0000000001");
        DmsScreens.dialogWith("车辆过户车主编号不能重复");
        assertEquals("O0000000001", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJV8A1B2C3000001"), "ownerNo"));
    }

    @Test
    public void aVehicleWithPrepaymentIsRefused() {
        transferTo(vehicle("沪B20002", true), "O0000000003");
        DmsScreens.dialogWith("该VIN的预收款大于0,不能过户");
        assertEquals("O0000000002", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJT6A1B2C3000002"), "ownerNo"));
    }
}
