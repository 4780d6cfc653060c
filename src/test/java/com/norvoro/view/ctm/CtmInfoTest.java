/*
 * Tests for the customer card. Each test signs in, opens the card on a chosen page with open(),
 * and waits for that page's list through list(). A test then either reads rendered rows or acts on
 * them. Row actions go through tapRowAction, which taps a row and picks an entry from the popup
 * menu it shows, found by its text with find(). Forms started by the card are built from the
 * recorded intents, filled, saved and confirmed. RESULT_OK is fed back when the card has to
 * refetch, and writes are checked in the stub CRM store.
 */
package com.norvoro.view.ctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.norvoro.view.givecar.GiveCarDraftListActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A customer's card with its base info, intentions, follow-ups and cars. */
@RunWith(RobolectricTestRunner.class)
public class CtmInfoTest {

    /** The customer card as the customer query result list opens it for a tapped customer. */
    private static CtmInfoActivity open(String ctmId, int page) {
        // Nothing waits here; callers wait for their page's list through list().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CtmInfoActivity.class)
                .putExtra(CtmInfoActivity.CTM_ID, ctmId).putExtra(CtmInfoActivity.PAGE, page);
        return Robolectric.buildActivity(CtmInfoActivity.class, intent).setup().get();
    }

    private static ListView list(Activity screen, int id) {
        // The view for the id may appear only after the page is built, so the lookup waits for it
        // first.
        AppWait.until(() -> screen.findViewById(id) != null);
        return (ListView) screen.findViewById(id);
    }

    private static int rows(ListView list) {
        // Counts only data rows. With headers or footers, the ListView adapter counts them too: 4
        // entries with one header and one footer give 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(View row, int id) {
        // Assumes the view with that id in the row is a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a data row (0 = first) and the entry of the action menu it pops up. */
    private static void tapRowAction(ListView list, int row, String action) {
        // Row 0 is the first data row, so the header count is added to reach its ListView
        // position.
        int position = list.getHeaderViewsCount() + row;
        // The row is rendered so a real view goes with the click, for listeners that read it.
        View rowView = list.getAdapter().getView(position, null, list);
        list.performItemClick(rowView, position, 0);
        // The action menu is a PopupWindow. The application shadow keeps the latest one shown,
        // which is the menu this click opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // If no entry has exactly this text, find returns null and the click throws a
        // NullPointerException.
        find(menu.getContentView(), action).performClick();
    }

    private static View find(View v, String text) {
        // A depth-first search that returns the first TextView (buttons included) whose text
        // equals the given string exactly. contentEquals compares characters, so styled text still
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Reached when neither the view nor any view below it matches.
        return null;
    }

    private static InputListItemActivity nextForm(Activity from) {
        AppWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(InputListItemActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void baseInfoIsShownAndSaved() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Customer 70001 on the base info page, with the seeded name checked before it is edited.
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_BASE_INFO);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctmbaseinfo_list);
        // The adapter is set once the data arrives, so the test waits for it to be present and
        // non-empty.
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The cast works because this list has no header views to wrap its adapter.
        InputListAdapter adapter = (InputListAdapter) list.getAdapter();
        assertEquals("黄晓明", adapter.getInputListDataByKey("LM_NAME").getText());
        adapter.getInputListDataByKey("LM_NAME").setText("黄晓明先生");
        // Fills every required, visible and still empty item. Items with options get their first
        // option, and the change listener is told, just as a pick in the screen would. Items with
        // a data type of 2 or less get the text below. Other empty items are left alone.
        for (InputListItem item : adapter.getInputListDataList()) {
            if (item.isRequired() && item.isVisiable() && item.isValueEmpty() && item.getListData() != null && !item.getListData().isEmpty()) {
                item.setSelectedByPositions(0);
                adapter.getInputListItemChangedListener().OnInputListItemChanged(item, adapter, null, screen);
            } else if (item.isRequired() && item.isVisiable() && item.isValueEmpty() && item.getDataType() <= 2) {
                item.setText("客户两次到店，关注V8轻客的载货空间与油耗");
            }
        }
        // The save shows a confirmation dialog, asserted below with the latest toast as the
        // message in case validation refuses instead.
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        // The update reaches the store asynchronously, so the test waits until the customer's
        // ctmName holds the new name.
        AppWait.until(() -> "黄晓明先生".equals(StubServers.start().crm.store().table("TM_CUSTOMER").find("id", "70001")
                .get("ctmName").getAsString()));
    }

