/*
 * About screen that shows a fixed label line followed by the installed version name from
 * SettingData, plus a back button that closes the screen.
 */
package com.quaviza.uhf.uhfAndroid.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.setting.config.ISettingData;
import com.quaviza.uhf.uhfAndroid.setting.config.SettingData;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AppAbout extends FinalActivity {
	@ViewInject(id = R.id.textView1)
	private TextView textView1;

	private ISettingData settingData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FinalActivity fills the @ViewInject fields when setContentView runs, so textView1 can
		// only be used after this line.
		setContentView(R.layout.appabout);
		settingData = new SettingData();

		textView1.setText("上汽大通知乎Android客户端\n" + settingData.getClientDataVersionName());

		Button btn = (Button) findViewById(R.id.btn_back);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
