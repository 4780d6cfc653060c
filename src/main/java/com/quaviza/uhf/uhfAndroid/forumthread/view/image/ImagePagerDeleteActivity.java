/*
 * Keeps two index lists in step with the adapter: shownPositions maps each page to its index in
 * the intent's list, and deletedPositions collects the indices removed. onCreate rebuilds both
 * from saved state, deleteCurrent moves one index from the first to the second and drops the url
 * from the shared adapter list, and onBackPressed returns deletedPositions.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Pager over the images the user picked (EXTRA_IMAGE_URLS, opened at EXTRA_IMAGE_INDEX) with a
 * delete button. On leaving it returns RESULT_OK with EXTRA_DELETED_POSITIONS: the positions, in
 * the list it was given, of the images deleted.
 */
public class ImagePagerDeleteActivity extends BaseFragmentActivity {
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_DELETED_POSITIONS = "deleted_positions";

	private HackyViewPager mPager;
	private TextView indicator;
	private ImagePagerActivity.UrlPagerAdapter adapter;
	/** Original position of each image still shown, in page order. */
	private final ArrayList<Integer> shownPositions = new ArrayList<Integer>();
	/**
	 * Indices in the intent's list, in the order they were deleted; saved and restored across
	 * recreation.
	 */
	private final ArrayList<Integer> deletedPositions = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_thread_image_delete_pager);

		ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		// Copied so removals through the adapter leave the intent's list unchanged.
		urls = urls == null ? new ArrayList<String>() : new ArrayList<String>(urls);
		if (savedInstanceState != null && savedInstanceState.getIntegerArrayList(EXTRA_DELETED_POSITIONS) != null) {
			deletedPositions.addAll(savedInstanceState.getIntegerArrayList(EXTRA_DELETED_POSITIONS));
		}
		for (int i = 0; i < urls.size(); i++) {
			shownPositions.add(i);
		}
		// For urls a,b,c,d with saved deletions [1], shownPositions becomes [0,2,3] and the
		// backward loop leaves a,c,d; walking from the end keeps the earlier indices valid while
		// removing.
		shownPositions.removeAll(deletedPositions);
		for (int i = urls.size() - 1; i >= 0; i--) {
			if (deletedPositions.contains(i)) {
				urls.remove(i);
			}
		}

		mPager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		adapter = new ImagePagerActivity.UrlPagerAdapter(getSupportFragmentManager(), urls);
		mPager.setAdapter(adapter);
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator();
			}
		});
		mPager.setCurrentItem(getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0));
		showIndicator();

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteCurrent();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList(EXTRA_DELETED_POSITIONS, deletedPositions);
	}

	private void showIndicator() {
		// With no pages left the text is "0/0" instead of an index.
		indicator.setText(adapter.getCount() == 0 ? "0/0" : (mPager.getCurrentItem() + 1) + "/" + adapter.getCount());
	}

	private void deleteCurrent() {
		int page = mPager.getCurrentItem();
		if (page >= adapter.getCount()) {
			return;
		}
		// page is an int, so remove takes the index overload and returns the original index: with
		// shownPositions [0,2,3] and page 1, the value 2 moves to deletedPositions.
		deletedPositions.add(shownPositions.remove(page));
		adapter.urls.remove(page);
		adapter.notifyDataSetChanged();
		// Deleting the last image leaves at once, sending the result.
		if (adapter.getCount() == 0) {
			onBackPressed();
		} else {
			showIndicator();
		}
	}

	@Override
	public void onBackPressed() {
		Intent result = new Intent();
		result.putIntegerArrayListExtra(EXTRA_DELETED_POSITIONS, deletedPositions);
		// RESULT_OK is set on every exit through back, even with no deletions, in which case
		// callers read an empty list.
		setResult(Activity.RESULT_OK, result);
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}
}
