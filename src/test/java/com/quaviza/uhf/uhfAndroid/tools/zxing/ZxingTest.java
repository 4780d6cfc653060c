/*
 * Tests the QR demo screen. One test types text, presses create and expects the code ImageView to
 * gain a drawable. The other presses scan, feeds a result with codedContent back to the demo and
 * follows the intent it starts into ZxingWebActivity. It then builds that web screen directly with
 * non-address text in EXTRA_URL and checks that the WebView loads nothing.
 */
package com.quaviza.uhf.uhfAndroid.tools.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.quaviza.uhf.uhfAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR demo makes a code from typed text and opens a scanned web address. */
@RunWith(RobolectricTestRunner.class)
public class ZxingTest {

    @Test
    public void typedTextBecomesACode() {
        ZxingTestActivity demo = Robolectric.buildActivity(ZxingTestActivity.class).setup().get();
        ((EditText) demo.findViewById(R.id.zxing_url_input)).setText("https://example.org/car");
        // Only the presence of a drawable is checked, not what the code encodes.
        demo.findViewById(R.id.zxing_create).performClick();
        assertNotNull(((ImageView) demo.findViewById(R.id.zxing_code)).getDrawable());
    }

    @Test
    public void scannedAddressOpensInTheWebPageButOtherTextDoesNot() {
        ZxingTestActivity demo = Robolectric.buildActivity(ZxingTestActivity.class).setup().get();
        demo.findViewById(R.id.zxing_scan).performClick();
        // The scanner's intent is kept so receiveResult can match it to the request the demo made.
        Intent scan = shadowOf(demo).getNextStartedActivityForResult().intent;
        shadowOf(demo).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://127.0.0.1/page"));
        // The scanned content is an http address, so the demo is expected to open the web screen
        // with it.
        Intent web = shadowOf(demo).getNextStartedActivity();
        ZxingWebActivity page = Robolectric.buildActivity(ZxingWebActivity.class, web).setup().get();
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // The intent is built by hand rather than through the demo, so the web screen's own
        // handling of non-address text is what gets tested.
        Intent text = new Intent(demo, ZxingWebActivity.class).putExtra(ZxingWebActivity.EXTRA_URL, "VIN LSJA24U99JS000001");
        ZxingWebActivity none = Robolectric.buildActivity(ZxingWebActivity.class, text).setup().get();
        // A null last URL means the WebView was never asked to load anything.
        assertNull(shadowOf((WebView) none.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