    @Test
    public void intentionsAreListedAndEditable() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Opens on the intentions page, where customer 70001 has one seeded intention.
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_REQUIREMENT);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctm_require_list);
        AppWait.until(() -> rows(list) == 1);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The series and level columns come from that intention, read from the rendered first data
        // row.
        assertEquals("V8", text(first, R.id.follow_ctm_detail_requirement_adapter_CTMI_SERIES));
        assertEquals("C/B", text(first, R.id.follow_ctm_detail_requirement_adapter_INTENT_LEVEL));

        // Editing goes through the row's popup menu, and the edit form is started for a result.
        tapRowAction(list, 0, "编辑");
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        Forms.type(form, "CTMI_COUNT", "2");
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        // This form may save without asking for confirmation, so the dialog is confirmed only when
        // an AlertDialog is showing.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) confirm();
        AppWait.until(form::isFinishing);
        // The typed count lands in the ctmiCount column of intention 80001.
        assertEquals("2", StubServers.start().crm.store().table("CTM_INTENT").find("ctmiId", "80001").get("ctmiCount").getAsString());
    }

    @Test
    public void newIntentionJoinsTheList() {
        ClmLogin.as("liuqiang", "销售顾问");
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_REQUIREMENT);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctm_require_list);
        AppWait.until(() -> rows(list) == 1);
        screen.findViewById(R.id.follow_ctm_detail_tab_ctm_require_add_demand).performClick();
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        // Both choices are picked by option key before fillRequired, so the fill does not replace
        // them.
        Forms.choose(form, "CTMI_SERIES", "61");
        Forms.choose(form, "followResult.faDo", "90191002");
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        confirm();
        AppWait.until(form::isFinishing);
        // The intention list refetches only once RESULT_OK comes back, and then goes from one row
        // to two.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> rows(list) == 2);
    }

    @Test
    public void followHistoryOfAnIntentionOpensOneRecord() {
        ClmLogin.as("liuqiang", "销售顾问");
        // The follow record gets a fadNewLevel value before the screen loads, so both the history
        // list and the detail read it.
        StubServers.start().crm.store().table("CTM_FOLLOW").find("id", "90001").addProperty("fadNewLevel", 10000000000040L);
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_REQUIREMENT);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctm_require_list);
        AppWait.until(() -> rows(list) == 1);
        // The history entry starts the history screen with a plain start, not for a result.
        tapRowAction(list, 0, "跟进历史");
        CtmFollowDetailListActivity history = Robolectric.buildActivity(CtmFollowDetailListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView records = list(history, R.id.ctm_follow_detail_list);
        // The history list has no header, so position 0 is its first record and the adapter count
        // is the record count.
        AppWait.until(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        assertEquals("展厅接待", text(records.getAdapter().getView(0, null, records), R.id.ctm_follow_detail_list_adapter_fadType));
        // Tapping record 0 starts the detail screen, which shows the follow text and the level "B"
        // somewhere in its layout.
        records.performItemClick(null, 0, 0);
        CtmFollowDetailActivity detail = Robolectric.buildActivity(CtmFollowDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        assertTrue(find(detail.findViewById(R.id.detail_layout), "客户到店看车") != null);
        assertTrue(find(detail.findViewById(R.id.detail_layout), "B") != null);
    }

    @Test
    public void deliveryContinuesForAnIntentionOnItsWay() {
        ClmLogin.as("liuqiang", "销售顾问");
        // intention 80001 has gone on to delivery (its status as the delivery screens leave it)
        StubServers.start().crm.store().table("CTM_INTENT").find("ctmiId", "80001").addProperty("ctmiStatus", 90271002);
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_REQUIREMENT);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctm_require_list);
        AppWait.until(() -> rows(list) == 1);
        // With that status, the row's menu offers to continue the delivery, which opens the
        // delivery draft list with BUY_CAR_TYPE "11".
        tapRowAction(list, 0, "继续交车");
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiveCarDraftListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("BUY_CAR_TYPE"));
    }

    @Test
    public void anIntentionNoLongerFollowedOpensReadOnly() {
        ClmLogin.as("liuqiang", "销售顾问");
        // The same status as in the delivery test, but the detail entry is picked instead, and it
        // opens the intention form read-only.
        StubServers.start().crm.store().table("CTM_INTENT").find("ctmiId", "80001").addProperty("ctmiStatus", 90271002);
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_CTM_REQUIREMENT);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_ctm_require_list);
        AppWait.until(() -> rows(list) == 1);
        tapRowAction(list, 0, "查看明细");
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // Read-only here means the save button is INVISIBLE.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void followRecordsOpenTheCommitOrTheHistoryForm() {
        ClmLogin.as("liuqiang", "销售顾问");
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_FOLLOW);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_follow_list);
        AppWait.until(() -> rows(list) == 2);
        // With two follow records present, the card hides the add button (GONE).
        assertEquals(View.GONE, screen.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan).getVisibility());
        // The first data row opens its form with a plain start, read-only.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        InputListItemActivity done = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(View.INVISIBLE, done.findViewById(R.id.btn_save).getVisibility());
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // that start, as recorded for results
        }
        // The second data row is the unfinished record. It opens its form for a result, with the
        // save button visible.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity open = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.VISIBLE, open.findViewById(R.id.btn_save).getVisibility());
    }

    /** Pulled down while the next page of follow records is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextFollowPageLoadsShowsTheFirstPageOnly() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Nine copies of follow 90001 get ids 90101 to 90109 and their own plan dates. day stays
        // at most 9 so the "0" prefix still makes a two-digit day.
        for (int day = 1; day <= 9; day++) {
            JsonObject follow = StubServers.start().crm.store().table("CTM_FOLLOW").find("id", "90001").deepCopy();
            follow.addProperty("id", 90100 + day);
            // Stubbed the same way as the showroom test: ten rows make the first page, and the
            // helper pulls to refresh while the next page is still loading.
            follow.addProperty("faPlanDate", "2023-12-0" + day + " 00:00:00");
            StubServers.start().crm.store().table("CTM_FOLLOW").insert(follow);
        }
        CtmInfoActivity screen = open("70001", CtmInfoActivity.PAGE_FOLLOW);
        PullRefreshAndLoadMoreListView list = (PullRefreshAndLoadMoreListView) list(screen, R.id.follow_ctm_detail_tab_follow_list);
        // With the seeded record and the copies, the list settles at ten data rows for its first
        // page.
        AppWait.until(() -> rows(list) == 10);
        List<String> firstPage = Screens.rows(list);
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(firstPage, Screens.rows(list));
        assertEquals("加载更多", footer.getText().toString());
    }

    @Test
    public void deliveredCarsAreListed() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Page index 3 opens the tab with the customer's cars.
        CtmInfoActivity screen = open("70003", 3);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_carinfo_list);
        AppWait.until(() -> rows(list) == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row's VIN column shows the delivered car's VIN.
        assertEquals("LPJ00T6A0P0000001", text(row, R.id.follow_ctm_detail_carinfo_adapter_SV_VIN));
    }

    @Test
    public void firstFollowUpNeedsAnIntention() {
        ClmLogin.as("liuqiang", "销售顾问");
        CtmInfoActivity screen = open("70003", CtmInfoActivity.PAGE_FOLLOW);
        ListView list = list(screen, R.id.follow_ctm_detail_tab_follow_list);
        // Customer 70003 has no follow records, and its add button shows once the tab has loaded.
        AppWait.until(() -> rows(list) == 0 && screen.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan)
                .getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan).performClick();
        // Adding a follow-up without an intention is refused with a toast, and no form opens.
        AppWait.until(() -> "抱歉，请先新增意向".equals(ShadowToast.getTextOfLatestToast()));

        // Idling the looper applies the tab switch before the add-intention button is tapped.
        screen.findViewById(R.id.tv_tab_ctm_requirement).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.follow_ctm_detail_tab_ctm_require_add_demand).performClick();
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity intention = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The series and follow choice are picked by option key before fillRequired fills the
        // rest.
        Forms.choose(intention, "CTMI_SERIES", "71");
        Forms.choose(intention, "followResult.faDo", "90191002");
        Forms.fillRequired(intention);
        intention.findViewById(R.id.btn_save).performClick();
        confirm();
        // Once the intention form has finished, the customer has an intention in the store.
        AppWait.until(intention::isFinishing);

        // The same add button now opens the follow-up form for a result. No result was fed back,
        // so the button's check happens at the time of the tap.
        screen.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan).performClick();
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity first = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The first follow-up form opens editable, with its save button visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_save).getVisibility());
    }
}
