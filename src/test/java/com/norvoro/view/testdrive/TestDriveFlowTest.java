/*
 * Walks the test-drive screens end to end against the stub CRM. One test takes drive 1 from start
 * to finish by tapping the list's first row three times: the first tap leads through a vehicle
 * scan to the start screen, the second to the finish screen and the third to the details, with the
 * stored testDriveStatus checked after each submit. The registration tests go from the focus
 * page's scan of a signed customer QR to the information form. started picks the wanted screen out
 * of the recorded starts, and shown reads the latest alert dialog for the waits to poll.
 */
package com.norvoro.view.testdrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvoro.Screens;
import newui.utils.NewuiMD5;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.Camera;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A customer registered from his WeChat code; a test drive started with a scanned vehicle, finished, then viewed. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveFlowTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
        Context app = RuntimeEnvironment.getApplication();
        // A fine-location grant, an enabled GPS provider and a fix at latitude 31.2, longitude
        // 121.5 are in place before any screen opens, so screens that ask for the position get one
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf(lm).simulateLocation(here);
    }

    /** The list of menu 1013, its first row tapped; returns the list screen. */
    private static TestDriveActivity tapFirst() {
        TestDriveActivity screen = Robolectric.buildActivity(TestDriveActivity.class, Screens.menu(1013)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy);
        AppWait.until(() -> Screens.rows(list).size() == 1);
        // Creates and binds a holder for position 0 directly and clicks its item view, so the tap
        // does not depend on the RecyclerView having laid out child views.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        return screen;
    }

    /** The next start of that screen, the starts recorded before it (a scanner's) passed over. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each poll removes a recorded start for any other screen, so a queue of scanner then
        // target leaves the target at the head on the next poll. The matching intent stays queued
        // until getNextStartedActivity below takes it.
        AppWait.until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !screen.getName().equals(next.getComponent().getClassName())) shadowOf(from).getNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static String status() {
        // Reads drive 1's stored state afresh from the stub CRM store on each call.
        return StubServers.start().crm.store().table("TEST_DRIVE").find("testDriveId", "1").get("testDriveStatus").getAsString();
    }

    private static void submit(QianKeUserInformation info, String done) {
        info.findViewById(R.id.bt_submit).performClick();
        // Submitting is asynchronous; the wait ends once the latest dialog shows the expected
        // message.
        AppWait.until(() -> shown(done));
    }

    /** Whether the latest dialog (a MaterialDialog's AlertDialog) shows the text. */
    private static boolean shown(String text) {
        // False while no alert dialog has been recorded; otherwise the text must be among those
        // Screens.texts collects from the dialog's views.
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aScannedVehicleStartsFinishesAndShowsTheTestDrive() {
        TestDriveActivity list = tapFirst();
        // The first tap starts the scanner for a result, and the scan's result is delivered
        // against that intent.
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        // The scanned code is a URL on the stub CRM carrying VIN, plate, dealer, model and series;
        // the VIN must be one the dealer has a record of.
        String code = servers.crm.base() + "/testdrive/vin?vin=LPJ00V8A0R0000099&carLicense=A99999"
                + "&dealerCode=D310010&modelNameCn=V8-28T&seriesNameCn=V8";
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        QianKeUserInformation start = Robolectric.buildActivity(QianKeUserInformation.class,
                started(list, QianKeUserInformation.class)).setup().get();
        // tv_xijie2 shows the scanned VIN, proving the code reached the start screen.
        assertEquals("LPJ00V8A0R0000099", ((TextView) start.findViewById(R.id.tv_xijie2)).getText().toString());
        submit(start, "开始试乘试驾！");
        // The stored status is 90701004 after the start submit and 90701002 after the finish, and
        // tapping the same row then leads to a different screen.
        assertEquals("90701004", status());

        TestDriveActivity running = tapFirst();
        QianKeUserInformation finish = Robolectric.buildActivity(QianKeUserInformation.class,
                started(running, QianKeUserInformation.class)).setup().get();
        // The finish screen fills its fields from a load, so the test waits for the customer's
        // name before submitting.
        AppWait.until(() -> "李先生".equals(((TextView) finish.findViewById(R.id.tv_name2)).getText().toString()));
        submit(finish, "试乘试驾结束！");
        assertEquals("90701002", status());

        TestDriveActivity ended = tapFirst();
        Intent details = started(ended, TestPeopleMessageActivity.class);
        TestPeopleMessageActivity people = Robolectric.buildActivity(TestPeopleMessageActivity.class, details).setup().get();
        RecyclerView rows = people.findViewById(R.id.recycleview);
        // The adapter is set only after loading, so the wait checks it for null; the rows are
        // joined so one contains covers all of them.
        AppWait.until(() -> rows.getAdapter() != null && String.join(";", Screens.rows(rows)).contains("LPJ00V8A0R0000099"));
        assertTrue(String.join(";", Screens.rows(rows)).contains("13900000041"));
    }

    /** A scanned vehicle the dealer has no record of is refused with the lookup's message. */
    @Test
    public void anUnknownVehicleIsRefused() {
        TestDriveActivity list = tapFirst();
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        // NOSUCHVIN has no record, so the lookup is expected to refuse it with 试驾车不存在.
        String code = servers.crm.base() + "/testdrive/vin?vin=NOSUCHVIN&carLicense=A1&dealerCode=D310010&modelNameCn=M&seriesNameCn=S";
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        AppWait.until(() -> shown("试驾车不存在"));
        shadowOf(list).getNextStartedActivity(); // the scanner's own start
        // Nothing else may have been started: the refusal must not open the start screen.
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    /** The customer's WeChat QR as the scanner hands it over, signed as the focus page checks it. */
    private static InputInformationActivity registration(String protocol) {
        // Built with an empty intent; the right-hand button starts the scanner for a result.
        WoxingFocusActivity focus = Robolectric.buildActivity(WoxingFocusActivity.class, new Intent()).setup().get();
        focus.findViewById(R.id.btn_right).performClick();
        Intent scan = shadowOf(focus).getNextStartedActivityForResult().intent;
        // MD5 of openid, name, mobile, protocol number and a fixed key, joined in that order;
        // changing any of these QR fields without recomputing the signature would fail the page's
        // check.
        String sign = NewuiMD5.getMD5("o-wx-009" + "王女士" + "13900000099" + protocol + "YOUR_SIGNATURE_KEY");
        String qr = "{\"custMobile\":\"13900000099\",\"custName\":\"王女士\",\"openid\":\"o-wx-009\",\"protoclNo\":\""
                + protocol + "\",\"signature\":\"" + sign + "\"}";
        shadowOf(focus).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", qr));
        // started passes over the scanner's start and returns the form's intent, which is then
        // built into the screen.
        return Robolectric.buildActivity(InputInformationActivity.class, started(focus, InputInformationActivity.class)).setup().get();
    }

    /** The scanned customer is registered for a ride (试乘, no licence needed). */
    @Test
    public void aCustomerIsRegisteredFromHisWeChatCode() {
        // A protocol number that has not been used yet, so the registration goes through.
        InputInformationActivity form = registration("P20240301009");
        assertEquals("王女士", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        form.findViewById(R.id.bt_submit).performClick();
        AppWait.until(() -> shown("提交成功"));
        // The stored row is found by protocol number; with the spinner left at its default,
        // testDriveType is expected to be 90711001.
        assertEquals("王女士", servers.crm.store().table("TEST_DRIVE").find("protoclNo", "P20240301009").get("custName").getAsString());
        assertEquals("90711001", servers.crm.store().table("TEST_DRIVE").find("protoclNo", "P20240301009").get("testDriveType").getAsString());
    }

    /** A test drive (试驾) needs the driving licence photo; a used code is refused. */
    @Test
    public void aDriveNeedsTheLicenceAndACodeServesOnce() {
        InputInformationActivity form = registration("P20240301009");
        ((android.widget.Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        // Idling the main looper runs the spinner's queued selection callback before the submit
        // reads the type.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        form.findViewById(R.id.bt_submit).performClick();
        // The error appears inline in tv_errormsg and is checked straight after the click, so it
        // is set before any request.
        assertEquals("请选择驾驶证照片上传", ((TextView) form.findViewById(R.id.tv_errormsg)).getText().toString());

        // P20240110001 is expected to be refused as already used; since the form is still built,
        // the test checks the dialog text.
        registration("P20240110001");
        AppWait.until(() -> shown("此二维码已被使用，请重新生成"));
    }

    /** A test drive is registered with the licence photo the camera took. */
    @Test
    public void aDriveIsRegisteredWithTheLicencePhotoTaken() throws Exception {
        // Mounted external storage lets the camera flow write its photo file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        InputInformationActivity form = registration("P20240301009");
        ((android.widget.Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The click is passed as a callback, so Camera.takePicture can answer the camera start
        // that the click causes.
        Camera.takePicture(form, () -> form.findViewById(R.id.takepicture).performClick());
        // The licence preview becomes visible once the photo is back.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_jiazhao).getVisibility());
        form.findViewById(R.id.bt_submit).performClick();
        AppWait.until(() -> shown("提交成功"));
        // The stored drivingLicenseFilePath must name a file that the stub store holds, which
        // shows the photo itself was uploaded, not just its path.
        assertNotNull(servers.crm.store().file(servers.crm.store().table("TEST_DRIVE")
                .find("protoclNo", "P20240301009").get("drivingLicenseFilePath").getAsString()));
    }
}
