/*
 * Handles a decoded scan from the base capture screen. An empty result shows a toast and restarts
 * the preview so scanning goes on. Non-empty text goes back to the caller in codedContent with
 * RESULT_OK.
 */
package com.veltetra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;

public class MySimpleCaptureActivity extends CaptureActivity {
    private Activity mActivity;

    public MySimpleCaptureActivity() {
    }

    public void onCreate(Bundle bundle) {
        this.mActivity = this;
        super.onCreate(bundle);
    }

    protected void handleResult(String content, Bitmap bitmap) {
        if(TextUtils.isEmpty(content)) {
            Toast.makeText(this.mActivity, R.string.scan_failed, Toast.LENGTH_SHORT).show();
            this.restartPreview();
        } else {
            Intent intent = this.getIntent();
            intent.putExtra("codedContent", content);
            // Reusing the launching intent passes SELECTED_POSITION back unchanged, or -1 if the
            // caller sent none.
            intent.putExtra("SELECTED_POSITION", intent.getIntExtra("SELECTED_POSITION", -1));
            this.setResult(RESULT_OK, intent);
            this.finish();
        }

    }
}
