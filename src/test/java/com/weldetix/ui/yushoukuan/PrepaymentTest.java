/*
 * Checks menu 6012's list of vehicles holding a prepayment. A prepayment of 300 is first taken for
 * a second car by calling the stub DMS action directly, and its stored prePay is checked. The list
 * must then show two rows: the car that already held a prepayment and the new one with 300.
 */
package com.weldetix.ui.yushoukuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CheLiang_List_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicles that hold a prepayment (menu 6012). */
@RunWith(RobolectricTestRunner.class)
public class PrepaymentTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    @Test
    public void listsTheVehiclesWithAPrepayment() throws Exception {
        // The action is called on the stub server directly, skipping the entry screens, to give
        // this car a prepayment of 300.
        servers.dms.call("action", "Settlement_PrePay", "RECEIVE_SORT", "4", "VIN", "LQTS1A1B2C3000003",
                "LICENSE", "沪C30003", "RECEIVE_AMOUNT", "300", "PAY_TYPE", "2");
        assertEquals(300, Table.num(servers.dms.store().table("TM_VEHICLE").find("vin", "LQTS1A1B2C3000003"), "prePay"), 0.001);

        Activity query = DmsMenuScreens.menu(6012);
        // The query runs with no criteria typed, so every vehicle holding a prepayment is listed.
        DmsMenuScreens.press(query, "HYSK_CL_QUERY");
        YuShouKuan_CheLiang_List_Activity list = DmsMenuScreens.next(query);
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 2);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("LPJT6A1B2C3000002"));
        assertTrue(DmsMenuScreens.row(rows, 1), DmsMenuScreens.row(rows, 1).contains("300"));
    }
}
