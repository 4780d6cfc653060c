/*
 * Drives menu 1004's follow-up screen against stub servers under Robolectric, which only records
 * activity starts, so each started screen is built here from its recorded intent. followUp opens
 * the overdue tab, taps a customer's row, builds the follow-up form and picks an intention. press
 * then clicks a titled button row on that form and hands back the intent it started.
 * saveAndConfirm is the shared save-and-accept step, and newDraft chains followUp, press and the
 * draft list's right button to reach a fresh delivery draft. Each test then reads the stub CRM
 * store to see what the app sent.
 */
package com.norvoro.view.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.norvoro.view.givecar.GiveCarDraftListActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.Camera;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Hibernation and delivery (with a receipt photo) started from the buttons of a pending follow-up. */
@RunWith(RobolectricTestRunner.class)
public class FollowActionsTest {
    /**
     * Stub backend handed back at sign-in; tests seed its CRM store tables and read them back to
     * check results.
     */
    private StubServers servers;

    /**
     * Runs before every test, so each test starts signed in and holds its own reference to the
     * stub servers.
     */
    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** The overdue follow-up of the customer (menu 1004, second tab) opened, its intention chosen. */
    private static InputListItemActivity followUp(String customer, String intention) {
        // setup drives the activity through create, start and resume, so the tab lists begin
        // loading at once.
        FollowCtmStatisticsActivity screen = Robolectric.buildActivity(FollowCtmStatisticsActivity.class, Screens.menu(1004)).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        // The overdue list is on the pager's second page, index 1, which the line above selects.
        ListView overdue = screen.findViewById(R.id.follow_ctm_tab_over_deadline_listview);
        // The stub data holds two overdue follow-ups, so two rows means the load has finished.
        AppWait.until(() -> Screens.rows(overdue).size() == 2);
        // With only two rows, a customer missing from row 0 is taken to be in row 1.
        int row = Screens.rows(overdue).get(0).contains(customer) ? 0 : 1;
        // Emptying the queue of recorded starts makes sure the intent read after the tap is the
        // one the tap caused, not one queued during setup.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the starts recorded before the tap
        }
        // Item positions count header views first, so the adapter row is shifted: with one header,
        // row 1 becomes position 2.
        overdue.performItemClick(null, row + overdue.getHeaderViewsCount(), 0);
        // peek waits without consuming the start, so the get below still finds it.
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // Selects the given intention id on the CTMI_NAME item before the form is handed to the
        // caller.
        Forms.choose(form, "CTMI_NAME", intention);
        return form;
    }

    /** Presses the button row with that title and returns the screen it starts. */
    private static Intent press(InputListItemActivity form, String title) {
        // Inflates every adapter row with getView and clicks each Button whose text equals the
        // title, then waits for the start that click records.
        ListView rows = form.findViewById(R.id.input_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // contentEquals compares against the button's CharSequence text directly, without
            // converting it to a String first.
            if (row instanceof Button && title.contentEquals(((Button) row).getText())) row.performClick();
        }
        AppWait.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    /**
     * Waits first until no dialog is showing, so an earlier dialog still open is not taken for the
     * save confirmation.
     */
    private static void saveAndConfirm(InputListItemActivity form) {
        AppWait.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        form.findViewById(R.id.btn_save).performClick();
        // If save produced no AlertDialog, the latest toast becomes the failure message and shows
        // why the form refused.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks posted by the positive button so the save work goes ahead.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anIntentionIsSentToHibernate() {
        // For intention 80001 the 冬眠申请 button starts another InputListItemActivity, which is built
        // and filled as the application form.
        InputListItemActivity apply = Robolectric.buildActivity(InputListItemActivity.class,
                press(followUp("黄晓明", "80001"), "冬眠申请")).setup().get();
        Forms.fillRequired(apply);
        saveAndConfirm(apply);
        AppWait.until(apply::isFinishing);
        // Exactly one LOSE_APPLY row for intention 80001 with loseStatus 90581004 must exist, so a
        // duplicate submission would fail the count.
        assertEquals(1, servers.crm.store().table("LOSE_APPLY").where(a -> "80001".equals(a.get("ctmiId").getAsString())
                && "90581004".equals(a.get("loseStatus").getAsString())).size());
    }

    @Test
    public void anIntentionWaitingForAuditIsNotSentAgain() {
        // Same path with intention 80002, but here the save must end in the refusal toast below,
        // and the form must stay open.
        InputListItemActivity apply = Robolectric.buildActivity(InputListItemActivity.class,
                press(followUp("马丽", "80002"), "冬眠申请")).setup().get();
        Forms.fillRequired(apply);
        saveAndConfirm(apply);
        AppWait.until(() -> "该意向已有待审核的冬眠申请".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void aDeliveryDraftIsCreatedAndCompleted() {
        // The 交车 button of intention 80002's form must start the draft list, checked by its class
        // name.
        Intent drafts = press(followUp("马丽", "80002"), "交车");
        assertEquals(GiveCarDraftListActivity.class.getName(), drafts.getComponent().getClassName());
        GiveCarDraftListActivity list = Robolectric.buildActivity(GiveCarDraftListActivity.class, drafts).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // btn_right on the draft list starts the form for a new draft.
        list.findViewById(R.id.btn_right).performClick();
        AppWait.until(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        InputListItemActivity draft = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        // Selects the first VIN option and reports the change through Forms.changed, so the form
        // reacts as it would to a user's pick.
        Forms.item(draft, "deliverVelVo.vinCode").setSelectedByPositions(0);
        Forms.changed(draft, Forms.item(draft, "deliverVelVo.vinCode"));
        Forms.fillRequired(draft);
        // Waits for the latest dialog to close before the owner fields are typed.
        AppWait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // fillRequired runs a second time after the owner name is typed, and the specific values
        // typed after it are the last written to their items.
        Forms.type(draft, "deliverVelOwnerVo.custName", "马丽");
        Forms.fillRequired(draft);
        Forms.type(draft, "deliverVelOwnerVo.phone", "13600000002");
        Forms.type(draft, "deliverVelOwnerVo.zipCode", "200000");
        Forms.type(draft, "deliverVelOwnerVo.address", "上海市浦东新区浦江路88号");
        Forms.type(draft, "deliverVelVo.licensePlateNum", "沪A12345");
        Forms.type(draft, "deliverVelOwnerVo.paperNum", "11010519491231002X");
        // Clearing toasts makes the wait below see only a toast raised by this save.
        ShadowToast.reset();
        saveAndConfirm(draft);
        AppWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存交车草稿成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is delivered to the list by hand, because Robolectric does not return results.
        // The list must then show one draft marked (未上报).
        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> Screens.rows(rows).size() == 1);
        assertTrue(Screens.rows(rows).get(0), Screens.rows(rows).get(0).contains("(未上报)"));

        // btn_right2 plus its confirmation submits the listed draft. The list must finish with
        // 保存成功, and intention 80002's ctmiStatus must become 90271003.
        list.findViewById(R.id.btn_right2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppWait.until(list::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("90271003", servers.crm.store().table("CTM_INTENT").find("ctmiId", "80002").get("ctmiStatus").getAsString());
    }

    /** A VIN the stock marks as already taken is refused, and the draft cannot be saved with it. */
    @Test
    public void aTakenVinIsNotKeptForTheDraft() {
        // Seeds a STOCK row for dealer 2001 with exsistedVin "1". Choosing its VIN must raise the
        // toast below, and a later save must report the VIN as empty, showing the choice was not
        // kept.
        JsonObject taken = new JsonObject();
        taken.addProperty("id", 99);
        taken.addProperty("vin", "LPJ00V8A0R0000099");
        taken.addProperty("dealerId", 2001);
        taken.addProperty("exsistedVin", "1");
        servers.crm.store().table("STOCK").insert(taken);
        InputListItemActivity draft = newDraft();
        Forms.choose(draft, "deliverVelVo.vinCode", "LPJ00V8A0R0000099");
        assertEquals("VIN码已经存在,请重新输入", ShadowToast.getTextOfLatestToast());
        draft.findViewById(R.id.btn_save).performClick();
        assertEquals("车辆VIN码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceiptPhotoIsTakenAndUploaded() throws Exception {
        // add_file is pressed on a fresh draft. Camera.takePicture gets a callback that clicks the
        // first item in the latest alert dialog's list, and that dialog's positive button then
        // confirms.
        InputListItemActivity draft = newDraft();
        DmsScreens.press(Forms.adapter(draft), "add_file");
        Camera.takePicture(draft, () -> ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView())
                .performItemClick(null, 0, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The item text turns to 重传文件 once the upload is done, and receiptUrl must then name a
        // file the stub store holds.
        AppWait.until(() -> "重传文件".equals(Forms.item(draft, "add_file").getText()));
        assertNotNull(servers.crm.store().file(Forms.item(draft, "deliverVelVo.receiptUrl").getText()));
    }

    /** A new delivery draft of 马丽's intention 80002, opened from its draft list, once its form has loaded. */
    private static InputListItemActivity newDraft() {
        // The draft list is opened from intention 80002's 交车 button, and its btn_right starts the
        // new draft form.
        GiveCarDraftListActivity list = Robolectric.buildActivity(GiveCarDraftListActivity.class,
                press(followUp("马丽", "80002"), "交车")).setup().get();
        list.findViewById(R.id.btn_right).performClick();
        AppWait.until(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        InputListItemActivity draft = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The condition assumes the form has shown a dialog while loading; a null latest dialog
        // would throw inside the lambda.
        AppWait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return draft;
    }
}
