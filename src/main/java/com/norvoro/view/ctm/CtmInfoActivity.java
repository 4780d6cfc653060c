/*
 * Hosts a four-page customer screen: a ViewPager of CtmInfoDetailFragment instances, one per
 * layout, with tab labels and a bottom line indicator that follow the selected page. The intent
 * must carry CTM_ID as a non-empty numeric string, or the screen finishes at once. Every fragment
 * gets a copy of the intent extras, with CTM_ID turned into a long. The save button shows only on
 * page 0, and only when the menu config allows it; its click goes to the first fragment. Results
 * for the fragments' two request codes are passed to every fragment.
 */
package com.norvoro.view.ctm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.config.NorvoroData;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.carowner.FollowCtmFragmentPagerAdapter;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

/** 客户基本-跟进管理-主界面 
 * Activity的主界面，维护客户基本信息界面、跟进客户信息界面 
 **/
public class CtmInfoActivity extends BaseFragmentActivityCx {
	private static final String TAG = "FragmentActivity";
	/**
	 * Read from the intent as a String, but put into the fragment arguments as a long under the
	 * same key.
	 */
	public static final String CTM_ID = "CTM_ID";
	public static final String PAGE = "PAGE";
	
	/**
	 * Page indexes follow the order in which InitViewPager adds fragments; the car info page at
	 * index 3 has no constant.
	 */
	public static final int PAGE_CTM_BASE_INFO = 0;
	public static final int PAGE_CTM_REQUIREMENT = 1;
	public static final int PAGE_FOLLOW = 2;

	private ArrayList<Fragment> fragmentsList; 
	private FollowCtmFragmentPagerAdapter followCtmFragmentPagerAdapter;
	private ViewPager mPager;

	//客户ID
	private String ctmId;
	
	/**
	 * The menu config is read once when the activity is constructed and then only read.
	 */
	private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
	
	@ViewInject(id=R.id.text_title)
	private TextView textTitle;
	@ViewInject(id=R.id.tv_tab_ctm_baseinfo)
	private TextView tvTabCtmBaseinfo;
	@ViewInject(id=R.id.tv_tab_ctm_requirement)
	private TextView tvTabCtmRquirement;
	@ViewInject(id=R.id.tv_tab_follow)
	private TextView tvTabFollow;
	@ViewInject(id=R.id.tv_tab_carinfo)
	private TextView tvTabCarinfo;
	
	@ViewInject(id=R.id.btn_back)
	private Button mBtnBack;
	@ViewInject(id=R.id.btn_save) 
	private Button mBtnSave;
	
	@ViewInject(id=R.id.btm_line)
	private BottomLineView bottomLineView;

	/**
	 * The array order must match both the fragment order and the tab listener indexes, because
	 * onPageSelected colours label i by comparing i with the page position.
	 */
	private TextView[] titletv = new TextView[4];
	
