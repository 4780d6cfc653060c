/*
 * Tests the path from the customer query list to the customer card. The query screen opened from
 * menu 3001 lists three customers. Tapping the first one starts the card screen, which the test
 * builds from the recorded intent. It then pages through the ViewPager to check, in turn, the base
 * info, the intention list and the follow-up list, each waited for because each loads on its own.
 */
package com.norvoro.view.ctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.norvoro.Screens;
import com.norvoro.view.query.QueryCtmResultActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A customer opened from the query list shows base info, intentions and follow records. */
@RunWith(RobolectricTestRunner.class)
public class CtmInfoActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void customerOpenedFromTheQueryShowsItsTabs() {
        // Screens.menu(3001) gives the intent the menu entry would start, so the query runs as it
        // would from the menu.
        QueryCtmResultActivity query = Robolectric.buildActivity(QueryCtmResultActivity.class, Screens.menu(3001)).setup().get();
        ListView result = query.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(result).size() == 3);
        // The first data row comes after any header views, and that index is passed as both the
        // position and the id.
        int first = result.getHeaderViewsCount();
        result.performItemClick(result.getAdapter().getView(first, null, result), first, first);
        // The start is read without waiting, so this relies on the tap starting the card screen
        // during the click itself.
        Intent open = shadowOf(query).getNextStartedActivity();
        assertEquals(CtmInfoActivity.class.getName(), open.getComponent().getClassName());

        CtmInfoActivity screen = Robolectric.buildActivity(CtmInfoActivity.class, open).setup().get();
        ListView base = screen.findViewById(R.id.follow_ctm_detail_tab_ctmbaseinfo_list);
        // The base info is ready once it contains the customer's name; the mobile is then checked
        // in the same rows.
        AppWait.until(() -> Screens.rows(base).toString().contains("黄晓明"));
        assertTrue(Screens.rows(base).toString(), Screens.rows(base).toString().contains("13600000001"));

        ViewPager pager = screen.findViewById(R.id.vPager);
        // Page 1 of the pager holds the intentions, and page 2 the follow records.
        pager.setCurrentItem(1);
        ListView intents = screen.findViewById(R.id.follow_ctm_detail_tab_ctm_require_list);
        // If the wait ends in an AssertionError, it is rethrown with the rows actually seen, so
        // the failure shows them.
        try {
            AppWait.until(() -> Screens.rows(intents).size() == 1);
        } catch (AssertionError e) {
            throw new AssertionError("intention rows " + Screens.rows(intents), e);
        }
        assertTrue(Screens.rows(intents).get(0), Screens.rows(intents).get(0).contains("V8"));

        pager.setCurrentItem(2);
        ListView follows = screen.findViewById(R.id.follow_ctm_detail_tab_follow_list);
        AppWait.until(() -> Screens.rows(follows).size() == 2);
        // One of the two follow records is still unfinished.
        assertTrue(Screens.rows(follows).toString(), Screens.rows(follows).toString().contains("未完成"));
    }
}
