/*
 * Tests for the car owner screen, run against the stub servers. Each test signs in with
 * ClmLogin.as, opens the screen for one seeded owner and works the views or adapter items
 * directly. A save is followed by confirm() on the dialog, and the test then waits for the toast
 * or reads the stub VEL_OWNER row. Forms for family members and contact feedback are started for a
 * result: the test builds each form from the recorded intent, saves it, and passes its outcome
 * back with receiveResult so the owner screen can update or refetch.
 */
package com.norvoro.view.carowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A car owner's details, family members and contact records. */
@RunWith(RobolectricTestRunner.class)
public class CarOwnerInfoTest {
    /**
     * Used twice: as the long extra that opens the screen, and as a string key when reading the
     * stub VEL_OWNER row.
     */
    private static final long OWNER = 40001;

    /** The owner screen as the owner query result list opens it for a tapped owner. */
    private static CarOwnerInfoActivity open() {
        // The screen reads the owner id from EXTRA_OWNER_ID, so the extra must be a long to match
        // the OWNER constant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOwnerInfoActivity.class)
                .putExtra(CarOwnerInfoActivity.EXTRA_OWNER_ID, OWNER);
        CarOwnerInfoActivity screen = Robolectric.buildActivity(CarOwnerInfoActivity.class, intent).setup().get();
        // setup() takes the activity to resumed, but the base info list is waited for, because it
        // may only exist once the owner has loaded.
        AppWait.until(() -> screen.findViewById(R.id.carownerinfo_detail_tab_ownerbaseinfo_list) != null);
        return screen;
    }

    private static InputListAdapter baseInfo(Activity screen) {
        // The cast works only while the list has no header or footer views; with them, ListView
        // would hand back a wrapping adapter instead.
        return (InputListAdapter) ((ListView) screen.findViewById(R.id.carownerinfo_detail_tab_ownerbaseinfo_list)).getAdapter();
    }

    private static JsonObject ownerRow() {
        // The lookup runs on every call, so an assertion made after a save sees whatever the
        // screen wrote to the stub store.
        return StubServers.start().crm.store().table("VEL_OWNER").find("id", String.valueOf(OWNER));
    }

