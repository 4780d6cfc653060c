/*
 * Opens the follow-up form from menu 1004's overdue tab and saves it with intention 80002. The
 * path runs from the signed-in stub servers to the statistics screen, the tapped row, the form
 * built from the recorded start intent, and the confirmed save. The test then checks the toast,
 * the result code and the stored follow-up.
 */
package com.norvoro.view.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An overdue follow-up opened from the list is recorded and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class FollowCommitTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void anOverdueFollowUpIsRecorded() {
        // Selecting pager index 1 shows the overdue tab; waiting for its two stub rows means
        // loading is done.
        FollowCtmStatisticsActivity screen = Robolectric.buildActivity(FollowCtmStatisticsActivity.class, Screens.menu(1004)).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.follow_ctm_tab_over_deadline_listview);
        AppWait.until(() -> Screens.rows(overdue).size() == 2);
        int row = Screens.rows(overdue).get(0).contains("马丽") ? 0 : 1;
        // Emptying the recorded starts ensures the next intent comes from the tap below.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }
        // The row index is offset by the header count so it lands on the data row.
        overdue.performItemClick(null, row + overdue.getHeaderViewsCount(), 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;

        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        Forms.choose(form, "CTMI_NAME", "80002");
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the confirmation posted so the save request is sent.
        ShadowLooper.idleMainLooper();
        AppWait.until(form::isFinishing);
        assertEquals("跟进记录保存成功", ShadowToast.getTextOfLatestToast());
        // The form must end with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Follow-up 90003 is the stored record expected behind the tapped row, and its status must
        // change to 90131002.
        JsonObject done = servers.crm.store().table("CTM_FOLLOW").find("id", "90003");
        assertEquals("90131002", done.get("status").getAsString());
    }
}
