package newui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.utlis.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Re-login after the DMS session ended, and resetting the service station; the DMS login's cookie. */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest {

    @Before
    public void pointAtStandIns() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
    }

    /** Looks up the station as the login screen does when 7 characters are typed. */
    private static LoginTogeter withStation(Intent intent) {
        LoginTogeter login = Robolectric.buildActivity(LoginTogeter.class, intent).setup().get();
        TextView station = login.findViewById(R.id.et_logintogeter_weixiu);
        station.setText("3100101");
        AppWait.until(() -> station.getText().toString().contains("维修服务站"));
        return login;
    }

    @Test
    public void reloginKeepsTheUserAndReturnsWithoutANewMainScreen() {
        withStation(new Intent()).finish();
        SharedPreferencesUtils.saveValue("loginName", "wangfang");
        Intent relogin = new Intent(RuntimeEnvironment.getApplication(), LoginTogeter.class)
                .putExtra("EXTRA_FOR_RELOGIN", true);
        LoginTogeter login = Robolectric.buildActivity(LoginTogeter.class, relogin).setup().get();
        EditText name = login.findViewById(R.id.et_login_name);
        assertEquals("wangfang", name.getText().toString());
        assertFalse(name.isEnabled());
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        AppWait.until(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetClearsTheStation() {
        LoginTogeter login = withStation(new Intent());
        assertEquals("3100101", SharedPreferencesUtils.getValue("asc_code"));
        login.findViewById(R.id.reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", SharedPreferencesUtils.getValue("asc_code"));
        assertEquals("", ((TextView) login.findViewById(R.id.et_logintogeter_weixiu)).getText().toString());
        assertFalse(login.findViewById(R.id.et_login_name).isEnabled());
    }

    @Test
    public void menusRunOnTheLoginsCookieUntilTheStationResetEmptiesIt() {
        assertNotNull(DmsScreens.appLogin(new StubServers[1]));
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new DMSJumpToImpl().jumpTo(main, 5001, null);
        assertEquals(CustomerReceptionActivity.class.getName(), DmsScreens.nextScreen(main).getComponent().getClassName());

        LoginTogeter login = Robolectric.buildActivity(LoginTogeter.class).setup().get();
        StubServers.awaitDms();
        login.findViewById(R.id.reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServers.awaitDms();
        new DMSJumpToImpl().jumpTo(main, 5001, null);
        StubServers.awaitDms();
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginTogeter.class.getName(), relogin.getComponent().getClassName());
        assertTrue(relogin.getBooleanExtra("EXTRA_FOR_RELOGIN", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
