/*
 * Shows a titled screen with two tabs, each a LspCardFragment built from its own layout, paged
 * through a ViewPager. onCreate wires the title, back button and tab listeners first, then builds
 * the pager. A tab click jumps the pager to that tab's index. A page change moves the bottom
 * indicator line and recolors the tabs so only the selected one is white. When a result comes back
 * with RESULT_OK, both fragments reload their lists.
 */
package com.norvoro.view.createcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.view.BaseFragmentActivityCx;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class LspCard extends BaseFragmentActivityCx{
	private static final String TAG = "FragmentActivity";

	
	private TextView textTitle;
	private Button mBtnBack;
	private TextView[] tabs;
	private ViewPager mPager;
	private ArrayList<Fragment> fragmentsList; 
	/**
	 * Filled by the afinal view-injection annotation rather than by findViewById; it is used on
	 * each page change.
	 */
	@ViewInject(id = R.id.btm_line)
	private BottomLineView bottomLineView;
	
	LspCardFragment lspCardExhibitionfragment;
	LspCardFragment lspCardDistributionFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.lsp_card);
		
		InitTextView();
		InitViewPager();
	
	}
	
	private void InitTextView() {
		textTitle = (TextView)findViewById(R.id.text_title);
		textTitle.setText("潜客建卡");
		mBtnBack = (Button)findViewById(R.id.btn_back);
		// Tab order must match the fragment order in InitViewPager, because each tab's index is
		// used directly as the pager page.
		tabs = new TextView[2];
		tabs[0] = (TextView) findViewById(R.id.tv_tab_exhibition);
		tabs[1] = (TextView) findViewById(R.id.tv_tab_distribution);
		
		mBtnBack.setOnClickListener(new BackClickListener());
		tabs[0].setOnClickListener(new TabOnClickListener(0));
		tabs[1].setOnClickListener(new TabOnClickListener(1));
		
	}
	public class BackClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			LspCard.this.finish();
		}
	}
	/**
	 * 文本标签点击监听器
	 */
	public class TabOnClickListener implements View.OnClickListener{
		private int index = 0;
		
		public TabOnClickListener(int i){
			index = i;
		}
		@Override
		public void onClick(View v) {
			/*
			 * 点击文本标签时，page自动更改
			 */
			mPager.setCurrentItem(index);
		}
		
	}
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);
		
		fragmentsList = new ArrayList<Fragment>();
		lspCardExhibitionfragment = LspCardFragment.newInstance(R.layout.lsp_card_tab_exhibition);
		lspCardDistributionFragment = LspCardFragment.newInstance(R.layout.lsp_card_tab_distribution);
		fragmentsList.add(lspCardExhibitionfragment);
		fragmentsList.add(lspCardDistributionFragment);
		
		mPager.setAdapter(new LspCardFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
		mPager.setCurrentItem(0);
		// Registered after the initial page is set, so this listener does not set the starting tab
		// colors or line position.
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			bottomLineView.animateToPosition(arg0);
			
			//更改字体颜色
			for (int i = 0; i < tabs.length; i++) {
				// Only the tab whose index equals the selected page is white. For example,
				// selecting page 1 turns tab 1 white and tab 0 light white.
				if (i==arg0) {
					tabs[i].setTextColor(getResources().getColor(R.color.white));
				} else {
					tabs[i].setTextColor(getResources().getColor(R.color.lightwhite));
				}
			}
			
			
		}
	}

	/**
	 * fragment操作完成返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK triggers a reload, and it reloads both tabs with the same argument,
		// whichever fragment started the request.
		if(resultCode==LspCard.RESULT_OK){
			//刷新各自的页面
			lspCardExhibitionfragment.loadExhibitionList(1);
			lspCardDistributionFragment.loadDistributionList(1);
		}
	}
	
}
