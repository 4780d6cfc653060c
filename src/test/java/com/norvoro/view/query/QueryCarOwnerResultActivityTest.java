package com.norvoro.view.query;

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

/** C1-20: menu 3003 (我的车主) lists the dealer's car owners. */
@RunWith(RobolectricTestRunner.class)
public class QueryCarOwnerResultActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void carOwnersAreListed() {
        Intent intent = Screens.menu(3003);
        assertEquals(QueryCarOwnerResultActivity.class.getName(), intent.getComponent().getClassName());
        QueryCarOwnerResultActivity screen = Robolectric.buildActivity(QueryCarOwnerResultActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.query_car_owner_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).contains("浦江物流有限公司"));
    }
}
