package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.workOrder.WorkOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Work on an order of the reception module. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionOrderEditTest {
    private Activity main;
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private CustomerReceptionActivity openReception() {
        new DMSJumpToImpl().jumpTo(main, 5001, null);
        return Robolectric.buildActivity(CustomerReceptionActivity.class, DmsScreens.nextScreen(main)).setup().get();
    }

    /** Opens the order menu and taps one of its buttons. */
    private static void menu(CustomerReceptionActivity screen, int button) {
        screen.findViewById(R.id.btn_save).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(button).performClick();
    }

    /** the startup's "history order" opens the order query, and a listed open order loads. */
    private InputListAdapter continueOrder(CustomerReceptionActivity screen, String roNo) {
        InputListAdapter form = DmsScreens.form(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent queryIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class, queryIntent).setup().get();
        DmsScreens.listForm(query).getInputListDataByKey("workNo").setText(roNo);
        query.findViewById(R.id.btn_save).performClick();
        Intent listIntent = DmsScreens.nextScreen(query);
        WorkOrderActivity orders = Robolectric.buildActivity(WorkOrderActivity.class, listIntent).setup().get();
        ListView list = orders.findViewById(R.id.listView);
        AppWait.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        AppWait.until(orders::isFinishing);
        shadowOf(query).receiveResult(listIntent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        AppWait.until(query::isFinishing);
        shadowOf(screen).receiveResult(queryIntent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        AppWait.until(() -> roNo.equals(form.getInputListDataByKey("gongDanNO").getText()));
        return form;
    }

    @Test
    public void continuesAnOpenOrder() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = continueOrder(screen, "RO240100001");
        assertEquals("沪A10001", form.getInputListDataByKey("carNumber").getText());
        assertEquals("张伟", form.getInputListDataByKey("cheZhu").getText());
    }

    /** re-edit loads the saved order again by the number on the form. */
    @Test
    public void reEditsTheSavedOrder() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = continueOrder(screen, "RO240100001");
        form.getInputListDataByKey("carNumber").setText("");
        menu(screen, R.id.menu_btn5);
        AppWait.until(() -> "沪A10001".equals(form.getInputListDataByKey("carNumber").getText()));
    }

    /** cancel releases the order's lock and puts the form back to its defaults. */
    @Test
    public void cancelEmptiesTheForm() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = continueOrder(screen, "RO240100001");
        menu(screen, R.id.menu_btn7);
        DmsScreens.click(DmsScreens.dialogWith("尚未保存,是否放弃?"), "是");
        AppWait.until(() -> form.getInputListDataByKey("gongDanNO").getText().isEmpty());
        assertEquals("沪", form.getInputListDataByKey("carNumber").getText());
        com.google.gson.JsonObject order = servers[0].dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001");
        AppWait.until(() -> com.quaviza.uhf.uhfAndroid.stubs.Table.str(order, "lockUser").isEmpty());
    }

    /** a repair package adds its labour and parts to the order. */
    @Test
    public void addsARepairPackage() {
        CustomerReceptionActivity screen = openReception();
        continueOrder(screen, "RO240100001");
        menu(screen, R.id.menu_btn3);
        Intent request = DmsScreens.nextScreen(screen);
        assertEquals(RepairPackageActivity.class.getName(), request.getComponent().getClassName());
        RepairPackageActivity packages = Robolectric.buildActivity(RepairPackageActivity.class, request).setup().get();
        ListView list = packages.findViewById(R.id.listView);
        AppWait.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        ListView labour = packages.findViewById(R.id.listView1);
        AppWait.until(() -> labour.getAdapter().getCount() == 1);
        packages.findViewById(R.id.btn_right).performClick();
        assertTrue(packages.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(packages).getResultCode(), shadowOf(packages).getResultIntent());
        String json = labourRows(screen);
        assertTrue(json, json.contains("MT01"));
    }

    /** The labour rows the order holds, as the save would send them. */
    private static String labourRows(CustomerReceptionActivity screen) {
        try {
            java.lang.reflect.Field f = CustomerReceptionActivity.class.getDeclaredField("roLabours");
            f.setAccessible(true);
            return new com.google.gson.Gson().toJson(f.get(screen));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** signing an order with no stored pictures opens the sign sheet. */
    @Test
    public void signsTheOrder() {
        CustomerReceptionActivity screen = openReception();
        continueOrder(screen, "RO240100001");
        menu(screen, R.id.menu_btn6);
        Intent sign = DmsScreens.nextScreen(screen);
        assertEquals(com.weldetix.ui.sgin.SignTableActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("浦江汽车维修服务站", com.weldetix.ui.sgin.utils.BitmapObserver.getInstance().getKeyValue("DMS_END_PLANT_NAME"));
    }
}
