/*
 * Tests a customer's first follow-up from start to finish. An intention row is inserted into the
 * stub store for customer 70003, the follow-up tab is opened, and the add button starts the
 * follow-up form. The test picks the intention, fills the form, saves and confirms, then opens a
 * fresh screen for the same customer. There it taps the completed record and checks that the form
 * shows the saved reason without a save button.
 */
package com.norvoro.view.ctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The first follow-up of a customer card, then that follow-up viewed. */
@RunWith(RobolectricTestRunner.class)
public class CtmFollowTest {
    /**
     * Kept from sign-in so the test can insert rows into the stub CRM store.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** The follow-up tab of a customer card, loaded. */
    private static CtmInfoActivity follows(String ctmId) {
        // Both extras are needed: the customer id, and the page index that opens the follow-up
        // tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CtmInfoActivity.class)
                .putExtra(CtmInfoActivity.CTM_ID, ctmId).putExtra(CtmInfoActivity.PAGE, CtmInfoActivity.PAGE_FOLLOW);
        CtmInfoActivity screen = Robolectric.buildActivity(CtmInfoActivity.class, intent).setup().get();
        // The follow list exists only after the tab has been built, so the test waits for it
        // before returning.
        AppWait.until(() -> screen.findViewById(R.id.follow_ctm_detail_tab_follow_list) != null);
        return screen;
    }

    @Test
    public void aFirstFollowUpIsRecordedThenViewed() {
        // Customer 70003 has no intention in the seeded data. This row gives the follow-up form
        // one to choose, under ctmiId 80009.
        JsonObject intention = new JsonObject();
        intention.addProperty("ctmiId", "80009");
        intention.addProperty("ctmId", 70003);
        intention.addProperty("ctmiName", "V8 轻客 2.8T");
        intention.addProperty("ctmiSeries", "V8");
        intention.addProperty("seriesCode", "61");
        intention.addProperty("clId", 10000000000040L);
        intention.addProperty("clFirstId", 10000000000040L);
        intention.addProperty("ctmiStatus", "90271001");
        intention.addProperty("createDate", "2024-01-20 10:00:00");
        // Inserted before the screen opens, so the screen's first load already includes it.
        servers.crm.store().table("CTM_INTENT").insert(intention);

        CtmInfoActivity screen = follows("70003");
        View add = screen.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan);
        // The add button becomes visible only after the tab has loaded, so the test waits for it
        // before clicking.
        AppWait.until(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The intention is picked by its ctmiId key, which matches the row inserted above.
        Forms.choose(form, "CTMI_NAME", "80009");
        Forms.fillRequired(form);
        // A reason that is easy to spot, typed after fillRequired, so it is the value saved and
        // later read back.
        Forms.type(form, "FA_REASON", "首次电话联系");
        form.findViewById(R.id.btn_save).performClick();
        // The latest toast is the assertion message, so a validation refusal at this step shows
        // its text.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AppWait.until(form::isFinishing);
        assertEquals("跟进记录保存成功", ShadowToast.getTextOfLatestToast());

        // A new screen instance loads the follow records again from the store, rather than relying
        // on the first screen to refresh.
        CtmInfoActivity again = follows("70003");
        ListView list = again.findViewById(R.id.follow_ctm_detail_tab_follow_list);
        // The save leaves two rows for the customer. Whichever row shows the completed status is
        // the one recorded here, so it picks the index to tap: 0 if the first row is completed,
        // else 1.
        AppWait.until(() -> Screens.rows(list).size() == 2);
        int done = Screens.rows(list).get(0).contains("已完成") ? 0 : 1;
        while (shadowOf(again).getNextStartedActivity() != null) {
            // drop the starts recorded before the tap (the first form's among them)
        }
        // The header count is added so the tap lands on the chosen data row.
        list.performItemClick(null, list.getHeaderViewsCount() + done, 0);
        AppWait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        InputListItemActivity past = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("首次电话联系", Forms.item(past, "FA_REASON").getText());
        // A completed follow-up opens read-only: its save button is INVISIBLE, not gone.
        assertEquals(View.INVISIBLE, past.findViewById(R.id.btn_save).getVisibility());
    }
}
