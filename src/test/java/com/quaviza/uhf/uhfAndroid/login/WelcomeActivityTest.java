package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;
import newui.ui.MyZhixiao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** S-2, S-4: the welcome screen's entries: the DMS login, and the public broker's web login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void pointAtStandIns() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dmsEntryIsRememberedAndOpensTheLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.bt_toDms).performClick();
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
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("公众经纪人登陆"));
        }
    }
}
