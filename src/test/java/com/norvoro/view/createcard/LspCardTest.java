/*
 * Tests for the screen behind menu 1003, which has one list for showroom receptions and one for
 * factory-assigned leads. The lists are filled from the stub data, sometimes after the test
 * changes it first. Rows are read with Screens.rows or rendered through the adapter. tapFirstRow
 * clears the recorded starts, taps the first data row and returns the card form intent, and save()
 * fills and confirms that form. Feeding RESULT_OK back to the screen makes it fetch the list
 * again.
 */
package com.norvoro.view.createcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Menu 1003 lists the showroom receptions and factory leads still waiting for a card; one becomes a card. */
@RunWith(RobolectricTestRunner.class)
public class LspCardTest {

    @Before
    public void signIn() {
        // The returned servers are not kept, because these tests reach the store through
        // StubServers.start().
        Screens.signedIn();
    }

    @Test
    public void showroomAndFactoryListsAreFilled() {
        // Screens.menu gives the intent the menu entry would start, and the assert checks that it
        // targets this screen.
        Intent intent = Screens.menu(1003);
        assertEquals(LspCard.class.getName(), intent.getComponent().getClassName());
        LspCard screen = Robolectric.buildActivity(LspCard.class, intent).setup().get();
        ListView showroom = screen.findViewById(R.id.lsp_card_tab_exhibition_listview);
        // The showroom list loads asynchronously; with the seeded data it settles at two rows, and
        // the first one carries that reception's name and mobile.
        AppWait.until(() -> Screens.rows(showroom).size() == 2);
        List<String> rows = Screens.rows(showroom);
        assertTrue(rows.toString(), rows.get(0).contains("赵先生") && rows.get(0).contains("13900000021"));
        ListView factory = screen.findViewById(R.id.lsp_card_tab_distribution_listview);
        // The factory list loads separately, with one seeded lead.
        AppWait.until(() -> Screens.rows(factory).size() == 1);
        assertTrue(Screens.rows(factory).get(0).contains("孙先生"));
    }

    /** Pulled down while the next page is still on its way, the showroom list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Nine copies of the seeded reception 7101 are added. Each gets sourceId 7110 + n (7111 to
        // 7119) and its own name, so the rows can be told apart and the list has more than one
        // page.
        for (int n = 1; n <= 9; n++) {
            JsonObject lead = StubServers.start().crm.store().table("POTENTIAL_LEAD").find("sourceId", "7101").deepCopy();
            lead.addProperty("sourceId", 7110 + n);
            lead.addProperty("potentialCustomerName", "客户" + n);
            StubServers.start().crm.store().table("POTENTIAL_LEAD").insert(lead);
        }
        LspCard screen = Robolectric.buildActivity(LspCard.class, Screens.menu(1003)).setup().get();
        PullRefreshAndLoadMoreListView showroom = screen.findViewById(R.id.lsp_card_tab_exhibition_listview);
        // Ten rows is the first page; the rest are left for a load-more request.
        AppWait.until(() -> Screens.rows(showroom).size() == 10);
        List<String> firstPage = Screens.rows(showroom);
        // The helper returns the footer view. After it runs, the rows must equal the first page
        // alone, with nothing from the abandoned next page appended, and the footer must show its
        // load-more text again.
        TextView footer = Screens.refreshWhileTheNextPageLoads(showroom);
        assertEquals(firstPage, Screens.rows(showroom));
        assertEquals("加载更多", footer.getText().toString());
    }

    /** A row's view reused from a reception without a mobile shows the next reception's mobile. */
    @Test
    public void aReusedRowShowsTheMobile() {
        // With no mobile, row 0 is a reception with an empty mobile field, and its view is then
        // reused for row 1.
        StubServers.start().crm.store().table("POTENTIAL_LEAD").find("sourceId", "7101").remove("mobile");
        LspCard screen = Robolectric.buildActivity(LspCard.class, Screens.menu(1003)).setup().get();
        ListView showroom = screen.findViewById(R.id.lsp_card_tab_exhibition_listview);
        AppWait.until(() -> Screens.rows(showroom).size() == 2);
        // The list wraps its adapter because of the header, so the inner adapter is used and
        // positions 0 and 1 are data rows.
        ListAdapter rows = ((HeaderViewListAdapter) showroom.getAdapter()).getWrappedAdapter();
        // Row 0's view is passed as convertView for row 1, so row 1 must overwrite whatever row 0
        // left in it.
        View row = rows.getView(1, rows.getView(0, null, showroom), showroom);
        // Measuring at an exact 480px width gives the text view a real measured size. A view left
        // hidden would not be measured and would keep a height of 0.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        TextView mobile = row.findViewById(R.id.customListAdapter_item_telephone);
        assertEquals("13900000022", mobile.getText().toString());
        // The message prints the text size and measured height, so a failure shows which of the
        // two was zero.
        assertTrue(mobile.getTextSize() + " " + mobile.getMeasuredHeight(), mobile.getTextSize() > 0 && mobile.getMeasuredHeight() > 0);
    }