	public final static int REQUEST_FOR_FIRST_FOLLOWUP = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ctm_info);
		
		mBtnBack.setOnClickListener(new BackClickListener());
		
		// Sets the save button for page 0 before the pager exists, since selecting the already
		// current page may not call onPageSelected.
		mBtnSave.setVisibility(menuVisibleConfig.ctmSaveButton?View.VISIBLE:View.GONE);
		
		// InitTextView must run before initData, because setCurrentItem in InitViewPager can call
		// onPageSelected, which reads titletv.
		InitTextView();
		initData();
	}

	private void initData() {
		ctmId = getIntent().getStringExtra(CTM_ID);
		// A missing or empty id ends the screen and returns, so no pager or fragments are built.
		if(StringUtils.isEmpty(ctmId)){
			
			finish();
			toast("数据加载异常!!");
			return;
		}
		InitViewPager();
	}

	/**初始化头标*/
	private void InitTextView() {
		
		textTitle.setText("客户基本信息");
		
		tvTabCtmBaseinfo.setOnClickListener(new TabOnClickListener(0));
		tvTabCtmRquirement.setOnClickListener(new TabOnClickListener(1));
		tvTabFollow.setOnClickListener(new TabOnClickListener(2));
		tvTabCarinfo.setOnClickListener(new TabOnClickListener(3));
		
		titletv[0]=tvTabCtmBaseinfo;
		titletv[1]=tvTabCtmRquirement;
		titletv[2]=tvTabFollow;
		titletv[3]=tvTabCarinfo;
	}

	/**初始化ViewPager*/
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();

		Bundle args =new Bundle();
		// The extras are not null here, because ctmId was just read from them.
		args.putAll(getIntent().getExtras());
		// Long.valueOf throws on a non-numeric id; for example "42" becomes 42L and replaces the
		// String value copied by putAll.
		args.putLong(CTM_ID, Long.valueOf(ctmId));
		
		// Every fragment gets the same args bundle and differs only by layout: base info,
		// requirement, follow record, then car info, in page order.
		Fragment ctmBaseInfoFragment = CtmInfoDetailFragment.newInstance(R.layout.ctminfo_detail_tab_ctmbaseinfo,args);
		Fragment followRecordFragment = CtmInfoDetailFragment.newInstance(R.layout.ctminfo_detail_tab_ctm_requirement,args);
		Fragment followRecordFragment2 = CtmInfoDetailFragment.newInstance(R.layout.ctminfo_detail_tab_follow_record,args);
		Fragment carInfoFragment = CtmInfoDetailFragment.newInstance(R.layout.ctminfo_detail_tab_carinfo,args);

		fragmentsList.add(ctmBaseInfoFragment);
		fragmentsList.add(followRecordFragment);
		fragmentsList.add(followRecordFragment2);
		fragmentsList.add(carInfoFragment);

		followCtmFragmentPagerAdapter =  new FollowCtmFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList);
		mPager.setAdapter(followCtmFragmentPagerAdapter);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());

		//初始化页面
		mPager.setCurrentItem(getIntent().getIntExtra(PAGE, 0));
	}
	
	/**
	 * Always goes to the fragment at index 0, the base info page, which is the only page where the
	 * save button is shown.
	 */
	public void OnSaveBtnClicked(View v) {
		CtmInfoDetailFragment fragment = (CtmInfoDetailFragment)(fragmentsList.get(0));
		fragment.OnSaveBtnClicked();
	}
	
	public FollowCtmFragmentPagerAdapter getFollowCtmFragmentPagerAdapter(){
		return followCtmFragmentPagerAdapter;
	}

	/**
	 * The index is the page to show, so it must match the fragment and titletv order.
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int index = 0;
		public TabOnClickListener(int i) {
			index = i;
		}
		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	};

	public class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int lastPosition =0; 

		@Override
		public void onPageSelected(int position) {
			this.lastPosition = position;
			bottomLineView.animateToPosition(position);
			for (int i = 0; i < titletv.length; i++) {
				// Selected tab is white, all others light white.
				titletv[i].setTextColor(resources.getColor(position == i ? R.color.white : R.color.lightwhite));
			}
			
			if(position==PAGE_CTM_BASE_INFO){
				// Going back to page 0 shows the button again only if the config allows it; every
				// other page hides it.
				if(menuVisibleConfig.ctmSaveButton)mBtnSave.setVisibility(View.VISIBLE);
			}else{
				mBtnSave.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both fragment request codes are passed to every fragment, so each fragment must check
		// the code itself; other codes go to the base class.
		switch (requestCode) {
		case CtmInfoDetailFragment.REQUEST_FOR_COMMIT:
			for(Fragment fragment:getFragmentsList()){
				fragment.onActivityResult(requestCode, resultCode, data);
			}
			break;
			
		case CtmInfoDetailFragment.REQUEST_FOR_NEW_INTENT:
			for(Fragment fragment:getFragmentsList()){
				fragment.onActivityResult(requestCode, resultCode, data);
			}
			break;
			
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	

	public ArrayList<Fragment> getFragmentsList() {
		return fragmentsList;
	}

	
}
