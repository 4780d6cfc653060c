package com.norvoro.view.notemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1-38: menu 1009 lists the dealer's customer lead notes. */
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
}
