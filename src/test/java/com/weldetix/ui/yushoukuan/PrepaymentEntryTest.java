/*
 * Takes a prepayment for a car through menu 5010: the plate is searched, the one matching car is
 * picked, and the form fills in its VIN and current balance. A new amount of 200 is entered and
 * saved, and the test checks the receipt number shown and that the vehicle's stored prePay grew to
 * 700.
 */
package com.weldetix.ui.yushoukuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CarNo_List_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taking a prepayment for a car (menu 5010). */
@RunWith(RobolectricTestRunner.class)
public class PrepaymentEntryTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    @Test
    public void takesAPrepaymentAndShowsItsReceiptNo() {
        Activity entry = DmsMenuScreens.menu(5010);
        InputListAdapter form = DmsMenuScreens.form(entry);
        form.getInputListDataByKey("CPH").setText("沪B20002");
        // CPH_SELECT opens the car list for the typed plate.
        DmsMenuScreens.press(entry, "CPH_SELECT");
        YuShouKuan_CarNo_List_Activity cars = DmsMenuScreens.next(entry);
        DmsMenuScreens.tap(DmsMenuScreens.rows(cars, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.result(entry, cars);
        // The car's data reaches the form after the pick, so the test waits for the VIN.
        AppWait.until(() -> "LPJT6A1B2C3000002".equals(form.getInputListDataByKey("VIN").getText()));
        // Stripping ".00" lets both "500" and "500.00" match the current balance.
        assertEquals("500", form.getInputListDataByKey("SCJY").getText().replace(".00", ""));
        form.getInputListDataByKey("DKJE").setText("200");
        DmsMenuScreens.press(entry, "OK");
        // The prompt after saving is declined with "取消", and the form must stay showing the new
        // receipt.
        DmsMenuScreens.choose("取消");
        assertEquals("YS00000003", form.getInputListDataByKey("DJHM").getText());
        // The stored balance must be 500 plus the 200 just taken, 700.
        assertEquals(700, Table.num(servers.dms.store().table("TM_VEHICLE").find("vin", "LPJT6A1B2C3000002"), "prePay"), 0.001);
    }
}
