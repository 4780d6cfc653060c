/*
 * Drives the customer intention list from its menu entry through to a saved intention, using
 * Robolectric activities and the app's stub servers. The signed-in user must be set before
 * openList, because the list loads that user's leads on creation. Each screen is built from the
 * Intent that the previous screen recorded: host to list, then list to form. After saving, the
 * form's result is handed back to the list by hand, and the test checks both the emptied list and
 * the stub CRM store.
 */
package com.norvoro.view.ctm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.newui.ClmJumpAction;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A waiting lead of the list becomes an intention of its customer. */
@RunWith(RobolectricTestRunner.class)
public class IntentToCreateTest {

    /**
     * Builds the list screen from the start that ClmJumpAction records on a plain host activity,
     * then drains every start-for-result the list recorded while setting up, so that the first
     * such record a caller peeks at is the one caused by its own tap.
     */
    private static IntentToCreateListActivity openList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started activity on the host instead of launching it, so the
        // Intent has to be fetched and built by hand on the next two lines.
        new ClmJumpAction().jumpTo(host, 1007, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        IntentToCreateListActivity screen = Robolectric.buildActivity(IntentToCreateListActivity.class, intent).setup().get();
        // Each call removes one recorded start, and the loop ends at the first null.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded so far (the list itself)
        }
        return screen;
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.intent_to_create_list);
    }

    /** Data rows: the list's own header and the column header come first. */
    private static int rows(ListView list) {
        // The adapter count includes header and footer views. For example, 3 adapter items with 2
        // headers and no footers give 1 data row.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void leadTurnedIntoAnIntentionLeavesTheList() {
        ClmLogin.as("liuqiang", "销售顾问");
        IntentToCreateListActivity screen = openList();
        ListView list = list(screen);
        // The rows arrive asynchronously from the stub server, so the test polls until the single
        // waiting lead is there.
        AppWait.until(() -> rows(list) == 1);
        // Position 2 is the first data row, after the two header views; it is read through getView
        // so the check sees the text the row would display.
        TextView name = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.intent_to_create_adapter_ctm_name);
        assertEquals("马丽", name.getText().toString());

        // The same position 2 is clicked, so the tap lands on the row whose name was just checked.
        list.performItemClick(null, 2, 0);
        // The form is started only after the tap's asynchronous work finishes, hence the wait
        // before taking the record.
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        Forms.choose(form, "CTMI_SERIES", "71");
        Forms.choose(form, "followResult.faDo", "90191007");
        Forms.fillRequired(form);
        form.findViewById(R.id.btn_save).performClick();
        // If saving raised the confirmation AlertDialog this compares null with null and passes.
        // Otherwise it asserts that there is no toast, so a validation toast fails the test with
        // its own text instead of causing a ClassCastException on the next line.
        assertEquals(null, ShadowDialog.getLatestDialog() instanceof AlertDialog ? null : ShadowToast.getTextOfLatestToast());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks queued by the confirm button, so that the save request and
        // its callback can proceed.
        ShadowLooper.idleMainLooper();
        AppWait.until(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not route the form's finish back to the list, so RESULT_OK is delivered
        // by hand; this is what makes the list reload and drop the converted lead.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> rows(list) == 0);
        // Reads the stub CRM store directly, so the count reflects what was saved, not what any
        // screen shows.
        assertEquals(2, StubServers.start().crm.store().table("CTM_INTENT")
                .where(i -> "70002".equals(i.get("ctmId").getAsString())).size());
    }
}
