/*
 * Drives the hibernation screens through Robolectric against stub servers: each test signs in,
 * saves the empty query form of menu 3007 or 3009 through query, and builds the result screen from
 * the intent that the save starts. The list tests wait for the expected row count, because results
 * load asynchronously, and then look for the stored applicant's name in the first row. The audit
 * tests first switch to a manager role. They then go from the list to a row tap, the action
 * dialog, the audit form and a save, and finally read the stub CRM store to see whether the
 * application's status changed.
 */
package com.norvoro.view.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hibernation application query (menu 3007) with viewing and auditing, and the revisit result query (menu 3009). */
@RunWith(RobolectricTestRunner.class)
public class HibernateQueriesTest {
    /**
     * Stub back ends set up at sign-in. Tests write rows into its crm store and read them back, so
     * an insert must come before the screen that should load it is built.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        // Runs before each test so every screen below opens as a signed-in user; the audit tests
        // change the role afterwards.
        servers = Screens.signedIn();
    }

    /** The query form of a menu code, saved with no conditions; returns the result screen's intent. */
    private static Intent query(int code) {
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(code)).setup().get();
        // The save is expected to start the result screen. getNextStartedActivity below also
        // removes that start from the recorded list, so a second call would not see it.
        form.findViewById(R.id.btn_save).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void hibernationApplicationsAreListed() {
        Intent intent = query(3007);
        // The class-name check shows that menu 3007 leads to the application list, not to the
        // revisit list that 3009 opens.
        assertEquals(QueryCloseApplyResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(QueryCloseApplyResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        // Rows come from the stub server asynchronously, so the test polls until exactly one row
        // shows before reading it.
        AppWait.until(() -> Screens.rows(list).size() == 1);
        // The row text is passed as the assertion message, so a failure reports the whole row.
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("马丽"));
    }

    @Test
    public void revisitResultsAreListed() {
        JsonObject revisit = new JsonObject();
        revisit.addProperty("id", 1);
        revisit.addProperty("loseId", 1);
        revisit.addProperty("planDate", "2024-02-01");
        revisit.addProperty("revistStatus", 90131002);
        // Stored before query(3009) builds anything, so the result screen's first request already
        // sees the revisit.
        servers.crm.store().table("LOSE_REVISIT").insert(revisit);

        Intent intent = query(3009);
        assertEquals(QueryHibernateApplyResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(QueryHibernateApplyResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_hibernate_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("马丽"));
    }

    /** Pulled down while the next page of revisit results is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextResultPageLoadsShowsTheFirstPageOnly() {
        // Eleven revisits, one more than the ten rows the first page shows (see the wait below),
        // so a second page exists and the footer offers to load more.
        for (int id = 1; id <= 11; id++) {
            JsonObject revisit = new JsonObject();
            revisit.addProperty("id", id);
            revisit.addProperty("loseId", 1);
            revisit.addProperty("planDate", "2024-02-01");
            revisit.addProperty("revistStatus", 90131002);
            servers.crm.store().table("LOSE_REVISIT").insert(revisit);
        }
        Activity screen = Robolectric.buildActivity(QueryHibernateApplyResultActivity.class, query(3009)).setup().get();
        PullRefreshAndLoadMoreListView list = screen.findViewById(R.id.query_hibernate_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 10);
        // After the helper returns, 10 rows rather than 11 means the late second page was not
        // appended to the refreshed first page; the footer must read 加载更多 again.
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(10, Screens.rows(list).size());
        assertEquals("加载更多", footer.getText().toString());
    }

    /** The application list of menu 3007 with no conditions, one row loaded. */
    private static QueryCloseApplyResultActivity applications() {
        // Builds the list from the no-condition 3007 query and waits for its single row, so
        // callers can tap it at once.
        QueryCloseApplyResultActivity screen = Robolectric.buildActivity(QueryCloseApplyResultActivity.class, query(3007)).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        return screen;
    }

    private static void tapFirst(Activity screen) {
        // Same list id as the car-owner result screen, which the application list also uses.
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        // Clicks position 2 with id 0; the tests rely on that position opening the one application
        // in the list.
        list.performItemClick(list, 2, 0);
    }

    /** A consultant may only view; the tap opens the read-only application. */
    @Test
    public void anApplicationIsViewed() {
        QueryCloseApplyResultActivity screen = applications();
        tapFirst(screen);
        // The detail screen starts asynchronously after the tap. peek leaves the intent queued, so
        // the test polls with it and only then takes the intent with getNextStartedActivity.
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        InputListItemActivity detail = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The title confirms the read-only view; items 2 and 3 of the form's input list hold the
        // applicant's name and mobile number.
        assertEquals("冬眠申请查看", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals("马丽", Forms.adapter(detail).getInputListDataList().get(2).getText());
        assertEquals("13600000002", Forms.adapter(detail).getInputListDataList().get(3).getText());
    }

    /** The manager chooses 审核 and agrees; the application leaves the waiting state. */
    private static InputListItemActivity auditForm(Activity screen) {
        // Under the manager role the tap opens a dialog of actions, which the next line reads.
        tapFirst(screen);
        // listIn digs the dialog's ListView out of its decor view. Clicking its item 1 picks the
        // second action, which must start the audit form for a result.
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(screen.findViewById(R.id.query_car_owner_result_list), 1, 0);
        // The audit form is started for a result, so it is read from the for-result queue, not
        // from the plain started queue that query reads.
        return Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Depth-first search that returns the first ListView in the tree, the root included, or null.
     * For a non-group view the loop ends at once because the instanceof test fails.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theManagerAgreesToAnApplication() {
        // Switched before applications() builds the list, so the screen and its tap handling are
        // created under the manager role.
        ClmLogin.switchTo("zhoujing", "销售经理(公司级)");
        InputListItemActivity audit = auditForm(applications());
        // Chooses 90581002 for the review field; the store check below expects the application's
        // loseStatus to become that same value.
        Forms.choose(audit, "review", "90581002");
        audit.findViewById(R.id.btn_save).performClick();
        // Waiting on isFinishing keeps the toast and store checks from running before the save
        // completes.
        AppWait.until(audit::isFinishing);
        assertEquals("审核成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("90581002", servers.crm.store().table("LOSE_APPLY").find("id", "1").get("loseStatus").getAsString());
    }

    @Test
    public void aRefusalNeedsAComment() {
        ClmLogin.switchTo("zhoujing", "销售经理(公司级)");
        InputListItemActivity audit = auditForm(applications());
        // 90581003 is chosen with no comment typed, so the save is expected to stop with a toast.
        Forms.choose(audit, "review", "90581003");
        audit.findViewById(R.id.btn_save).performClick();
        // The toast is checked straight after the click with no wait, so the check is expected to
        // run synchronously, before any request.
        assertEquals("驳回冬眠申请时处理意见必输！", ShadowToast.getTextOfLatestToast());
        // The stored status must still read 90581004, not the chosen 90581003, showing that the
        // refused save wrote nothing.
        assertEquals("90581004", servers.crm.store().table("LOSE_APPLY").find("id", "1").get("loseStatus").getAsString());
    }
}
