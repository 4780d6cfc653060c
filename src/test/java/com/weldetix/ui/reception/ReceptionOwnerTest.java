package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.carNo.CarOwnerNoSelActivity;
import com.weldetix.ui.reception.owner.CarOwnerSelActivity;
import com.weldetix.ui.reception.vin.CarVinSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Owner and vehicle records reached from the order form. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionOwnerTest {
    private Activity main;
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** the owner button shows the order's owner record, and saving it writes it back. */
    @Test
    public void editsTheOwnerRecord() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        InputListAdapter order = DmsScreens.form(screen);
        DmsScreens.press(order, "btn_CheZhu");
        Intent request = DmsScreens.nextScreen(screen);
        assertEquals("normal", request.getStringExtra("tag"));
        CarOwnerSelActivity owner = Robolectric.buildActivity(CarOwnerSelActivity.class, request).setup().get();
        InputListAdapter form = DmsScreens.form(owner);
        AppWait.until(() -> "张伟".equals(form.getInputListDataByKey("OWNER_NAME").getText()));
        assertEquals("13900000001", form.getInputListDataByKey("MOBILE").getText());
        // the record's phones as digits only, as the form's checks want them
        for (com.quaviza.uhf.uhfAndroid.input.view.InputListItem i : form.getInputListDataList()) {
            if (i.getTitle() != null && i.getTitle().contains("电话") && i.getText() != null) i.setText(i.getText().replace("-", ""));
        }
        owner.findViewById(R.id.btn_save).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定保存"), "是");
        AppWait.until(owner::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(owner).getResultCode(), shadowOf(owner).getResultIntent());
        assertEquals("张伟", order.getInputListDataByKey("cheZhu").getText());
    }

    /** for a new car, the owner-number search finds owners by name and returns the one picked. */
    @Test
    public void choosesTheOwnerNumberOfANewCar() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter order = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);

        DmsScreens.press(order, "btn_cheZhuNO");
        Intent request = DmsScreens.nextScreen(screen);
        CarOwnerNoSelActivity owners = Robolectric.buildActivity(CarOwnerNoSelActivity.class, request).setup().get();
        InputListAdapter search = DmsScreens.form(owners);
        search.getInputListDataByKey("OWNER_NAME").setText("孙丽");
        DmsScreens.press(search, "SEARCH");
        ListView list = owners.findViewById(R.id.car_no_list);
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        AppWait.until(owners::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(owners).getResultCode(), shadowOf(owners).getResultIntent());
        assertEquals("孙丽", order.getInputListDataByKey("cheZhu").getText());
        assertEquals("O0000000003", order.getInputListDataByKey("cheZhuNO").getText());
    }

    /** a name typed into the new car's owner field finds that owner, who is then picked. */
    @Test
    public void findsTheOwnerByName() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter order = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);
        ReceptionScreens.focus(order, "cheZhu");
        android.app.Dialog name = DmsScreens.dialogWith("确定");
        ReceptionScreens.editText(name.getWindow().getDecorView()).setText("孙丽");
        DmsScreens.click(name, "确定");
        Intent request = DmsScreens.nextScreen(screen);
        CarOwnerNoSelActivity owners = Robolectric.buildActivity(CarOwnerNoSelActivity.class, request).setup().get();
        ListView list = owners.findViewById(R.id.car_no_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        AppWait.until(owners::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(owners).getResultCode(), shadowOf(owners).getResultIntent());
        assertEquals("O0000000003", order.getInputListDataByKey("cheZhuNO").getText());
    }

    /** the vehicle button shows the car's record of the station, ready to edit. */
    @Test
    public void editsTheVehicleRecord() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        InputListAdapter order = DmsScreens.form(screen);
        DmsScreens.press(order, "btn_selVIN");
        Intent request = DmsScreens.nextScreen(screen);
        assertEquals("LPJV8A1B2C3000001", request.getStringExtra("VIN"));
        CarVinSelActivity vehicle = Robolectric.buildActivity(CarVinSelActivity.class, request).setup().get();
        InputListAdapter form = DmsScreens.form(vehicle);
        AppWait.until(() -> "E20T000001".equals(form.getInputListDataByKey("ENGINE_NO").getText()));
        assertEquals("沪A10001", form.getInputListDataByKey("LICENSE").getText());
        assertEquals("O0000000001", form.getInputListDataByKey("OWNER_NO").getText());
    }
}
