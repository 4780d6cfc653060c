// Stand-in for the karics zxing-android module, which no registry serves. The camera is a device,
// so this scanner screen reads a picture instead: the Uri or file path in the starting intent
// (its data, or the extra EXTRA_PICTURE), or else one the user picks. It decodes the code in the
// picture with zxing core and returns RESULT_OK with the text in "codedContent", the picture in
// "codedBitmap" and the starting intent's extras passed back.
package com.karics.library.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    /** A picture to scan, as a Uri string or a file path. */
    public static final String EXTRA_PICTURE = "picture";
    private static final int REQUEST_PICK = 1;
    private static final int MAX_RESULT_SIDE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("请选择含有二维码或条码的图片");
        hint.setGravity(Gravity.CENTER);
        layout.addView(hint);
        Button pick = new Button(this);
        pick.setText("选择图片");
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            }
        });
        layout.addView(pick);
        setContentView(layout);

        Uri picture = getIntent().getData();
        String extra = getIntent().getStringExtra(EXTRA_PICTURE);
        if (picture == null && extra != null) {
            picture = extra.contains("://") ? Uri.parse(extra) : Uri.fromFile(new File(extra));
        }
        if (picture != null) {
            scan(picture);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(data.getData());
        }
    }

    /** On success the screen closes with the result; otherwise it says so and stays open. */
    private void scan(Uri picture) {
        Bitmap bitmap;
        try {
            InputStream in = getContentResolver().openInputStream(picture);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = decode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未发现二维码或条码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        if (getIntent().getExtras() != null) {
            result.putExtras(getIntent().getExtras());
        }
        result.putExtra("codedContent", text);
        result.putExtra("codedBitmap", shrink(bitmap));
        setResult(RESULT_OK, result);
        finish();
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Keeps the returned picture small enough to travel in an Intent. */
    private static Bitmap shrink(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_RESULT_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_RESULT_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
