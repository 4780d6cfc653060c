/*
 * Tests the capture activity on image files. picture draws a QR code with ZXing's QRCodeWriter
 * onto a white 200x200 bitmap and saves it as a PNG in the cache directory. scan starts
 * MySimpleCaptureActivity with that path in EXTRA_PICTURE plus a SELECTED_POSITION extra. A
 * decodable picture must finish the activity with RESULT_OK, the text in codedContent and the
 * position echoed back. A blank picture must show the scan_failed toast, keep the activity open
 * and start an ACTION_GET_CONTENT request. NATIVE graphics mode makes bitmap pixels and PNG
 * encoding real, so the activity has actual image data to decode.
 */
package com.veltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaviza.uhf.uhfAndroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The scanner reads the code in the picture handed to it and returns its text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySimpleCaptureActivityTest {

    private static File picture(String name, String text) throws Exception {
        // 200x200 matches the encode size, so each matrix bit maps to exactly one pixel with no
        // scaling.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // This fills an opaque white background, and a null text leaves the image blank, giving a
        // picture with no code.
        bitmap.eraseColor(0xFFFFFFFF);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // Set bits become opaque black and unset bits stay white.
                    if (m.get(x, y)) bitmap.setPixel(x, y, 0xFF000000);
                }
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the saved pixels are exactly the drawn ones, and the quality
            // value of 100 is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Activity scan(File picture) {
        // The position 3 is checked later to show that the activity copies this extra into its
        // result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySimpleCaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_PICTURE, picture.getAbsolutePath())
                .putExtra("SELECTED_POSITION", 3);
        return Robolectric.buildActivity(MySimpleCaptureActivity.class, intent).setup().get();
    }

    @Test
    public void codeInThePictureIsReturned() throws Exception {
        Activity scanner = scan(picture("code.png", "LSJA24U99JS000001"));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("LSJA24U99JS000001", result.getStringExtra("codedContent"));
        // The default of -1 tells a missing extra apart from the 3 that scan put in.
        assertEquals(3, result.getIntExtra("SELECTED_POSITION", -1));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutACodeKeepsScanning() throws Exception {
        Activity scanner = scan(picture("blank.png", null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.scan_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
        // After the failure, the scanner is expected to ask for another picture through a
        // GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanner).getNextStartedActivityForResult().intent.getAction());
    }
}
