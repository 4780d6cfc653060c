/*
 * Full-screen screen for capturing a handwritten signature. The IN_OUT_TAG extra picks the title
 * and the base file name, and the signing pad's callbacks enable or disable the save and clear
 * buttons. Saving hands the pad's bitmap to GetBitmapUtils.addJpgSignatureToGallery. On success
 * the screen returns RESULT_OK with SAVE_TAG true to the caller and closes; on failure it stays
 * open for another try.
 */
package com.weldetix.ui.sgin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.ui.sgin.utils.GetBitmapUtils;
import com.weldetix.ui.sgin.view.SignaturePad;
import com.quaviza.uhf.uhfAndroid.R;

public class SiginActivity extends Activity {
    private Button btn_back;
    private TextView text_title;
	private SignaturePad mSignaturePad;
	private Button mClearButton;
	private Button mSaveButton;
	private String fileName;
	private Bitmap mSignatureBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature and fullscreen flags are set before setContentView, because
		// requestWindowFeature must be called before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		setContentView(R.layout.dms_sign_activity);

	    text_title = (TextView) findViewById(R.id.text_title);
	    // The four tags TOIN, TOOUT, TOZJ and COMMIT are checked independently. With none of them,
	    // or no extra at all, fileName stays null and the title keeps its layout text.
	    if(TextUtils.equals(getIntent().getStringExtra("IN_OUT_TAG"), "TOIN")){
	    	text_title.setText("入厂签名");
	    	fileName = "Sign_in";
	    }
	    if(TextUtils.equals(getIntent().getStringExtra("IN_OUT_TAG"), "TOOUT")){
	    	text_title.setText("出厂签名");
	    	fileName = "Sign_out";
	    }
	    //质检签名
	    if(TextUtils.equals(getIntent().getStringExtra("IN_OUT_TAG"), "TOZJ")){
	    	text_title.setText("质检签名");
	    	fileName = "Sign_zj";
	    }
	    //结算签名
	    if(TextUtils.equals(getIntent().getStringExtra("IN_OUT_TAG"), "COMMIT")){
	    	text_title.setText("结算签名");
	    	fileName = "Sign_commit_pic";
	    }
		
		
		mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
		// The callbacks read mSaveButton and mClearButton, which are assigned further down in
		// onCreate. onSigned enables both buttons and onClear disables both.
		mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
			@Override
			public void onStartSigning() {
			}

			@Override
			public void onSigned() {
				mSaveButton.setEnabled(true);
				mClearButton.setEnabled(true);
			}

			@Override
			public void onClear() {
				mSaveButton.setEnabled(false);
				mClearButton.setEnabled(false);
			}
		});
		
		//返回
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SiginActivity.this.finish();
			}
		});

		mClearButton = (Button) findViewById(R.id.clear_button);
		mClearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSignaturePad.clear();
			}
		});

		mSaveButton = (Button) findViewById(R.id.save_button);
		mSaveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSignatureBitmap = mSignaturePad.getSignatureBitmap();
				boolean result = GetBitmapUtils.addJpgSignatureToGallery(fileName, mSignatureBitmap);
					if(result){
						Intent data = new Intent();
						data.putExtra("SAVE_TAG", true);
						//设置当成功的处理结果给该Activity的调用者
						SiginActivity.this.setResult(RESULT_OK, data);
						Toast.makeText(SiginActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(SiginActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
					}
				// Finishing only on success lets the user retry after a failed save. If they then
				// leave with Back, no result was set, so the caller gets the default
				// RESULT_CANCELED.
				if(result)
					finish();
			}
		});
	}

	 
}
