/*
 * Drives the claimed-parts return list (menu 6010). The query is sent with no field changed, so
 * the form's default date range applies, and a notice dialog has to be confirmed before the list
 * opens. The list must hold exactly one part row. A long press on that row, followed by the action
 * dialog's first item, opens its urgent-return detail, which must show the expected number.
 */
package com.weldetix.ui.spgl;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.spgl.act.SPGL_PJHY_List_Activity;
import com.weldetix.ui.spgl.act.SPGL_PJHY_MX_List_Activity;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Claimed parts to send back (menu 6010), last month by default, with the urgent-return detail. */
@RunWith(RobolectricTestRunner.class)
public class PartsReturnTest {

    @Before
    public void login() throws Exception {
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    @Test
    public void listsLastMonthsPartsToReturnAndTheirUrgentReturnDetail() {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6010, null);
        InputListItemActivity query = RepairBusinessTest.next(menu, InputListItemActivity.class);
        InputListAdapter items = RepairBusinessTest.form(query);
        // The QUERY listener is called directly, with every form item left at its default.
        SPGL_PJHY_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, query);
        // The query first shows a notice dialog containing 索赔开票金额以财务报告为准, and the flow goes on
        // only after 确定 is clicked.
        DmsScreens.click(DmsScreens.dialogWith("索赔开票金额以财务报告为准"), "确定");

        SPGL_PJHY_List_Activity list = RepairBusinessTest.next(query, SPGL_PJHY_List_Activity.class);
        ListView rows = list.findViewById(R.id.right_container_listview);
        // The wait is for exactly one row, the one part to return in the default range.
        AppWait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        String shown = DmsScreens.text(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("氧传感器") && shown.contains("GD310010902"));

        // A long press on row 0 opens the action dialog, and its item 0 opens the detail.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        actions.getListView().performItemClick(null, 0, 0);
        SPGL_PJHY_MX_List_Activity detail = RepairBusinessTest.next(list, SPGL_PJHY_MX_List_Activity.class);
        // The detail loads asynchronously, so the test waits until the expected number is shown.
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("SF100200300"));
    }
}
