/*
 * Robolectric tests of the group list opened from menu 1001 and of accepting an invitation through
 * the message screens. Unlike the other attendance tests it keeps no server handle and asserts
 * only on screen text and result codes. The rows helper reads one TextView id from each adapter
 * row. The invitation test pauses and stops the group screen while its children run, passes their
 * results back by hand, then restarts it to see the list reload.
 */
package com.norvoro.view.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The attendance groups reached from menu 1001, and answering an invitation. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    /** Menu 1001 as the home grid runs it; the started screen is built from the intent it sent. */
    private static ActivityController<AttendanceDefaultFragmentActivity> openFromMenu() {
        // The intent comes from Screens.menu(1001), so the target check in start also covers the
        // menu entry.
        return start(Screens.menu(1001));
    }

    private static ActivityController<AttendanceDefaultFragmentActivity> start(Intent intent) {
        // A menu or message intent aimed at another screen fails here, before any build.
        assertEquals(AttendanceDefaultFragmentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, intent).setup();
    }

    private static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Checking for a null adapter returns an empty list while the adapter is still unset, so
        // AppWait keeps polling instead of throwing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void groupsAreListedWithTheInvitationBadge() {
        Activity screen = openFromMenu().get();
        ListView list = screen.findViewById(R.id.query_attendance_list);
        AppWait.until(() -> rows(list, R.id.groupName).size() == 2);
        // Group names come in this order, with the roles 组员 for the first and 负责人 for the second.
        assertEquals("[浦江展厅考勤组, 销售一组]", rows(list, R.id.groupName).toString());
        assertEquals("[角色:组员, 角色:负责人]", rows(list, R.id.character).toString());
        View badge = screen.findViewById(R.id.attendance_message_red);
        // The red badge becomes visible once pending invitations have loaded.
        AppWait.until(() -> badge.getVisibility() == View.VISIBLE);
    }

    /** Accepting the received invitation adds its group to the list when the screens close again. */
    @Test
    public void acceptingAnInvitationJoinsTheGroup() {
        ActivityController<AttendanceDefaultFragmentActivity> groupScreen = openFromMenu();
        Activity groups = groupScreen.get();
        ListView groupList = groups.findViewById(R.id.query_attendance_list);
        AppWait.until(() -> rows(groupList, R.id.groupName).size() == 2);

        groups.findViewById(R.id.btn_message).performClick();
        ShadowActivity.IntentForResult toMessages = shadowOf(groups).getNextStartedActivityForResult();
        // Pauses and stops the group screen as Android would when the message screen covers it, so
        // the later restart and resume can reload the list.
        groupScreen.pause().stop();
        Activity messages = start(toMessages.intent).get();
        TextView received = messages.findViewById(R.id.receive_message);
        // The message screen must count one pending invitation before it is opened.
        AppWait.until(() -> "待处理:1".contentEquals(received.getText()));

        messages.findViewById(R.id.receive_item).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(messages).getNextStartedActivityForResult();
        Activity invitations = start(toList.intent).get();
        ListView list = invitations.findViewById(R.id.attendance_message_list);
        AppWait.until(() -> rows(list, R.id.groupName).contains("周末值班组"));
        // The row index is found once and used again after accepting. Each getView with a null
        // view inflates a fresh row from the adapter's current data.
        int row = rows(list, R.id.groupName).indexOf("周末值班组");
        View item = list.getAdapter().getView(row, null, list);
        item.findViewById(R.id.attendance_message_accept).performClick();
        AppWait.until(() -> "已接受".contentEquals(((TextView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.attendance_message_status)).getText()));

        invitations.findViewById(R.id.btn_back).performClick();
        // Backing out of the invitation list gives 201. Handed that result, the message screen
        // itself sets RESULT_OK, which is then passed to the group screen.
        assertEquals(201, shadowOf(invitations).getResultCode());
        shadowOf(messages).receiveResult(toList.intent, shadowOf(invitations).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(messages).getResultCode());
        shadowOf(groups).receiveResult(toMessages.intent, shadowOf(messages).getResultCode(), null);
        // Restarting and resuming after the result is delivered reloads the list, which then has
        // the accepted group as a third row.
        groupScreen.restart().resume();
        AppWait.until(() -> rows(groupList, R.id.groupName).size() == 3);
        assertTrue(rows(groupList, R.id.groupName).contains("周末值班组"));
    }
}
