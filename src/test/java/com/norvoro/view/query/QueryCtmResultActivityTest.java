package com.norvoro.view.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.norvoro.Forms;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** Menu 3001 (我的客户) lists the signed-in consultant's customers; conditions, and the form of menu 3002, narrow it. */
@RunWith(RobolectricTestRunner.class)
public class QueryCtmResultActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    private static List<String> rowsOf(Intent intent) {
        QueryCtmResultActivity screen = Robolectric.buildActivity(QueryCtmResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> !Screens.rows(list).isEmpty());
        return Screens.rows(list);
    }

    @Test
    public void myCustomersAreListed() {
        Intent intent = Screens.menu(3001);
        assertEquals(QueryCtmResultActivity.class.getName(), intent.getComponent().getClassName());
        List<String> rows = rowsOf(intent);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("黄晓明") && rows.get(0).contains("13600000001"));
    }

    @Test
    public void aNameConditionNarrowsTheList() {
        Intent intent = Screens.menu(3001).putExtra("ctmName", "马");
        List<String> rows = rowsOf(intent);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("马丽"));
    }

    @Test
    public void theSeriesAndCardDateOfTheFormNarrowTheList() {
        InputListItemActivity form = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(3002)).setup().get();
        Forms.choose(form, "CTMI_SERIES", "61");
        InputListItem start = Forms.item(form, "CREATE_CARD_DATESTART");
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 1);
        start.setCalendar(day);
        Forms.changed(form, start);
        form.findViewById(R.id.btn_save).performClick();
        List<String> rows = rowsOf(shadowOf(form).getNextStartedActivity());
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("黄晓明"));
    }
}
