/*
 * Screen for changing or merging a vehicle's VIN. It shows two tabs, "原VIN" and "新VIN", each an
 * InputListItemFragment configured by VinMessageConfig or VinMessageOldConfig. The original
 * vehicle record comes from TempData "myvinmessage", and the new one comes from the intent extra
 * of the same name. The "合并" button asks for confirmation and then chains three steps. yanzheng
 * compares owners and VINs locally, jiaoyanvin fetches the brand list to decide whether the new
 * VIN must be 17 characters long, and tosave sends both VINs to VinChangeImpl.changevin. On
 * success, showAlertDialog3 finishes the activity with RESULT_OK.
 */
package com.weldetix.ui.vinchange.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.ui.vinchange.VinChangeImpl;
import com.weldetix.ui.vinchange.VinMessageConfig;
import com.weldetix.ui.yyap.YuYueAnPaiImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinResult extends BaseActivity {
	private TabLayout mTabLayout;
	private ViewPager mViewPager;
	/**
	 * Tab pages in display order. The adapter keeps this same list, so its order is the tab order.
	 */
	private List<FragmentInfo> mShowInfo = new ArrayList<FragmentInfo>();
	private Button mBt_back;
	private TextView mTitle;
	private TextView mTv_search;
	/**
	 * New-VIN record, filled from the intent extra. It stays null when the extra is absent, and
	 * yanzheng then does nothing.
	 */
	public CustomerSelectCarbyVinResp mCustomerSelectCarbyVinResp;
	/**
	 * Original-VIN record from TempData. yanzheng also needs it to be non-null.
	 */
	private CustomerSelectCarbyVinResp mMyvinmessage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chepaimessage);
		// initview must run before initfragment, because initfragment uses mTabLayout and
		// mViewPager, which initview assigns last.
		initview();

		mMyvinmessage = (CustomerSelectCarbyVinResp) TempData.getInstace().getTemp("myvinmessage");
		initfragment();
	}

	private void initfragment() {

		String[] vintitle = {"原VIN", "新VIN"};
		// The "原VIN" tab uses VinMessageConfig with false, and the "新VIN" tab uses
		// VinMessageOldConfig with true.
		InputListItemFragment vin1 = InputListItemFragment.newInstance().setParams(VinMessageConfig.getInstance().createConfig(this, false));
		InputListItemFragment oldvin2 = InputListItemFragment.newInstance().setParams(VinMessageOldConfig.getInstance().createConfig(this,true));
		mShowInfo.add(new FragmentInfo(vintitle[0], vin1));
		mShowInfo.add(new FragmentInfo(vintitle[1], oldvin2));

		ComprehensiveFragmentAdapter adapter = new ComprehensiveFragmentAdapter(getSupportFragmentManager(),mShowInfo);
		mViewPager.setAdapter(adapter);

		mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		mTabLayout.setTabMode(TabLayout.MODE_FIXED);

		// Creates one tab per adapter page, titled through getPageTitle.
		mTabLayout.setupWithViewPager(mViewPager);
		// setIndicator is posted so that it runs after this setup returns, once the tab views
		// created by setupWithViewPager exist.
		mTabLayout.post(new Runnable() {
					@Override
					public void run() {
						 setIndicator(mTabLayout, 50, 50);
					}
				});
	}

	/**
	 * Reads the private "slidingTabIndicator" field by reflection, so it depends on that internal field
	 * name. Each tab gets zero width, weight 1 and side margins. At density 2.0, 50 dip becomes
	 * 100 px, and the int cast truncates any fraction.
	 */
	public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
		Class<?> tabLayout = tabs.getClass();
		Field tabStrip = null;
		try {
			tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		tabStrip.setAccessible(true);
		LinearLayout llTab = null;
		try {
			llTab = (LinearLayout) tabStrip.get(tabs);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Uses the system display metrics rather than the activity's own resources for the
		// dip-to-pixel conversion.
		int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
		int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
		for (int i = 0; i < llTab.getChildCount(); i++) {
			View child = llTab.getChildAt(i);
			// Padding is cleared so that only the margins set below space the tabs.
			child.setPadding(0, 0, 0, 0);
			// With width 0 and weight 1, tabs share the strip equally. With two tabs, each gets
			// half the width less its margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = left;
			params.rightMargin = right;
			child.setLayoutParams(params);
			child.invalidate();
		}
	}

	private void initview() {

		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mTitle = (TextView) findViewById(R.id.text_title);
		mTitle.setText("VIN更改");

		mTv_search = (TextView) findViewById(R.id.btn_right);
		mTv_search.setText("合并");

		mTv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final MaterialDialog dialog = new MaterialDialog(VinResult.this);
				dialog.setTitle("提示").setMessage("确定要合并或更改VIN吗？");
				dialog.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
						yanzheng();
					}
				}).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				}).show();

			}
		});


		// Only a non-null extra replaces the field, so a missing extra leaves it null.
		Intent intent = getIntent();

		if (intent != null) {

			if (intent.getSerializableExtra("myvinmessage") != null) {

				mCustomerSelectCarbyVinResp = (CustomerSelectCarbyVinResp) intent.getSerializableExtra("myvinmessage");
			}
		}

		mTabLayout = (TabLayout) findViewById(R.id.tab);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	/**
	 * Checks locally that the two records can be merged before any request is made. If either
	 * record is null, or the original owner number is null or blank, it returns without a message.
	 */
	private void yanzheng() {
		if (mMyvinmessage != null && mCustomerSelectCarbyVinResp != null) {

			//原VIN
			OwnerVehicleDB mOwnerVehicleDB
					= mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean();

			//新VIN
			OwnerVehicleDB bean
					= mCustomerSelectCarbyVinResp.getmQueryOwnerVehicleDB().get(0).getBean();
			
			if (mOwnerVehicleDB.getOwnerNo()!=null && !"".equals(mOwnerVehicleDB.getOwnerNo().toString().trim())) {

				// VINs are compared after trimming, so " ABC " and "ABC" count as the same and
				// stop the flow with a message.
				if (mOwnerVehicleDB.getVin().toString().trim().equals(bean.getVin().toString().trim())) {

					Tools.showAlertDialog(this, "新VIN与原VIN相同,不用合并或更换！");
					
				}else if (bean.getOwnerNo() == null || !mOwnerVehicleDB.getOwnerNo().toString().trim().equals(bean.getOwnerNo().toString().trim())) {
					
					Tools.showAlertDialog(this, "新车主和原车主不同，不能合并！");

				} else {
					
					jiaoyanvin(mOwnerVehicleDB, bean);
				}
			}
		}
	}

	private void jiaoyanvin(final OwnerVehicleDB mOwnerVehicleDB, final OwnerVehicleDB bean) {

        final Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		// Fetches the brand list to learn whether the original vehicle's brand is flagged with
		// SystemTag "1".
		YuYueAnPaiImpl.getInstance().getbrandlist(new OnCallback() {
			@Override
			public void callback(Object o, String s) {
				BaseResponse baseInfo = (BaseResponse) o;
				
				if (baseInfo.isCorrect()) {
					
					if (!TextUtils.isEmpty(s)) {
						
						Gson gson = new Gson();
						ReceptionSheetInitResp receptionSheetInitResp = gson.fromJson(s, ReceptionSheetInitResp.class);
						List<ExtBrand> brandList = receptionSheetInitResp.getTmBrand();
		
						// The flagged brand matching the original vehicle is looked up. An empty
						// list or empty JSON ends the flow with no message shown.
						if (brandList.size() > 0) {
							
							// entity defaults to the first brand, and the loop swaps in the first
							// brand whose code matches the original vehicle's brand and whose tag
							// is "1". Example: for [A tag "0", B matching tag "1"], entity becomes
							// B and the length check applies. If nothing matches, entity stays A,
							// the repeated test below fails, and the save goes ahead.
							BrandDB entity = brandList.get(0).getBean();
							for (ExtBrand item : brandList) {
								BrandDB b = item.getBean();
								if (null!=b && null!=b.getSystemTag() && b.getBrandCode().toString().trim().equals(mOwnerVehicleDB.getBrand().toString().trim()) && b.getSystemTag().toString().trim().equals("1")) {
									entity = b;
									break;
								}
							}

							//品牌与原车一致且系统标记为1时，新VIN必须为17位
							if (null!=entity && null!=entity.getSystemTag() && entity.getBrandCode().toString().trim().equals(mOwnerVehicleDB.getBrand().toString().trim()) && entity.getSystemTag().toString().trim().equals("1")) {
								
								// Only the trimmed length is checked here. A 17-character VIN is
								// saved, and a 16-character one shows the message.
								if (bean.getVin().toString().trim().length()==17) {
									tosave(mOwnerVehicleDB, bean);
								}else {
									
									Tools.showAlertDialog(VinResult.this, "车辆VIN号码不能通过算法检验！");
								}
								
							} else {
								tosave(mOwnerVehicleDB, bean);
							}
						}
					}
				} else {
					// A response that is not correct shows the same message as a failed length
					// check.
					Tools.showAlertDialog(VinResult.this, "车辆VIN号码不能通过算法检验！");
				}
			}
			@Override
			public void onFail(Throwable e, String s) {
				// The alert is posted to the UI thread before the base failure handling runs.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Tools.showAlertDialog(VinResult.this, "车辆VIN号码不能通过算法检验！");
					}
				});
				super.onFail(e, s);
			}
		}, null, dialog);
	}

	/**
	 * 带确认文字和业务交互接口dialog提示框
	 */
	public static void showAlertDialog3(final Activity acticity, String msg) {

		final MaterialDialog dialog = new MaterialDialog(acticity);
		dialog.setTitle("系统提示").setMessage(msg);
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// Returns the activity's own launch intent as result data and finishes.
				Intent tag = acticity.getIntent();
				acticity.setResult(Activity.RESULT_OK, tag);
				acticity.finish();
				
			}
		}).setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The back key does the same as the button: it finishes with RESULT_OK.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					Intent tag = acticity.getIntent();
					acticity.setResult(Activity.RESULT_OK, tag);
					acticity.finish();
					return true;
				}
				// Keys other than back are not consumed.
				return false;
			}
		}).show();
	}

	private void tosave(final OwnerVehicleDB mOwnerVehicleDB, final OwnerVehicleDB bean) {
		
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        // VIN1 carries the original VIN and VIN2 the new one, both trimmed.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("VIN1",mOwnerVehicleDB.getVin().toString().trim());
        paramsMap.put("VIN2",bean.getVin().toString().trim());
        
        VinChangeImpl.getInstance().changevin(paramsMap, new OnCallback() {
			
			@Override
			public void callback(Object o, String s) {
				
				BaseResponse baseResponse = (BaseResponse) o;

				if (baseResponse.isCorrect()) {
					
					showAlertDialog3(VinResult.this, "合并成功");

				}else {
					
					// Shows the server's error message when there is one, otherwise the generic
					// "合并失败".
					Tools.showAlertDialog(VinResult.this, baseResponse.getErrmsg() == null ? "合并失败" : baseResponse.getErrmsg());
				}
				
			}

			@Override
			public void onFail(Throwable throwable, String s) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A failed request is reported as a network failure, regardless of the
						// cause.
						Tools.showAlertDialog(VinResult.this, "网络连接失败");
					}
				});

				super.onFail(throwable, s);
			}
		}, null, dialog);
		
	}

	/**
	 * Finishes without calling setResult, so the caller receives RESULT_CANCELED unless a result
	 * was set earlier.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Pairs a tab title with its prebuilt fragment.
	 */
	public class FragmentInfo {
		public String title;
		public Fragment fragment;

		public FragmentInfo(String title, Fragment fragment) {
			this.title = title;
			this.fragment = fragment;
		}
	}

	/**
	 * Serves the fragments already built in initfragment instead of creating new ones. destroyItem
	 * hides a page rather than letting the base class remove it, and instantiateItem shows
	 * whatever the base class returns, so pages are switched by visibility.
	 */
	public class ComprehensiveFragmentAdapter extends FragmentStatePagerAdapter {

		private final FragmentManager fm;
		/**
		 * This initial list is replaced by the caller's list in the constructor.
		 */
		private List<FragmentInfo> mShowInfo = new ArrayList<FragmentInfo>();

		public ComprehensiveFragmentAdapter(FragmentManager fm,
				List<FragmentInfo> showInfo) {
			super(fm);
			this.fm = fm;
			mShowInfo = showInfo;
		}

		@Override
		public Fragment getItem(int position) {
			return mShowInfo.get(position).fragment;
		}

		@Override
		public int getCount() {
			return mShowInfo.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Fragment fragment = mShowInfo.get(position).fragment;
			// Each hide or show is committed as its own transaction.
			fm.beginTransaction().hide(fragment).commit();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mShowInfo.get(position).title;
		}

		@Override
		public Fragment instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fm.beginTransaction().show(fragment).commit();
			return fragment;
		}
	}
}
