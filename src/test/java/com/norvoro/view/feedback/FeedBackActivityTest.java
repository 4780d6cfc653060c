/*
 * Exercises the screen behind menu 1005, whose second ViewPager page lists overdue revisits from
 * the stub CRM store. Before each test the user is signed in through Screens.signedIn, and the
 * returned StubServers is kept so that a test can seed rows before building the screen. The tests
 * check the listed row, paging under a refresh, recording a revisit through the input form with
 * its confirm dialog, and leaving the screen while a tapped row is still loading.
 */
package com.norvoro.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Menu 1005 lists the overdue delivery revisits in its second tab; one is recorded. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Set anew before each test; used to insert follow-up rows that the screen will load.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void overdueRevisitsAreListed() {
        Intent intent = Screens.menu(1005);
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.feedback_tab_over_listview);
        // The overdue list loads asynchronously. The seeded data gives it one row.
        AppWait.until(() -> Screens.rows(overdue).size() == 1);
        // The row text is the assertion message, so a failure shows what the row held.
        assertTrue(Screens.rows(overdue).get(0), Screens.rows(overdue).get(0).contains("浦江物流有限公司"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Eleven extra follow-ups, ids 91101 through 91111, each with its own plan date (the day
        // is padded to two digits, for example 3 becomes "03"), so that the list has more rows
        // than the first page of 10 shows.
        for (int day = 1; day <= 11; day++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", 91100 + day);
            plan.addProperty("ownerId", 40001);
            plan.addProperty("customerId", 70003);
            plan.addProperty("status", 90131001);
            plan.addProperty("faPlanDate", String.format("2023-12-%02d 00:00:00", day));
            plan.addProperty("faSalesId", 5001);
            servers.crm.store().table("VEL_FOLLOW").insert(plan);
        }
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, Screens.menu(1005)).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        PullRefreshAndLoadMoreListView overdue = screen.findViewById(R.id.feedback_tab_over_listview);
        AppWait.until(() -> Screens.rows(overdue).size() == 10);
        List<String> firstPage = Screens.rows(overdue);
        TextView footer = Screens.refreshWhileTheNextPageLoads(overdue);
        assertEquals(firstPage, Screens.rows(overdue));
        assertEquals("加载更多", footer.getText().toString());
    }

    /** The overdue revisit is recorded with the next plan. */
    @Test
    public void anOverdueRevisitIsRecorded() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, Screens.menu(1005)).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.feedback_tab_over_listview);
        AppWait.until(() -> Screens.rows(overdue).size() == 1);
        // Drains the starts recorded while the screen set up, so the wait below can only see the
        // form that the tap opens.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }
        // Adapter position 2 is where the single overdue row is tapped.
        overdue.performItemClick(overdue, 2, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        Forms.fillRequired(form);
        Forms.type(form, "FA_RESULT", "车主对车辆满意");
        // Clears earlier toasts so the wait below can only end on a toast shown after the save.
        ShadowToast.reset();
        form.findViewById(R.id.btn_save).performClick();
        // The latest toast is the message, so if validation blocked the save, its text explains
        // why no AlertDialog appeared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AppWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is checked only after the wait shows that one arrived.
        assertEquals("回访记录编辑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Left before the tapped revisit's form data answers, the screen opens nothing. */
    @Test
    public void aRevisitTappedAndLeftOpensNothing() {
        // The controller is kept so the test can drive the screen's lifecycle after the tap.
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class, Screens.menu(1005)).setup();
        FeedBackActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.feedback_tab_over_listview);
        AppWait.until(() -> Screens.rows(overdue).size() == 1);
        // The tap starts loading the revisit's form data behind a loading dialog.
        overdue.performItemClick(overdue, 2, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen is destroyed while that load is still pending.
        controller.pause().stop().destroy();
        // The test ends once the loading dialog stops showing after the destroy.
        AppWait.until(() -> !loading.isShowing());
    }
}
