/*
 * Opens AppointmentsActivity in edit mode with the extras the booking and reminder lists pass, and
 * checks saving and its fault and part tabs. The first test loads a booking by number, changes the
 * contact and both times, saves, and reads TT_BOOKING_ORDER and its item and part tables from the
 * stub store. The other two open the fault editor and a booked part's screen, build them from the
 * intents the booking screen starts, and hand their results back through receiveResult to check
 * the booking's lists.
 */
package com.weldetix.ui.yyap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A booking opened for editing (as the booking list and the reminder list open it) is changed and saved. */
@RunWith(RobolectricTestRunner.class)
public class BookingEditTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
        servers.signInDms("3100101", "wangfang", "abc123");
    }

    /**
     * Gives tomorrow at the given hour and 30 minutes, seconds zeroed; tomorrowAt(9) gives
     * 09:30:00 on the next day, so times are always in the future. Milliseconds are not reset.
     */
    private static Calendar tomorrowAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    @Test
    public void changesTheContactAndTimeOfABooking() {
        // isxiugai true with a YYDH number opens the booking for editing.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class)
                .putExtra("isxiugai", true).putExtra("YYDH", "YY3100101000001");
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class, edit).setup().get();
        InputListAdapter form = DmsScreens.form(screen, "1");
        // The booking loads after the screen is built, so the test waits for its contact.
        AppWait.until(() -> "张伟".equals(form.getInputListDataByKey("tconcents").getText()));
        assertEquals("沪A10001", form.getInputListDataByKey("tcarno").getText());

        form.getInputListDataByKey("tconcents").setText("刘洋");
        form.getInputListDataByKey("sintochang").setCalendar(tomorrowAt(9));
        form.getInputListDataByKey("jiaochetime").setCalendar(tomorrowAt(16));
        // btn_right saves, and the success dialog must follow.
        screen.findViewById(R.id.btn_right).performClick();
        DmsScreens.dialogWith("修改成功");

        JsonObject saved = servers.dms.store().table("TT_BOOKING_ORDER").find("bookingOrderNo", "YY3100101000001");
        assertEquals("刘洋", Table.str(saved, "contactorName"));
        // the booking keeps its fault and its part
        assertEquals(1, servers.dms.store().table("TT_BOOKING_ORDER_ITEM").all().size());
        assertEquals(1, servers.dms.store().table("TT_BOOKING_ORDER_PARTS").all().size());
    }

    @Test
    public void aBookingOpenedForEditingWithoutANumberTakesAFault() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class)
                .putExtra("isxiugai", true).putExtra("YYDH", "");
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class, edit).setup().get();
        GuZhangFragment faults = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuZhangFragment) faults = (GuZhangFragment) f;
        }
        // The fault tab's fragment is found among the attached fragments, and btn_add starts the
        // fault editor.
        faults.getView().findViewById(R.id.btn_add).performClick();
        Intent add = DmsScreens.nextScreen(screen);
        GuZhangInfo editor = Robolectric.buildActivity(GuZhangInfo.class, add).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.et_miaosu)).setText("异响");
        editor.findViewById(R.id.btn_save).performClick();
        // The editor's result is delivered to the booking screen as if the editor had finished and
        // returned.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(add, org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
        // The new fault must be the only entry in the booking's fault list.
        assertEquals(1, screen.mGuzhangmiaoshu.size());
    }

    @Test
    public void aBookedPartOpenedAndLeftUnchangedStaysBooked() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity.class)
                .putExtra("isxiugai", true).putExtra("YYDH", "YY3100101000001");
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class, edit).setup().get();
        // Waits until the booked part has loaded into the screen's part list.
        AppWait.until(() -> screen.mYuyuepeijian.size() == 1);
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppWait.until(() -> screen.findViewById(R.id.vht_view) != null);
        android.view.ViewGroup table = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.vht_view)).getChildAt(0);
        ((android.widget.ListView) ((android.view.ViewGroup) table.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        Intent open = DmsScreens.nextScreen(screen);
        YuyuepeijianSubmit part = Robolectric.buildActivity(YuyuepeijianSubmit.class, open).setup().get();
        InputListAdapter form = DmsScreens.form(part, "1");
        // The part is submitted through the config's listener with nothing changed.
        YuYuepeijianSubmitConfig.getInstance().btnClick.OnButtonClicked(form.getInputListDataByKey("submit"), null, form, part);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(open, org.robolectric.Shadows.shadowOf(part).getResultCode(),
                org.robolectric.Shadows.shadowOf(part).getResultIntent());
        // Handing back the unchanged part must keep exactly one booked part.
        assertEquals(1, screen.mYuyuepeijian.size());
    }
}
