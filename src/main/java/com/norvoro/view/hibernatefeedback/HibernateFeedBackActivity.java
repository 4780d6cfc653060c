/*
 * Hosts a two-tab screen for hibernation follow-up visits. A ViewPager holds two
 * HibernateFeedbackFragment instances that differ only in their layout. Tapping a tab label pages
 * to its index. Selecting a page moves the bottom indicator line and swaps the label colours. The
 * back button closes the activity.
 */
package com.norvoro.view.hibernatefeedback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.view.carowner.FollowCtmFragmentPagerAdapter;
import com.quaviza.uhf.uhfAndroid.R;
import com.norvoro.view.BaseFragmentActivityCx;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class HibernateFeedBackActivity extends BaseFragmentActivityCx {

	private static final String TAG="FragmentActivity";
	
	@ViewInject(id = R.id.btn_back)
	private Button mBtnBack;

	@ViewInject(id = R.id.text_title)
	private TextView textTitle;
	
	@ViewInject(id=R.id.tv_tab_feedback_seven)
	private TextView tvTabSevenDay;
	
	@ViewInject(id=R.id.tv_tab_need_feedback)
	private TextView tvTabTodayNeedFeedBack;
	
	@ViewInject(id=R.id.btm_line)
	private BottomLineView bottomLineView;
	
	//Tab总容器
	private ViewPager mPager;
	//Fragment数组界面
	private ArrayList<Fragment> fragmentsList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this line
		// must stay above setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hibernate_feedback);
		// The title and tab views are used here, so this call has to follow setContentView.
		InitTextView();
		InitViewPager();
	}

	private void InitTextView() {
		textTitle.setText("冬眠回访");
		mBtnBack.setOnClickListener(new BackClickListener());
		// The tab indices must match the order of fragmentsList: the needs-feedback fragment is 0
		// and the seven-day fragment is 1.
		tvTabTodayNeedFeedBack.setOnClickListener(new TabOnClickListener(0));
		tvTabSevenDay.setOnClickListener(new TabOnClickListener(1));	
	}
	
	private void InitViewPager() {
		mPager=(ViewPager) findViewById(R.id.vPager);
		fragmentsList =new ArrayList<Fragment>();
		
		// Each page is a new fragment built from its own layout id.
		HibernateFeedbackFragment hibernateFeedbackFragment_need=HibernateFeedbackFragment.newInstance(R.layout.hibernate_feedback_tab_needfeedback);
		HibernateFeedbackFragment hibernateFeedbackFragment_seven=HibernateFeedbackFragment.newInstance(R.layout.hibernate_feedback_tab_seven);
		
		fragmentsList.add(hibernateFeedbackFragment_need);
		fragmentsList.add(hibernateFeedbackFragment_seven);
		
		mPager.setAdapter(new FollowCtmFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
		//设置默认Fragment
		mPager.setCurrentItem(0);
	}
	
	/**
	 * Each label gets its own listener, which stores the page index it jumps to.
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int index=0;

		public TabOnClickListener(int i) {
			index=i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}

	}
	
	

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The indicator is animated to every selected page. Only positions 0 and 1 change
			// colours: the active label turns white and the other turns light white.
			bottomLineView.animateToPosition(position);
			switch (position) {
			case 0:
				tvTabTodayNeedFeedBack.setTextColor(resources.getColor(R.color.white));
				tvTabSevenDay.setTextColor(resources.getColor(R.color.lightwhite));
				break;
			case 1:
				tvTabSevenDay.setTextColor(resources.getColor(R.color.white));
				tvTabTodayNeedFeedBack.setTextColor(resources.getColor(R.color.lightwhite));
				break;
			default:
				break;
			}
		}
	}
	
	public class BackClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Finishing the activity returns to the previous screen without setting a result.
			HibernateFeedBackActivity.this.finish();	
		}
	}
}