    /**
     * The latest dialog must be an AlertDialog, or the cast throws. Idling the main looper then
     * runs the work the positive button posted, such as the save request.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editedOwnerIsSaved() {
        // Sign-in comes before open(), so the screen loads with this user and role already set.
        ClmLogin.as("liuqiang", "销售顾问");
        CarOwnerInfoActivity screen = open();
        InputListAdapter adapter = baseInfo(screen);
        // Checks the seeded name first, so a failure later points at the save and not at a screen
        // that never loaded.
        assertEquals("浦江物流有限公司", adapter.getInputListDataByKey("LM_NAME").getText());
        // The new value goes into the adapter item the save reads, not into an EditText.
        adapter.getInputListDataByKey("LM_MOBILE_TWO").setText("13600000033");
        screen.findViewById(R.id.btn_save).performClick();
        confirm();
        // The save completes asynchronously, so the test waits for the success toast before
        // reading the store.
        AppWait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The LM_MOBILE_TWO item ends up in the row's mobile2 column.
        assertEquals("13600000033", ownerRow().get("mobile2").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void emptyRequiredMobileIsNotSent() {
        ClmLogin.as("liuqiang", "销售顾问");
        CarOwnerInfoActivity screen = open();
        // Empties the required first mobile, which the screen must refuse before anything is sent.
        baseInfo(screen).getInputListDataByKey("LM_MOBILE_ONE").setText("");
        screen.findViewById(R.id.btn_save).performClick();
        // No wait is needed here: the refusal toast appears during the click itself.
        assertEquals("手机1不能为空", ShadowToast.getTextOfLatestToast());
        // The stub row still holds the seeded mobile, which shows no update reached the store.
        assertEquals("13600000003", ownerRow().get("mobile").getAsString());
    }

    @Test
    public void addedFamilyMemberJoinsTheFamilyList() {
        ClmLogin.as("liuqiang", "销售顾问");
        CarOwnerInfoActivity screen = open();
        InputListAdapter adapter = baseInfo(screen);
        ListView list = (ListView) screen.findViewById(R.id.carownerinfo_detail_tab_ownerbaseinfo_list);
        // The add-member entry is found by its position among the adapter's items, so the matching
        // row view can be rendered and clicked.
        int button = adapter.getInputListDataList().indexOf(adapter.getInputListDataByKey("AddFamilyMember"));
        // getView with a null convertView builds a fresh row. Clicking it fires the listener set
        // on that row view, not on the ListView.
        adapter.getView(button, null, list).performClick();
        // Robolectric only records the started intent, so the test builds the form from it by
        // hand.
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        Forms.type(form, "CON_NAME", "张小明");
        // The relation is picked by its option key, not by the label shown.
        Forms.choose(form, "CON_RELATION", "60061002");
        form.findViewById(R.id.btn_save).performClick();
        confirm();
        // The form finishes only after a successful save, so waiting for finishing also waits for
        // the request.
        AppWait.until(form::isFinishing);
        assertEquals("新增家庭成员成功", ShadowToast.getTextOfLatestToast());

        // Hands the form's own result intent back to the owner screen, which adds the new member
        // to its family list.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        @SuppressWarnings("unchecked")
        List<List<InputListItem>> family = (List<List<InputListItem>>) adapter.getInputListDataByKey("FAMILY_MEMBER_LIST").getObj();
        // Two members means the seeded one plus the one just added, in that order.
        assertEquals(2, family.size());
        assertEquals("张小明", family.get(1).get(0).getText());
    }

    @Test
    public void openContactRecordLeadsToTheFeedbackForm() {
        ClmLogin.as("liuqiang", "销售顾问");
        CarOwnerInfoActivity screen = open();
        // The contact record tab builds its list after it is tapped, so the test waits for that
        // list to appear.
        screen.findViewById(R.id.tv_tab_owner_contact_record).performClick();
        AppWait.until(() -> screen.findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list) != null);
        ListView records = (ListView) screen.findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list);
        assertEquals(2, records.getAdapter().getCount());
        // Renders row 1 and joins its texts, so the contact type and the unfinished status can be
        // checked in a single string.
        String row = Screens.texts(records.getAdapter().getView(1, null, records));
        assertTrue(row, row.contains("电话") && row.contains("未完成"));
        // A null view is enough for performItemClick here, since the screen goes by the position
        // of the tapped row.
        records.performItemClick(null, 1, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        InputListItemActivity feedback = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // An open record's feedback form has a title and shows a save button.
        assertTrue(((TextView) feedback.findViewById(R.id.text_title)).getText().length() > 0);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void aSavedFeedbackShowsInTheRefetchedContactList() {
        ClmLogin.as("liuqiang", "销售顾问");
        CarOwnerInfoActivity screen = open();
        screen.findViewById(R.id.tv_tab_owner_contact_record).performClick();
        AppWait.until(() -> screen.findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list) != null);
        ListView records = (ListView) screen.findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list);
        records.performItemClick(null, 1, 0);
        AppWait.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent formIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity feedback = Robolectric.buildActivity(InputListItemActivity.class, formIntent).setup().get();
        // Required fields are filled first; the result text typed afterwards is then the one the
        // form sends.
        Forms.fillRequired(feedback);
        Forms.type(feedback, "FA_RESULT", "车主对车辆满意");
        feedback.findViewById(R.id.btn_save).performClick();
        confirm();
        AppWait.until(feedback::isFinishing);
        // A result with null data is enough to start the refetch.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, null);
        // This is checked straight after receiveResult, before the new rows arrive.
        assertTrue("the rows stay while they are fetched again", !Screens.rows(records).isEmpty());
        // The tapped record now comes back first and completed, and the list still has two rows
        // rather than an added copy.
        AppWait.until(() -> Screens.rows(records).get(0).contains("已完成"));
        assertEquals(2, Screens.rows(records).size());
    }

    /**
     * The screen is closed while a contact record it was asked to open is still loading, and its
     * loading dialog must not stay shown.
     */
    @Test
    public void aContactRecordTappedAndLeftOpensNothing() {
        ClmLogin.as("liuqiang", "销售顾问");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOwnerInfoActivity.class)
                .putExtra(CarOwnerInfoActivity.EXTRA_OWNER_ID, OWNER);
        // The ActivityController is kept so the screen can be paused, stopped and destroyed later.
        ActivityController<CarOwnerInfoActivity> controller = Robolectric.buildActivity(CarOwnerInfoActivity.class, intent).setup();
        controller.get().findViewById(R.id.tv_tab_owner_contact_record).performClick();
        AppWait.until(() -> controller.get().findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list) != null);
        ListView records = (ListView) controller.get().findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list);
        AppWait.until(() -> records.getAdapter().getCount() == 2);
        records.performItemClick(null, 1, 0);
        // The dialog shown right after the tap is the loading dialog of the record request.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen is torn down before the request's answer arrives, and the dialog captured
        // above must then be hidden.
        controller.pause().stop().destroy();
        AppWait.until(() -> !loading.isShowing());
    }
}
