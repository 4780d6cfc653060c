/*
 * Opens the test-drive list of menu 1013 as a signed-in user and checks that its single stored
 * drive shows the customer's name, mobile number and state text in one row.
 */
package com.norvoro.view.testdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Menu 1013 lists the consultant's test drives with their state. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveActivityTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void testDrivesAreListed() {
        Intent intent = Screens.menu(1013);
        assertEquals(TestDriveActivity.class.getName(), intent.getComponent().getClassName());
        TestDriveActivity screen = Robolectric.buildActivity(TestDriveActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy);
        // Rows load asynchronously, so the test waits for exactly the one stored drive before
        // reading it.
        AppWait.until(() -> Screens.rows(list).size() == 1);
        String row = Screens.rows(list).get(0);
        assertTrue(row, row.contains("李先生") && row.contains("13900000041") && row.contains("已录入信息"));
    }
}
