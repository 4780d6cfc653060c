/*
 * Drives the new main screen under different signed-in users and checks which screens its tiles
 * and settings open. Each test signs in through mainAs, which reseeds the stub servers before it
 * builds the main activity. page brings a pager tab into view and returns its fragment's layout.
 * Taps are then checked by reading the class of the next started activity. The settings test
 * instead reads the push flag of ClientDataDao after each choice.
 */
package newui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norvoro.Forms;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.ui.chepaiandvinchange.ChepaiSearch;
import com.weldetix.ui.drwx.DangRiWeiXiuActivity;

import newui.ui.reception.NEW_DMS_MAIN_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DMS "more" screen and the query tab of the new main screen, by the user's grants;
 * the client settings' arrival-reminder switch (the CLM path of the settings is in ClmMenusTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NewUIMenusTest {

    /**
     * Each call starts and reseeds stub servers and signs the app in as user. Any activity built
     * after that sees this user's grants.
     */
    private static NEW_DMS_MAIN_Activity mainAs(String user) throws Exception {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        servers.signInDms("3100101", user, "abc123");
        return Robolectric.buildActivity(NEW_DMS_MAIN_Activity.class).setup().get();
    }

    /**
     * The tab is switched without animation, and the loop waits until the fragment has a view. The
     * one-slot array carries that view out of the lambda.
     */
    private static View page(NEW_DMS_MAIN_Activity main, int position) {
        ViewPager pager = main.findViewById(R.id.mainContent);
        pager.setCurrentItem(position, false);
        View[] page = new View[1];
        AppWait.until(() -> {
            Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
            return (page[0] = f.getView()) != null;
        });
        return page[0];
    }

    /**
     * Returns the target class of the next started activity that Robolectric recorded for from,
     * and takes that entry off its queue.
     */
    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void moreScreenShowsTheGrantedFunctions() throws Exception {
        NEW_DMS_MAIN_Activity main = mainAs("wangfang");
        // The main grid's tile tagged 9999 opens the more screen. That screen is then built on its
        // own, since Robolectric does not start activities.
        page(main, 0).findViewById(R.id.gridLayout).findViewWithTag(9999).performClick();
        assertEquals(NewUIMoreActivity.class.getName(), next(main));
        NewUIMoreActivity more = Robolectric.buildActivity(NewUIMoreActivity.class).setup().get();
        more.findViewById(R.id.more_gridLayout).findViewWithTag(5007).performClick();
        assertEquals(ChepaiSearch.class.getName(), next(more));

        // Signing in again as lijun changes the grants, so the more screen built next lacks the
        // tile tagged 5001.
        mainAs("lijun");
        more = Robolectric.buildActivity(NewUIMoreActivity.class).setup().get();
        assertNull(more.findViewById(R.id.more_gridLayout).findViewWithTag(5001));
    }

    @Test
    public void queryTabOpensTheTappedQuery() throws Exception {
        NEW_DMS_MAIN_Activity main = mainAs("wangfang");
        page(main, 1).findViewWithTag(6000).performClick();
        assertEquals(DangRiWeiXiuActivity.class.getName(), next(main));
    }

    @Test
    public void clientSettingsOfTheCentreSwitchTheArrivalReminder() throws Exception {
        NEW_DMS_MAIN_Activity main = mainAs("wangfang");
        // Page 3's client-settings row opens the settings form, and the form is built from the
        // intent that row started.
        page(main, 3).findViewById(R.id.ll_kehuduanshezhi).performClick();
        InputListItemActivity settings = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The stored push flag follows each choice at once, so a switch to NO_PUSH and back to
        // PUSH shows both states.
        Forms.choose(settings, "IS_PUSH", "NO_PUSH");
        assertFalse(ClientDataDao.getInstance().isPush());
        Forms.choose(settings, "IS_PUSH", "PUSH");
        assertTrue(ClientDataDao.getInstance().isPush());
    }
}
