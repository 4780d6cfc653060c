package com.veltetra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Base of the code scanners. The camera is a device, so this stand-in reads the code from a
 * picture instead: the file named by the extra EXTRA_PICTURE, else one the user picks from the
 * gallery. Subclasses get the decoded text (null when no code was found) in handleResult and may
 * call restartPreview to read another picture; backing out of the picker closes the scanner.
 */
public abstract class CaptureActivity extends Activity {

    public static final String EXTRA_PICTURE = "EXTRA_PICTURE";
    private static final int REQUEST_PICTURE = 1;
    private boolean pictureRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartPreview();
    }

    protected abstract void handleResult(String content, Bitmap bitmap);

    /** Reads the next picture: the handed one the first time, later one picked by the user. */
    protected void restartPreview() {
        String path = getIntent().getStringExtra(EXTRA_PICTURE);
        if (path != null && !pictureRead) {
            pictureRead = true;
            Bitmap bitmap = null;
            try {
                InputStream in = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            decode(bitmap);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Bitmap bitmap = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        decode(bitmap);
    }

    private void decode(Bitmap bitmap) {
        String text = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (ReaderException e) {
                text = null;
            }
        }
        handleResult(text, bitmap);
    }
}
