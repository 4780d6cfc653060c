/*
 * Reads the url list and start index from the intent, gives them to a UrlPagerAdapter, and keeps
 * an "n/total" indicator in step through a page-change listener; the current page is saved across
 * recreation. UrlPagerAdapter is package-visible so ImagePagerDeleteActivity can reuse it and edit
 * its list.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images in EXTRA_IMAGE_URLS, opened at EXTRA_IMAGE_INDEX. Each page
 * can be zoomed and, by a long press, saved.
 */
public class ImagePagerActivity extends BaseFragmentActivity {
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	private static final String STATE_POSITION = "STATE_POSITION";

	private HackyViewPager mPager;
	private TextView indicator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_thread_image_pager);

		int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		// A saved position wins over the intent's index, so rotation keeps the page the user was
		// on.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}

		mPager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		mPager.setAdapter(new UrlPagerAdapter(getSupportFragmentManager(), urls));
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		mPager.setCurrentItem(pagerPosition);
		// Reads the pager back rather than using pagerPosition, since ViewPager clamps an
		// out-of-range index.
		showIndicator(mPager.getCurrentItem());
	}

	void showIndicator(int position) {
		// Page index 0 of 3 shows "1/3".
		indicator.setText((position + 1) + "/" + mPager.getAdapter().getCount());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}

	/**
	 * One ImageDetailFragment per url.
	 */
	static class UrlPagerAdapter extends FragmentStatePagerAdapter {
		final List<String> urls;

		UrlPagerAdapter(FragmentManager fm, List<String> urls) {
			super(fm);
			// A null list becomes empty; otherwise the given list is kept, not copied, so changes
			// made to urls show after notifyDataSetChanged.
			this.urls = urls == null ? new ArrayList<String>() : urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Fragment getItem(int position) {
			return ImageDetailFragment.newInstance(urls.get(position), true);
		}

		@Override
		public int getItemPosition(Object object) {
			// Reports every page as gone so, after notifyDataSetChanged, the pager rebuilds all
			// fragments; without this a removed url would leave its old fragment on screen.
			return POSITION_NONE;
		}
	}
}
