package com.weldetix.ui.reception;

import static org.junit.Assert.assertEquals;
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
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.workOrder.WorkOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers for the reception module: opening it, loading an open order, its menu and tabs. */
final class ReceptionScreens {
    private ReceptionScreens() {
    }

    /** The reception module as DMS menu 5001 opens it from the screen main. */
    static CustomerReceptionActivity open(Activity main) {
        new DMSJumpToImpl().jumpTo(main, 5001, null);
        Intent intent = DmsScreens.nextScreen(main);
        assertEquals(CustomerReceptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerReceptionActivity.class, intent).setup().get();
    }

    /** The module with open order roNo loaded through the startup's "history order". */
    static CustomerReceptionActivity openOrder(Activity main, String roNo) {
        CustomerReceptionActivity screen = open(main);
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
        return screen;
    }

    /** Opens the order menu and taps one of its buttons. */
    static void menu(CustomerReceptionActivity screen, int button) {
        tap(screen.findViewById(R.id.btn_save));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(button));
    }

    /** Presses a control as a user can: only one that is shown and enabled. */
    static void tap(android.view.View control) {
        assertTrue("not shown: " + control, control.isShown());
        assertTrue("not enabled: " + control, control.isEnabled());
        control.performClick();
    }

    /** 重编辑 after a save; waits until the order is loaded again and can be saved. */
    static void reEdit(CustomerReceptionActivity screen) {
        menu(screen, R.id.menu_btn5);
        AppWait.until(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_btn4)::isEnabled);
    }

    /** Waits until the app has no DMS call in flight and has handled every reply. */
    static void settle() {
        okhttp3.Dispatcher calls = com.weldetix.common.OkHttpUtil.getmOkHttpClient().dispatcher();
        AppWait.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    /**
     * Saves a loaded order as a user does (out mileage and next service date filled in first) and
     * waits for the app's word that it was saved.
     */
    static void save(CustomerReceptionActivity screen, String outMileage) {
        InputListAdapter order = DmsScreens.form(screen);
        order.getInputListDataByKey("chuChangKM").setText(outMileage);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 6);
        order.getInputListDataByKey("xiaCiDate").setCalendar(next);
        org.robolectric.shadows.ShadowToast.reset();
        menu(screen, R.id.menu_btn4);
        AppWait.until(() -> "维修工单修改成功!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Starts a new order from the startup's "新建工单" for the car of that plate, found by the vehicle check. */
    static void newOrder(CustomerReceptionActivity screen, String license) {
        InputListAdapter form = DmsScreens.form(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent checkIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity check = Robolectric.buildActivity(InputListItemActivity.class, checkIntent).setup().get();
        DmsScreens.listForm(check).getInputListDataByKey("license").setText(license);
        check.findViewById(R.id.btn_save).performClick();
        Intent found = DmsScreens.nextScreen(check);
        CarNumberSelActivity cars = Robolectric.buildActivity(CarNumberSelActivity.class, found).setup().get();
        ListView list = cars.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        list.performItemClick(null, 2, 0);
        AppWait.until(cars::isFinishing);
        shadowOf(check).receiveResult(found, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        AppWait.until(check::isFinishing);
        shadowOf(screen).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        AppWait.until(() -> license.equals(form.getInputListDataByKey("carNumber").getText()));
    }

    /** Saves a new order with that in and out mileage and the next service date; returns its number. */
    static String saveNew(CustomerReceptionActivity screen, String mileage) {
        InputListAdapter form = DmsScreens.form(screen);
        form.getInputListDataByKey("jinChangKM").setText(mileage);
        form.getInputListDataByKey("chuChangKM").setText(mileage);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 6);
        form.getInputListDataByKey("xiaCiDate").setCalendar(next);
        menu(screen, R.id.menu_btn4);
        AppWait.until(() -> !form.getInputListDataByKey("gongDanNO").getText().isEmpty());
        return form.getInputListDataByKey("gongDanNO").getText();
    }

    /** Shows tab (R.id.tv_tab1..5) and returns the fragment the module shows there. */
    static <T extends android.support.v4.app.Fragment> T tab(CustomerReceptionActivity screen, int tab, Class<T> type) {
        screen.findViewById(tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The view of row position of the list, as its adapter makes it. */
    static android.view.View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Adds the station's repair package through menu "RT", as a user picks it. */
    static void addPackage(CustomerReceptionActivity screen) {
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
        AppWait.until(packages::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(packages).getResultCode(), shadowOf(packages).getResultIntent());
    }

    /** Starts a new order for a car not on file: startup "新建工单", then "新增车辆". */
    static void newCar(CustomerReceptionActivity screen) {
        DmsScreens.form(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent checkIntent = DmsScreens.nextScreen(screen);
        InputListItemActivity check = Robolectric.buildActivity(InputListItemActivity.class, checkIntent).setup().get();
        DmsScreens.press(DmsScreens.listForm(check), "btn_xinZeng");
        Intent newCar = DmsScreens.nextScreen(check);
        Activity cars = Robolectric.buildActivity(CarNumberSelActivity.class, newCar).setup().get();
        AppWait.until(cars::isFinishing);
        shadowOf(check).receiveResult(newCar, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        AppWait.until(check::isFinishing);
        shadowOf(screen).receiveResult(checkIntent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    /** Gives the text field of form item key the focus, as a tap on it does. */
    static void focus(InputListAdapter form, String key) {
        java.util.List<com.quaviza.uhf.uhfAndroid.input.view.InputListItem> items = form.getInputListDataList();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(items.get(i).getKey())) {
                android.view.View row = form.getView(i, null, new ListView(RuntimeEnvironment.getApplication()));
                android.widget.EditText text = editText(row);
                text.getOnFocusChangeListener().onFocusChange(text, true);
                return;
            }
        }
        throw new AssertionError("no item " + key);
    }

    /** Types text into the text field of form item key, as typing into its row does. */
    static void type(InputListAdapter form, String key, String text) {
        java.util.List<com.quaviza.uhf.uhfAndroid.input.view.InputListItem> items = form.getInputListDataList();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(items.get(i).getKey())) {
                editText(form.getView(i, null, new ListView(RuntimeEnvironment.getApplication()))).setText(text);
                return;
            }
        }
        throw new AssertionError("no item " + key);
    }

    /** Picks option optionKey of select item key (or the date of a date item), and tells the form, as its picker does. */
    static void choose(android.content.Context screen, InputListAdapter form, String key, String optionKey, java.util.Calendar date) {
        com.quaviza.uhf.uhfAndroid.input.view.InputListItem item = form.getInputListDataByKey(key);
        if (date != null) item.setCalendar(date);
        else item.setSelectedByKeys(optionKey);
        form.getInputListItemChangedListener().OnInputListItemChanged(item, form, null, screen);
    }

    /** The EditText of a dialog or row view. */
    static android.widget.EditText editText(android.view.View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText e = editText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
