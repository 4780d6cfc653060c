/*
 * Runs DMS logins through LoginTogeter and CLM logins through LoginMainActivity under Robolectric,
 * against stub servers reseeded before each test. dmsLoginScreen and clmLoginScreen fill in and
 * submit their forms and return the screen. The tests then poll with AppWait until the screen
 * finishes, the user is stored or an error message shows, and check the next screen through
 * nextScreen.
 */
package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvoro.view.UpdateDbAcitivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.utlis.SharedPreferencesUtils;

import newui.ui.LoginTogeter;
import newui.ui.reception.NEW_DMS_MAIN_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** DMS (ASC) and CLM logins through the login screens, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void pointAtStandIns() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Saves MOREN as ASC and clears initInfo and asc_code so no stored station data is used. It
     * types station 3100101 and waits until the stub's station name is shown, so the lookup has
     * finished before the form is submitted.
     */
    private LoginTogeter dmsLoginScreen(String user, String password) {
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
        SharedPreferencesUtils.clear("initInfo");
        SharedPreferencesUtils.clear("asc_code");
        LoginTogeter screen = Robolectric.buildActivity(LoginTogeter.class).setup().get();
        TextView station = screen.findViewById(R.id.et_logintogeter_weixiu);
        station.setText("3100101");
        AppWait.until(() -> "浦江汽车维修服务站".contentEquals(station.getText()));
        ((EditText) screen.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) screen.findViewById(R.id.et_login_psw)).setText(password);
        screen.findViewById(R.id.bt_login).performClick();
        return screen;
    }

    /**
     * Returns the class name of the next started activity, or null if none was started. The call
     * removes that intent, so calling again reads the following one.
     */
    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void dmsLoginOpensTheMainScreen() {
        LoginTogeter screen = dmsLoginScreen("wangfang", "abc123");
        // On success the login screen finishes, opens NEW_DMS_MAIN_Activity and saves the login
        // name under loginName.
        AppWait.until(screen::isFinishing);
        assertEquals(NEW_DMS_MAIN_Activity.class.getName(), nextScreen(screen));
        assertEquals("wangfang", SharedPreferencesUtils.getValue("loginName"));
    }

    @Test
    public void storedStationWithoutPlantRowsOpensTheLogin() {
        // Stored initInfo with result "1" but an empty TM_PLANT list must leave the reset view
        // visible when the screen opens.
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
        SharedPreferencesUtils.saveValue("initInfo", "{\"result\":\"1\",\"TM_PLANT\":[]}");
        LoginTogeter screen = Robolectric.buildActivity(LoginTogeter.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reset).getVisibility());
    }

    @Test
    public void dmsWrongPasswordIsRefused() {
        // The refusal shows up as text in show_msg, not as a toast.
        LoginTogeter screen = dmsLoginScreen("wangfang", "wrong1");
        TextView message = screen.findViewById(R.id.show_msg);
        AppWait.until(() -> "密码错误".contentEquals(message.getText()));
    }

    /**
     * Same CLM screen setup as login_view_type 1, with position text set directly on
     * positionNameSelect before login_button is tapped.
     */
    private LoginMainActivity clmLoginScreen(String user, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("login_view_type", 1);
        LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.login_text_username)).setText(user);
        ((EditText) screen.findViewById(R.id.login_text_password)).setText(password);
        ((TextView) screen.findViewById(R.id.positionNameSelect)).setText("销售顾问");
        screen.findViewById(R.id.login_button).performClick();
        return screen;
    }

    @Test
    public void clmLoginStoresTheUser() {
        LoginMainActivity screen = clmLoginScreen("liuqiang", "abc123");
        // Waits for the stored login, then checks user id 5001, the move to UpdateDbAcitivity, and
        // that the latest dialog has been closed.
        AppWait.until(() -> ClientDataDao.getInstance().getLoginInfo() != null);
        assertEquals("5001", String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId()));
        assertEquals(UpdateDbAcitivity.class.getName(), nextScreen(screen));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clmWrongPasswordIsRefused() {
        clmLoginScreen("liuqiang", "wrong1");
        // The CLM refusal arrives as a toast, which is polled until it shows the expected text.
        AppWait.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
