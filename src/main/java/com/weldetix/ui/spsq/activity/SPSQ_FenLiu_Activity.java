/*
 * Shows a menu of claim application categories under the title "claim application category query".
 * Each of nine rows maps to a tag constant. A click on a row builds a query config for that tag
 * through the SPSQ_Common_QueryConfig singleton and opens InputListItemActivity with it. The back
 * button closes the screen.
 */
package com.weldetix.ui.spsq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.ui.spsq.SPSQ_Common_QueryConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

public class SPSQ_FenLiu_Activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spsq_fenliu_activity);
		initView();
	}

	/**
	 * btn_back is cast to TextView, so the layout must give it a TextView or a subclass such as
	 * Button.
	 */
	private void initView() {
		((TextView) findViewById(R.id.text_title)).setText("索赔申请分类查询");
		((TextView) findViewById(R.id.btn_right)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.btn_back)).setOnClickListener(this);
		LinearLayout dsb = (LinearLayout)findViewById(R.id.spsq_dsb);
		LinearLayout clz = (LinearLayout)findViewById(R.id.spsq_clz);
		LinearLayout smcv_th = (LinearLayout)findViewById(R.id.spsq_smcv_th);
		LinearLayout smcv_jj = (LinearLayout)findViewById(R.id.spsq_smcv_jj);
		LinearLayout shty = (LinearLayout)findViewById(R.id.spsq_shty);
		LinearLayout shth = (LinearLayout)findViewById(R.id.spsq_shth);
		LinearLayout shjj = (LinearLayout)findViewById(R.id.spsq_shjj);
		LinearLayout dzsp = (LinearLayout)findViewById(R.id.spsq_dzsp);
		LinearLayout yzsp = (LinearLayout)findViewById(R.id.spsq_yzsp);
		dsb.setOnClickListener(this);
		clz.setOnClickListener(this);
		smcv_th.setOnClickListener(this);
		smcv_jj.setOnClickListener(this);
		shty.setOnClickListener(this);
		shth.setOnClickListener(this);
		shjj.setOnClickListener(this);
		dzsp.setOnClickListener(this);
		yzsp.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The tag starts empty, so a back press or an unknown id falls through the switch without
		// launching anything.
		String tag = "";
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.spsq_dsb:
				tag = Constants.DSB;
				break;
			case R.id.spsq_clz:
				tag = Constants.CLZ;
				break;
			case R.id.spsq_smcv_th:
				tag = Constants.SMCV_TH;
				break;
			case R.id.spsq_smcv_jj:
				tag = Constants.SMCV_JJ;
				break;
			case R.id.spsq_shty:
				tag = Constants.SH_TY;
				break;
			case R.id.spsq_shth:
				tag = Constants.SH_TH;
				break;
			case R.id.spsq_shjj:
				tag = Constants.SH_JJ;
				break;
			case R.id.spsq_dzsp:
				tag = Constants.DZ_SP;
				break;
			case R.id.spsq_yzsp:
				tag = Constants.YZ_SP;
				break;
			default:
				break;
		}
		// Only a click that set a tag reaches here with a non-empty value. A new config is created
		// for each click and passed along with the literal 2 to build the intent.
		if (!TextUtils.isEmpty(tag)) {
			startActivity(InputListItemActivity.generateInputListItemIntent(SPSQ_Common_QueryConfig.getInstance().createConfig(tag), 2, this));
		}
	}
}
