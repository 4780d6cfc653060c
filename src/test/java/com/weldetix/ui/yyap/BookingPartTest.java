/*
 * Covers the booking's part picker: a part code is searched, a stock row is confirmed, and a
 * quantity screen returns the part to the result list, which finishes with a four-field part list.
 * Robolectric does not deliver activity results on its own, so the test hands the quantity
 * screen's result to the result screen itself. The other two cases check the toast for a code with
 * no stock and that a stock row lacking the borrow and lend fields can still be picked.
 */
package com.weldetix.ui.yyap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** A stock part is searched, picked and given a quantity for the booking (the booking's 添加). */
@RunWith(RobolectricTestRunner.class)
public class BookingPartTest {

    @Before
    public void login() throws Exception {
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    private static ListView body(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = body(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * Opens the part search, types the code into the form tagged "3" and presses its search
     * button; the caller reads the result screen that this starts.
     */
    private static SearchPeijianActivity searchFor(String partCode) {
        SearchPeijianActivity search = Robolectric.buildActivity(SearchPeijianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPeijianActivity.class)).setup().get();
        InputListAdapter form = DmsScreens.form(search, "3");
        form.getInputListDataByKey("tpejiandaima").setText(partCode);
        YuYuepeijianConfing.getInstance().btnClick.OnButtonClicked(form.getInputListDataByKey("bsearch"), null, form, search);
        return search;
    }

    @Test
    public void picksAStockPartWithItsQuantity() {
        SearchPeijianActivity search = searchFor("1000100");
        YuyuepeijianResultActivity found = RepairBusinessTest.next(search, YuyuepeijianResultActivity.class);
        ListView rows = body(found.getWindow().getDecorView());
        assertEquals(2, rows.getAdapter().getCount());
        // Picking a row asks for confirmation; after confirming, the result screen starts the
        // quantity screen for a result.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        DmsScreens.click(DmsScreens.dialogWith("是否确认选择10001001"), "确认");

        Intent asked = shadowOf(found).getNextStartedActivityForResult().intent;
        YuyuepeijianSubmit submit = Robolectric.buildActivity(YuyuepeijianSubmit.class, asked).setup().get();
        InputListAdapter qty = DmsScreens.form(submit, "1");
        // The stub stock row's quantity shows as "40.0", a double rendered as text.
        assertEquals("40.0", qty.getInputListDataByKey("kucunnumber").getText());
        qty.getInputListDataByKey("yuyuenum").setText("2");
        YuYuepeijianSubmitConfig.getInstance().btnClick.OnButtonClicked(qty.getInputListDataByKey("submit"), null, qty, submit);
        assertTrue(submit.isFinishing());

        // Forwards the quantity screen's result code and intent by hand; only then does the result
        // screen finish with the picked part.
        shadowOf(found).receiveResult(asked, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
        assertTrue(found.isFinishing());
        ArrayList<String> part = shadowOf(found).getResultIntent().getStringArrayListExtra("peijianmessage");
        // Four fields come back: "01", part number, part name and the entered quantity 2.
        assertEquals(Arrays.asList("01", "10001001", "机油滤清器", "2"), part);
    }

    @Test
    public void aPartCodeWithoutStockSaysSo() {
        searchFor("XYZ");
        // No stock row matches "XYZ", so the search reports it with a toast that is shown
        // asynchronously and is waited for.
        AppWait.until(() -> "未查询到符合条件的相关配件！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStockPartWithoutBorrowOrLendCountsCanBePicked() {
        // Copies the existing stock row for 10001001 under a new part number and strips its borrow
        // and lend quantities, giving a row with those fields absent.
        com.quaviza.uhf.uhfAndroid.stubs.Table stock = com.quaviza.uhf.uhfAndroid.stubs.StubServers.start().dms.store().table("TM_PART_STOCK");
        com.google.gson.JsonObject part = stock.find("partNo", "10001001").deepCopy();
        part.addProperty("partNo", "10009001");
        part.remove("borrowQuantity");
        part.remove("lendQuantity");
        stock.insert(part);
        YuyuepeijianResultActivity found = RepairBusinessTest.next(searchFor("10009001"), YuyuepeijianResultActivity.class);
        ListView rows = body(found.getWindow().getDecorView());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Reaching the confirm dialog for the copied part is the whole check; no quantity is
        // entered.
        DmsScreens.dialogWith("是否确认选择10009001");
    }
}
