/*
 * Turns typed text into a QR code image, and runs the library's scan screen to read a code. Each
 * button calls the method named in its ViewInject click attribute. A scan result comes back
 * through onActivityResult, matched by REQUEST_CODE_SCAN. The result is written into the text
 * field, opened in ZxingWebActivity and shown as an image. Both paths end in displayBitmap, which
 * swaps the ImageView's bitmap and recycles the previous one.
 */
package com.quaviza.uhf.uhfAndroid.tools.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.karics.library.zxing.android.CaptureActivity;
import com.karics.library.zxing.encode.CodeCreator;
import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ZxingTestActivity extends FinalActivity {

    @ViewInject(id = R.id.zxing_url_input)
    private EditText zxing_url_input;

    @ViewInject(id = R.id.zxing_code)
    private ImageView zxingCode;

    @ViewInject(id = R.id.zxing_create, click = "createCode")
    private Button zxingCreate;

    @ViewInject(id = R.id.zxing_scan, click = "scanCode")
    private Button zxingScan;

    @ViewInject(id = R.id.btn_back, click = "pressBack")
    private Button btnBack;

    /**
     * Matched in onActivityResult to tell the scan result apart from any other activity result.
     */
    private static final int REQUEST_CODE_SCAN = 0; // 扫描二维码请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FinalActivity fills the ViewInject fields from this layout when the content view is set,
        // so the fields must not be used before this call.
        setContentView(R.layout.zxing_test_main);
    }

    public void pressBack(View v){
        onBackPressed();
    }

    /**
     * 创建二维码
     */
    public void createCode(View v) {
        String content = zxing_url_input.getText().toString();
        // Empty input leaves the image unchanged, and so does a WriterException, which is only
        // logged.
        if (!content.isEmpty()) {
            try {
                Bitmap qrCodeBitmap = CodeCreator.createQRCode(content);
                displayBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 扫描二维码
     */
    public void scanCode(View v) {

        // 扫描二维码/条码
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan or a result for another request code is ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {

                String codeContent = data.getStringExtra("codedContent");
                Bitmap codeBitmap = data.getParcelableExtra("codedBitmap");

                zxing_url_input.setText("解码结果： \n" + codeContent);
                Intent intent = new Intent(this, ZxingWebActivity.class);
                // ZxingWebActivity loads the decoded text only if it is an http or https URL; any
                // other text gives an empty page.
                intent.putExtra(ZxingWebActivity.EXTRA_URL, codeContent);
                startActivity(intent);
                displayBitmap(codeBitmap);
            }
        }
    }

    /**
     * 展示图片
     *
     * @param bitmap
     */
    private void displayBitmap(final Bitmap bitmap) {

        // The new bitmap is set before the old one is recycled, so the view never holds a recycled
        // bitmap. A drawable that is not a BitmapDrawable, including none at all, is simply
        // replaced.
        final Drawable drawable = zxingCode.getDrawable();
        if(drawable instanceof BitmapDrawable){
            Bitmap oldBitma = ((BitmapDrawable) drawable).getBitmap();
            zxingCode.setImageBitmap(bitmap);
            if(oldBitma != null){
                try {
                    oldBitma.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            zxingCode.setImageBitmap(bitmap);
        }
    }
}
