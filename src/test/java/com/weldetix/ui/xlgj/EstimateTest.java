/*
 * Tests finding and opening a repair estimate (menu 6015) under Robolectric, reusing
 * RepairBusinessTest's next and form helpers. find goes from the menu through the entry screen and
 * query form to the estimate list for a plate. openEstimate picks the single row's first menu
 * entry and returns a lifecycle controller for the detail screen, so tests can recreate it or
 * cycle it through the background. The last two tests check that this neither duplicates the order
 * form nor leaves entries in InputListItemFragment's static paramsCache.
 */
package com.weldetix.ui.xlgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.wxyw.RepairBusinessTest;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_Deatil_Activity;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_Enter_Activity;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_GJD_ListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Finding a repair estimate (menu 6015) and opening it. */
@RunWith(RobolectricTestRunner.class)
public class EstimateTest {

    @Before
    public void login() throws Exception {
        // Every test starts signed in to both the app and the DMS.
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    /** Menu 6015, 查询, the plate typed in and the query pressed: the list of estimates. */
    private static XiuLiGuJia_GJD_ListActivity find(String plate) {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6015, null);
        XiuLiGuJia_Enter_Activity enter = RepairBusinessTest.next(menu, XiuLiGuJia_Enter_Activity.class);
        // The entry screen's btn_search opens the query form.
        enter.findViewById(R.id.btn_search).performClick();
        InputListItemActivity query = RepairBusinessTest.next(enter, InputListItemActivity.class);
        InputListAdapter form = RepairBusinessTest.form(query);
        form.getInputListDataByKey("CPH").setText(plate);
        // QUERY is pressed by calling the XiuLiGuJia_GJD_Config singleton's listener directly.
        XiuLiGuJia_GJD_Config.getInstance().buttonClickedListener
                .OnButtonClicked(form.getInputListDataByKey("QUERY"), null, form, query);
        return RepairBusinessTest.next(query, XiuLiGuJia_GJD_ListActivity.class);
    }

    @Test
    public void findsTheEstimatesOfAPlateAndOpensOne() {
        XiuLiGuJia_GJD_ListActivity list = find("沪C30003");
        ListView rows = list.findViewById(R.id.right_container_listview);
        // The plate is expected to have exactly one estimate, and the wait ends only once it is
        // shown.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        String shown = DmsScreens.text(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("GJ310010002") && shown.contains("孙丽") && shown.contains("事故车"));

        // Clicking the row opens an AlertDialog menu, whose first entry opens the estimate for
        // editing.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, 0, 0); // 修改订单
        RepairBusinessTest.next(list, XiuLiGuJia_Deatil_Activity.class);
    }

    /** The estimate of the plate opened for 修改订单. */
    private static ActivityController<XiuLiGuJia_Deatil_Activity> openEstimate() {
        XiuLiGuJia_GJD_ListActivity list = find("沪C30003");
        ListView rows = list.findViewById(R.id.right_container_listview);
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // 修改订单
        // The started intent is read without waiting, so it must already be queued; a controller
        // is returned so tests can drive the lifecycle.
        return Robolectric.buildActivity(XiuLiGuJia_Deatil_Activity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** Turning the opened estimate keeps one order form, with no second one laid over it. */
    @Test
    public void turningAnEstimateKeepsOneOrderForm() {
        ActivityController<XiuLiGuJia_Deatil_Activity> detail = openEstimate();
        // recreate rebuilds the screen as a configuration change does, and one fragment must be
        // left after it.
        detail.recreate();
        assertEquals(1, detail.get().getSupportFragmentManager().getFragments().size());
    }

    /** An estimate sent to the background twice and then closed leaves no order form settings held. */
    @Test
    public void aClosedEstimateLeavesNoFormSettingsHeld() throws Exception {
        ActivityController<XiuLiGuJia_Deatil_Activity> detail = openEstimate();
        // paramsCache is private and static, so it is read by reflection, and get(null) works only
        // because it is static.
        Field field = InputListItemFragment.class.getDeclaredField("paramsCache");
        field.setAccessible(true);
        Map<?, ?> held = (Map<?, ?>) field.get(null);
        // Entries may already be held before this point, so the check compares sizes instead of
        // expecting empty.
        int before = held.size();
        for (int i = 0; i < 2; i++) {
            // Each pass sends the screen to the background with its state saved and brings it
            // back.
            detail.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
        }
        detail.get().findViewById(R.id.btn_back).performClick();
        detail.pause().stop().destroy();
        // Closing through btn_back and destroying must bring the cache back to its size before the
        // cycles.
        assertEquals(before, held.size());
    }
}