    /** A showroom reception tapped in the list becomes a card, and leaves the list. */
    @Test
    public void aShowroomReceptionBecomesACard() {
        LspCard screen = Robolectric.buildActivity(LspCard.class, Screens.menu(1003)).setup().get();
        ListView showroom = screen.findViewById(R.id.lsp_card_tab_exhibition_listview);
        AppWait.until(() -> Screens.rows(showroom).size() == 2);
        Intent formIntent = tapFirstRow(screen, showroom);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        // The card form opens with the reception's mobile already filled in.
        assertEquals("13900000021", Forms.item(form, "LM_MOBILE_ONE").getText());
        save(form, "客户到店看V8，关注载货空间，预算二十万以内");
        // Once save() returns, the customer exists in the stub store under that mobile.
        assertTrue(StubServers.start().crm.store().table("TM_CUSTOMER").find("mobile", "13900000021") != null);
        // Returning RESULT_OK makes the screen refetch, and the converted reception drops out,
        // leaving one row.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> Screens.rows(showroom).size() == 1);
    }

    /** A factory-assigned lead opens the card form with its name and sources, and becomes a card. */
    @Test
    public void aFactoryLeadBecomesACard() {
        LspCard screen = Robolectric.buildActivity(LspCard.class, Screens.menu(1003)).setup().get();
        ListView factory = screen.findViewById(R.id.lsp_card_tab_distribution_listview);
        AppWait.until(() -> Screens.rows(factory).size() == 1);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, tapFirstRow(screen, factory)).setup().get();
        // The form takes the lead's name, and its CON_BusiTowSource choice is preset to key "21".
        assertEquals("孙先生", Forms.item(form, "LM_NAME").getText());
        assertEquals("21", Forms.item(form, "CON_BusiTowSource").getOneSelectedKey());
        save(form, "官网留资客户，关注V8载货空间，预算二十万以内");
        // The preset source key is saved into the new customer's secondSource column.
        assertEquals("21", StubServers.start().crm.store().table("TM_CUSTOMER").find("ctmName", "孙先生").get("secondSource").getAsString());
    }

    /** Taps the list's first row (below its header) and returns the card form it starts. */
    private static Intent tapFirstRow(LspCard screen, ListView list) {
        // Each getNext call removes one recorded start. The loop ends once the queue is empty, so
        // the peek that follows sees only the start caused by this tap.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }
        // The list itself is passed as the clicked view; position 1 is the first data row.
        list.performItemClick(list, 1, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Types the perception, fills the other required fields, saves and confirms; the card is made. */
    private static void save(InputListItemActivity form, String perception) {
        Forms.type(form, "LM_DETAIL_APPERCEIVE", perception);
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        // The latest toast is the assertion message, so if validation refuses the save, its text
        // shows in the failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the test starts waiting for the form to
        // finish.
        ShadowLooper.idleMainLooper();
        AppWait.until(form::isFinishing);
        assertEquals("建卡成功", ShadowToast.getTextOfLatestToast());
    }
}
