/*
 * Tests repair-business search (menu 6001) under Robolectric, signed in to stub servers, from a
 * plate query through an order's detail tabs. The public static helpers next, form and search are
 * shared with EstimateTest: next waits for a started intent, checks its target and builds that
 * activity; form reads a screen's input list; search chains the menu, the query form and the list.
 * The main test opens a settled order and visits each tab of its detail, and the others cover a
 * plate with no orders and pressing back while the list loads.
 */
package com.weldetix.ui.wxyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Repair-business search (menu 6001) and a found order's detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairBusinessTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
        // The DMS sign-in follows the app login, and every test runs after both.
        servers.signInDms("3100101", "wangfang", "abc123");
    }

    /** The next screen a screen starts, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes each intent as it returns it, so the first
        // one found is kept in this list across polls.
        List<Intent> started = new ArrayList<>();
        AppWait.until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null) started.add(i);
            return !started.isEmpty();
        });
        // Checking the target class first makes a wrong screen fail here with both names instead
        // of at a later cast.
        assertEquals(type.getName(), started.get(0).getComponent().getClassName());
        // The activity is built with the started intent so its extras reach it, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(type, started.get(0)).setup().get();
    }

    public static InputListAdapter form(Activity screen) {
        // Query forms are InputListAdapter lists in the input_list view.
        return (InputListAdapter) ((ListView) screen.findViewById(R.id.input_list)).getAdapter();
    }

    /** Menu 6001 up to the query form, with a plate typed in and 查询 pressed. */
    public static Info_Wxyw_List_Activity search(String plate) {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity serves as the screen from which jumpTo starts menu 6001.
        new DMSJumpToImpl().jumpTo(menu, 6001, null);
        InputListItemActivity query = next(menu, InputListItemActivity.class);
        InputListAdapter form = form(query);
        form.getInputListDataByKey("CAR_NO").setText(plate);
        // QUERY is pressed by calling the WXYWConfig singleton's listener directly with the form
        // and the query screen.
        InputListAdapter.OnButtonClickedListener click = WXYWConfig.getInstance().buttonClickedListener;
        click.OnButtonClicked(form.getInputListDataByKey("QUERY"), null, form, query);
        return next(query, Info_Wxyw_List_Activity.class);
    }

    /** The settled order is found by plate and opens as a settlement. */
    @Test
    public void findsASettledOrderByPlateAndOpensItsSettlement() {
        Info_Wxyw_List_Activity list = search("沪A10001");
        // The list fills after it is shown, so the test waits for the order number before reading
        // the cards.
        AppWait.until(() -> DmsScreens.text(list.getWindow().getDecorView()).contains("GD310010901"));
        String cards = DmsScreens.text(list.getWindow().getDecorView());
        assertTrue(cards, cards.contains("沪A10001"));

        list.findViewById(R.id.uhf_ok).performClick();
        Info2Activity detail = next(list, Info2Activity.class);
        assertEquals("结算明细", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        InputListAdapter order = (InputListAdapter) ((ListView) detail.findViewById(R.id.input_list)).getAdapter();
        List<String> shown = new ArrayList<>();
        // Collects the text of every item on the detail form, which must include the settlement
        // number and the plate.
        for (int i = 0; i < order.getCount(); i++) shown.add(order.getItem(i).getText());
        assertTrue(shown.toString(), shown.contains("JS310010001"));
        assertTrue(shown.toString(), shown.contains("沪A10001"));

        // 维修项目: the settled labour line, and its dispatch (who worked on it)
        detail.findViewById(R.id.tv_tab2).performClick();
        // Runs pending main-thread work so the labour tab's fragment is attached before the
        // fragment list is searched.
        ShadowLooper.idleMainLooper();
        ListView labour = null;
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // If no such fragment is found, labour stays null and the next line throws.
            if (f instanceof Info_Wxxm_Fragment1) labour = f.getView().findViewById(R.id.listView);
        }
        // Row 0 is built straight from the adapter, and its btn_pgqk opens the dispatch screen.
        View line = labour.getAdapter().getView(0, null, labour);
        assertTrue(DmsScreens.text(line), DmsScreens.text(line).contains("更换机油机滤"));
        line.findViewById(R.id.btn_pgqk).performClick();
        Info_Pgqk_Activity dispatch = next(detail, Info_Pgqk_Activity.class);
        // The dispatch screen loads its data afterwards, so the test waits for the worker's name.
        AppWait.until(() -> DmsScreens.text(dispatch.getWindow().getDecorView()).contains("李军"));

        // 维修材料 and 附加项目 list the settled part and add item
        detail.findViewById(R.id.tv_tab3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DmsScreens.text(detail.getWindow().getDecorView()).contains("机油 5W-30"));
        detail.findViewById(R.id.tv_tab5).performClick();
        ShadowLooper.idleMainLooper();
        InputListAdapter add = null;
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Several InputListItemFragments can be attached, and isVisible picks the one of the
            // tab now shown.
            if (f instanceof com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment && f.isVisible()) {
                add = ((com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment) f).getInputListAdapter();
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < add.getCount(); i++) items.add(add.getItem(i).getText());
        // Matching on the joined list lets the fee be part of a longer item text.
        assertTrue(items.toString(), items.toString().contains("环保处理费"));
        // 销售材料 (none) and 辅料管理费 open too
        detail.findViewById(R.id.tv_tab4).performClick();
        // Tab 4 is opened without a check and tab 6 right after, with one looper run for both.
        detail.findViewById(R.id.tv_tab6).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DmsScreens.text(detail.getWindow().getDecorView()).contains("辅料管理费"));
    }

    @Test
    public void aPlateWithoutOrdersSaysSo() {
        Info_Wxyw_List_Activity list = search("沪Z99999");
        // No orders for this plate must bring up the no-match dialog.
        DmsScreens.dialogWith("没有符合查询条件的信息");
    }

    /** Back on the wait dialog of the first page closes the list instead of leaving it waiting. */
    @Test
    public void backWhileTheListLoadsClosesIt() {
        Info_Wxyw_List_Activity list = search("沪A10001");
        // The latest dialog is the wait dialog of the first page, and back there must finish the
        // list.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(list.isFinishing());
    }
}
