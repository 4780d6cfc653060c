/*
 * Drives the plate-change menu: find a car by its old plate, choose it, then search for the new
 * plate and confirm or be refused. newPlate covers the shared path up to the new-plate search.
 * Each test then handles what that search finds: nothing, or another car's plate. Outcomes are
 * checked on the license field of the stored vehicle row.
 */
package com.weldetix.ui.chepaiandvinchange;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Giving a car a new plate (menu 5007). */
@RunWith(RobolectricTestRunner.class)
public class PlateChangeTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /** Picks the car by its old plate and enters the new plate; returns the new-plate search page. */
    private ChepaiSearch newPlate(String oldPlate, String plate) {
        ChepaiSearch old = (ChepaiSearch) DmsMenuScreens.menu(5007);
        ((EditText) old.findViewById(R.id.chepai)).setText(oldPlate);
        old.findViewById(R.id.btn_search).performClick();
        ShowOldCarMessage cars = DmsMenuScreens.next(old);
        DmsMenuScreens.tap(DmsMenuScreens.table(cars, R.id.vht_table, 1), 0);
        DmsScreens.click(DmsScreens.dialogWith("是否选择"), "确认");
        // Hands the chosen car's result back to the first search screen; only after that does
        // next(old) find the car page it opens.
        DmsMenuScreens.result(old, cars);
        ChepaiMessage car = DmsMenuScreens.next(old);
        car.findViewById(R.id.btn_right).performClick();
        ChepaiSearch search = DmsMenuScreens.next(car);
        ((EditText) search.findViewById(R.id.chepai)).setText(plate);
        search.findViewById(R.id.btn_search).performClick();
        return search;
    }

    @Test
    public void givesTheCarAnUnusedPlate() {
        // An unused plate gives an empty search. After that dialog is acknowledged and the result
        // returned, the change-confirmation dialog appears and the change is stored.
        ChepaiSearch search = newPlate("沪C30003", "沪C30099");
        ShowNewCarMessage found = DmsMenuScreens.next(search);
        DmsScreens.click(DmsScreens.dialogWith("没有查询到相应的数据"), "确认");
        DmsMenuScreens.result(search, found);
        DmsScreens.click(DmsScreens.dialogWith("是否进行车牌号沪C30099更改"), "确认");
        DmsScreens.dialogWith("更改成功");
        assertEquals("沪C30099", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LQTS1A1B2C3000003"), "license"));
    }

    @Test
    public void aPlateOfAnotherOwnerIsRefused() {
        // This plate already belongs to another seeded vehicle. Choosing it asks to merge, and the
        // refusal leaves the car's license unchanged.
        ChepaiSearch search = newPlate("沪C30003", "沪A10001");
        ShowNewCarMessage found = DmsMenuScreens.next(search);
        DmsMenuScreens.tap(DmsMenuScreens.table(found, R.id.vht_view, 1), 0);
        DmsScreens.click(DmsScreens.dialogWith("确定要合并或更改车牌号吗"), "确认");
        DmsScreens.dialogWith("车牌号合并车主必须相同");
        assertEquals("沪C30003", Table.str(servers.dms.store().table("TM_VEHICLE").find("vin", "LQTS1A1B2C3000003"), "license"));
    }
}
