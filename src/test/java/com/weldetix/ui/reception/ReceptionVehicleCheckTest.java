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

/** The vehicle checks of a new order: alerts with booking pre-fill, VIN typed on the form. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionVehicleCheckTest {
    private Activity main;
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A new order's vehicle check of 沪A10001, which has an open order and a booking, up to its alerts. */
    private final class Check {
        final CustomerReceptionActivity screen = ReceptionScreens.open(main);
        final Intent checkIntent;
        final InputListItemActivity check;
        final Intent found;
        final CarNumberSelActivity cars;
        final Intent alertIntent;
        final Alert_Activity alerts;

        Check() {
            DmsScreens.form(screen);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            checkIntent = DmsScreens.nextScreen(screen);
            check = Robolectric.buildActivity(InputListItemActivity.class, checkIntent).setup().get();
            DmsScreens.listForm(check).getInputListDataByKey("license").setText("沪A10001");
            check.findViewById(R.id.btn_save).performClick();
            found = DmsScreens.nextScreen(check);
            cars = Robolectric.buildActivity(CarNumberSelActivity.class, found).setup().get();
            ListView list = cars.findViewById(R.id.query_car_owner_result_list);
            AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
            list.performItemClick(null, 2, 0);
            DmsScreens.click(DmsScreens.dialogWith("此车牌存在在修工单"), "  是  ");
            alertIntent = DmsScreens.nextScreen(cars);
            assertEquals(Alert_Activity.class.getName(), alertIntent.getComponent().getClassName());
            alerts = Robolectric.buildActivity(Alert_Activity.class, alertIntent).setup().get();
        }

        /** Picks row 0 of an alert list. */
        void pick(int list) {
            ListView rows = alerts.findViewById(list);
            assertEquals(1, rows.getAdapter().getCount());
            rows.performItemClick(ReceptionScreens.row(rows, 0), 0, 0);
        }

        /** 确定 on the alerts, the result handed back to the order; returns its labour rows. */
        String confirm() {
            ReceptionScreens.tap(alerts.findViewById(R.id.btn_save));
            AppWait.until(alerts::isFinishing);
            shadowOf(cars).receiveResult(alertIntent, shadowOf(alerts).getResultCode(), shadowOf(alerts).getResultIntent());
            AppWait.until(cars::isFinishing);
            shadowOf(check).receiveResult(found, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
            AppWait.until(check::isFinishing);
            shadowOf(screen).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
            InputListAdapter form = DmsScreens.form(screen);
            AppWait.until(() -> "沪A10001".equals(form.getInputListDataByKey("carNumber").getText()));
            return new com.google.gson.Gson().toJson(ReceptionScreens.tab(screen, R.id.tv_tab2, CR_Fragment2.class).getLabourData());
        }
    }

    /** The booking picked in the alerts fills the order's labour. */
    @Test
    public void aPickedBookingFillsTheOrder() {
        Check check = new Check();
        check.pick(R.id.list_alert_yyap);
        String rows = check.confirm();
        assertTrue(rows, rows.contains("刹车异响"));
    }

    /** The alerts show the car's monitor notes; a campaign picked with no booking fills the order. */
    @Test
    public void aCampaignPickedWithoutABookingFillsTheOrder() {
        Check check = new Check();
        String notes = ((android.widget.TextView) check.alerts.findViewById(R.id.text_alert_tsxx)).getText().toString();
        assertTrue(notes, notes.contains("电子保修手册已停用") && notes.contains("检查转向拉杆") && notes.contains("升级发动机控制程序"));
        check.pick(R.id.list_alert_smcv);
        String rows = check.confirm();
        assertTrue(rows, rows.contains("检查更换前刹车卡钳") && !rows.contains("刹车异响"));
    }

    /** A campaign picked and then unpicked in the alerts leaves the order without it. */
    @Test
    public void anUnpickedCampaignStaysOffTheOrder() {
        Check check = new Check();
        check.pick(R.id.list_alert_smcv);
        check.pick(R.id.list_alert_smcv);
        String rows = check.confirm();
        assertTrue(rows, !rows.contains("检查更换前刹车卡钳"));
        assertEquals("", DmsScreens.form(check.screen).getInputListDataByKey("huoDong").getText());
    }

    /** A car's single VIP customer record and each of its monitor notes are all among the alerts. */
    @Test
    public void theAlertsShowEveryNoteOfTheCar() {
        com.google.gson.JsonObject vip = new com.google.gson.JsonObject();
        vip.addProperty("vin", "LPJV8A1B2C3000001");
        vip.addProperty("vipCustomerName", "浦江物流有限公司");
        vip.addProperty("prompt", "为大客户，请优先安排");
        servers[0].dms.store().table("TM_VIP_CUSTOMER").insert(vip);
        com.google.gson.JsonObject note = new com.google.gson.JsonObject();
        note.addProperty("brand", "PJ");
        note.addProperty("series", "PJ-V8");
        note.addProperty("model", "");
        note.addProperty("message", "V8 轻客需核对里程表读数");
        servers[0].dms.store().table("TT_MONITOR_WARRANTY_DATE").insert(note);
        String notes = ((android.widget.TextView) new Check().alerts.findViewById(R.id.text_alert_tsxx)).getText().toString();
        assertTrue(notes, notes.contains("浦江物流有限公司为大客户") && notes.contains("电子保修手册已停用") && notes.contains("核对里程表读数"));
    }

    /** A VIN typed on a new order's form finds the car, runs the checks and fills the form. */
    @Test
    public void aTypedVinFindsTheCar() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter form = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);
        typeInto(form, "vin", "LPJT6A1B2C3000002");
        AppWait.until(() -> "沪B20002".equals(form.getInputListDataByKey("carNumber").getText()));
        assertEquals("浦江物流有限公司", form.getInputListDataByKey("cheZhu").getText());
        assertEquals("E20T000002", form.getInputListDataByKey("faDongJiNO").getText());
    }

    /** Types text into the dialog that the first focus on form item key opens, and confirms it. */
    private static void typeInto(InputListAdapter form, String key, String text) {
        ReceptionScreens.focus(form, key);
        android.app.Dialog dialog = DmsScreens.dialogWith("确定");
        ReceptionScreens.editText(dialog.getWindow().getDecorView()).setText(text);
        DmsScreens.click(dialog, "确定");
    }

    /** A VIN no car has, typed for a brand the factory checks, gets the factory's note. */
    @Test
    public void aVinNoCarHasGetsTheFactoryCheck() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter form = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);
        form.getInputListDataByKey("brand").setSelectedByKeys("PJ");
        form.getInputListDataByKey("faDongJiNO").setText("E20T000009");
        typeInto(form, "vin", "LPJV8A1B2C3000009");
        DmsScreens.dialogWith("提示代码[A04-17],提示原因[该VIN的车辆尚未在厂家交车登记]");
        assertEquals("LPJV8A1B2C3000009", form.getInputListDataByKey("vin").getText());
    }

    /** The engine number typed for a key-account car stops the checks with a notice. */
    @Test
    public void aKeyAccountCarIsFlagged() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        InputListAdapter form = DmsScreens.form(screen);
        ReceptionScreens.newCar(screen);
        form.getInputListDataByKey("vin").setText("LPJT6A1B2C3000002");
        typeInto(form, "faDongJiNO", "E20T000002");
        AppWait.until(() -> "此车为大客户车辆！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
