/*
 * Entry screen with three action buttons. "New" only shows a message through Tools.show. "Search"
 * and "import" each start InputListItemActivity with an intent built from a config singleton
 * (XiuLiGuJia_GJD_Config or XiuLiGuJia_DRGD_Config) and the value 2.
 */
package com.weldetix.ui.xlgj.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.ui.xlgj.XiuLiGuJia_DRGD_Config;
import com.weldetix.ui.xlgj.XiuLiGuJia_GJD_Config;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

/**
 * 维修估价单
 */
public class XiuLiGuJia_Enter_Activity extends BaseActivity implements View.OnClickListener {

	private Button						btn_back;
	private TextView					btn_right;
	private Button						btn_new, btn_search, btn_import;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiuligujia_enter);
		initView();
	}
	
	/**
	 * 初始化化界面资源
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_right = (TextView) findViewById(R.id.btn_right);
		btn_back.setOnClickListener(this);
		// GONE removes the right title button from the layout entirely, unlike INVISIBLE.
		btn_right.setVisibility(View.GONE);
		((TextView) findViewById(R.id.text_title)).setText("修理估价");
		
		btn_new = (Button) findViewById(R.id.btn_new);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_import = (Button) findViewById(R.id.btn_import);
		btn_new.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		btn_import.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_new:
			// 新建
			Tools.show("新建估价单");
			break;
		case R.id.btn_search:
			//查询估价单
            this.startActivity(InputListItemActivity.generateInputListItemIntent(
            		XiuLiGuJia_GJD_Config.getInstance().createConfig(), 2, XiuLiGuJia_Enter_Activity.this));
			break;
		case R.id.btn_import:
			// Same launch as search, but with the XiuLiGuJia_DRGD_Config config.
			this.startActivity(InputListItemActivity.generateInputListItemIntent(
            		XiuLiGuJia_DRGD_Config.getInstance().createConfig(), 2, XiuLiGuJia_Enter_Activity.this));
			break;
		}
	}

}
