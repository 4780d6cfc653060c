package com.norvoro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.view.UpdateDbAcitivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.login.LoginMainActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper of the CRM tests: fresh stand-ins, then a CLM user logged in through the CLM
 * login screen as the program does it (login info, menu rights, CLM side of the new UI).
 */
public final class ClmLogin {
    private ClmLogin() {
    }

    /** Fresh stand-ins, then the user logged in. */
    public static void as(String user, String position) {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        // the app keeps its dictionary state in singletons that outlive a test: start it empty
        FixCodeDaoNew.resetDb();
        switchTo(user, position);
    }

    /** Another user logged in, keeping what earlier requests saved. */
    public static void switchTo(String user, String position) {
        ClientDataDao.getInstance().setLoginInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("login_view_type", 1);
        LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.login_text_username)).setText(user);
        ((EditText) screen.findViewById(R.id.login_text_password)).setText("abc123");
        ((TextView) screen.findViewById(R.id.positionNameSelect)).setText(position);
        screen.findViewById(R.id.login_button).performClick();
        AppWait.until(() -> ClientDataDao.getInstance().getLoginInfo() != null);
        SharedPreferencesUtils.saveValue(Constants.APP_TAG, "0");
        // the login opens the dictionary update (run here as the program runs it), then the main menu
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (UpdateDbAcitivity.class.getName().equals(next.getComponent().getClassName())) {
                UpdateDbAcitivity update = Robolectric.buildActivity(UpdateDbAcitivity.class, next).setup().get();
                AppWait.until(update::isFinishing);
            }
        }
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the same starts, as recorded for results
        }
    }
}
