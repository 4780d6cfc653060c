/*
 * Drives the signing of a settled order under Robolectric, with each screen built on its own.
 * Every test finds the order through the repair search, opens its detail screen and picks a sign
 * entry from that screen's popup menu. On the pad screen it draws a stroke and saves, and the test
 * routes the pad's result back to the sheet through receiveResult. Outcomes are checked on screen
 * and in the stub DMS store's TT_ATTACHMENT table. There, type "1" rows are keyed to the repair
 * order number and type "2" rows to the settlement number.
 */
package com.weldetix.ui.sgin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.wxyw.Info2Activity;
import com.weldetix.ui.wxyw.Info_Wxyw_List_Activity;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The customer signs a settled order's sheets, and the signed sheets are shown. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsScreens.loggedIn();
        // Adds a DMS session with a fixed account on top of the general login; the order and
        // attachment data checked below live in servers.dms.
        servers.signInDms("3100101", "wangfang", "abc123");
        // the device's picture folder, where the sign screens keep their JPEGs
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    /** The settled order 沪A10001 found through menu 6001 and opened, then a sign menu item tapped. */
    private static Info2Activity openSettlementAndTap(int menuItem) {
        Info_Wxyw_List_Activity list = RepairBusinessTest.search("沪A10001");
        // Waits for the asynchronous search to list repair order GD310010901 before confirming, so
        // the detail screen opens on that order.
        AppWait.until(() -> DmsScreens.text(list.getWindow().getDecorView()).contains("GD310010901"));
        list.findViewById(R.id.uhf_ok).performClick();
        Info2Activity detail = RepairBusinessTest.next(list, Info2Activity.class);
        // On the detail screen btn_save opens a popup menu rather than saving, and the item is
        // looked up in the latest popup window, so this must follow the click directly.
        detail.findViewById(R.id.btn_save).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(menuItem).performClick();
        return detail;
    }

    /** Taps a signature box, draws a stroke on the pad, saves, and hands the result back. */
    private static void sign(Activity sheet, int box) {
        sheet.findViewById(box).performClick();
        // The pad is started for a result, and its intent is kept so the pad's answer can be
        // handed back to the sheet under the same request.
        Intent asked = shadowOf(sheet).getNextStartedActivityForResult().intent;
        // Robolectric also records a start-for-result in the plain started-activity queue; popping
        // it here keeps later lookups of screens started by the sheet from finding the pad again.
        shadowOf(sheet).getNextStartedActivity();
        SiginActivity pad = Robolectric.buildActivity(SiginActivity.class, asked).setup().get();
        View surface = pad.findViewById(R.id.signature_pad);
        // One stroke from (10,10) through (60,40) and (120,30) to (160,60), its events 20 ms apart
        // from a shared down time, so the pad holds a drawn signature when saved.
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 30, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 60, 0));
        pad.findViewById(R.id.save_button).performClick();
        // Saving must finish the pad; the sheet then receives the pad's result code and data as if
        // the pad had returned on its own.
        assertTrue(pad.isFinishing());
        shadowOf(sheet).receiveResult(asked, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    /**
     * Attachment rows whose type and no both match exactly as strings.
     */
    private List<JsonObject> linked(String type, String no) {
        return servers.dms.store().table("TT_ATTACHMENT").where(r -> Table.str(r, "type").equals(type)
                && Table.str(r, "no").equals(no));
    }

    /** The repair order sheet is signed in and out, uploaded, linked and shown. */
    @Test
    public void theCustomerSignsTheRepairOrderAndTheSignedSheetsAreShown() {
        // Menu item 0 on an order not yet signed leads to the repair-order sheet, filled from the
        // order.
        Info2Activity detail = openSettlementAndTap(R.id.menu_btn0);
        SignTableActivity sheet = RepairBusinessTest.next(detail, SignTableActivity.class);
        assertEquals("GD310010901", ((TextView) sheet.findViewById(R.id.wxgdh)).getText().toString());
        assertEquals("浦江汽车维修服务站", ((TextView) sheet.findViewById(R.id.sqfws_asc)).getText().toString());
        sign(sheet, R.id.rcqm_pic);
        sign(sheet, R.id.ccqm_pic);
        // Both the sign-in and sign-out boxes are signed before saving; the refusal test shows
        // that a missing sign-out stops the save.
        sheet.findViewById(R.id.btn_save).performClick();

        SignPicActivity shown = RepairBusinessTest.next(sheet, SignPicActivity.class);
        // Two signatures yield three attachment rows of type "1" under the order number, and the
        // shown list has one entry per row.
        assertEquals(3, linked("1", "GD310010901").size());
        assertEquals(3, ((ListView) shown.findViewById(R.id.sign_pic_list)).getAdapter().getCount());

        // opened again, the order lists its signed files, which are downloaded and shown
        Info2Activity again = openSettlementAndTap(R.id.menu_btn0);
        // Once signed, the same menu item skips the sheet and opens the history list directly.
        SignPicActivity history = RepairBusinessTest.next(again, SignPicActivity.class);
        assertEquals("工单历史数据", ((TextView) history.findViewById(R.id.text_title)).getText().toString());
        ListView pages = history.findViewById(R.id.sign_pic_list);
        assertEquals(3, pages.getAdapter().getCount());
        // Tapping the first entry opens the full-size pager.
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        RepairBusinessTest.next(history, SignImagePagerActivity.class);
    }

    /** The settlement sheet is signed by the customer, uploaded with the sheet and linked to the balance. */
    @Test
    public void theCustomerSignsTheSettlementSheet() {
        Info2Activity detail = openSettlementAndTap(R.id.menu_btn1);
        SignCommitActivity sheet = RepairBusinessTest.next(detail, SignCommitActivity.class);
        assertEquals("JS310010001", ((TextView) sheet.findViewById(R.id.jsdh)).getText().toString());
        sheet.findViewById(R.id.btn_save).performClick();
        // Saving before any signature is refused with a toast and stays on the sheet.
        assertEquals("结算未签名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sign(sheet, R.id.khqm_pic);
        sheet.findViewById(R.id.btn_save).performClick();

        SignPicActivity shown = RepairBusinessTest.next(sheet, SignPicActivity.class);
        assertEquals("结算单历史数据", ((TextView) shown.findViewById(R.id.text_title)).getText().toString());
        // Type "2" rows are keyed to settlement JS310010001; the first row's model field names a
        // stored file, which must hold bytes.
        List<JsonObject> files = linked("2", "JS310010001");
        assertEquals(2, files.size());
        assertTrue(servers.dms.store().file(Table.str(files.get(0), "model")).length > 0);

        // for the settlement: the signed sheet and signature are downloaded and shown
        Info2Activity again = openSettlementAndTap(R.id.menu_btn1);
        SignPicActivity history = RepairBusinessTest.next(again, SignPicActivity.class);
        assertEquals("结算单历史数据", ((TextView) history.findViewById(R.id.text_title)).getText().toString());
        assertEquals(2, ((ListView) history.findViewById(R.id.sign_pic_list)).getAdapter().getCount());
    }

    @Test
    public void savingWithoutTheSignOutSignatureIsRefused() {
        Info2Activity detail = openSettlementAndTap(R.id.menu_btn0);
        SignTableActivity sheet = RepairBusinessTest.next(detail, SignTableActivity.class);
        sign(sheet, R.id.rcqm_pic);
        sheet.findViewById(R.id.btn_save).performClick();
        // With only the sign-in signature, the save is refused by a toast naming the sign-out box,
        // and no attachment is linked to the order.
        assertEquals("出厂签名 未签", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, linked("1", "GD310010901").size());
    }
}
