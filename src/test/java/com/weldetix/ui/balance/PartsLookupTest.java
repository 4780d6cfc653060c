/*
 * Opens the parts master-data query (menu 6002) and the parts stock query (menu 6003) after
 * signing in with DmsMenuScreens. Each test fills one field, presses the query button and reads
 * the rows of the result screen's RecyclerView. A stock query with no condition must be refused
 * with a dialog.
 */
package com.weldetix.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Parts master data (menu 6002) and parts stock (menu 6003). */
@RunWith(RobolectricTestRunner.class)
public class PartsLookupTest {
    @Before
    public void login() throws Exception {
        DmsMenuScreens.signedIn();
    }

    /**
     * Waits until at least one child view is laid out and the adapter holds n or more items; the
     * child check matters because tests read getChildAt(0).
     */
    private static RecyclerView rows(Activity list, int n) {
        RecyclerView r = list.findViewById(R.id.recyclerView);
        AppWait.until(() -> r.getChildCount() > 0 && r.getAdapter().getItemCount() >= n);
        return r;
    }

    @Test
    public void findsPartsInTheMasterData() {
        Activity query = DmsMenuScreens.menu(6002);
        DmsMenuScreens.form(query).getInputListDataByKey("partName").setText("滤清器");
        DmsMenuScreens.press(query, "buttonCX");
        RecyclerView r = rows(DmsMenuScreens.next(query), 2);
        // The adapter's data list counts every result, including ones without a laid-out view, so
        // both matches of 滤清器 are counted.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) r.getAdapter()).getData().size());
        // The first shown row must contain part code 10001001.
        assertTrue(DmsScreens.text(r.getChildAt(0)).contains("10001001"));
    }

    @Test
    public void findsTheStockOfAPart() {
        Activity query = DmsMenuScreens.menu(6003);
        DmsMenuScreens.form(query).getInputListDataByKey("partCode").setText("20002001");
        DmsMenuScreens.press(query, "queryBtn");
        RecyclerView r = rows(DmsMenuScreens.next(query), 1);
        String row = DmsScreens.text(r.getChildAt(0));
        // Passing the row text as the message shows what the row held if the check fails.
        assertTrue(row, row.contains("B-02-01") && row.contains("前刹车片"));
    }

    @Test
    public void aStockQueryNeedsACondition() {
        Activity query = DmsMenuScreens.menu(6003);
        DmsMenuScreens.press(query, "queryBtn");
        DmsScreens.dialogWith("仓库号、配件代码、拼音代码、车型不能都为空");
        // The refusal is a dialog only; no toast is shown.
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
