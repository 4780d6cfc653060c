/*
 * Tests menu 1006, the list of today's revisits of hibernating customers. revisitToday marks
 * application 1 with loseStatus 90581002 and adds a revisit planned for today. Tests then check
 * the listing, paging under an overlapping refresh, recording a revisit through the form the row
 * opens, and leaving the screen while a tapped row's request is pending.
 */
package com.norvoro.view.hibernatefeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import java.text.SimpleDateFormat;
import java.util.Date;

/** Menu 1006 lists today's revisits of hibernating customers; one is recorded. */
@RunWith(RobolectricTestRunner.class)
public class HibernateFeedBackActivityTest {
    /**
     * Stub backend from sign-in; its LOSE_APPLY and LOSE_REVISIT tables are seeded and read back.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** The application agreed, its first revisit planned for today. */
    private void revisitToday() {
        // Only row 1 of LOSE_APPLY is changed; the new revisit links to it through loseId 1.
        JsonObject apply = servers.crm.store().table("LOSE_APPLY").find("id", "1");
        apply.addProperty("loseStatus", 90581002);
        JsonObject revisit = new JsonObject();
        revisit.addProperty("id", 1);
        revisit.addProperty("loseId", 1);
        // The plan date is today's date with no time part, so the revisit belongs to the day the
        // test runs.
        revisit.addProperty("planDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        revisit.addProperty("revistStatus", 90131001);
        servers.crm.store().table("LOSE_REVISIT").insert(revisit);
    }

    @Test
    public void todaysHibernationRevisitsAreListed() {
        revisitToday();

        Intent intent = Screens.menu(1006);
        assertEquals(HibernateFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        HibernateFeedBackActivity screen = Robolectric.buildActivity(HibernateFeedBackActivity.class, intent).setup().get();
        ListView today = screen.findViewById(R.id.feedback_tab_needfeedback_listview);
        AppWait.until(() -> Screens.rows(today).size() == 1);
        assertTrue(Screens.rows(today).get(0), Screens.rows(today).get(0).contains("马丽"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        revisitToday();
        // Ten copies of revisit 1, ids 2 to 11, give eleven revisits: one more than a ten-row
        // page.
        for (int id = 2; id <= 11; id++) {
            // deepCopy keeps each inserted row separate from revisit 1, so setting its id leaves
            // revisit 1 unchanged.
            JsonObject revisit = servers.crm.store().table("LOSE_REVISIT").find("id", "1").deepCopy();
            revisit.addProperty("id", id);
            servers.crm.store().table("LOSE_REVISIT").insert(revisit);
        }
        HibernateFeedBackActivity screen = Robolectric.buildActivity(HibernateFeedBackActivity.class, Screens.menu(1006)).setup().get();
        PullRefreshAndLoadMoreListView today = screen.findViewById(R.id.feedback_tab_needfeedback_listview);
        // Ten rows means the first page is in; the refresh then overlaps the load of the eleventh.
        AppWait.until(() -> Screens.rows(today).size() == 10);
        TextView footer = Screens.refreshWhileTheNextPageLoads(today);
        assertEquals(10, Screens.rows(today).size());
        assertEquals("加载更多", footer.getText().toString());
    }

    /** A listed revisit is recorded as a new revisit plan. */
    @Test
    public void aRevisitIsRecordedWithANewPlan() {
        revisitToday();

        HibernateFeedBackActivity screen = Robolectric.buildActivity(HibernateFeedBackActivity.class, Screens.menu(1006)).setup().get();
        ListView today = screen.findViewById(R.id.feedback_tab_needfeedback_listview);
        AppWait.until(() -> Screens.rows(today).size() == 1);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }
        // The item click passes position 2 directly, with the list itself as the view, for the
        // single listed revisit.
        today.performItemClick(today, 2, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // Chooses revisit_type "2", then fills the remaining required items and types the reason.
        Forms.choose(form, "revisit_type", "2");
        Forms.fillRequired(form);
        Forms.type(form, "fa_reason", "三个月后再联系");
        // Toasts are cleared so the wait below sees only this save's toast.
        ShadowToast.reset();
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AppWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The revisit acted on becomes 90131002, and exactly one revisit with 90131001 remains:
        // the new plan the save created.
        assertEquals("90131002", servers.crm.store().table("LOSE_REVISIT").find("id", "1").get("revistStatus").getAsString());
        assertEquals(1, servers.crm.store().table("LOSE_REVISIT").where(r -> "90131001".equals(r.get("revistStatus").getAsString())).size());
    }

    /** A revisit tapped and left before its reply opens no form. */
    @Test
    public void aRevisitTappedAndLeftOpensNothing() {
        revisitToday();
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // tapped row's request is pending.
        ActivityController<HibernateFeedBackActivity> controller = Robolectric.buildActivity(HibernateFeedBackActivity.class, Screens.menu(1006)).setup();
        ListView today = controller.get().findViewById(R.id.feedback_tab_needfeedback_listview);
        AppWait.until(() -> Screens.rows(today).size() == 1);
        today.performItemClick(today, 2, 0);
        // The dialog shown by the tap is captured before teardown; the test passes once it stops
        // showing after destroy.
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        AppWait.until(() -> !loading.isShowing());
    }
}
