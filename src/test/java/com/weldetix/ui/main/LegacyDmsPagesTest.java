/*
 * Hosts the legacy home, service and community fragments in a bare FragmentActivity instead of
 * going through the menu helpers. Setup starts and reseeds the stub servers, points the app at
 * them and signs in directly. Each test taps views and reads the next started activity, the latest
 * toast or the loaded URL. Two tests wait until no dialog is showing, so background queries have
 * ended before the test finishes.
 */
package com.weldetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.GridView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.ui.material.WeiXiuLingLiaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The legacy DMS home, service and community pages, hosted as a host activity would. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDmsPagesTest {

    @Before
    public void signIn() throws Exception {
        StubServers servers = StubServers.start();
        // Reseeding comes before sign-in, so the sign-in is checked against the fresh seed data.
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        servers.signInDms("3100101", "lijun", "abc123");
    }

    private static FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is non-null as soon as host
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static String next(FragmentActivity host) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reports one
        // start, and null once none are left.
        Intent i = shadowOf(host).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void homeTilesFollowTheUsersGrants() {
        HomeFragment home = HomeFragment.newInstance(true, null);
        FragmentActivity host = host(home);
        GridView tiles = home.getView().findViewById(R.id.gridview);
        // Tile 0 is refused by the user's grants and shows only a toast. Tile 2 is granted and
        // starts the parts-issue screen.
        tiles.performItemClick(tiles.getAdapter().getView(0, null, tiles), 0, 0);
        assertEquals("此用户没有客户接待的权限！", ShadowToast.getTextOfLatestToast());
        tiles.performItemClick(tiles.getAdapter().getView(2, null, tiles), 2, 2);
        assertEquals(WeiXiuLingLiaoActivity.class.getName(), next(host));
        // each tap also loads the station's work positions and worker types: let that finish
        AppWait.until(() -> !CommonLoginInfo.getInstance().getExtRepairPositions().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void serviceOpensThePartsFormAndCommunitySignsOn() {
        ServiceFragment service = ServiceFragment.newInstance(true, null);
        FragmentActivity host = host(service);
        service.getView().findViewById(R.id.part_main_manger).performClick();
        assertEquals(InputListItemActivity.class.getName(), next(host));

        SheQuFragment community = SheQuFragment.newInstance();
        host(community);
        String url = shadowOf((WebView) community.getView().findViewById(R.id.dms_webview)).getLastLoadedUrl();
        // Only the prefix is checked, because the URL ends with the current system date after
        // sysdate=.
        assertTrue(url, url.startsWith(ClientDataDao.getInstance().get_DMS_ZHIHU() + "?username=lijun&asc_code=3100101&sysdate="));
    }

    /** Left before its queries answer, the service page opens nothing when they do. */
    @Test
    public void serviceQueriesAnsweredAfterLeavingOpenNothing() {
        ServiceFragment service = ServiceFragment.newInstance(true, null);
        FragmentActivity host = host(service);
        // Each click starts a query. The fragment is removed before any answer arrives.
        for (int id : new int[]{R.id.balance_cost, R.id.part_manger, R.id.wxyw_cx}) {
            service.getView().findViewById(id).performClick();
        }
        host.getSupportFragmentManager().beginTransaction().remove(service).commitNow();
        // Once no dialog is showing, the queries have answered. No activity may have been started
        // by then.
        AppWait.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(null, next(host));
    }
}
