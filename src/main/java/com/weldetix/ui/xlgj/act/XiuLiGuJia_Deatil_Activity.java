/*
 * Shows an order's details across three tabs that swap fragments inside one container
 * (R.id.fl_fragment). Each tab click moves the BottomLineView indicator and calls
 * setOptionContent, which hides every fragment created so far, resets the tab colours and the
 * export/void buttons, then adds or shows the chosen fragment. Each fragment is created the first
 * time its tab is picked and is kept in a field after that. isFinish is set false in onResume and
 * set true in onStop, onSaveInstanceState, on back navigation and in onDestroy.
 */
package com.weldetix.ui.xlgj.act;

import android.app.Dialog;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.ui.xlgj.XiuLiGuJia_GJMX_Config;
import com.weldetix.ui.xlgj.XiuLiGuJia_OrderInfo_Config;
import com.weldetix.ui.xlgj.fra.XiuLiGuJia_WXXM_Fragment;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

/**
 * 维修估价单详情
 */
public class XiuLiGuJia_Deatil_Activity extends BaseActivity implements View.OnClickListener {

	/**
	 * Last selected tab (0, 1 or 2), written only by setOptionContent.
	 */
	private int					INDEX			= 0;
	private BottomLineView		btm_line;	// 滑动图片
	private Dialog				dialog;
	private TextView			tv_tab0, tv_tab1, tv_tab2;
	private Button				btn_back, btn_export, btn_toVoid;;
	private TextView			btn_right;
	public InputListItemFragment mOrderInfo_Fra;	//订单信息
	public XiuLiGuJia_WXXM_Fragment mXiuLiGuJia_WXXM_Fragment;	//维修项目
	public InputListItemFragment mXiuLiGuJia_GJMX_Fragment;	//估价明细
	private boolean				isFinish		= false;
	private OwnerVehicleDB		orginData;			// 传递来的数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Restored fragments are not reused; initView adds fresh ones for the tabs.
		super.onCreate(null);
		setContentView(R.layout.activity_xiuligujia_deatil);
		initView();
	}
	
	/**
	 * 初始化化界面资源
	 */
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_right = (TextView) findViewById(R.id.btn_right);
		btn_back.setOnClickListener(this);
		// INVISIBLE keeps the button's space in the title bar, whereas the other screens use GONE.
		btn_right.setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.text_title)).setText("当日维修情况");
		
		btn_export = (Button) findViewById(R.id.btn_export);
		btn_toVoid = (Button) findViewById(R.id.btn_toVoid);
		btn_export.setOnClickListener(this);
		btn_toVoid.setOnClickListener(this);
		
		btm_line = (BottomLineView) findViewById(R.id.btm_line);
		tv_tab0 = (TextView)findViewById(R.id.tv_tab0);
		tv_tab1=(TextView)findViewById(R.id.tv_tab1);
		tv_tab2=(TextView)findViewById(R.id.tv_tab2);
		tv_tab0.setOnClickListener(new TabOnClickListener(0));
		tv_tab1.setOnClickListener(new TabOnClickListener(1));
		tv_tab2.setOnClickListener(new TabOnClickListener(2));
		// These colours show tab 0 as selected; setOptionContent(0) below repaints the same state
		// after resetting all three tabs.
		tv_tab0.setTextColor(getResources().getColor(R.color.white));
		tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
		// Selecting tab 0 here creates the order-info fragment, so the container has content as
		// soon as the screen opens.
		setOptionContent(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isFinish = false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
		isFinish = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isFinish = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			isFinish = true;
			finish();
			break;
		}
	}
	/**
	 * Each instance is bound to one fixed tab index, so the three tabs share this class and differ
	 * only by the number given to the constructor.
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int	index	= 0;
		public TabOnClickListener(int i) {
			index = i;
		}
		@Override
		public void onClick(View v) {
			// The underline animates to the same index whose fragment is then shown, so the
			// indicator and the content stay in step.
			btm_line.animateToPosition(index);
			setOptionContent(index);
		}
	}
	@Override
    public void onBackPressed() {
    	// Finishes directly instead of popping the fragment transactions that setOptionContent
    	// puts on the back stack.
    	isFinish = true;
    	finish();
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isFinish = true;
		finish();
	}
	/**
	 * 加载fragment界面
	 * 
	 * @param index
	 */
	private void setOptionContent(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Every tab switch is recorded on the back stack, but onBackPressed is overridden to
		// finish, so the back key does not step through these entries.
		transaction.addToBackStack(null);
		// Hiding every fragment that exists first means only the fragment added or shown below is
		// visible after the commit.
		hideFragment(transaction);
		tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
		tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
		// The export and void buttons start hidden and are shown again only in case 0, so they
		// appear just on the order-info tab.
		btn_export.setVisibility(View.GONE);
		btn_toVoid.setVisibility(View.GONE);
		switch (index) {
		case 0:
			INDEX = 0;
			btn_export.setVisibility(View.VISIBLE);
			btn_toVoid.setVisibility(View.VISIBLE);
			tv_tab0.setTextColor(getResources().getColor(R.color.white));
			// On first selection the fragment is built from its config and added; on later
			// selections the same instance is shown again.
			if (mOrderInfo_Fra == null) {
				mOrderInfo_Fra = InputListItemFragment.newInstance().setParams(XiuLiGuJia_OrderInfo_Config.getInstance().createConfig());
				transaction.add(R.id.fl_fragment, mOrderInfo_Fra);
			} else {
				transaction.show(mOrderInfo_Fra);
			}
			break;
		case 1:
			INDEX = 1;
			tv_tab1.setTextColor(getResources().getColor(R.color.white));
			if (mXiuLiGuJia_WXXM_Fragment == null) {
				mXiuLiGuJia_WXXM_Fragment = new XiuLiGuJia_WXXM_Fragment();
				// A freshly constructed fragment is not added yet, so this check passes and the
				// add runs.
				if (!mXiuLiGuJia_WXXM_Fragment.isAdded()) {
					transaction.add(R.id.fl_fragment, mXiuLiGuJia_WXXM_Fragment);
				}
			} else {
				// The stored instance is added again only if it is not attached; it is then shown.
				if (!mXiuLiGuJia_WXXM_Fragment.isAdded()) {
					transaction.add(R.id.fl_fragment, mXiuLiGuJia_WXXM_Fragment);
				}
				transaction.show(mXiuLiGuJia_WXXM_Fragment);
			}
			break;
		case 2:
			INDEX = 2;
			tv_tab2.setTextColor(getResources().getColor(R.color.white));
			if (mXiuLiGuJia_GJMX_Fragment == null) {
				mXiuLiGuJia_GJMX_Fragment = InputListItemFragment.newInstance().setParams(XiuLiGuJia_GJMX_Config.getInstance().createConfig());
				if (!mXiuLiGuJia_GJMX_Fragment.isAdded()) {
					transaction.add(R.id.fl_fragment, mXiuLiGuJia_GJMX_Fragment);
				}
			} else {
				if (!mXiuLiGuJia_GJMX_Fragment.isAdded()) {
					transaction.add(R.id.fl_fragment, mXiuLiGuJia_GJMX_Fragment);
				}
				transaction.show(mXiuLiGuJia_GJMX_Fragment);
			}
			break;
		// Any other index leaves every fragment hidden, every tab grey and both buttons gone.
		default:
			break;
		}
		// commitAllowingStateLoss lets the switch go through even after the state has been saved,
		// at the cost of the change not being kept on restore.
		transaction.commitAllowingStateLoss();
	}
	/**
	 * Skips null fields, since a fragment whose tab was never opened has not been created yet.
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (mOrderInfo_Fra != null)
			transaction.hide(mOrderInfo_Fra);
		if (mXiuLiGuJia_WXXM_Fragment != null)
			transaction.hide(mXiuLiGuJia_WXXM_Fragment);
		if (mXiuLiGuJia_GJMX_Fragment != null)
			transaction.hide(mXiuLiGuJia_GJMX_Fragment);
	}
	
}
