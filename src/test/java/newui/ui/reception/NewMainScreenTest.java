package newui.ui.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;
import newui.ui.MyZhixiao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A DMS login opens the four-page main screen; its tiles follow the
 * user's grants, the community page signs on to the forum and the personal centre shows the
 * forum profile.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainScreenTest {

    @Before
    public void pointAtStandIns() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
    }

    /** Logs in on the login screen and starts the screen it opens. */
    private NEW_DMS_MAIN_Activity loginAndOpenMain(String user) {
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
        LoginTogeter login = Robolectric.buildActivity(LoginTogeter.class).setup().get();
        TextView station = login.findViewById(R.id.et_logintogeter_weixiu);
        station.setText("3100101");
        AppWait.until(() -> station.getText().toString().contains("维修服务站"));
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        List<Intent> next = new ArrayList<>();
        AppWait.until(() -> {
            Intent i = shadowOf(login).getNextStartedActivity();
            if (i != null) next.add(i);
            return !next.isEmpty();
        });
        return Robolectric.buildActivity(NEW_DMS_MAIN_Activity.class, next.get(0)).setup().get();
    }

    /** The "my work" page the pager shows (tab 1). */
    private static View homePage(NEW_DMS_MAIN_Activity main) {
        ViewPager pager = main.findViewById(R.id.mainContent);
        List<View> page = new ArrayList<>();
        AppWait.until(() -> {
            Fragment home = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
            if (home.getView() != null) page.add(home.getView());
            return !page.isEmpty();
        });
        return page.get(0);
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) out.add(((TextView) child).getText().toString());
            else if (child instanceof ViewGroup) out.addAll(texts((ViewGroup) child));
        }
        return out;
    }

    @Test
    public void dmsLoginShowsGrantedTilesAndTheForumFeed() {
        NEW_DMS_MAIN_Activity main = loginAndOpenMain("wangfang");
        View home = homePage(main);
        List<String> tiles = texts((GridLayout) home.findViewById(R.id.gridLayout));
        assertEquals(8, tiles.size());
        assertTrue(tiles.contains("客户接待"));
        assertEquals("更多", tiles.get(7));
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        AppWait.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3);
        ViewPager pager = main.findViewById(R.id.mainContent);
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** The page the pager shows at position, once its view exists. */
    private static View page(NEW_DMS_MAIN_Activity main, int position) {
        ViewPager pager = main.findViewById(R.id.mainContent);
        pager.setCurrentItem(position, false);
        List<View> page = new ArrayList<>();
        AppWait.until(() -> {
            Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
            if (f.getView() != null) page.add(f.getView());
            return !page.isEmpty();
        });
        return page.get(0);
    }

    @Test
    public void communityPageSignsOnAndPersonalCentreShowsTheForumProfile() throws Exception {
        NEW_DMS_MAIN_Activity main = loginAndOpenMain("wangfang");
        WebView community = page(main, 2).findViewById(R.id.dms_webview);
        String url = shadowOf(community).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("欢迎 wangfang"));
        }

        View centre = page(main, 3);
        TextView name = centre.findViewById(R.id.tv_mingzi);
        AppWait.until(() -> "王芳".contentEquals(name.getText()));
        assertEquals("3100101_0001", ((TextView) centre.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("120", ((TextView) centre.findViewById(R.id.tv_wodejifen)).getText().toString());
    }

    @Test
    public void tilesWithoutTheirActionAreHidden() {
        NEW_DMS_MAIN_Activity main = loginAndOpenMain("lijun");
        List<String> tiles = texts((GridLayout) homePage(main).findViewById(R.id.gridLayout));
        assertFalse(tiles.contains("客户接待"));
        assertFalse(tiles.contains("费用结算"));
        assertTrue(tiles.contains("维修派工"));
        assertTrue(tiles.contains("维修领料"));
    }

    @Test
    public void oneTapOnAFeedRowOpensItsThreadOnce() {
        NEW_DMS_MAIN_Activity main = loginAndOpenMain("wangfang");
        RecyclerView feed = homePage(main).findViewById(R.id.recyclerView);
        AppWait.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3 && feed.getChildCount() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the starts recorded before the tap
        }
        DmsMenuScreens.tap(feed, 0);
        assertEquals(MyZhixiao.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFeedEmptiedOnTheServerShowsNoRowsWhenTheHomePageIsShownAgain() {
        NEW_DMS_MAIN_Activity main = loginAndOpenMain("wangfang");
        RecyclerView feed = homePage(main).findViewById(R.id.recyclerView);
        AppWait.until(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        StubServers.start().forum.store().table("BBS_THREAD").delete(r -> true);
        page(main, 1);
        page(main, 0);
        AppWait.until(() -> feed.getChildCount() == 0);
    }

    @Test
    public void theArrivalReminderShowsOnceAfterALogin() throws Exception {
        DmsScreens.loggedIn().dms.call("action", "Reception_PreconRegister", "LICENSE", "沪B20002", "VIN", "LPJT6A1B2C3000002",
                "BOOKING_TYPE", "0001", "BOOKING_COME_TIME", "2026-12-20 09:00:00", "CONTACTOR_NAME", "刘洋",
                "CONTACTOR_MOBILE", "13900000002", "BOOKING_SOURCE_INT", "0", "BOOKING_STATUS", "1");
        loginAndOpenMain("wangfang");
        DmsScreens.dialogWith("缺料预约到货提醒");
        StubServers.awaitDms();
        int reminders = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && DmsScreens.text(d.getWindow().getDecorView()).contains("缺料预约到货提醒")) reminders++;
        }
        assertEquals(1, reminders);
    }

    @Test
    public void afterALogoutTheCommunitySignsOnAsTheNewUser() {
        NEW_DMS_MAIN_Activity first = loginAndOpenMain("wangfang");
        assertTrue(shadowOf((WebView) page(first, 2).findViewById(R.id.dms_webview)).getLastLoadedUrl().contains("username=wangfang&"));
        page(first, 3).findViewById(R.id.btn_tuichudenglu).performClick();
        assertEquals(LoginTogeter.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        NEW_DMS_MAIN_Activity second = loginAndOpenMain("lijun");
        assertTrue(shadowOf((WebView) page(second, 2).findViewById(R.id.dms_webview)).getLastLoadedUrl().contains("username=lijun&"));
    }
}
