/*
 * Robolectric tests of clocking in on AttendanceSendActivity, reached from the first group's day
 * screen through clockIn. Before each test a system property gives a latitude, longitude and
 * address, and it is cleared afterwards. One test attaches a photo through the Camera stub, sends,
 * and checks the saved record and its file in the crm store. The other fakes a connection to the
 * group's wifi, lets the screen match it, then broadcasts that wifi is off and checks that the
 * record is sent with the GPS address.
 */
package com.norvoro.view.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.Camera;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** A member opens the group's day and clocks in at the group's place with a photo, offered the tags used before. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSendTest {
    /**
     * Set before each test by signIn; the saved records and files are read from its store.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        // Set before signing in, so it is present before any screen starts. The value is comma
        // separated: latitude, longitude, then the address text.
        System.setProperty("baidu.location", "31.230416,121.473701,上海市浦东新区浦江路88号");
        servers = Screens.signedIn();
    }

    @After
    public void clearLocation() {
        // System properties outlive a test, so the location is cleared to keep it from reaching
        // other tests.
        System.clearProperty("baidu.location");
    }

    /** The clock-in screen of the first group (浦江展厅考勤组), reached through its day screen. */
    private static AttendanceSendActivity clockIn() {
        Activity groups = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, Screens.menu(1001)).setup().get();
        ListView list = groups.findViewById(R.id.query_attendance_list);
        AppWait.until(() -> Screens.rows(list).size() == 2);
        // Row 0 is 浦江展厅考勤组, the first of the two groups in list order.
        list.getAdapter().getView(0, null, list).findViewById(R.id.into).performClick();
        Activity day = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        // The sign button exists only once the day content has been built.
        AppWait.until(() -> day.findViewById(R.id.sign_btn) != null);

        day.findViewById(R.id.sign_btn).performClick();
        Intent send = shadowOf(day).getNextStartedActivityForResult().intent;
        // Checks that the started screen is the send screen before building it as that class.
        assertEquals(AttendanceSendActivity.class.getName(), send.getComponent().getClassName());
        return Robolectric.buildActivity(AttendanceSendActivity.class, send).setup().get();
    }

    @Test
    public void aMemberClocksIn() throws Exception {
        AttendanceSendActivity screen = clockIn();
        TextView location = screen.findViewById(R.id.location_text);
        // The location text must show the address part of the property.
        AppWait.until(() -> location.getText().toString().contains("浦江路88号"));
        ViewGroup tags = screen.findViewById(R.id.tag_container);
        // Tags load after the screen opens; three tag views are expected.
        AppWait.until(() -> tags.getChildCount() == 3);
        GridView photos = screen.findViewById(R.id.gridView_forum_thread_send_image);
        // Camera.takePicture runs the given tap, which opens the camera, and answers it with a
        // picture. The grid then holds two cells.
        Camera.takePicture(screen, () -> photos.getAdapter().getView(0, null, photos)
                .findViewById(R.id.imageView_forum_thread_select_image_item).performClick());
        assertEquals(2, photos.getAdapter().getCount());

        // Sending with an empty description only shows the 请输入考勤内容 prompt and keeps the screen
        // open.
        screen.findViewById(R.id.btn_edit).performClick();
        assertEquals("请输入考勤内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.attendance_desc)).setText("到店值班");
        screen.findViewById(R.id.btn_edit).performClick();
        AppWait.until(screen::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The record is found by its description. It must belong to group 1, and its attId must
        // name a file saved in the store.
        List<JsonObject> mine = servers.crm.store().table("ATT_RECORD")
                .where(r -> "到店值班".equals(r.get("recordDesc").getAsString()));
        assertEquals(1, mine.size());
        assertEquals("1", mine.get(0).get("groupId").getAsString());
        assertNotNull(servers.crm.store().file(mine.get(0).get("attId").getAsString()));
    }

    /** Wifi turned off after the group's wifi was matched: the record is sent with the GPS place, not the wifi. */
    @Test
    public void aClockInAfterWifiIsTurnedOffIsNotSentAsWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("PJ-Showroom");
        shadowOf(connected).setBSSID("a4:56:02:11:22:33");
        shadowOf(wifi).setConnectionInfo(connected);

        AttendanceSendActivity screen = clockIn();
        TextView location = screen.findViewById(R.id.location_text);
        // Two seconds of main-looper time let the screen check the connected wifi against the
        // group's wifi and show the match.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("您已进入 wifi：PJ-Showroom考勤区", location.getText().toString());
        // The wifi-off broadcast comes after the match, so the screen has to drop the matched
        // wifi.
        screen.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        ShadowLooper.idleMainLooper();

        ((EditText) screen.findViewById(R.id.attendance_desc)).setText("wifi已关");
        screen.findViewById(R.id.btn_edit).performClick();
        AppWait.until(screen::isFinishing);
        JsonObject record = servers.crm.store().table("ATT_RECORD").find("recordDesc", "wifi已关");
        // The address must come from the GPS place with the 考勤区 suffix, and wifiMac must be absent
        // or JSON null.
        assertEquals("GPS：上海市浦东新区浦江路88号考勤区", record.get("address").getAsString());
        assertTrue(!record.has("wifiMac") || record.get("wifiMac").isJsonNull());
    }
}
