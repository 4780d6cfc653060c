/*
 * Opens the daily repair statistics screen and checks its first row and its day and month counts
 * against the seeded data.
 */
package com.weldetix.ui.drwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsMenuScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's repair statistics of the station (menu 6000, read from the UHF server). */
@RunWith(RobolectricTestRunner.class)
public class DailyRepairTest {
    @Before
    public void login() throws Exception {
        DmsMenuScreens.signedIn();
    }

    @Test
    public void showsTheDayAndMonthPerSeries() {
        DangRiWeiXiuActivity screen = (DangRiWeiXiuActivity) DmsMenuScreens.menu(6000);
        // Two rows are required before the first row's text is read.
        ListView rows = DmsMenuScreens.rows(screen, R.id.right_container_listview, 2);
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("V8 轻客"));
        TextView dayCount = screen.findViewById(R.id.drjc);
        // The day count is filled after the list, so it is polled until non-empty. The month count
        // is read without a wait, which assumes it is set at the same time.
        AppWait.until(() -> dayCount.getText().length() > 0);
        assertEquals("4", dayCount.getText().toString());
        assertEquals("53", ((TextView) screen.findViewById(R.id.dyjc)).getText().toString());
    }
}
