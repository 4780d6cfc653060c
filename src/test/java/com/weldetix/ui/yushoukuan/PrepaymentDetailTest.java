/*
 * Checks that menu 6011 lists a car's prepayment entries: the plate is queried, the single
 * matching car is tapped in the car list and handed back to the query screen, which then opens the
 * detail. The detail must show two rows, the first holding receipt YS00000001 and the second an
 * amount of 500.
 */
package com.weldetix.ui.yushoukuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CarNo_List_Activity;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_Detail_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's prepayment receipts and uses (menu 6011). */
@RunWith(RobolectricTestRunner.class)
public class PrepaymentDetailTest {
    @Before
    public void login() throws Exception {
        DmsMenuScreens.signedIn();
    }

    @Test
    public void showsTheReceiptsAndUsesOfTheCar() {
        Activity query = DmsMenuScreens.menu(6011);
        DmsMenuScreens.form(query).getInputListDataByKey("CPH").setText("沪B20002");
        DmsMenuScreens.press(query, "QUERY");
        YuShouKuan_CarNo_List_Activity cars = DmsMenuScreens.next(query);
        DmsMenuScreens.tap(DmsMenuScreens.rows(cars, R.id.right_container_listview, 1), 0);
        // The picked car is passed back to the query screen, and the detail is started from there,
        // not from the car list.
        DmsMenuScreens.result(query, cars);
        YuShouKuan_Detail_Activity detail = DmsMenuScreens.next(query);
        ListView rows = DmsMenuScreens.rows(detail, R.id.right_container_listview, 2);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("YS00000001"));
        assertTrue(DmsMenuScreens.row(rows, 1), DmsMenuScreens.row(rows, 1).contains("500"));
    }
}
