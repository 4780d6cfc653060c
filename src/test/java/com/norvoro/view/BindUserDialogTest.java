package com.norvoro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.login.LoginMainActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** An account-centre account not yet bound to a CLM user is bound on its first login. */
@RunWith(RobolectricTestRunner.class)
public class BindUserDialogTest {
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        ClientDataDao.getInstance().setLoginInfo(null);
    }

    /** Signs in on the account-centre page as its form does and returns the code it hands back. */
    private String accountCentreCode(String account, String password) throws Exception {
        // Redirects are not followed, so the redirect's Location header, which carries the code,
        // can be read.
        HttpURLConnection c = (HttpURLConnection) new URL(servers.crm.webHost() + "/oauth/authorize").openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Only the redirect address is URL-encoded; account and password go into the form body
            // as given.
            out.write(("redirect_uri=" + URLEncoder.encode(servers.crm.webHost() + "/oauth/callback", "UTF-8") + "&account="
                    + account + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String location = c.getHeaderField("Location");
        c.disconnect();
        // The code is everything after the first "code=", so any later query parameters stay in
        // it; for example, a Location of .../oauth/callback?code=xyz gives xyz.
        return location.substring(location.indexOf("code=") + 5);
    }

    /** Logs in through the account centre; returns the dialog the login screen shows for binding. */
    private BindUserDialog accountCentreLogin(LoginMainActivity screen) throws Exception {
        // getAuthAddress starts the account-centre page for a result once the address is fetched,
        // hence the wait for that start.
        screen.getAuthAddress(null);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns the code as that page's RESULT_OK, so the screen goes on with the login as if
        // the user had signed in there.
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_CODE", accountCentreCode("zhoujing@ac", "abc123")));
        // The dialog appears only after the screen has handled the code, so the test polls for it.
        AppWait.until(() -> ShadowDialog.getLatestDialog() instanceof BindUserDialog);
        return (BindUserDialog) ShadowDialog.getLatestDialog();
    }

    private static void bind(Dialog dialog, String user, String password) {
        ((EditText) dialog.findViewById(R.id.login_text_username)).setText(user);
        ((EditText) dialog.findViewById(R.id.login_text_password)).setText(password);
        dialog.findViewById(R.id.bind_user).performClick();
    }

    private static LoginMainActivity loginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class).putExtra("login_view_type", 1);
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    @Test
    public void bindingLogsInAndBindsTheAccount() throws Exception {
        LoginMainActivity screen = loginScreen();
        BindUserDialog dialog = accountCentreLogin(screen);
        bind(dialog, "liuqiang", "abc123");
        AppWait.until(() -> ClientDataDao.getInstance().getLoginInfo() != null);
        // The login must carry user id 5001, and the store row for the account's uuid must hold
        // the same id after binding.
        assertEquals("5001", String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId()));
        assertEquals("绑定成功，您可以使用账号中心直接登录CLM", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
        assertEquals("5001", servers.crm.store().table("ACCOUNT_CENTRE").find("uuid", "ac-0b4c8e55").get("userId").getAsString());
        // The bind request is found in the BaseAction log by request code 10101; get fails the
        // test if no such request was logged.
        String bindRequest = ShadowLog.getLogsForTag("BaseAction").stream().map(item -> item.msg)
                .filter(msg -> msg.contains("\"requestCode\":10101")).findFirst().get();
        // The logged request must not contain the typed password text.
        assertFalse("the typed password went out in clear: " + bindRequest, bindRequest.contains("abc123"));
    }

    @Test
    public void wrongPasswordOrEmptyFieldsKeepTheDialogOpen() throws Exception {
        LoginMainActivity screen = loginScreen();
        BindUserDialog dialog = accountCentreLogin(screen);
        // Empty fields are rejected at once with a toast, so no wait is needed.
        bind(dialog, "", "");
        assertEquals("用户名、密码不能为空", ShadowToast.getTextOfLatestToast());
        bind(dialog, "liuqiang", "wrong1");
        // A wrong password needs a server round trip, so the test waits for its toast; after it
        // the dialog must still be open and no login info set.
        AppWait.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertTrue(ClientDataDao.getInstance().getLoginInfo() == null);
    }
}
