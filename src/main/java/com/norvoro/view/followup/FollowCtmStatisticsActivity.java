/*
 * Hosts the two follow-up lists as pages of a ViewPager, one FollowCtmFragment per tab, under a
 * title bar whose back button finishes the activity. Tapping a tab header moves the pager to that
 * page. Every page change, from a tap or a swipe, recolors the two headers and slides the bottom
 * line to the selected index. The header indexes 0 and 1 must match the order in which
 * InitViewPager adds the fragments.
 */
package com.norvoro.view.followup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.carowner.FollowCtmFragmentPagerAdapter;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class FollowCtmStatisticsActivity extends BaseFragmentActivityCx {
	private static final String TAG = "FragmentActivity";

	private ViewPager mPager;//页卡内容
	private ArrayList<Fragment> fragmentsList;

	@ViewInject(id = R.id.btn_back)
	private Button mBtnBack;//返回按钮
	@ViewInject(id = R.id.text_title)
	private TextView textTitle;//标题
	@ViewInject(id = R.id.tv_tab_needfollow)
	private TextView tvTabNeedFollow;
	@ViewInject(id = R.id.tv_tab_overdeadline)
	private TextView tvTabOverdeadline;

	@ViewInject(id = R.id.btm_line)
	private BottomLineView bottomLineView;

	private int position_one;
	private int position_two;

	private int currIndex = 0;//当前页卡编号
	private int bottomLineWidth;
	private int offset = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform requires requestWindowFeature to run before setContentView; calling it
		// after the content is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.follow_ctm);
		InitTextView();
		InitViewPager();
	}

	/**
	* 初始化头标
	*/
	private void InitTextView() {
		textTitle.setText("跟进统计");

		mBtnBack.setOnClickListener(new BackClickListener());
		tvTabNeedFollow.setOnClickListener(new TabOnClickListener(0));
		tvTabOverdeadline.setOnClickListener(new TabOnClickListener(1));
	}
	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		// 将要分页显示的View装入数组中
		mPager = (ViewPager) findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();

		// Each fragment gets only a layout id, and that id alone decides which list it builds and
		// loads.
		FollowCtmFragment needFollowFragment = FollowCtmFragment.newInstance(R.layout.follow_ctm_tab_need_follow);
		FollowCtmFragment overDeadlineFragment = FollowCtmFragment.newInstance(R.layout.follow_ctm_tab_over_deadline);
		// Index 0 is need-follow and 1 is over-deadline, matching TabOnClickListener(0) and (1)
		// and the cases in onPageSelected.
		fragmentsList.add(needFollowFragment);
		fragmentsList.add(overDeadlineFragment);
		// 给ViewPager设置适配器
		mPager.setAdapter(new FollowCtmFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		// 设置ViewPager页面滑动监听事件
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPager.setCurrentItem(0);// 设置ViewPager当前页
	}

	/**
	 * ViewPager页面滑动监听事件
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * 改变tab的颜色
		 */
		@Override
		public void onPageSelected(int arg0) {
			// Only pages 0 and 1 recolor the headers: the selected one turns white and the other
			// light white. The bottom line moves for any index.
			switch (arg0) {
				case 0:
					tvTabNeedFollow.setTextColor(resources.getColor(R.color.white));
					tvTabOverdeadline.setTextColor(resources.getColor(R.color.lightwhite));
					break;
				case 1:
					tvTabOverdeadline.setTextColor(resources.getColor(R.color.white));
					tvTabNeedFollow.setTextColor(resources.getColor(R.color.lightwhite));
					break;
			}
			bottomLineView.animateToPosition(arg0);
		}
	}

	public class BackClickListener implements View.OnClickListener{
		public void onClick(View v){
			FollowCtmStatisticsActivity.this.finish();
		}
	}
	/**
	 * 头标点击监听
	 */
	public class TabOnClickListener implements View.OnClickListener {
		/**
		 * Page index this header selects, fixed at construction.
		 */
		private int index = 0;

		public TabOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}

	}

}
