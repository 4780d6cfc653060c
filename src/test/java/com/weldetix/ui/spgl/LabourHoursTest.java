/*
 * Drives the labour hours lookup (menu 6009). form() jumps to the query screen, whose MODEL
 * selector loads its choices asynchronously. The first test picks a model key and calls the query
 * config's button listener with the QUERY item; on the tree screen that opens, it searches an
 * operation code, clicks the matching node, and expects the detail screen to show its hours. The
 * second test presses query without a model and expects a refusing toast.
 */
package com.weldetix.ui.spgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.spgl.act.SPGL_GSCX_Tree_Activity;
import com.weldetix.ui.spgl.act.SPGL_GSCX__Detail_Activity;
import com.weldetix.ui.spgl.view.bean.Node;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Claim labour hours (menu 6009): a model's operation tree, one operation's hours. */
@RunWith(RobolectricTestRunner.class)
public class LabourHoursTest {

    @Before
    public void login() throws Exception {
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    private static InputListItemActivity form() {
        // A bare host activity for the jump; RepairBusinessTest.next builds the form that the jump
        // started.
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6009, null);
        return RepairBusinessTest.next(menu, InputListItemActivity.class);
    }

    @Test
    public void findsAnOperationInTheModelsTreeAndShowsItsHours() {
        InputListItemActivity query = form();
        InputListAdapter items = RepairBusinessTest.form(query);
        InputListItem model = items.getInputListDataByKey("MODEL");
        // Waits until the model list holds more than one entry, so that key 101 can be chosen from
        // it.
        AppWait.until(() -> model.getListData() != null && model.getListData().size() > 1);
        model.setSelectedByKeys("101");
        SPGL_GSCX_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, query);

        SPGL_GSCX_Tree_Activity tree = RepairBusinessTest.next(query, SPGL_GSCX_Tree_Activity.class);
        ListView nodes = tree.findViewById(R.id.id_tree);
        AppWait.until(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() > 0);
        ((EditText) tree.findViewById(R.id.query_text)).setText("0111010001");
        // The search runs through the tree's own button; the adapter is then scanned for a node
        // with the searched operation code.
        tree.findViewById(R.id.query_Btn).performClick();
        // -1 marks not found, and the loop keeps the last matching position.
        int leaf = -1;
        for (int i = 0; i < nodes.getAdapter().getCount(); i++) {
            if ("0111010001".equals(((Node) nodes.getAdapter().getItem(i)).getOperationCode())) leaf = i;
        }
        assertTrue("the searched operation is shown", leaf >= 0);
        // Clicking the found node opens the operation's detail screen.
        nodes.performItemClick(null, leaf, leaf);

        SPGL_GSCX__Detail_Activity detail = RepairBusinessTest.next(tree, SPGL_GSCX__Detail_Activity.class);
        // The detail loads asynchronously, so the wait is for the expected hours text 1.8.
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("1.8"));
        assertTrue(DmsScreens.text(detail.getWindow().getDecorView()).contains("2026"));
    }

    @Test
    public void aQueryWithoutAModelIsRefused() {
        InputListItemActivity query = form();
        InputListAdapter items = RepairBusinessTest.form(query);
        // No model is selected, so the query has no condition.
        SPGL_GSCX_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, query);
        assertEquals("请选择一个查询条件", ShadowToast.getTextOfLatestToast());
    }
}
