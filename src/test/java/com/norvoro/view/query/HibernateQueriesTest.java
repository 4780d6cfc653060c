package com.norvoro.view.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1-21 and C1-25: the hibernation application query (menu 3007) and the revisit result query (menu 3009). */
@RunWith(RobolectricTestRunner.class)
public class HibernateQueriesTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** The query form of a menu code, saved with no conditions; returns the result screen's intent. */
    private static Intent query(int code) {
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(code)).setup().get();
        form.findViewById(R.id.btn_save).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void hibernationApplicationsAreListed() {
        Intent intent = query(3007);
        assertEquals(QueryCloseApplyResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(QueryCloseApplyResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("马丽"));
    }

    @Test
    public void revisitResultsAreListed() {
        JsonObject revisit = new JsonObject();
        revisit.addProperty("id", 1);
        revisit.addProperty("loseId", 1);
        revisit.addProperty("planDate", "2024-02-01");
        revisit.addProperty("revistStatus", 90131002);
        servers.crm.store().table("LOSE_REVISIT").insert(revisit);

        Intent intent = query(3009);
        assertEquals(QueryHibernateApplyResultActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(QueryHibernateApplyResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_hibernate_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("马丽"));
    }
}
