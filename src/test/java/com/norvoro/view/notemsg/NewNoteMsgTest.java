/*
 * Opens menu 1009's lead note list and waits for its two stub rows. The test then presses
 * btn_right to start the new-note form, built from the recorded intent. It fills and saves the
 * form, accepts the confirmation, and delivers RESULT_OK back to the list by hand, after which the
 * list must reload with three rows.
 */
package com.norvoro.view.notemsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A lead note added through the list's 新增 button joins the list. */
@RunWith(RobolectricTestRunner.class)
public class NewNoteMsgTest {

    @Before
    public void signIn() {
        // Signs in before each test; the stub servers are not kept because this test only reads
        // the screens.
        Screens.signedIn();
    }

    @Test
    public void anAddedLeadNoteJoinsTheList() {
        QueryNoteMsgResultActivity screen = Robolectric.buildActivity(QueryNoteMsgResultActivity.class, Screens.menu(1009)).setup().get();
        ListView list = screen.findViewById(R.id.query_notemsg_listview);
        // Two rows means the initial load has finished.
        AppWait.until(() -> Screens.rows(list).size() == 2);
        // Emptying earlier recorded starts ensures the next intent comes from btn_right.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }

        screen.findViewById(R.id.btn_right).performClick();
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        Forms.type(form, "noteMsgName", "孙女士");
        Forms.type(form, "noteMsgPhone", "13900000051");
        Forms.type(form, "detailPerception", "展厅来电咨询 T6 皮卡的贷款方案");
        // fillRequired runs after the typed fields and gives values to any required items still
        // empty.
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted by the confirmation so the save request is sent.
        ShadowLooper.idleMainLooper();
        AppWait.until(form::isFinishing);
        assertEquals("新增留资信息成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not return results itself, so RESULT_OK is handed to the list here to
        // make it reload.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, null);
        // A failed wait is rethrown with the rows the list held, so the failure shows what
        // appeared instead of a third row.
        try {
            AppWait.until(() -> Screens.rows(list).size() == 3);
        } catch (AssertionError e) {
            throw new AssertionError("rows " + Screens.rows(list), e);
        }
    }
}
