/*
 * Checks the car-owner result screen against the stub CRM's VEL_OWNER table: the plain list from
 * menu 3003, paging under a refresh, and the narrowing done by the 3004 query form. Extra rows are
 * made by deep-copying stored owner 40001 and changing a few fields, so each copy keeps every
 * other column the screen or the query reads. Each test waits for the asynchronous load before
 * reading rows.
 */
package com.norvoro.view.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.util.List;

/** Menu 3003 (我的车主) lists the dealer's car owners; the form of menu 3004 narrows them. */
@RunWith(RobolectricTestRunner.class)
public class QueryCarOwnerResultActivityTest {

    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void carOwnersAreListed() {
        // Menu 3003 opens the result screen directly, with no query form before it, unlike 3004.
        Intent intent = Screens.menu(3003);
        assertEquals(QueryCarOwnerResultActivity.class.getName(), intent.getComponent().getClassName());
        QueryCarOwnerResultActivity screen = Robolectric.buildActivity(QueryCarOwnerResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        // The stored data holds a single owner, so exactly one row is expected.
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("浦江物流有限公司"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Ten copies plus owner 40001 make eleven owners, one more than the ten-row first page, so
        // a next page exists.
        for (int n = 1; n <= 10; n++) {
            // deepCopy leaves the object that find returned untouched, so the id and name changes
            // apply only to the copy.
            JsonObject owner = servers.crm.store().table("VEL_OWNER").find("id", "40001").deepCopy();
            // Ids 41001 to 41010 keep the copies apart from 40001 and from each other.
            owner.addProperty("id", 41000 + n);
            owner.addProperty("velOwnerName", "车主" + n);
            servers.crm.store().table("VEL_OWNER").insert(owner);
        }
        QueryCarOwnerResultActivity screen = Robolectric.buildActivity(QueryCarOwnerResultActivity.class, Screens.menu(3003)).setup().get();
        PullRefreshAndLoadMoreListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 10);
        // Kept for the comparison after the refresh: the list must equal the first page exactly,
        // not merely hold ten rows.
        List<String> firstPage = Screens.rows(list);
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(firstPage, Screens.rows(list));
        assertEquals("加载更多", footer.getText().toString());
    }

    @Test
    public void thePhoneAndTypeOfTheFormNarrowTheList() {
        // A second owner gives the filter something to exclude. The copy matches both the mobile
        // and the type set below, while owner 40001 is expected to drop out.
        JsonObject owner = servers.crm.store().table("VEL_OWNER").find("id", "40001").deepCopy();
        owner.addProperty("id", 40002);
        owner.addProperty("velOwnerName", "何明");
        owner.addProperty("velOwnerType", "60261001");
        owner.addProperty("velMobile", "13700000055");
        servers.crm.store().table("VEL_OWNER").insert(owner);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(3004)).setup().get();
        // Fields are addressed by their form keys; LM_MOBILE_ONE and OWNER_TYPE get the copy's
        // velMobile and velOwnerType.
        Forms.type(form, "LM_MOBILE_ONE", "13700000055");
        Forms.choose(form, "OWNER_TYPE", "60261001");
        form.findViewById(R.id.btn_save).performClick();
        QueryCarOwnerResultActivity screen = Robolectric.buildActivity(QueryCarOwnerResultActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        // Waits for any rows rather than exactly one, so an unfiltered list of two still fails the
        // size check below.
        AppWait.until(() -> !Screens.rows(list).isEmpty());
        assertEquals(1, Screens.rows(list).size());
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("何明"));
    }
}
