/*
 * Shows the text passed in the "url" extra as a QR code, and provides the static createQRCode that
 * WoxingFocusActivity also uses. createQRCode encodes text with ZXing into a module matrix and
 * copies it into an ARGB bitmap.
 */
package com.norvoro.view.testdrive;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.Hashtable;

public class ZxinggetActivity extends Activity
{

	private Button mBt_back;
	private Button mTv_search;
	private TextView mTitle;
	private String mUrl;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erweima);
		initview();
		ImageView mErwei=(ImageView)findViewById(R.id.iv_erweima);
		// The extra must be non-null and non-blank; otherwise, or if encoding fails, the image
		// view is left empty.
		if(getIntent().getStringExtra("url")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("url").toString().trim())){
			mUrl=getIntent().getStringExtra("url");
			try {
				Bitmap qrCode = createQRCode(mUrl, 600);
				mErwei.setImageBitmap(qrCode);
			} catch (WriterException e) {

				e.printStackTrace();
			}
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
		mTitle.setText("潜客用户信息");
		mTv_search = (Button) findViewById(R.id.btn_right);
		mTv_search.setVisibility(View.GONE);
	}
	/**
	 * Throws WriterException when ZXing cannot encode the text; both callers catch it and leave
	 * the image empty.
	 */
	public static Bitmap createQRCode(String url, int widthAndHeight) throws WriterException {
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		// UTF-8 lets non-ASCII text such as Chinese be encoded correctly.
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 编码
		MultiFormatWriter writer = new MultiFormatWriter();
		@SuppressWarnings("rawtypes")
        BitMatrix encode = writer.encode(url, BarcodeFormat.QR_CODE,
				widthAndHeight,widthAndHeight);
		// The size is read back from the matrix rather than taken from the argument, so the pixel
		// array always matches what ZXing produced.
		int height = encode.getHeight();
		int width = encode.getWidth();
		// A new int array holds zeros, so any pixel the loop leaves unset stays fully transparent
		// rather than white.
		int[] pixels = new int[width * height];
// 下面这里按照二维码的算法，逐个生成二维码的图片，
// 两个for循环是图片横列扫描的结果
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (encode.get(x, y)) {
					// Row-major index: with a 600-pixel side, the module at x=10, y=2 lands at
					// 2*600+10 = 1210, drawn opaque black.
					pixels[y * width + x] = 0xff000000;
				}

			}
		}
		// 生成二维码图片的格式
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
