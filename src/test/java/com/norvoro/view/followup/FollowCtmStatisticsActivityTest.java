/*
 * Seeds CTM_FOLLOW plans dated today for customer 70003 and salesperson 5001 in the stub store. It
 * then opens menu 1004 and reads the rows of its pager tabs. The first test checks both tabs'
 * contents. The second fills more than one page and checks, through
 * Screens.refreshWhileTheNextPageLoads, that a refresh overlapping a next-page load leaves only
 * the first page.
 */
package com.norvoro.view.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Menu 1004 shows today's and the overdue follow-ups in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class FollowCtmStatisticsActivityTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void todayAndOverdueTabsListTheirFollowUps() {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", 99001);
        plan.addProperty("ctmId", 70003);
        // The plan date is today's local date at 00:00:00, in the store's date-time string form,
        // so the plan counts as due today.
        plan.addProperty("faPlanDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
        plan.addProperty("status", 90131001);
        plan.addProperty("faSalesId", 5001);
        servers.crm.store().table("CTM_FOLLOW").insert(plan);

        Intent intent = Screens.menu(1004);
        // Confirms menu 1004 starts this activity before building it.
        assertEquals(FollowCtmStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        FollowCtmStatisticsActivity screen = Robolectric.buildActivity(FollowCtmStatisticsActivity.class, intent).setup().get();

        ListView today = screen.findViewById(R.id.follow_ctm_tab_need_follow_listview);
        // Waiting for any row and then asserting exactly one checks that only the seeded plan is
        // due today, shown with its customer's company name.
        AppWait.until(() -> !Screens.rows(today).isEmpty());
        List<String> todayRows = Screens.rows(today);
        assertEquals(1, todayRows.size());
        assertTrue(todayRows.get(0), todayRows.get(0).contains("浦江物流有限公司"));

        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.follow_ctm_tab_over_deadline_listview);
        // The two overdue rows come from the stub's own data and must include the expected
        // customer.
        AppWait.until(() -> Screens.rows(overdue).size() == 2);
        assertTrue(Screens.rows(overdue).toString(), Screens.rows(overdue).toString().contains("黄晓明"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Eleven plans are one more than the ten-row first page, so a second page exists and its
        // load can be in flight.
        for (int n = 1; n <= 11; n++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", 99100 + n);
            plan.addProperty("ctmId", 70003);
            plan.addProperty("faPlanDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
            plan.addProperty("status", 90131001);
            plan.addProperty("faSalesId", 5001);
            servers.crm.store().table("CTM_FOLLOW").insert(plan);
        }
        FollowCtmStatisticsActivity screen = Robolectric.buildActivity(FollowCtmStatisticsActivity.class, Screens.menu(1004)).setup().get();
        PullRefreshAndLoadMoreListView today = screen.findViewById(R.id.follow_ctm_tab_need_follow_listview);
        // Ten rows means the first page has arrived.
        AppWait.until(() -> Screens.rows(today).size() == 10);
        TextView footer = Screens.refreshWhileTheNextPageLoads(today);
        // After the overlapping refresh the list still holds 10 rows, not 20 or 11, and the footer
        // is back to 加载更多.
        assertEquals(10, Screens.rows(today).size());
        assertEquals("加载更多", footer.getText().toString());
    }
}
