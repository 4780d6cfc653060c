/*
 * Tests the login screen's version check. Before each test, the servers are started and reseeded,
 * the application is pointed at them, and a MOREN preference is stored; only then is the login
 * activity built. One test inserts a version-2 row into the UHF server's APP_VERSION table and
 * waits for the alert that offers it. The other empties that table and waits for the error toast.
 * AppWait.until is needed because the dialog or toast appears only after the check's request
 * returns.
 */
package com.quaviza.uhf.uhfAndroid.setting;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen asks the UHF server for the newest version and offers it. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        // Reseeding runs before each test edits APP_VERSION, so one test's insert or delete does
        // not carry into the next.
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
    }

    @Test
    public void newerVersionIsOffered() {
        JsonObject v2 = new JsonObject();
        v2.addProperty("vendor", "android");
        // version_code 2 against installed version 1 gives the two numbers the message check
        // expects, and min_version_code 1 keeps the installed build at the minimum.
        v2.addProperty("version_code", 2);
        v2.addProperty("min_version_code", 1);
        v2.addProperty("download_url", "{uhf}/FileChannel?filename=app-2.apk");
        servers.uhf.store().table("APP_VERSION").insert(v2);
        Robolectric.buildActivity(LoginTogeter.class).setup();
        AppWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(offer)).getMessage().toString();
        assertTrue(message, message.contains("最新版本:2") && message.contains("本机版本:1"));
    }

    @Test
    public void serverWithoutVersionsIsReported() {
        // The predicate accepts every row, so the table is emptied and the server has no version
        // to return.
        servers.uhf.store().table("APP_VERSION").delete(r -> true);
        Robolectric.buildActivity(LoginTogeter.class).setup();
        AppWait.until(() -> "服务器内部错误:\n没有版本信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
