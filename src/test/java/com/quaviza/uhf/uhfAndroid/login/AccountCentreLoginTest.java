/*
 * Drives the CLM login screen through the account-centre sign-in under Robolectric, and also
 * checks its host picker. Each test first reseeds the stub servers and clears the stored login.
 * loginScreen builds the screen with a position filled in. accountCentreLogin taps the
 * account-centre button and builds the OAuthActivity from the intent that was started. It posts
 * the page's form straight over HTTP with signInOnThePage, feeds each returned redirect to the
 * page's WebViewClient, and hands the page's result back to the login screen. Afterwards the tests
 * poll for the next started activity with awaitNext.
 */
package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.norvoro.view.UpdateDbAcitivity;
import com.quavirix.OAuthActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** CLM log in through the account centre's page; the host choice of the CLM login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreLoginTest {

    /**
     * Runs before every test. It gets the stub servers, reseeds their data so earlier writes are
     * gone, and points the application's hosts at them.
     */
    @Before
    public void pointAtStandIns() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        // The tests judge success by getLoginInfo, so a login left over from an earlier test must
        // be cleared here or it would satisfy those checks.
        ClientDataDao.getInstance().setLoginInfo(null);
    }

    /**
     * Builds LoginMainActivity through setup() with login_view_type set to 1. It then writes the
     * position into positionNameSelect, so the login is made with that position.
     */
    private static LoginMainActivity loginScreen(String position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("login_view_type", 1);
        LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.positionNameSelect)).setText(position);
        return screen;
    }

    /**
     * getNextStartedActivity removes the intent it returns. The one-element array therefore keeps
     * the intent from the same call that found it non-null, because a second call would get the
     * next one or null.
     */
    private static Intent awaitNext(Activity from) {
        Intent[] next = new Intent[1];
        AppWait.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Sends the account centre's login form as its page does; returns where the page redirects to. */
    private static String signInOnThePage(String pageUrl, String account, String password) throws Exception {
        // Takes everything after "redirect_uri=" as the redirect value, so redirect_uri has to be
        // the last query parameter. For example, "...?client=x&redirect_uri=abc" yields "abc".
        String redirect = pageUrl.substring(pageUrl.indexOf("redirect_uri=") + "redirect_uri=".length());
        // The form is posted to the page URL with its query string cut off at the first '?', so
        // the page URL must contain one.
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl.substring(0, pageUrl.indexOf('?'))).openConnection();
        // Redirects are not followed, so the 3xx response stays readable and its Location header
        // is returned instead of being fetched.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("redirect_uri=" + redirect + "&account=" + URLEncoder.encode(account, "UTF-8")
                    + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and reads the response before the Location
        // header is looked at.
        c.getResponseCode();
        return c.getHeaderField("Location");
    }

    /** Opens the account-centre page from the login screen, signs in there and hands its result back. */
    private static void accountCentreLogin(LoginMainActivity login, String account, String password) throws Exception {
        // The button must start OAuthActivity, and the page must load exactly the URL passed in
        // EXTRA_OAUTH_URL.
        login.findViewById(R.id.login_oauth).performClick();
        Intent open = awaitNext(login);
        assertEquals(OAuthActivity.class.getName(), open.getComponent().getClassName());
        OAuthActivity page = Robolectric.buildActivity(OAuthActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.wv);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(open.getStringExtra(OAuthActivity.EXTRA_OAUTH_URL), url);

        // A wrong password is tried first. Passing that redirect to shouldOverrideUrlLoading must
        // raise the failure toast and leave the page open, so the same page can then take the
        // right password.
        String refused = signInOnThePage(url, account, "wrong1");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, refused);
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // With the right password, the redirect must end the page with RESULT_OK. receiveResult
        // then delivers the page's result code and intent to the login screen as the answer to the
        // intent it started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signInOnThePage(url, account, password));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(login).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void boundAccountLogsInThroughTheAccountCentre() throws Exception {
        // In the stub data this account leads straight to user 5001, and the login goes on to
        // UpdateDbAcitivity.
        LoginMainActivity login = loginScreen("销售顾问");
        accountCentreLogin(login, "liuqiang@ac", "abc123");
        Intent next = awaitNext(login);
        assertEquals(UpdateDbAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId()));
    }

    @Test
    public void unboundAccountIsBoundToTheTypedUserThenLoggedIn() throws Exception {
        // This account gets no user of its own from the account centre. Instead a dialog with
        // bind_user appears, and the CLM user, password and position typed there complete the
        // login.
        LoginMainActivity login = loginScreen("销售经理(公司级)");
        accountCentreLogin(login, "zhoujing@ac", "abc123");
        // Waits until the latest dialog is the one containing bind_user, so an earlier dialog
        // cannot be taken for it.
        AppWait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bind_user) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.login_text_username)).setText("zhoujing");
        ((EditText) bind.findViewById(R.id.login_text_password)).setText("abc123");
        ((TextView) bind.findViewById(R.id.positionNameSelect)).setText("销售经理(公司级)");
        bind.findViewById(R.id.bind_user).performClick();
        Intent next = awaitNext(login);
        assertEquals(UpdateDbAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zhoujing", ClientDataDao.getInstance().getLoginInfo().getUserName());
        // The binding must also be written in the CRM stub's ACCOUNT_CENTRE table: the row with
        // uuid ac-0b4c8e55 has to hold userId 5002.
        assertEquals("5002", StubServers.start().crm.store().table("ACCOUNT_CENTRE")
                .find("uuid", "ac-0b4c8e55").get("userId").getAsString());
    }

    @Test
    public void hostChoiceIsStoredAsMade() {
        // isPublish is a static flag, so it is set to false only for this test and set back to
        // true in finally, whatever the outcome.
        ClientDataDao.isPublish = false;
        try {
            LoginMainActivity login = loginScreen("销售顾问");
            login.findViewById(R.id.login_server_select).performClick();
            Intent open = shadowOf(login).getNextStartedActivity();
            LoginAddressSelectActivity select = Robolectric.buildActivity(LoginAddressSelectActivity.class, open).setup().get();
            LinearLayout container = select.findViewById(R.id.container);
            // Views are picked by position. Child 1 of the container is the server RadioGroup and
            // its child 3 is the button tapped, so any change to the layout order breaks these
            // lookups.
            RadioGroup servers = (RadioGroup) container.getChildAt(1);
            RadioButton sit = (RadioButton) servers.getChildAt(3);
            sit.performClick();
            // The stored server host is the tapped button's text.
            assertEquals(sit.getText().toString(), ClientDataDao.getInstance().getServerHost());
            RadioGroup uhf = (RadioGroup) container.getChildAt(3);
            // Typing into the last child, the EditText, must leave the stored UHF host unchanged.
            // Only clicking the child just before it (index count - 2) stores the typed address.
            String shown = ClientDataDao.getInstance().getUHFServerHost();
            ((EditText) uhf.getChildAt(uhf.getChildCount() - 1)).getText().append("http://127.0.0.1:1/UHF");
            assertEquals(shown, ClientDataDao.getInstance().getUHFServerHost());
            uhf.getChildAt(uhf.getChildCount() - 2).performClick();
            assertEquals("http://127.0.0.1:1/UHF", ClientDataDao.getInstance().getUHFServerHost());
        } finally {
            ClientDataDao.isPublish = true;
        }
    }
}
