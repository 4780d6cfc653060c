/*
 * Shows a fixed QR code and then scans a customer QR code whose JSON payload must carry a valid
 * signature. The title bar's right button starts MySimpleCaptureActivity for a result with request
 * code 0. onActivityResult parses the "codedContent" text with Gson into a VinErweimaBean. It
 * hashes openid, name, mobile and protocol number plus key with NewuiMD5 and compares the result
 * to the payload's signature. On a match, the decoded bean goes to InputInformationActivity and
 * this screen closes; on any mismatch or error an alert is shown instead.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvoro.http.TestDriverActionImpl;
import com.norvoro.view.testdrive.bean.VinErweimaBean;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.veltetra.MySimpleCaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;

import java.net.URLDecoder;

import newui.utils.NewuiMD5;

public class WoxingFocusActivity extends Activity
{

	private Button mBt_back;
	private TextView mTitle;
	private TextView mTv_search;
	private VinErweimaBean mVinErweimaBean;
	private String myresul;
	// 用于校验二维码签名的密钥
	private String key="YOUR_SIGNATURE_KEY";
	private Button mBt_next;
	private TestDriverActionImpl mDriverAction;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_woxingfocus);
		initview();
		ImageView mErwei=(ImageView)findViewById(R.id.iv_erweima);
		try {
			// The QR picture is 600 by 600 pixels; if encoding fails, the stack trace is printed
			// and the image view stays empty.
			Bitmap qrCode = ZxinggetActivity.createQRCode("http://weixin.qq.com/q/YOUR_QRCODE_ID", 600);
			mErwei.setImageBitmap(qrCode);
		} catch (WriterException e) {

			e.printStackTrace();
		}
	}
	private void initview()
	{
		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.text_title);
		mTitle.setText("我行关注页面");
		mTv_search = (TextView) findViewById(R.id.btn_right);
		// Relabelled as "next", this button is the visible way to start scanning.
		mTv_search.setText("下一步");
		mTv_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent mWoxingFocusActivity = new Intent();
				mWoxingFocusActivity.setClass(WoxingFocusActivity.this, MySimpleCaptureActivity.class);
				WoxingFocusActivity.this.startActivityForResult(mWoxingFocusActivity, 0);
			}
		});
		mBt_next=(Button)findViewById(R.id.bt_next);
		// Hidden, so only the title-bar button is reachable, though both start the same scan with
		// request code 0.
		mBt_next.setVisibility(View.GONE);
		mBt_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent mWoxingFocusActivity = new Intent();
				mWoxingFocusActivity.setClass(WoxingFocusActivity.this, MySimpleCaptureActivity.class);
				WoxingFocusActivity.this.startActivityForResult(mWoxingFocusActivity, 0);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try{
			// Request code 0 matches both launches in initview; a cancelled scan does nothing.
			if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
				myresul = data.getStringExtra("codedContent");
				Gson gson=new Gson();
				mVinErweimaBean=gson.fromJson(myresul,VinErweimaBean.class);
				mVinErweimaBean.getCustMobile();
				// Fields are joined in the order openid, name, mobile, protocol number and key.
				// Java turns a null field into the text "null" here, so a missing field still
				// produces a hash.
				String md5 =NewuiMD5.getMD5(mVinErweimaBean.getOpenid()+mVinErweimaBean.getCustName()+mVinErweimaBean.getCustMobile()+mVinErweimaBean.getProtoclNo()+key);
				if(md5.equals(mVinErweimaBean.getSignature())){
					Intent mCodeActivity = new Intent();
					// The name is URL-decoded only after the check, so the signature covers the
					// encoded form found in the payload.
					mVinErweimaBean.setCustName(URLDecoder.decode(mVinErweimaBean.getCustName()));
					mCodeActivity.setClass(WoxingFocusActivity.this, InputInformationActivity.class);
					mCodeActivity.putExtra("vinbean",mVinErweimaBean);
					WoxingFocusActivity.this.startActivity(mCodeActivity);
					finish();

				}else{
					Tools.showAlertDialog(WoxingFocusActivity.this, "扫描识别失败");
				}
			}
		}catch (Exception e){
			Tools.showAlertDialog(WoxingFocusActivity.this, "扫描识别失败");
		}

	}
}
