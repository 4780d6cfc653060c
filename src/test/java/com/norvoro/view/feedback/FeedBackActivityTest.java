package com.norvoro.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1-33: menu 1005 lists the overdue delivery revisits in its second tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void overdueRevisitsAreListed() {
        Intent intent = Screens.menu(1005);
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView overdue = screen.findViewById(R.id.feedback_tab_over_listview);
        AppWait.until(() -> Screens.rows(overdue).size() == 1);
        assertTrue(Screens.rows(overdue).get(0), Screens.rows(overdue).get(0).contains("浦江物流有限公司"));
    }
}
