/*
 * Pages through a list of image URLs and lets the user tick images up to a limit, then returns the
 * chosen set. getExtras reads the URLs, the preselected URLs, the start index and the limit from
 * the intent. initPager fills a ViewPager with ImageDetailFragment pages and keeps one checkbox in
 * step with the page shown. Each toggle updates selectedUrls and calls refreshFinishButton. finish
 * returns the set with RESULT_OK, while back returns RESULT_CANCELED with no data.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

public class ImagePagerChooseActivity extends BaseFragmentActivity {
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_SELECTED_URLS = "select_urls";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	private static final String STATE_POSITION = "STATE_POSITION";


	public static final String  EXTRA_INT_MAX_IMAGES_COUNT= "maxImagesCount";


	@ViewInject(id = R.id.btn_back)
	private Button backBtn;
	@ViewInject(id = R.id.finish)
	private Button finishBtn;
	@ViewInject(id = R.id.checkbox)
	private CheckBox checkBox;

	private int maxImageCounts ;

	private HackyViewPager mPager;
	private int pagerPosition;
	private TextView indicator;
	private ArrayList<String> urls;
	/**
	 * A set, so each URL is counted once; its size is compared with maxImageCounts.
	 */
	private Set<String> selectedUrls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_thread_image_choose_pager);

		// getExtras must run first, because initPager and refreshFinishButton both read urls,
		// selectedUrls and maxImageCounts.
		getExtras();
		initPager(savedInstanceState);
		refreshFinishButton();
	}


	private void initPager(Bundle savedInstanceState){
		mPager = (HackyViewPager) findViewById(R.id.pager);
		final ImagePagerAdapter adapter  = new ImagePagerAdapter(getSupportFragmentManager(),urls);
		mPager.setAdapter(adapter);
		indicator = (TextView) findViewById(R.id.indicator);
		// A position saved by onSaveInstanceState overrides the start index from the intent.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		// The indicator is 1-based: position 2 of 5 images shows "3/5".
		CharSequence text = new StringBuilder(pagerPosition + 1 +"/"+ mPager.getAdapter().getCount());
		indicator.setText(text);
		if(urls !=null && urls.size()>0) {
			// This listener is bound to the first URL; onPageSelected replaces it with one bound
			// to the page shown.
			final String url = urls.get(0);
			if (selectedUrls.contains(url)) {
				checkBox.setChecked(true);
			}

			checkBox.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					boolean setChecked = false;

					if (selectedUrls.contains(url)) {
						selectedUrls.remove(url);
						setChecked = false;
					} else {

						// At the limit a new tick is undone and the set stays unchanged; unticking
						// is always allowed.
						if (selectedUrls.size() >= maxImageCounts) {
							toast("最多只能选择" + maxImageCounts + "张图片");
							checkBox.setChecked(false);
							return;
						} else {
							selectedUrls.add(url);
							setChecked = true;
						}
					}
					checkBox.setChecked(setChecked);

					refreshFinishButton();
				}
			});
		}

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int index) {
				CharSequence text = new StringBuilder(index + 1+"/"+ mPager.getAdapter().getCount());
				indicator.setText(text);

				final String pageUrl = urls.get(index);

				boolean isChecked = selectedUrls.contains(pageUrl);
				checkBox.setChecked(isChecked);

				checkBox.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						boolean setChecked = false;

						if (selectedUrls.contains(pageUrl)) {
							selectedUrls.remove(pageUrl);
							setChecked = false;
						} else {

							if (selectedUrls.size() >= maxImageCounts) {
								toast("最多只能选择" + maxImageCounts + "张图片");
								checkBox.setChecked(false);
								return;
							} else {
								selectedUrls.add(pageUrl);
								setChecked = true;
							}
						}
						checkBox.setChecked(setChecked);

						refreshFinishButton();
					}
				});

			}
		});

		// Moving to a page other than the current one fires onPageSelected, which updates the
		// indicator and rebinds the checkbox.
		mPager.setCurrentItem(pagerPosition);
	}

	private void getExtras() {
		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		urls = getIntent().getStringArrayListExtra(
				EXTRA_IMAGE_URLS);
		ArrayList<String> selectPicUrls  = getIntent().getStringArrayListExtra(EXTRA_SELECTED_URLS);
		selectedUrls =new HashSet<String>(selectPicUrls);

		// Defaults to 9 when the intent has no limit.
		maxImageCounts =  getIntent().getIntExtra(EXTRA_INT_MAX_IMAGES_COUNT,9);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page shown so a recreated activity reopens on it.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> fileList;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
			super(fm);
			this.fileList = fileList;
		}

		@Override
		public int getCount() {
			// A null list gives zero pages.
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = fileList.get(position);
			// Pages here always have the long-press download disabled.
			return ImageDetailFragment.newInstance(url, false);
		}

		public ArrayList<String> getFileList() {
			return fileList;
		}

	}

	private void refreshFinishButton() {
		// The button is hidden when nothing is selected. Otherwise, with 3 of a maximum of 9
		// selected, it reads "完成(3/9)".
		if (selectedUrls.isEmpty()) {
			finishBtn.setVisibility(View.GONE);
			finishBtn.setText("完成");
		} else {
			CharSequence sizeText = Integer.toString(selectedUrls.size());
			CharSequence maxSizeText = Integer.toString(maxImageCounts);
			StringBuilder sb = new StringBuilder("完成(");
			sb.append(sizeText).append("/").append(maxSizeText).append(")");

			finishBtn.setVisibility(View.VISIBLE);
			finishBtn.setText(sb.toString());
		}
	}

	public void finish(View view) {
		Intent result = new Intent();
		// The result is a copy of the set, in the set's iteration order.
		result.putStringArrayListExtra(EXTRA_SELECTED_URLS, new ArrayList<String>(selectedUrls));
		setResult(Activity.RESULT_OK, result);
		this.finish();
	}

	public void back(View view) {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The result is set before calling super, so it is in place when the activity finishes.
		setResult(Activity.RESULT_CANCELED, new Intent());
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}


}
