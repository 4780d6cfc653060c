package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The vehicle checks of a new order: R-3 alerts with booking pre-fill, R-4 VIN typed on the form. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionVehicleCheckTest {
    private Activity main;
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * continuing a car that has a booking shows the alerts; the booking picked there fills
     * the order's labour.
     */
    @Test
    public void aPickedBookingFillsTheOrder() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        DmsScreens.form(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent checkIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity check = Robolectric.buildActivity(InputListItemActivity.class, checkIntent).setup().get();
        DmsScreens.listForm(check).getInputListDataByKey("license").setText("沪A10001");
        check.findViewById(R.id.btn_save).performClick();
        Intent found = DmsScreens.nextScreen(check);
        CarNumberSelActivity cars = Robolectric.buildActivity(CarNumberSelActivity.class, found).setup().get();
        ListView list = cars.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        list.performItemClick(null, 2, 0);
        DmsScreens.click(DmsScreens.dialogWith("此车牌存在在修工单"), "  是  ");

        Intent alertIntent = DmsScreens.nextScreen(cars);
        assertEquals(Alert_Activity.class.getName(), alertIntent.getComponent().getClassName());
        Alert_Activity alerts = Robolectric.buildActivity(Alert_Activity.class, alertIntent).setup().get();
        ListView bookings = alerts.findViewById(R.id.list_alert_yyap);
        assertEquals(1, bookings.getAdapter().getCount());
        bookings.performItemClick(ReceptionScreens.row(bookings, 0), 0, 0);
        alerts.findViewById(R.id.btn_save).performClick();
        AppWait.until(alerts::isFinishing);
        shadowOf(cars).receiveResult(alertIntent, shadowOf(alerts).getResultCode(), shadowOf(alerts).getResultIntent());
        AppWait.until(cars::isFinishing);
        shadowOf(check).receiveResult(found, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        AppWait.until(check::isFinishing);
        shadowOf(screen).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());

        InputListAdapter form = DmsScreens.form(screen);
        AppWait.until(() -> "沪A10001".equals(form.getInputListDataByKey("carNumber").getText()));
        CR_Fragment2 labour = ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class);
        String rows = new com.google.gson.Gson().toJson(labour.getLabourData());
        assertTrue(rows, rows.contains("刹车异响"));
    }

    /** a VIN typed on a new order's form finds the car, runs the checks and fills the form. */
    @Test
    public void aTypedVinFindsTheCar() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter form = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);
        ReceptionScreens.focus(form, "vin");
        android.app.Dialog vin = DmsScreens.dialogWith("确定");
        ReceptionScreens.editText(vin.getWindow().getDecorView()).setText("LPJT6A1B2C3000002");
        DmsScreens.click(vin, "确定");
        AppWait.until(() -> "沪B20002".equals(form.getInputListDataByKey("carNumber").getText()));
        assertEquals("浦江物流有限公司", form.getInputListDataByKey("cheZhu").getText());
        assertEquals("E20T000002", form.getInputListDataByKey("faDongJiNO").getText());
    }
}
