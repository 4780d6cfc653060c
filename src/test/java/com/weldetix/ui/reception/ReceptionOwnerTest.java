package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** The owner button shows the order's owner record, and saving it writes it back, with an edited spelling. */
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
        ReceptionScreens.type(form, "OWNER_SPELL", "ZHANGW");
        owner.findViewById(R.id.btn_save).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定保存"), "是");
        AppWait.until(owner::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(owner).getResultCode(), shadowOf(owner).getResultIntent());
        assertEquals("张伟", order.getInputListDataByKey("cheZhu").getText());
        assertEquals("ZHANGW", Table.str(servers[0].dms.store().table("TM_OWNER").find("ownerNo", "O0000000001"), "ownerSpell"));
    }

    /** The order form's owner-number search, with the owner of that name tapped; returns the screen. */
    private static CarOwnerNoSelActivity pickOwnerNo(CustomerReceptionActivity screen, String name) {
        DmsScreens.press(DmsScreens.form(screen), "btn_cheZhuNO");
        CarOwnerNoSelActivity owners = Robolectric.buildActivity(CarOwnerNoSelActivity.class,
                DmsScreens.nextScreen(screen)).setup().get();
        InputListAdapter search = DmsScreens.form(owners);
        search.getInputListDataByKey("OWNER_NAME").setText(name);
        DmsScreens.press(search, "SEARCH");
        ListView list = owners.findViewById(R.id.car_no_list);
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        return owners;
    }

    /** The owner a new car's owner-number search returns to the order form. */
    private static void chooseOwnerNo(CustomerReceptionActivity screen, String name) {
        CarOwnerNoSelActivity owners = pickOwnerNo(screen, name);
        AppWait.until(owners::isFinishing);
        shadowOf(screen).receiveResult(owners.getIntent(), shadowOf(owners).getResultCode(), shadowOf(owners).getResultIntent());
    }

    /** For a new car, the owner-number search finds owners by name and returns the one picked, with the owner's type. */
    @Test
    public void choosesTheOwnerNumberOfANewCar() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter order = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);

        chooseOwnerNo(screen, "浦江物流");
        assertEquals("浦江物流有限公司", order.getInputListDataByKey("cheZhu").getText());
        assertEquals("O0000000002", order.getInputListDataByKey("cheZhuNO").getText());
        assertEquals("公司", order.getInputListDataByKey("cheZhuXingZhi").getOneSelectedText());
    }

    /** After a new car's order, the owner-number search of a loaded car offers the transfer to the owner picked. */
    @Test
    public void aLoadedCarGoesToTheTransferAfterANewCar() {
        ReceptionScreens.newCar(ReceptionScreens.open(main));
        CarOwnerNoSelActivity owners = pickOwnerNo(ReceptionScreens.openOrder(main, "RO240100001"), "孙丽");
        assertEquals(com.weldetix.ui.reception.carNo.CarTransferActivity.class.getName(),
                DmsScreens.nextScreen(owners).getComponent().getClassName());
    }

    /** A name typed into the new car's owner field finds that owner, who is then picked. */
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

    /** Saves the vehicle record screen as a user does, and waits until it closes. */
    private static void saveVehicle(CarVinSelActivity vehicle) {
        ReceptionScreens.tap(vehicle.findViewById(R.id.btn_save));
        DmsScreens.click(DmsScreens.dialogWith("确定保存"), "是");
        AppWait.until(vehicle::isFinishing);
    }

    /** The vehicle button shows the car's record of the station, and saving it writes it back. */
    @Test
    public void editsTheVehicleRecord() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        InputListAdapter order = DmsScreens.form(screen);
        DmsScreens.press(order, "btn_selVIN");
        Intent request = DmsScreens.nextScreen(screen);
        assertEquals("LPJV8A1B2C3000001", request.getStringExtra("VIN"));
        CarVinSelActivity vehicle = Robolectric.buildActivity(CarVinSelActivity.class, request).setup().get();
        StubServers.awaitDms(); // onCreate and onResume each load the form; type into the last one
        InputListAdapter form = DmsScreens.form(vehicle);
        AppWait.until(() -> "E20T000001".equals(form.getInputListDataByKey("ENGINE_NO").getText()));
        assertEquals("沪A10001", form.getInputListDataByKey("LICENSE").getText());
        assertEquals("O0000000001", form.getInputListDataByKey("OWNER_NO").getText());
        // the record's phone as digits only, its warranty mileage 0 and the next service ahead, as the form's checks want them
        ReceptionScreens.type(form, "DELIVERER_PHONE", "50000001");
        ReceptionScreens.type(form, "WRT_BEGIN_MILEAGE", "0");
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 6);
        ReceptionScreens.choose(vehicle, form, "NEXT_MAINTAIN_DATE", null, next);
        ReceptionScreens.type(form, "REMARK", "后保险杠有划痕");
        saveVehicle(vehicle);
        assertEquals("后保险杠有划痕", Table.str(servers[0].dms.store().table("TM_VEHICLE").find("vin", "LPJV8A1B2C3000001"), "remark"));
    }

    /** A user with the discount-mode option (1007) may change the discount mode of the car's record. */
    @Test
    public void theDiscountModeOptionLetsTheUserChangeTheDiscountMode() throws Exception {
        JsonObject option = new JsonObject();
        option.addProperty("userName", "wangfang");
        option.addProperty("optionType", 3);
        option.addProperty("optionCode", "1007");
        servers[0].dms.store().table("TT_USER_OPTION_MAPPING").insert(option);
        servers[0].signInDms("3100101", "wangfang", "abc123");
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        DmsScreens.press(DmsScreens.form(screen), "btn_selVIN");
        CarVinSelActivity vehicle = Robolectric.buildActivity(CarVinSelActivity.class, DmsScreens.nextScreen(screen)).setup().get();
        StubServers.awaitDms();
        InputListAdapter form = DmsScreens.form(vehicle);
        AppWait.until(() -> "E20T000001".equals(form.getInputListDataByKey("ENGINE_NO").getText()));
        assertTrue(form.getInputListDataByKey("DISCOUNT_TYPE").isEditable());
    }

    /** A new car's vehicle button, with the owner chosen, adds the record of a car the station doesn't know. */
    @Test
    public void addsTheRecordOfACarTheStationDoesNotKnow() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        ReceptionScreens.newCar(screen);
        chooseOwnerNo(screen, "孙丽");
        DmsScreens.press(DmsScreens.form(screen), "btn_selVIN");
        CarVinSelActivity vehicle = Robolectric.buildActivity(CarVinSelActivity.class, DmsScreens.nextScreen(screen)).setup().get();
        StubServers.awaitDms();
        InputListAdapter form = DmsScreens.form(vehicle);
        AppWait.until(() -> "O0000000003".equals(form.getInputListDataByKey("OWNER_NO").getText()));
        ReceptionScreens.type(form, "LICENSE", "沪C30008");
        ReceptionScreens.type(form, "VIN", "LQTS1A1B2C3000008");
        ReceptionScreens.type(form, "ENGINE_NO", "E15L000008");
        ReceptionScreens.choose(vehicle, form, "BRAND", "QT", null);
        ReceptionScreens.choose(vehicle, form, "SERIES", "QT-S1", null);
        ReceptionScreens.type(form, "MILEAGE", "10");
        ReceptionScreens.choose(vehicle, form, "WRT_BEGIN_DATE", null, java.util.Calendar.getInstance());
        ReceptionScreens.type(form, "WRT_BEGIN_MILEAGE", "0");
        saveVehicle(vehicle);
        JsonObject car = servers[0].dms.store().table("TM_VEHICLE").find("vin", "LQTS1A1B2C3000008");
        assertEquals("沪C30008", Table.str(car, "license"));
        assertEquals("O0000000003", Table.str(car, "ownerNo"));
    }
}
