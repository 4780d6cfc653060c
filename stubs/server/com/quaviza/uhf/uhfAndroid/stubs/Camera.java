package com.quaviza.uhf.uhfAndroid.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for the device's camera app (tests): takes the capture intent an activity started,
 * writes a picture to its EXTRA_OUTPUT through the content resolver, as a camera app does with the
 * content:// Uri it is handed, and answers RESULT_OK.
 */
public final class Camera {
    private Camera() {
    }

    /**
     * Presses the button that starts the camera, then answers the capture request with a picture;
     * returns the output Uri. FileProvider keeps the folders it resolved for the whole process,
     * and each Robolectric test has folders of its own, so they are forgotten first.
     */
    public static Uri takePicture(Activity from, Runnable press) throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        press.run();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            throw new AssertionError("no camera started: " + (started == null ? null : started.intent));
        }
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!"content".equals(out.getScheme())) throw new AssertionError("camera output is not content://: " + out);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream os = from.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return out;
    }
}
