/*
 * Starts LoginAppStartActivity under Robolectric and checks which screen it opens next. A new
 * install goes to WelcomeActivity, and a saved MOREN value of ASC goes to LoginTogeter.
 */
package com.quaviza.uhf.uhfAndroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldetix.utlis.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import newui.ui.LoginTogeter;

import static org.robolectric.Shadows.shadowOf;

/** The launcher's splash routes a new install to the welcome screen, a saved choice to the login. */
@RunWith(RobolectricTestRunner.class)
public class LoginAppStartActivityTest {

    /**
     * Advances the main looper by 1000 ms so that work posted with delays up to that length runs.
     * The splash must then be finishing, and its next started intent is returned.
     */
    private Intent splash() {
        LoginAppStartActivity activity = Robolectric.buildActivity(LoginAppStartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newInstallGoesToWelcome() {
        SharedPreferencesUtils.sharedPreferences = null;
        assertEquals(WelcomeActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void savedAscChoiceGoesToLogin() {
        SharedPreferencesUtils.sharedPreferences = null;
        // With ASC saved under MOREN before the splash is created, the choice is read at start and
        // the welcome screen is skipped.
        SharedPreferencesUtils.saveValue("MOREN", "ASC");
        assertEquals(LoginTogeter.class.getName(), splash().getComponent().getClassName());
    }
}
