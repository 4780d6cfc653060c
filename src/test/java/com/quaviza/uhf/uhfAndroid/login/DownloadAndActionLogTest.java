/*
 * Checks that user actions and network calls leave rows in the UHF stub's ACTION_LOG table, and
 * that the DMS login writes push-registration messages to the log. logged filters ACTION_LOG rows
 * by action_name, and pushLog counts Robolectric log entries whose message matches exactly. Each
 * test reseeds the stubs first, so any row found was written during that test.
 */
package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.ClmLogin;
import com.quaviza.uhf.uhfAndroid.DownLoadOneActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The partner-app download page; the network action log of DMS and CLM calls; push
 * registration at login.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadAndActionLogTest {

    /**
     * Held so the helpers can reach the UHF stub's store after setup.
     */
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the ACTION_LOG rows whose action_name, read through Table.str, equals the given
     * action. An empty list means nothing was logged under it.
     */
    private List<JsonObject> logged(String action) {
        return servers.uhf.store().table("ACTION_LOG").where(r -> action.equals(Table.str(r, "action_name")));
    }

    /**
     * Counts only exact matches. For example, a result of 2 means two log entries carry exactly
     * that message.
     */
    private static long pushLog(String message) {
        return ShadowLog.getLogs().stream().filter(l -> message.equals(l.msg)).count();
    }

    @Test
    public void downloadEntryOpensThePageAndIsLogged() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The entry opens DownLoadOneActivity. Tapping lin_download there must start an
        // ACTION_VIEW intent for the download URL, and it must also log a downloadwoxing row. The
        // test polls for that row rather than reading it once.
        welcome.findViewById(R.id.bt_toDaTong).performClick();
        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(DownLoadOneActivity.class.getName(), open.getComponent().getClassName());
        DownLoadOneActivity page = Robolectric.buildActivity(DownLoadOneActivity.class, open).setup().get();
        page.findViewById(R.id.lin_download).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://download.example/saas/d", view.getDataString());
        AppWait.until(() -> !logged("downloadwoxing").isEmpty());
    }

    @Test
    public void callsAreLoggedButNotThePlantLookupAndTheLoginRegistersForPush() {
        // Saves MOREN as ASC and clears initInfo, so the station name only shows after the code is
        // typed. The test waits for it before logging in.
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
        SharedPreferencesUtils.clear("initInfo");
        LoginTogeter login = Robolectric.buildActivity(LoginTogeter.class).setup().get();
        TextView station = login.findViewById(R.id.et_logintogeter_weixiu);
        station.setText("3100101");
        AppWait.until(() -> station.getText().toString().contains("维修服务站"));
        ((EditText) login.findViewById(R.id.et_login_name)).setText("wangfang");
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        AppWait.until(() -> !logged("loginASC").isEmpty());
        JsonObject entry = logged("loginASC").get(0);
        // The logged username is dms_<station>_<user>, here dms_3100101_wangfang. The param field
        // carries the request JSON with its action.
        assertEquals("dms_3100101_wangfang", Table.str(entry, "username"));
        assertTrue(Table.str(entry, "param").contains("\"action\":\"loginASC\""));
        // The station lookup done before the login must leave no Query_Plant row.
        assertTrue(logged("Query_Plant").isEmpty());
        // the login registers the user's alias with the push service
        AppWait.until(() -> pushLog("Set alias in handler.") == 1 && pushLog("Set tag and alias success") == 2);

        // After ClmLogin.as, a row under action name 10001 must appear, carrying the CLM user
        // name.
        ClmLogin.as("liuqiang", "销售顾问");
        AppWait.until(() -> !logged("10001").isEmpty());
        assertEquals("liuqiang", Table.str(logged("10001").get(0), "username"));
    }
}
