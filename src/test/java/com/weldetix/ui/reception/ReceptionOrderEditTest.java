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
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.workOrder.WorkOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /** The startup's "history order" finds an open order by its number and loads it. */
    @Test
    public void continuesAnOpenOrder() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        InputListAdapter form = DmsScreens.form(screen);
        assertEquals("沪A10001", form.getInputListDataByKey("carNumber").getText());
        assertEquals("张伟", form.getInputListDataByKey("cheZhu").getText());
        assertEquals("80.0", form.getInputListDataByKey("gongJia").getOneSelectedKey());
        // the rate picked again prices the order's two self-paid labour rows of 1 hour each
        ReceptionScreens.choose(screen, form, "gongJia", "80.0", null);
        assertEquals("160", form.getInputListDataByKey("gongFei").getText());
    }

    /** An order that another user has locked is not handed back; its list stays open after the message. */
    @Test
    public void anOrderLockedByAnotherUserStaysInTheList() {
        Table.put(servers[0].dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001"), "lockUser", "lisi");
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        DmsScreens.form(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class, DmsScreens.nextScreen(screen)).setup().get();
        DmsScreens.listForm(query).getInputListDataByKey("workNo").setText("RO240100001");
        query.findViewById(R.id.btn_save).performClick();
        WorkOrderActivity orders = Robolectric.buildActivity(WorkOrderActivity.class, DmsScreens.nextScreen(query)).setup().get();
        ListView list = orders.findViewById(R.id.listView);
        AppWait.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        DmsScreens.click(DmsScreens.dialogWith("已被[lisi]锁定"), "确定");
        assertTrue(!orders.isFinishing());
    }

    /** Re-edit loads the saved order again by the number on the form, after showing the car's arrears. */
    @Test
    public void reEditsTheSavedOrder() {
        CustomerReceptionActivity screen = ReceptionScreens.open(main);
        ReceptionScreens.newOrder(screen, "沪C30003");
        String roNo = ReceptionScreens.saveNew(screen, "3100");
        InputListAdapter form = DmsScreens.form(screen);
        form.getInputListDataByKey("carNumber").setText("");
        ReceptionScreens.menu(screen, R.id.menu_btn5);
        DmsScreens.click(DmsScreens.dialogWith("(1)  车辆欠费！欠费金额320.00元"), "确定");
        AppWait.until(() -> "沪C30003".equals(form.getInputListDataByKey("carNumber").getText()));
        assertEquals(roNo, form.getInputListDataByKey("gongDanNO").getText());
        assertEquals("3100", form.getInputListDataByKey("jinChangKM").getText());
    }

    /** Cancel releases the order's lock and puts the form back to its defaults. */
    @Test
    public void cancelEmptiesTheForm() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        InputListAdapter form = DmsScreens.form(screen);
        ReceptionScreens.menu(screen, R.id.menu_btn7);
        DmsScreens.click(DmsScreens.dialogWith("尚未保存,是否放弃?"), "是");
        AppWait.until(() -> form.getInputListDataByKey("gongDanNO").getText().isEmpty());
        assertEquals("沪", form.getInputListDataByKey("carNumber").getText());
        com.google.gson.JsonObject order = servers[0].dms.store().table("TT_REPAIR_ORDER").find("roNo", "RO240100001");
        AppWait.until(() -> com.quaviza.uhf.uhfAndroid.stubs.Table.str(order, "lockUser").isEmpty());
    }

    /** A repair package adds its labour and parts to the order. */
    @Test
    public void addsARepairPackage() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ReceptionScreens.addPackage(screen);
        String json = labourRows(screen);
        assertTrue(json, json.contains("MT01"));
        // priced at the order's labour price, whether or not the package screen drew the row
        for (com.google.gson.JsonElement row : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            com.google.gson.JsonObject bean = row.getAsJsonObject().getAsJsonObject("bean");
            if ("MT01".equals(bean.get("localLabourCode").getAsString())) assertEquals("80", bean.get("labourAmount").getAsString());
        }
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

    /** Signing an order with no stored pictures opens the sign sheet. */
    @Test
    public void signsTheOrder() {
        CustomerReceptionActivity screen = ReceptionScreens.openOrder(main, "RO240100001");
        ReceptionScreens.menu(screen, R.id.menu_btn6);
        Intent sign = DmsScreens.nextScreen(screen);
        assertEquals(com.weldetix.ui.sgin.SignTableActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("浦江汽车维修服务站", com.weldetix.ui.sgin.utils.BitmapObserver.getInstance().getKeyValue("DMS_END_PLANT_NAME"));
    }
}
