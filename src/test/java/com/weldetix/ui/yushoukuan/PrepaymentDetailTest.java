package com.weldetix.ui.yushoukuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.weldetix.testing.D2Screens;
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
        D2Screens.signedIn();
    }

    @Test
    public void showsTheReceiptsAndUsesOfTheCar() {
        Activity query = D2Screens.menu(6011);
        D2Screens.form(query).getInputListDataByKey("CPH").setText("沪B20002");
        D2Screens.press(query, "QUERY");
        YuShouKuan_CarNo_List_Activity cars = D2Screens.next(query);
        D2Screens.tap(D2Screens.rows(cars, R.id.right_container_listview, 1), 0);
        D2Screens.result(query, cars);
        YuShouKuan_Detail_Activity detail = D2Screens.next(query);
        ListView rows = D2Screens.rows(detail, R.id.right_container_listview, 2);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(D2Screens.row(rows, 0), D2Screens.row(rows, 0).contains("YS00000001"));
        assertTrue(D2Screens.row(rows, 1), D2Screens.row(rows, 1).contains("500"));
    }
}
