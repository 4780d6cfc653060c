/*
 * Drives the two look-up screens the booking form opens, each against the stub servers after a DMS
 * sign-in. The capacity test seeds a booking-type list, starts the day-capacity search with a
 * fixed type and day, and reads the slot and booking rows from the result screen. The vehicle test
 * opens the plate list, picks the only vehicle, confirms it and checks the VIN and owner in the
 * result intent. The recursive body helper digs the list out of a table view so rows can be
 * counted and clicked.
 */
package com.weldetix.ui.yyap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.common.TempData;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A day's booking capacity, vehicles by plate: the two look-up screens of the booking form. */
@RunWith(RobolectricTestRunner.class)
public class BookingLookupTest {

    @Before
    public void login() throws Exception {
        // Runs before each test, so every screen starts signed in to the DMS as the same plant
        // user.
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    /** The first ListView under v (the body of a VHTableView). */
    private static ListView body(View v) {
        // Depth-first search: the view itself wins, otherwise children are searched in index order
        // and the first ListView found is returned; a leaf with no list gives null.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = body(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The repair-booking slots of a day and the bookings already in them. */
    @Test
    public void showsADaysSlotsAndBookings() {
        // The search screen is given only the type key "0002", so the shared TempData list
        // supplies the entry for that key.
        InputParamList types = new InputParamList();
        types.add(new InputParamListItem("0002", "维修预约"));
        TempData.getInstace().tempSave("yuyueleibielist", types);
        Calendar day = Calendar.getInstance();
        // clear() drops the current time of day and milliseconds, so the day passed in the intent
        // is a bare date and the test does not depend on when it runs.
        day.clear();
        day.set(2024, Calendar.JANUARY, 15);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearChyuyue.class)
                .putExtra("yuyueleibei", "0002").putExtra("calendar", day);
        SearChyuyue search = Robolectric.buildActivity(SearChyuyue.class, start).setup().get();
        // The search form is the fragment tagged "1"; its button is fired through the config's
        // listener rather than a view click.
        InputListAdapter form = DmsScreens.form(search, "1");
        SearchYuyueConfig.getInstance().btnClick.OnButtonClicked(form.getInputListDataByKey("tsearch"), null, form, search);

        // The result screen is the activity the search screen starts next.
        ShowYuYueResult result = RepairBusinessTest.next(search, ShowYuYueResult.class);
        // Two rows in the first table: the slot rows for the seeded repair-booking type on that
        // day.
        assertEquals(2, body(result.findViewById(com.quaviza.uhf.uhfAndroid.R.id.vht1)).getAdapter().getCount());
        String shown = DmsScreens.text(result.getWindow().getDecorView());
        // one booking in the 8-12 slot; its row: no., type, order no., plate, VIN, arrival
        assertTrue(shown, shown.contains("维修预约|8|12|5|1|"));
        assertTrue(shown, shown.contains("|1|维修预约|YY3100101000001|沪A10001|LPJV8A1B2C3000001|"));
    }

    /** The vehicles of a plate; the chosen one goes back to the booking form. */
    @Test
    public void choosesAVehicleByPlate() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShowCarMessage.class)
                .putExtra("carno", "沪A").putExtra("title", "车辆信息").putExtra("type", "carno");
        ShowCarMessage cars = Robolectric.buildActivity(ShowCarMessage.class, start).setup().get();
        // The vehicle list loads asynchronously, so the test waits until the VIN appears on screen
        // before touching the rows.
        AppWait.until(() -> DmsScreens.text(cars.getWindow().getDecorView()).contains("LPJV8A1B2C3000001"));
        ListView rows = body(cars.findViewById(com.quaviza.uhf.uhfAndroid.R.id.vht_table));
        assertEquals(1, rows.getAdapter().getCount());
        // A row click asks for confirmation first; nothing is returned until the confirm button in
        // that dialog is pressed.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        DmsScreens.click(DmsScreens.dialogWith("是否确认选择沪A10001"), "确认");

        // Confirming finishes the screen and leaves the chosen vehicle's VIN and owner in the
        // result intent.
        assertTrue(cars.isFinishing());
        Intent back = shadowOf(cars).getResultIntent();
        assertEquals("LPJV8A1B2C3000001", back.getStringExtra("vin"));
        assertEquals("张伟", back.getStringExtra("chezhu"));
    }
}
