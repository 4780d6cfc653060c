/*
 * Exercises the booking screen's save path and its two look-ups against the stub DMS. fillBooking
 * opens the screen and fills plate, type, arrival and delivery times and contact; each save test
 * then presses the right-hand button, answers the "no faults or parts" prompt and checks the
 * dialog text and the TT_BOOKING_ORDER table. The stub store starts with one booking order, so a
 * new save is numbered YY3100101000002 and a refused one leaves the count at 1. Result-returning
 * screens are built from the started intent and their results are handed back with receiveResult,
 * because Robolectric does not deliver them itself.
 */
package com.weldetix.ui.yyap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** Booking a service appointment from the booking screen (menu 5000). */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Kept from login so tests can read and seed the stub DMS tables.
     */
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
    }

    /**
     * Adds one day to the current time, then sets the hour, minute 30 and second 0; tomorrowAt(9)
     * is tomorrow at 09:30:00, and milliseconds are left as they are. Calendar.add rolls month and
     * year ends correctly.
     */
    private static Calendar tomorrowAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * Only builds and fills the form; callers decide whether to save, and an empty plate with no
     * VIN is left for the refusal test.
     */
    private AppointmentsActivity fillBooking(String plate, Calendar come, Calendar give) {
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class).setup().get();
        InputListAdapter form = DmsScreens.form(screen, "1");
        form.getInputListDataByKey("tcarno").setText(plate);
        form.getInputListDataByKey("syuyueanpai").setSelectedByKeys(true, "0002");
        form.getInputListDataByKey("sintochang").setCalendar(come);
        form.getInputListDataByKey("jiaochetime").setCalendar(give);
        form.getInputListDataByKey("tconcents").setText("张伟");
        form.getInputListDataByKey("sPhone").setText("13900000001");
        return screen;
    }

    @Test
    public void savesANewBookingAndShowsItsNumber() {
        AppointmentsActivity screen = fillBooking("沪A10001", tomorrowAt(9), tomorrowAt(16));
        screen.findViewById(R.id.btn_right).performClick();
        // With no fault description or parts the save first asks for confirmation; confirming
        // continues the save.
        DmsScreens.click(DmsScreens.dialogWith("没有添加故障描述和配件"), "确定");

        // The one pre-seeded booking is YY3100101000001, so this save gets the next number,
        // 000002.
        Dialog done = DmsScreens.dialogWith("保存成功,订单号为YY3100101000002");
        assertTrue(done.isShowing());
        JsonObject saved = servers.dms.store().table("TT_BOOKING_ORDER").find("bookingOrderNo", "YY3100101000002");
        assertEquals("沪A10001", Table.str(saved, "license"));
        assertEquals("0002", Table.str(saved, "bookingType"));
        assertEquals("张伟", Table.str(saved, "contactorName"));
    }

    @Test
    public void aBookingWithoutPlateOrVinIsRefused() {
        AppointmentsActivity screen = fillBooking("", tomorrowAt(9), tomorrowAt(16));
        screen.findViewById(R.id.btn_right).performClick();
        DmsScreens.dialogWith("车牌号和VIN不能同时为空");
        // The count stays at the single seeded row, showing the refused booking was never sent.
        assertEquals(1, servers.dms.store().table("TT_BOOKING_ORDER").all().size());
    }

    @Test
    public void deliveryBeforeArrivalIsRefused() {
        // Arrival 15:30 and delivery 09:30 on the same day put delivery before arrival.
        AppointmentsActivity screen = fillBooking("沪A10001", tomorrowAt(15), tomorrowAt(9));
        screen.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("没有添加故障描述和配件"), "确定");
        // The refusal comes as a toast after the prompt, so the test waits for its text.
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(() ->
                "交车时间不能小于预约进厂时间，请重新输入!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, servers.dms.store().table("TT_BOOKING_ORDER").all().size());
    }

    @Test
    public void aFullSlotAsksFirstAndTheBookingIsSavedOnce() {
        Calendar come = tomorrowAt(10);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(come.getTime());
        // Five status-1 bookings of type 0002 at 09:00 on the arrival day, numbered YY310010190000
        // to YY310010190004, fill the slot for a 10:30 arrival.
        for (int i = 0; i < 5; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("plantNo", "3100101");
            o.addProperty("bookingOrderNo", "YY31001019000" + i);
            o.addProperty("bookingType", "0002");
            o.addProperty("bookingComeTime", day + " 09:00:00");
            o.addProperty("status", "1");
            servers.dms.store().table("TT_BOOKING_ORDER").insert(o);
        }
        AppointmentsActivity screen = fillBooking("沪B20002", come, tomorrowAt(16));
        screen.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("没有添加故障描述和配件"), "确定");
        // Confirming the full-slot warning continues the save.
        DmsScreens.click(DmsScreens.dialogWith("时间段中已饱和"), "确定");

        DmsScreens.dialogWith("保存成功,订单号为");
        // Exactly one row carries the new plate, so confirming the warning saved the booking once,
        // not twice.
        assertEquals(1, servers.dms.store().table("TT_BOOKING_ORDER")
                .where(o -> "沪B20002".equals(Table.str(o, "license"))).size());
    }

    @Test
    public void aFaultTypedInTheFaultEditorIsBookedWithTheOrder() {
        AppointmentsActivity screen = fillBooking("沪A10001", tomorrowAt(14), tomorrowAt(17));
        GuZhangFragment faults = null;
        // Scans the attached fragments for the fault editor; if several matched, the last would be
        // kept.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuZhangFragment) faults = (GuZhangFragment) f;
        }
        faults.getView().findViewById(R.id.btn_add).performClick();
        android.content.Intent edit = DmsScreens.nextScreen(screen);
        GuZhangInfo editor = org.robolectric.Robolectric.buildActivity(GuZhangInfo.class, edit).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.et_miaosu)).setText("  空调不制冷 ");
        editor.findViewById(R.id.btn_save).performClick();
        // The editor's result is forwarded by hand; afterwards the screen holds one fault
        // description.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(edit, org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
        assertEquals(1, screen.mGuzhangmiaoshu.size());

        screen.findViewById(R.id.btn_right).performClick();
        // With a fault present, the prompt only mentions the missing parts.
        DmsScreens.click(DmsScreens.dialogWith("没有添加配件"), "确定");
        DmsScreens.dialogWith("保存成功,订单号为YY3100101000002");
        assertEquals("空调不制冷", Table.str(servers.dms.store().table("TT_BOOKING_ORDER_ITEM")
                .find("bookingOrderNo", "YY3100101000002"), "troubleDesc"));
    }

    /**
     * Same depth-first search as the other tests' body helpers: the first ListView in child order,
     * or null.
     */
    private static android.widget.ListView listIn(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.ListView l = listIn(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void thePlateLookupFillsTheCarIntoTheBooking() {
        AppointmentsActivity screen = Robolectric.buildActivity(AppointmentsActivity.class).setup().get();
        InputListAdapter form = DmsScreens.form(screen, "1");
        form.getInputListDataByKey("tcarno").setText("沪B");
        // The plate button opens the vehicle list with the partial plate typed so far.
        DmsScreens.press(form, "bcarno");
        android.content.Intent lookup = DmsScreens.nextScreen(screen);
        assertEquals(ShowCarMessage.class.getName(), lookup.getComponent().getClassName());
        ShowCarMessage cars = Robolectric.buildActivity(ShowCarMessage.class, lookup).setup().get();
        android.widget.ListView rows = listIn(cars.findViewById(R.id.vht_table));
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The row view comes from the adapter because the list may not have laid out its children
        // yet.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        DmsScreens.click(DmsScreens.dialogWith("是否确认选择沪B20002"), "确认");
        // Finishing follows the confirmation asynchronously, so the test waits for it before
        // reading the result.
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(cars::isFinishing);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(lookup, org.robolectric.Shadows.shadowOf(cars).getResultCode(),
                org.robolectric.Shadows.shadowOf(cars).getResultIntent());
        // The returned vehicle fills plate, VIN and the brand selection into the same form.
        assertEquals("沪B20002", form.getInputListDataByKey("tcarno").getText());
        assertEquals("LPJT6A1B2C3000002", form.getInputListDataByKey("tvin").getText());
        assertEquals("PJ", form.getInputListDataByKey("sbrand").getOneSelectedKey());
    }

    @Test
    public void theCapacityCheckOpensForTheChosenTypeAndDay() {
        AppointmentsActivity screen = fillBooking("沪A10001", tomorrowAt(9), tomorrowAt(16));
        // The capacity button passes the chosen booking type in the intent, and the capacity form
        // preselects it.
        DmsScreens.press(DmsScreens.form(screen, "1"), "bsearch");
        android.content.Intent check = DmsScreens.nextScreen(screen);
        assertEquals(SearChyuyue.class.getName(), check.getComponent().getClassName());
        assertEquals("0002", check.getStringExtra("yuyueleibei"));
        SearChyuyue capacity = Robolectric.buildActivity(SearChyuyue.class, check).setup().get();
        InputListAdapter query = DmsScreens.form(capacity, "1");
        assertEquals("0002", query.getInputListDataByKey("yuyueanpei").getOneSelectedKey());
    }

    @Test
    public void screensSentToTheBackgroundWhileLoadingStillGetTheirForms() {
        // A twelve-field part message, the shape the quantity screen is started with elsewhere.
        Intent part = new Intent(RuntimeEnvironment.getApplication(), YuyuepeijianSubmit.class).putStringArrayListExtra("peijianmessage",
                new ArrayList<>(Arrays.asList("1", "01", "A-01-01", "10001001", "机油滤清器", "", "V8/T6", "45.0", "40.0", "LQ", "", "")));
        for (ActivityController<? extends FragmentActivity> c : Arrays.asList(Robolectric.buildActivity(AppointmentsActivity.class),
                Robolectric.buildActivity(SearchPeijianActivity.class), Robolectric.buildActivity(YuyuepeijianSubmit.class, part))) {
            // Holding the servers.dms monitor while each screen is set up, paused and stopped
            // keeps any stub code that locks the same object waiting until the screen is in the
            // background.
            synchronized (servers.dms) {
                c.setup().pause().stop();
            }
            // The part search puts its form under tag "3"; the other two use "1".
            String tag = c.get() instanceof SearchPeijianActivity ? "3" : "1";
            // The form fragment must still be added after the screen has gone to the background.
            com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(() -> c.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        }
    }
}
