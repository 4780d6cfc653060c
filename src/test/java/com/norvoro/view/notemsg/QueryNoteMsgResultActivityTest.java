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

import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu 1009 lists the dealer's customer lead notes; a note is voided from its row. */
@RunWith(RobolectricTestRunner.class)
public class QueryNoteMsgResultActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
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

    /** 作废 on a row opens the void form; a reason and the confirmation void the note. */
    @Test
    public void aLeadNoteIsVoided() {
        QueryNoteMsgResultActivity screen = Robolectric.buildActivity(QueryNoteMsgResultActivity.class, Screens.menu(1009)).setup().get();
        ListView list = screen.findViewById(R.id.query_notemsg_listview);
        AppWait.until(() -> Screens.rows(list).size() == 2);
        list.performItemClick(list, 2, 0);
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(list, 2, 0);
        Intent voidIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, voidIntent).setup().get();
        Forms.choose(form, "loseReason", "90301003");
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppWait.until(form::isFinishing);
        assertEquals("留资信息作废成功", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(voidIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> Screens.rows(list).size() == 1);
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
