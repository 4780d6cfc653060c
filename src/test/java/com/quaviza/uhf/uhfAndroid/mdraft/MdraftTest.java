/*
 * Robolectric tests drive the draft list and draft content screens end to end. newDraft adds one
 * draft through the list's add dialog, clicks its first row and builds the content activity from
 * the intent that click started. Each test then works on that new content screen: it adds a text
 * entry, a whitespace-only entry or a photo, and reads the outcome from the entry list's adapter,
 * the latest toast or the file the entry names.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftData;
import com.quaviza.uhf.uhfAndroid.stubs.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A notebook draft is created and a text entry is kept in it. */
@RunWith(RobolectricTestRunner.class)
public class MdraftTest {

    /** Creates a draft through the list's add dialog and opens it. */
    private static MdraftContentActivity newDraft(String title) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the add button is pressed.
        MdraftListActivity list = Robolectric.buildActivity(MdraftListActivity.class).setup().get();
        list.findViewById(R.id.btn_add).performClick();
        // The add button is expected to show a dialog whose custom view is an EditText, and the
        // title is typed into that view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper, so the list is current
        // before its count is read.
        ShadowLooper.idleMainLooper();
        ListView drafts = list.findViewById(R.id.listview_mdraftlist);
        // The list must hold only the new draft, so row 0, clicked next, is that draft.
        assertEquals(1, drafts.getAdapter().getCount());
        shadowOf(drafts).performItemClick(0);
        // Robolectric does not launch started activities itself, so the intent from the row click
        // is replayed into a new content activity.
        Intent open = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(MdraftContentActivity.class, open).setup().get();
    }

    @Test
    public void textEntryIsKeptInTheDraft() {
        MdraftContentActivity draft = newDraft("客户回访记录");
        EditText text = draft.findViewById(R.id.et_content);
        text.requestFocus();
        text.setText("王先生下周三到店保养");
        draft.findViewById(R.id.btn_add).performClick();
        ListView entries = draft.findViewById(R.id.listview_mdraftcontentlist);
        assertEquals(1, entries.getAdapter().getCount());
        assertEquals("王先生下周三到店保养", ((MdraftData) entries.getAdapter().getItem(0)).getMdataValue());
        // After a successful add, the input field is expected to be empty.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void blankEntryIsRefused() {
        MdraftContentActivity draft = newDraft("空白");
        EditText text = draft.findViewById(R.id.et_content);
        // Only spaces, so the test expects the same refusal as for empty input: a toast and no new
        // row.
        text.setText("   ");
        draft.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) draft.findViewById(R.id.listview_mdraftcontentlist)).getAdapter().getCount());
    }

    @Test
    public void takenPictureIsKeptInTheDraft() throws Exception {
        // This is set before the draft screen is built, so that screen sees mounted storage from
        // its creation on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MdraftContentActivity draft = newDraft("车损照片");
        // The click on the take-picture button is passed in as a callback, so the Camera helper
        // decides when the button is pressed.
        Camera.takePicture(draft, () -> draft.findViewById(R.id.btn_takepicture).performClick());
        ListView entries = draft.findViewById(R.id.listview_mdraftcontentlist);
        assertEquals(1, entries.getAdapter().getCount());
        MdraftData picture = (MdraftData) entries.getAdapter().getItem(0);
        // The entry's value is a file name under RAW_FILE_PATH, and a length above zero means
        // picture bytes were written, not just an empty file created.
        assertTrue(new File(MdraftContentActivity.RAW_FILE_PATH, picture.getMdataValue()).length() > 0);
    }
}
