/*
 * Robolectric tests that drive the screens for creating an attendance group, then check what was
 * saved in the crm store of the StubServers that signIn returns. Taps that start a screen for
 * result do not launch it. Each test takes the recorded intent with next, builds the screen with
 * build, works it, and hands its result back to the parent with returnResult, in that order. The
 * member search nests two levels deep, so results go back from the innermost screen first. The
 * wifi test sets a connected network on the WifiManager shadow before any screen is built.
 */
package com.norvoro.view.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** A group made with an organisation, a member, a check-in place and wifi. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAddGroupTest {
    /**
     * Set again by signIn before each test; its crm store is where the tests read the group,
     * member and config rows the screens saved.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** Builds the screen a tap started for result; returns it with the intent that started it. */
    private static ShadowActivity.IntentForResult next(Activity from) {
        // Takes the next recorded start off the shadow, so each call uses up one start. If the tap
        // started nothing, assertNotNull fails the test here rather than later as a
        // NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        return started;
    }

    /**
     * Every screen in these flows is built as AttendanceDefaultFragmentActivity from the recorded
     * intent. setup runs the lifecycle through resume, so views can be looked up as soon as this
     * returns.
     */
    private static Activity build(ShadowActivity.IntentForResult started) {
        return Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, started.intent).setup().get();
    }

    /** Binds row i of a RecyclerView and clicks the view with the given id in it. */
    private static void clickInRow(RecyclerView list, int i, int id) {
        // The row is created and bound by hand through the adapter instead of being read from the
        // laid-out list, so the click reaches whatever listener the adapter set while binding row
        // i.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        holder.itemView.findViewById(id).performClick();
    }

    private static void returnResult(Activity from, Activity to, ShadowActivity.IntentForResult started) {
        // Matches the parent's pending request by the original intent and passes it the child's
        // result code and data, as Android would once the child finishes.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aGroupIsCreatedAndInvitesItsMember() {
        // The wait for two rows makes sure the group list has loaded from the server before the
        // add button is tapped.
        Activity groups = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, Screens.menu(1001)).setup().get();
        AppWait.until(() -> Screens.rows((ListView) groups.findViewById(R.id.query_attendance_list)).size() == 2);
        groups.findViewById(R.id.btn_attendance_add).performClick();
        ShadowActivity.IntentForResult toAdd = next(groups);
        Activity add = build(toAdd);

        add.findViewById(R.id.tv_org_name).performClick();
        Dialog orgs = null;
        // Keeps the last shown dialog that holds the organisation list; if none does, orgs stays
        // null and the next line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.select_org_list) != null) orgs = d;
        RecyclerView orgList = orgs.findViewById(R.id.select_org_list);
        // Row 0 is picked only after the server's organisation name has appeared in the list.
        AppWait.until(() -> Screens.rows(orgList).toString().contains("浦江汽车销售服务有限公司"));
        clickInRow(orgList, 0, R.id.rb_org_select);
        orgs.findViewById(R.id.btn_confirm).performClick();
        // Opening the picker again and leaving it with its back button keeps the organisation.
        add.findViewById(R.id.tv_org_name).performClick();
        Dialog again = orgs;
        // Starting from orgs means that, if no later dialog holds the list, the first picker is
        // used again instead of null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.select_org_list) != null) again = d;
        RecyclerView againList = again.findViewById(R.id.select_org_list);
        AppWait.until(() -> Screens.rows(againList).size() > 0);
        again.findViewById(R.id.btn_back).performClick();
        ((EditText) add.findViewById(R.id.name)).setText("展厅晚班组");

        // The member screen opens a search screen in turn; results return search to members first,
        // then members to add.
        add.findViewById(R.id.cicle_group_add).performClick();
        ShadowActivity.IntentForResult toMembers = next(add);
        Activity members = build(toMembers);
        members.findViewById(R.id.btn_add_member).performClick();
        ShadowActivity.IntentForResult toSearch = next(members);
        Activity search = build(toSearch);
        ((EditText) search.findViewById(R.id.search_text)).setText("周静");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView found = search.findViewById(R.id.member_list);
        // Exactly one match is expected for the searched name; its checkbox at row 0 chooses that
        // user.
        AppWait.until(() -> Screens.rows(found).size() == 1);
        clickInRow(found, 0, R.id.cb_choose_user);
        search.findViewById(R.id.btn_ok).performClick();
        returnResult(search, members, toSearch);
        members.findViewById(R.id.btn_ok).performClick();
        returnResult(members, add, toMembers);

        add.findViewById(R.id.btn_location).performClick();
        ShadowActivity.IntentForResult toPlace = next(add);
        Activity place = build(toPlace);
        ListView places = place.findViewById(R.id.attendance_map_list);
        // Places load asynchronously, so the test waits for at least one before picking row 0.
        AppWait.until(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        places.performItemClick(null, 0, 0);
        AppWait.until(() -> {
            // The ok tap is repeated inside the wait until the screen finishes, so a tap made
            // before the screen accepts it is simply tried again.
            place.findViewById(R.id.btn_ok).performClick();
            return place.isFinishing();
        });
        returnResult(place, add, toPlace);

        add.findViewById(R.id.btn_complete).performClick();
        // The store is read only after the save has finished and the screen has closed.
        AppWait.until(add::isFinishing);
        JsonObject group = servers.crm.store().table("ATT_GROUP").find("groupName", "展厅晚班组");
        // The latest toast is used as the failure message, so a missing group shows what the
        // screen reported.
        assertNotNull(String.valueOf(ShadowToast.getTextOfLatestToast()), group);
        assertEquals("3001", group.get("orgId").getAsString());
        // User 5002 must have a membership row with invitation status 80111001, and exactly one
        // ATT_CONFIG row must carry the new group's id.
        JsonObject invite = membership(group, "5002");
        assertEquals("80111001", invite.get("invitationStatus").getAsString());
        assertEquals(1, servers.crm.store().table("ATT_CONFIG").where(c -> c.get("groupId").getAsString()
                .equals(group.get("id").getAsString())).size());
    }

    /** The stand-in's membership row of a user in a group. */
    private JsonObject membership(JsonObject group, String userId) {
        // Compares ids with getAsString on both sides, so numeric and string values in the store
        // match alike. Returns null when no row matches, and the caller's get then throws.
        for (JsonObject m : servers.crm.store().table("ATT_MEMBER").all()) {
            if (m.get("groupId").getAsString().equals(group.get("id").getAsString())
                    && m.get("userId").getAsString().equals(userId)) return m;
        }
        return null;
    }

    /** The connected wifi is offered, ticked and shown as the group's check-in wifi. */
    @Test
    public void theConnectedWifiIsPicked() {
        // The connection is faked before any screen is built, so the picker finds it when it
        // opens.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("PJ-Office");
        shadowOf(connected).setBSSID("a4:56:02:44:55:66");
        shadowOf(wifi).setConnectionInfo(connected);

        Activity groups = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, Screens.menu(1001)).setup().get();
        groups.findViewById(R.id.btn_attendance_add).performClick();
        Activity add = build(next(groups));
        add.findViewById(R.id.btn_wifi).performClick();
        ShadowActivity.IntentForResult toWifi = next(add);
        Activity picker = build(toWifi);
        ListView list = picker.findViewById(R.id.wifi_list);
        // Only the connected network is offered, as a single row.
        assertEquals(1, Screens.rows(list).size());
        list.performItemClick(null, 0, 0);
        picker.findViewById(R.id.btn_add).performClick();
        // The picker finishes with code 200 after btn_add; returnResult passes it to the add
        // screen unchanged.
        assertEquals(200, shadowOf(picker).getResultCode());
        returnResult(picker, add, toWifi);
        // After the result is handled, the wifi area must show the SSID. The assertion message
        // lists the texts actually found.
        assertTrue(Screens.texts(add.findViewById(R.id.wifi_lin)), Screens.texts(add.findViewById(R.id.wifi_lin)).contains("PJ-Office"));
    }
}
