package com.norvoro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.FixCodeVO;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The advanced update screen fills, refreshes and resets the local dictionary. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingTest {

    @Before
    public void pointAtStandIns() {
        // Reseeding the servers and resetting the dictionary before each test gives every test the
        // same server data and an empty local store.
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        FixCodeDaoNew.resetDb();
    }

    /** Presses one of the screen's buttons and runs the update screen it starts; returns its message. */
    private String update(int button) {
        AdvancedSettingActivity screen = Robolectric.buildActivity(AdvancedSettingActivity.class).setup().get();
        screen.findViewById(button).performClick();
        // The button only records the start; no update runs until the updater is built here from
        // that intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdateDbAcitivity.class.getName(), next.getComponent().getClassName());
        UpdateDbAcitivity updater = Robolectric.buildActivity(UpdateDbAcitivity.class, next).setup().get();
        // The updater finishes itself when its work ends, so its message is final once isFinishing
        // is true.
        AppWait.until(updater::isFinishing);
        return ((TextView) updater.findViewById(R.id.update_db_message)).getText().toString();
    }

    private static List<FixCodeVO> relations() {
        // The rows stored under code type 6006, which the tests count and read.
        return FixCodeDaoNew.getFixCodeByCodeType(6006);
    }

    @Test
    public void updateFillsTheDictionary() {
        assertEquals("本地数据更新完成", update(R.id.btn_update_db));
        assertEquals("配偶", relations().get(0).getCodeName());
        assertEquals(5, FixCodeDaoNew.getAllCustomerLevelList().size());
    }

    @Test
    public void secondUpdateFindsNothingNewButFullUpdateLoadsAgain() {
        update(R.id.btn_update_db);
        // A second incremental update finds nothing new and says so, while the full-update button
        // loads again and still leaves four rows, with no duplicates.
        assertEquals("本地数据已是最新", update(R.id.btn_update_db));
        assertEquals("本地数据更新完成", update(R.id.btn_update_all_db));
        assertEquals(4, relations().size());
    }

    @Test
    public void resetEmptiesTheDictionaryOnlyWhenConfirmed() {
        update(R.id.btn_update_db);
        AdvancedSettingActivity screen = Robolectric.buildActivity(AdvancedSettingActivity.class).setup().get();
        screen.findViewById(R.id.btn_reset_db).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must leave all four rows in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work posted by the click before the rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(4, relations().size());
        screen.findViewById(R.id.btn_reset_db).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(relations().isEmpty());
    }
}
