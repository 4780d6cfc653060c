/*
 * Shows a two-tab feedback screen in which a ViewPager holds two FeedbackFragment pages built from
 * different layouts, and two tab labels plus a BottomLineView indicator follow it. onCreate sets
 * up the window and layout, wires the title, back button and tab clicks, and then builds the
 * pager. A tab click moves the pager, and a page change moves the indicator and swaps the label
 * colors. The back button only finishes the activity.
 */
package com.norvoro.view.feedback;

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

public class FeedBackActivity extends BaseFragmentActivityCx {
	private ArrayList<Fragment> fragmentsList;
	private static final String TAG = "FragmentActivity";

	@ViewInject(id = R.id.text_title)
	private TextView textTitle;
	@ViewInject(id = R.id.btn_back)
	private Button mBtnBack;

	@ViewInject(id = R.id.tv_tab_need_feedback)
	private TextView tvTabTodayNeedFeedBack;
	@ViewInject(id = R.id.tv_tab_feedback_overdeadline)
	private TextView tvTaboverDeadLinek;		
	@ViewInject(id = R.id.btm_line)
	private BottomLineView bottomLineView;
	private ViewPager mPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.feedback);
		// Runs after setContentView because it uses view fields bound from that layout.
		InitTextView();
		InitViewPager();
	}

	private void InitTextView() {
		textTitle.setText("回访统计");
		mBtnBack.setOnClickListener(new BackClickListener());
		// Tab indices 0 and 1 must match the order in which the fragments are added to
		// fragmentsList in InitViewPager.
		tvTabTodayNeedFeedBack.setOnClickListener(new TabOnClickListener(0));
		tvTaboverDeadLinek.setOnClickListener(new TabOnClickListener(1));
	}

	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();
		FeedbackFragment fragment1=FeedbackFragment.newInstance(R.layout.feedback_tab_needfeedback);
		FeedbackFragment fragment2=FeedbackFragment.newInstance(R.layout.feedback_tab_overdeadline);
		fragmentsList.add(fragment1);
		fragmentsList.add(fragment2);

		mPager.setAdapter(new FollowCtmFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int position) {
			// Only positions 0 and 1 recolor the labels: the selected tab turns white and the
			// other lightwhite.
			bottomLineView.animateToPosition(position);
			switch (position) {
			case 0:
				tvTabTodayNeedFeedBack.setTextColor(resources.getColor(R.color.white));
				tvTaboverDeadLinek.setTextColor(resources.getColor(R.color.lightwhite));
				break;
			case 1:
				tvTaboverDeadLinek.setTextColor(resources.getColor(R.color.white));
				tvTabTodayNeedFeedBack.setTextColor(resources.getColor(R.color.lightwhite));
				break;
			}

		}
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * 标题栏返回按钮点击
	 */
	public class BackClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			finish();
		}
	}


	public class TabOnClickListener implements View.OnClickListener {
		private int index = 0;
		public TabOnClickListener(int i) {
			index = i;
		}
		@Override
		public void onClick(View v) {
			// When the index differs from the current page, moving the pager fires onPageSelected,
			// which updates the indicator and the colors, so this handler does no UI work of its
			// own.
			mPager.setCurrentItem(index);
		}
	};
}
