/*
 * Shows a two-tab screen in which each tab holds an InputListItemFragment built from a query
 * config: tab 0 uses CheZhuQueryConfig and tab 1 uses CheliangQueryConfig, and both get the date
 * string taken from the intent. A tab click moves the bottom line and calls setOptionContent. That
 * method hides every fragment, then shows the chosen one, or creates and adds it under its tag the
 * first time. The back button and the system back key both finish the activity.
 */
package com.weldetix.ui.chezhucheliang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.ui.chezhucheliang.config.CheZhuQueryConfig;
import com.weldetix.ui.chezhucheliang.config.CheliangQueryConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment.InputListItemActivityParams;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

public class ChezhuCheliangActivity extends BaseActivity implements
		OnClickListener {
	private BottomLineView btm_line;
	private TextView tv_tab0, tv_tab1;
	/** 车主 */
	public Fragment chezhuFragment;
	/** 车辆 */
	public Fragment cheliangFragment;
	/**
	 * Date string from the Constants.DAY_TIME extra, passed to both configs; CheZhuQueryConfig
	 * parses its first 10 characters as yyyy-MM-dd.
	 */
	private String mDateTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chezhucheliang);
		initView();
	}

	private void initView() {
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.GONE);
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("车辆车主查询");
		// Must be read before the first setOptionContent call below, because building a config
		// uses it.
		mDateTime = getIntent().getStringExtra(Constants.DAY_TIME);

		btm_line = (BottomLineView) findViewById(R.id.btm_line);
		tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
		tv_tab1 = (TextView) findViewById(R.id.tv_tab1);

		tv_tab0.setOnClickListener(new TabOnClickListener(0));
		tv_tab1.setOnClickListener(new TabOnClickListener(1));

		tv_tab0.setTextColor(getResources().getColor(R.color.white));
		tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));

		// 设置初始内容
		setOptionContent(0);
	}

	/**
	 * 类型
	 */
	public class TabOnClickListener implements OnClickListener {
		/**
		 * Tab position: 0 selects the owner fragment and 1 the vehicle fragment, both for the line
		 * animation and for the content.
		 */
		private int index = 0;

		public TabOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			btm_line.animateToPosition(index);
			setOptionContent(index);
		}
	}

	/**
	 * 设置项目
	 * 
	 * @param i
	 */
	private void setOptionContent(int i) {
		FragmentManager fm = getSupportFragmentManager();
		// Looking up by tag picks up fragments the FragmentManager already holds, for example
		// after the activity is recreated, so they are not added a second time.
		if (chezhuFragment == null) {
			chezhuFragment = fm.findFragmentByTag("chezhu");
		}
		if (cheliangFragment == null) {
			cheliangFragment = fm.findFragmentByTag("cheliang");
		}
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.addToBackStack(null);
		// Hiding both first leaves only the one shown or added below visible in fl_fragment.
		hideFragment(transaction);

		// Both tabs are reset to gray so that only the selected tab ends up white.
		tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));

		switch (i) {
		case 0:
			tv_tab0.setTextColor(getResources().getColor(R.color.white));
			// A tab creates its fragment only on its first visit; later visits just show the
			// existing fragment, so its entered values stay.
			if (chezhuFragment == null) {
				InputListItemActivityParams params0 = CheZhuQueryConfig
						.getInstance().createConfig(mDateTime);
				chezhuFragment = InputListItemFragment.newInstance().setParams(
						params0);
				transaction.add(R.id.fl_fragment, chezhuFragment, "chezhu");
			} else {
				transaction.show(chezhuFragment);
			}
			break;
		case 1:
			tv_tab1.setTextColor(getResources().getColor(R.color.white));
			if (cheliangFragment == null) {
				InputListItemActivityParams params1 = CheliangQueryConfig
						.getInstance().createConfig(mDateTime);
				cheliangFragment = InputListItemFragment.newInstance()
						.setParams(params1);
				transaction.add(R.id.fl_fragment, cheliangFragment, "cheliang");
			} else {
				transaction.show(cheliangFragment);
			}
			break;

		}
		// Unlike commit(), this does not throw when the activity state has already been saved, but
		// then the change may not survive recreation.
		transaction.commitAllowingStateLoss();
	}

	private void hideFragment(FragmentTransaction transaction) {

		if (chezhuFragment != null) {
			transaction.hide(chezhuFragment);
		}
		if (cheliangFragment != null) {
			transaction.hide(cheliangFragment);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * The back key finishes the activity directly instead of popping the back-stack entries added
	 * in setOptionContent.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
