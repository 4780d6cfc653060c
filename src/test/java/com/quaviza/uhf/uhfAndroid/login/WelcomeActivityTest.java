/*
 * Exercises WelcomeActivity's entry buttons and its crash-trace offer under Robolectric, with the
 * stubs reseeded before each test. The DMS button stores MOREN as ASC, starts LoginTogeter and
 * finishes the welcome screen. The broker button opens MyZhixiao, and the URL its WebView was
 * given is fetched over HTTP to check the page text. A trace file in CrashHandler.PATH at startup
 * leads to an alert; its positive button sends the trace to ACTION_LOG and deletes the file.
 */
package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.quaviza.uhf.uhfAndroid.utils.CrashHandler;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;
import newui.ui.MyZhixiao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The welcome screen's entries (the DMS login, the public broker's web login)
 * and its offer to send the traces of an earlier crash.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Kept so the crash test can read the UHF stub's ACTION_LOG after the send.
     */
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dmsEntryIsRememberedAndOpensTheLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.bt_toDms).performClick();
        // The choice is saved before the login opens, so a later start of the app can route by it.
        assertEquals("ASC", SharedPreferencesUtils.getValue("MOREN"));
        assertEquals(LoginTogeter.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void brokerEntryOpensTheForumLoginPage() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.bt_gongzong).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MyZhixiao.class.getName(), next.getComponent().getClassName());
        MyZhixiao web = Robolectric.buildActivity(MyZhixiao.class, next).setup().get();
        assertEquals("公众经纪人登陆", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView only records the URL it is given, so the page is fetched here with
        // HttpURLConnection to check that the stub serves the expected title text.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("公众经纪人登陆"));
        }
    }

    @Test
    public void crashTracesAreOfferedSentAndDeleted() throws Exception {
        // The directory is created and the trace written before the activity is built, because the
        // offer is made during setup.
        File dir = new File(CrashHandler.PATH);
        dir.mkdirs();
        File trace = new File(dir, "20251216.trace");
        Files.write(trace.toPath(), "java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the button. The Exception row is still polled
        // for, since sending it may finish later.
        ShadowLooper.idleMainLooper();
        AppWait.until(() -> !servers.uhf.store().table("ACTION_LOG").where(r -> "Exception".equals(Table.str(r, "action_name"))).isEmpty());
        // The logged param must contain the trace's text, and the file must be gone once it has
        // been sent.
        JsonObject log = servers.uhf.store().table("ACTION_LOG").find("action_name", "Exception");
        assertTrue(Table.str(log, "param").contains("boom"));
        assertFalse(trace.exists());
    }
}
