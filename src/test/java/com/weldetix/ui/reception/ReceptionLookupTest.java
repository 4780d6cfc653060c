/*
 * Robolectric tests that drive the reception lookup screens against stub DMS servers, one fresh
 * login per test. Each test reaches a screen either through DMSJumpToImpl with a menu id or by
 * building it directly from an Intent. It then presses views, waits on asynchronous loads with
 * AppWait or ReceptionScreens.settle, and hands a picker's result back to the caller with
 * receiveResult. Some tests first change records in the stub store through servers[0], so the
 * screen loads that data. The helpers openReception, start and openPreviousOrder hold the
 * navigation steps that several tests share.
 */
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
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.repair.CarLastRepairSelActivity;
import com.weldetix.ui.reception.repair.CarRepairDetailActivity;
import com.weldetix.ui.reception.repair.CarRepairItemActivity;
import com.weldetix.ui.reception.repair.RepairHourInfoActivity;
import com.weldetix.ui.reception.repair.RepairProjectActivity;
import com.weldetix.ui.reception.wxls.WxlsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Reception lookups started from the order form or the DMS menu. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionLookupTest {
    private Activity main;
    /**
     * One-element array handed to the login helper; tests later read servers[0] to reach the stub
     * store, so the login must run before any of them.
     */
    private final StubServers[] servers = new StubServers[1];

    @Before
    public void login() {
        assertNotNull(DmsScreens.appLogin(servers));
        // A bare activity that serves as the launching screen for jumpTo and for the Intents the
        // tests build.
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The reception module as menu 5001 opens it, with the new/history question dismissed. */
    private CustomerReceptionActivity openReception() {
        new DMSJumpToImpl().jumpTo(main, 5001, null);
        Intent intent = DmsScreens.nextScreen(main);
        // Only the Intent is checked here, so the next line builds the form before the dialog is
        // dismissed.
        CustomerReceptionActivity screen = Robolectric.buildActivity(CustomerReceptionActivity.class, intent).setup().get();
        DmsScreens.form(screen);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return screen;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails with a clear class-name mismatch when a button opens a different screen than the
        // test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The form's technician button lists the station's technicians; a tap fills the field. */
    @Test
    public void picksTheResponsibleTechnician() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = DmsScreens.form(screen);
        DmsScreens.press(form, "btn_selJishi");
        Intent request = DmsScreens.nextScreen(screen);
        DutyTechnicianActivity techs = start(DutyTechnicianActivity.class, request);
        ListView list = techs.findViewById(R.id.listView);
        // Waits until no HTTP call is running or queued and the main looper is idle, so the list
        // holds the loaded technicians.
        ReceptionScreens.settle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Robolectric does not deliver a result between activities built separately, so the
        // picker's result code and Intent are forwarded by hand.
        shadowOf(screen).receiveResult(request, shadowOf(techs).getResultCode(), shadowOf(techs).getResultIntent());
        assertEquals("李军", form.getInputListDataByKey("jiShi").getText());
    }

    /** The original order of a rework order is picked from the car's settled orders. */
    @Test
    public void picksTheOriginalOrderOfARework() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = DmsScreens.form(screen);
        form.getInputListDataByKey("carNumber").setText("沪A10001");
        DmsScreens.press(form, "selOldGngDanNO");
        Intent request = DmsScreens.nextScreen(screen);
        // The plate typed into the form must reach the picker as its license extra.
        assertEquals("沪A10001", request.getStringExtra("license"));
        SelectOldWorkOrderActivity orders = start(SelectOldWorkOrderActivity.class, request);
        // The right-hand button runs the search; the list stays empty until its reply arrives.
        orders.findViewById(R.id.btn_right).performClick();
        ListView list = orders.findViewById(R.id.listView);
        // The stub data holds two orders for this car: row 0 is settled and row 1 is not (see the
        // next test).
        AppWait.until(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        orders.findViewById(R.id.btn_ok).performClick();
        // Confirming a valid pick closes the picker, so its result is ready to forward.
        assertTrue(orders.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        assertEquals("GD310010901", form.getInputListDataByKey("oldGngDanNO").getText());
    }

    /** An order not settled yet cannot be the original order. */
    @Test
    public void anUnsettledOrderIsNoOriginalOrder() {
        Intent intent = new Intent(main, SelectOldWorkOrderActivity.class).putExtra("license", "沪A10001");
        SelectOldWorkOrderActivity orders = Robolectric.buildActivity(SelectOldWorkOrderActivity.class, intent).setup().get();
        orders.findViewById(R.id.btn_right).performClick();
        ListView list = orders.findViewById(R.id.listView);
        AppWait.until(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the unsettled order.
        list.performItemClick(null, 1, 0);
        orders.findViewById(R.id.btn_ok).performClick();
        // A rejected pick leaves the picker open and hands nothing back.
        assertTrue(!orders.isFinishing());
    }

    /** A new search drops the order picked among the results of the one before. */
    @Test
    public void aNewSearchDropsThePickedOrder() {
        Intent intent = new Intent(main, SelectOldWorkOrderActivity.class).putExtra("license", "沪A10001");
        SelectOldWorkOrderActivity orders = Robolectric.buildActivity(SelectOldWorkOrderActivity.class, intent).setup().get();
        orders.findViewById(R.id.btn_right).performClick();
        ListView list = orders.findViewById(R.id.listView);
        AppWait.until(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the settled order that would be accepted on its own.
        list.performItemClick(null, 0, 0);
        ((android.widget.EditText) orders.findViewById(R.id.ed_cph)).setText("沪Z99999");
        orders.findViewById(R.id.btn_right).performClick();
        // A plate with no orders empties the list, and the earlier pick must not survive that new
        // search.
        AppWait.until(() -> list.getAdapter().getCount() == 0);
        orders.findViewById(R.id.btn_ok).performClick();
        assertTrue(!orders.isFinishing());
    }

    /** The repair history of the car on the form lists its orders of all stations. */
    @Test
    public void showsTheRepairHistoryOfTheCar() {
        CustomerReceptionActivity screen = openReception();
        InputListAdapter form = DmsScreens.form(screen);
        form.getInputListDataByKey("carNumber").setText("沪A10001");
        // Car, VIN, engine number and owner are all filled in before the history button is
        // pressed.
        form.getInputListDataByKey("vin").setText("LPJV8A1B2C3000001");
        form.getInputListDataByKey("faDongJiNO").setText("E20T000001");
        form.getInputListDataByKey("cheZhu").setText("张伟");
        DmsScreens.press(form, "btn_oldWeixiuDate");
        WxlsListActivity history = start(WxlsListActivity.class, DmsScreens.nextScreen(screen));
        android.support.v7.widget.RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The RecyclerView has no adapter until data arrive, so the null check guards the count;
        // two rows are the car's orders.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("沪A10001", ((android.widget.TextView) history.findViewById(R.id.text_wxls_cph)).getText().toString());
    }

    /** Opens the previous-repair browser of 沪A10001 and the order on the given row. */
    private CarRepairItemActivity openPreviousOrder(int row) {
        Intent intent = new Intent(main, CarLastRepairSelActivity.class)
                .putExtra("VIN", "LPJV8A1B2C3000001").putExtra("LICENSE", "沪A10001");
        CarLastRepairSelActivity browser = Robolectric.buildActivity(CarLastRepairSelActivity.class, intent).setup().get();
        ListView list = browser.findViewById(R.id.query_car_lastrepair_list);
        // The browser loads by itself from the VIN and license extras; two orders, where row 0 is
        // settled and row 1 is open.
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The row's view is built through the adapter, as a visible list would build it before a
        // tap.
        list.getAdapter().getView(row, null, list);
        list.performItemClick(null, row, 0);
        return start(CarRepairItemActivity.class, DmsScreens.nextScreen(browser));
    }

    /** The previous-repair browser lists the car's orders and opens a settled one, whose settlement info shows. */
    @Test
    public void browsesThePreviousRepairs() {
        CarRepairItemActivity items = openPreviousOrder(0);
        // the settlement info loads on, and is shown, while the screen is in the background
        items.findViewById(R.id.car_commit_info).performClick();
        org.robolectric.android.controller.ActivityController<CarRepairDetailActivity> detail =
                Robolectric.buildActivity(CarRepairDetailActivity.class, DmsScreens.nextScreen(items)).setup();
        detail.pause().saveInstanceState(new android.os.Bundle()).stop();
        // Exactly one fragment attached shows that the load finished and its result was shown
        // after the screen stopped.
        AppWait.until(() -> detail.get().getSupportFragmentManager().getFragments().size() == 1);
    }

    /** The vehicle info of a settled order shows the car's warranty start date. */
    @Test
    public void aSettledOrderShowsTheWarrantyStartDate() {
        // Puts a warranty start date on settlement JS310010001 so the settled order on row 0 has
        // one to show.
        Table.put(servers[0].dms.store().table("TT_RO_BALANCED").find("balanceNo", "JS310010001"), "wrtBeginDate", "2022-03-01 00:00:00");
        CarRepairItemActivity items = openPreviousOrder(0);
        items.findViewById(R.id.car_info).performClick();
        CarRepairDetailActivity detail = start(CarRepairDetailActivity.class, DmsScreens.nextScreen(items));
        AppWait.until(() -> detail.findViewById(R.id.text18) != null);
        // The label and the seeded value are joined by a full-width colon.
        assertEquals("保修开始日期：2022-03-01 00:00:00", ((android.widget.TextView) detail.findViewById(R.id.text18)).getText().toString());
    }

    /** An open order without additional items shows its vehicle and additional items; its fee button opens nothing. */
    @Test
    public void browsesAnOpenOrderWithoutAdditionalItems() {
        CarRepairItemActivity items = openPreviousOrder(1);
        items.findViewById(R.id.car_additional_manage).performClick();
        // Pressing the fee button starts no activity at all.
        assertEquals(null, shadowOf(items).getNextStartedActivity());
        // Each of the two sections must open a detail screen that shows one fragment and stays
        // open.
        for (int section : new int[]{R.id.car_info, R.id.car_additional_project}) {
            items.findViewById(section).performClick();
            CarRepairDetailActivity detail = start(CarRepairDetailActivity.class, DmsScreens.nextScreen(items));
            AppWait.until(() -> detail.getSupportFragmentManager().getFragments().size() == 1);
            assertTrue(!detail.isFinishing());
        }
    }

    /** The dispatch of a tapped labour row of an open order shows the work position of that row's assignment. */
    @Test
    public void aLabourRowOfAnOpenOrderShowsItsOwnWorkPosition() {
        // Assignments for labour rows 1 and 2 of the open order, with different work positions, so
        // the shown position proves which row's assignment was read.
        for (String[] a : new String[][]{{"1", "W01"}, {"2", "W02"}}) {
            com.google.gson.JsonObject assign = new com.google.gson.JsonObject();
            assign.addProperty("roNo", "RO240100001");
            assign.addProperty("repairItemId", a[0]);
            assign.addProperty("technician", "0002");
            assign.addProperty("labourPositionCode", a[1]);
            servers[0].dms.store().table("TT_RO_ASSIGN").insert(assign);
        }
        CarRepairItemActivity items = openPreviousOrder(1);
        items.findViewById(R.id.car_repair_project).performClick();
        RepairProjectActivity labour = start(RepairProjectActivity.class, DmsScreens.nextScreen(items));
        ((ListView) labour.findViewById(R.id.reception_list)).performItemClick(null, 0, 0);
        RepairHourInfoActivity hours = start(RepairHourInfoActivity.class, DmsScreens.nextScreen(labour));
        ListView rows = hours.findViewById(R.id.reception_list);
        // Only the assignment of the tapped row is listed.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        String shown = DmsScreens.text(ReceptionScreens.row(rows, 0));
        // The shown text is passed as the failure message, so a mismatch prints what appeared.
        assertTrue(shown, shown.contains("派工工位 ：W01"));
    }

    /** Menu ids that load lookups first open their screen with what was loaded. */
    @Test
    public void theMenuDispatcherLoadsAndOpens() {
        DMSJumpToImpl jump = new DMSJumpToImpl();
        // Menu 6005 opens the owner/vehicle screen with a DAY_TIME extra.
        jump.jumpTo(main, 6005, null);
        Intent owners = DmsScreens.nextScreen(main);
        assertEquals(com.weldetix.ui.chezhucheliang.ChezhuCheliangActivity.class.getName(), owners.getComponent().getClassName());
        // The pattern wants a four-digit year, two-digit month and day, a space, then at least one
        // more character.
        assertTrue(owners.getStringExtra(com.weldetix.common.Constants.DAY_TIME).matches("\\d{4}-\\d\\d-\\d\\d .+"));

        jump.jumpTo(main, 5004, null);
        Intent cost = DmsScreens.nextScreen(main);
        assertEquals(com.weldetix.ui.balance.CostBalanceActivity.class.getName(), cost.getComponent().getClassName());
        // The initData extra must carry the loaded TM_BALANCE_MODE lookup before the cost screen
        // opens.
        assertTrue(cost.getStringExtra("initData").contains("TM_BALANCE_MODE"));

        // Menu 5000 is only checked for its target screen.
        jump.jumpTo(main, 5000, null);
        assertEquals(com.weldetix.ui.yyap.AppointmentsActivity.class.getName(),
                DmsScreens.nextScreen(main).getComponent().getClassName());
    }
}
