/*
 * Robolectric tests for the gesture lock. open starts the tools screen, clicks a set or check
 * button and builds the lock activity from the intent that click started. draw replays a path of
 * touch events across the Lock9View grid. The tests then read the message TextView, the password
 * stored under SP_PASSWORD in the GestureLock preferences, the result code and whether the screen
 * is finishing. Setting a password takes two matching draws of at least four dots, and checking
 * keeps the screen open after a wrong pattern.
 */
package com.quaviza.uhf.uhfAndroid.tools.passwordlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.tools.passwordlock.widget.Lock9View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Setting a gesture password (drawn twice) and checking it. */
@RunWith(RobolectricTestRunner.class)
public class PassWordLockTest {

    /** Opens the lock screen from the test screen's button with that id. */
    private static PassWordLockActivity open(int buttonId) {
        PassWordTestActivity tools = Robolectric.buildActivity(PassWordTestActivity.class).setup().get();
        tools.findViewById(buttonId).performClick();
        Intent next = shadowOf(tools).getNextStartedActivity();
        return Robolectric.buildActivity(PassWordLockActivity.class, next).setup().get();
    }

    /** Draws through the dots given as digits 1..9 (row by row). */
    private static void draw(Activity screen, String dots) {
        Lock9View lock = screen.findViewById(R.id.lock_9_view);
        // Robolectric may leave the view unmeasured, so it gets a 300x300 box; without it, cell
        // would be 0 and every touch would land at the origin.
        if (lock.getWidth() == 0) lock.layout(0, 0, 300, 300);
        // Each cell is one third of the width, so with 300 it is 100 pixels.
        float cell = lock.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            // For digit '5', d = 4, giving column 4 % 3 = 1 and row 4 / 3 = 1; so x = y = 1.5 *
            // 100 = 150, the centre dot.
            int d = dots.charAt(i) - '1';
            float x = (d % 3 + 0.5f) * cell;
            float y = (d / 3 + 0.5f) * cell;
            // The first dot gets a DOWN and later dots get MOVEs, all with one timestamp, so
            // together they form a single continuous stroke.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP ends the stroke, and the tests read the outcome only after this event.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.message)).getText().toString();
    }

    private static String saved() {
        // This reads the preference file and key the lock screen is expected to write, and null
        // means nothing was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GestureLock", Context.MODE_PRIVATE)
                .getString("SP_PASSWORD", null);
    }

    @Test
    public void patternDrawnTwiceIsSavedAndThenAccepted() {
        PassWordLockActivity create = open(R.id.btn_set_password);
        draw(create, "1235");
        assertEquals("请再次输入确认密码", message(create));
        draw(create, "1235");
        assertEquals("密码设置成功!", message(create));
        // Dots are stored as their digit string, so the saved value reads as drawn.
        assertEquals("1235", saved());
        // Advances the main looper clock by one second, so a finish delayed after success has time
        // to run.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(create.isFinishing());

        PassWordLockActivity check = open(R.id.btn_check_password);
        draw(check, "1236");
        assertEquals("输入密码错误", message(check));
        // A wrong pattern leaves the check screen open for another try.
        assertFalse(check.isFinishing());
        draw(check, "1235");
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }

    @Test
    public void patternsMustLinkFourDotsAndMatch() {
        PassWordLockActivity create = open(R.id.btn_set_password);
        // Two dots are below the four-dot minimum, and the next two draws are treated as entry and
        // confirmation, so the short draw did not start the confirm step.
        draw(create, "12");
        assertEquals("请连接至少4个点", message(create));
        draw(create, "1478");
        // This differs from the first draw only in its last dot, so confirmation fails and nothing
        // is stored.
        draw(create, "1475");
        assertEquals("再次密码输入不一致", message(create));
        assertEquals(null, saved());
    }
}
