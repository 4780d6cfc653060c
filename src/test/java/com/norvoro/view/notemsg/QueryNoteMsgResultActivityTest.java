/*
 * Tests menu 1009, the dealer's lead note list, against the stub CUST_NOTE_MSG table. Tests check
 * the initial listing, paging when a refresh overlaps a next-page load, and voiding a note.
 * Voiding goes from a row tap to the dialog list it opens, then to the void form started from
 * there, and back to the list through a RESULT_OK delivered by hand. listIn finds the ListView
 * inside that dialog's window.
 */
package com.norvoro.view.notemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Menu 1009 lists the dealer's customer lead notes; a note is voided from its row. */
@RunWith(RobolectricTestRunner.class)
public class QueryNoteMsgResultActivityTest {

    /**
     * Stub backend from sign-in; the paging test copies note 1 in its store.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void leadNotesAreListed() {
        Intent intent = Screens.menu(1009);
        assertEquals(QueryNoteMsgResultActivity.class.getName(), intent.getComponent().getClassName());
        QueryNoteMsgResultActivity screen = Robolectric.buildActivity(QueryNoteMsgResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_notemsg_listview);
        AppWait.until(() -> Screens.rows(list).size() == 2);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("陈先生"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Nine copies of note 1, ids 3 to 11, join the two stub notes to make eleven, one more
        // than a page of ten. Each copy gets a distinct name from 留资3 to 留资11.
        for (int id = 3; id <= 11; id++) {
            JsonObject note = servers.crm.store().table("CUST_NOTE_MSG").find("id", "1").deepCopy();
            note.addProperty("id", id);
            note.addProperty("noteMsgName", "留资" + id);
            servers.crm.store().table("CUST_NOTE_MSG").insert(note);
        }
        QueryNoteMsgResultActivity screen = Robolectric.buildActivity(QueryNoteMsgResultActivity.class, Screens.menu(1009)).setup().get();
        PullRefreshAndLoadMoreListView list = screen.findViewById(R.id.query_notemsg_listview);
        AppWait.until(() -> Screens.rows(list).size() == 10);
        // The first page is kept so the refreshed list is compared row by row, not only by count.
        List<String> firstPage = Screens.rows(list);
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(firstPage, Screens.rows(list));
        assertEquals("加载更多", footer.getText().toString());
    }

    /** 作废 on a row opens the void form; a reason and the confirmation void the note. */
    @Test
    public void aLeadNoteIsVoided() {
        QueryNoteMsgResultActivity screen = Robolectric.buildActivity(QueryNoteMsgResultActivity.class, Screens.menu(1009)).setup().get();
        ListView list = screen.findViewById(R.id.query_notemsg_listview);
        AppWait.until(() -> Screens.rows(list).size() == 2);
        // Tapping the row at position 2 opens a dialog; position 2 in that dialog's list must
        // start the void form.
        list.performItemClick(list, 2, 0);
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(list, 2, 0);
        Intent voidIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, voidIntent).setup().get();
        // Sets loseReason to 90301003 before saving and confirming.
        Forms.choose(form, "loseReason", "90301003");
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppWait.until(form::isFinishing);
        assertEquals("留资信息作废成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is delivered by hand; the voided note then drops out, leaving one row.
        shadowOf(screen).receiveResult(voidIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> Screens.rows(list).size() == 1);
    }

    /**
     * Depth-first search for the first ListView in a view tree. A ListView root is returned
     * itself, a non-group view yields null, and null comes back when the tree has no ListView.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
