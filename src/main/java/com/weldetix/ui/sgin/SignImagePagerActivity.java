/*
 * Shows a set of signature bitmaps as full-screen pages that the user swipes through, with a
 * "current/total" counter kept in step with the pager. onCreate reads a starting page and two
 * boolean extras from the intent. getDisPlayList uses those extras to choose a source map in
 * BitmapObserver and a fixed page order. The inner adapter builds one SignImageDetailFragment per
 * bitmap. A position saved in the instance state takes priority over the intent's starting page.
 */
package com.weldetix.ui.sgin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SignImagePagerActivity extends FragmentActivity {

    /**
     * 当前图片位置
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    /**
     * Bundle key under which onSaveInstanceState stores the current page; onCreate reads it back
     * when the activity is recreated.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    private int pagerPosition;
    private HackyViewPager mPager;

    private TextView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sign_image_detail_pager);
        // Zero-based page to open first; it defaults to the first page when the caller passes
        // nothing.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        mPager = (HackyViewPager) findViewById(R.id.sign_pager);

        // "tag" true reads the local bitmap map by exact file name, false scans the downloaded map
        // by key substring; "TAG2" true selects the two-page commit set instead of the three-page
        // set.
        boolean tag = getIntent().getBooleanExtra("tag", false);
        boolean TAG2 = getIntent().getBooleanExtra("TAG2", false);

        ArrayList<Bitmap> mFileList = getDisPlayList(tag, TAG2);
        if (mFileList.size() < 0) {
            finish();
            return;
        }

        SignImagePagerAdapter mAdapter = new SignImagePagerAdapter(getSupportFragmentManager(), mFileList);
        mPager.setAdapter(mAdapter);

        indicator = (TextView) findViewById(R.id.sign_indicator);
        // The counter is one-based, so starting index 0 with three pages reads "1/3".
        CharSequence text = (pagerPosition + 1) + "/" + mPager.getAdapter().getCount();
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 is the newly selected zero-based page, so selecting index 2 of 3 shows
                // "3/3".
                CharSequence text = (arg0 + 1) + "/" + mPager.getAdapter().getCount();
                indicator.setText(text);
            }

        });

        // A restored position replaces the intent's index, so rotation or recreation returns to
        // the page the user was viewing rather than the original starting page.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // The adapter must already be set here, otherwise there are no pages to move to; the
        // counter is then rewritten because the position may have changed above.
        mPager.setCurrentItem(pagerPosition);
        indicator.setText((pagerPosition + 1) + "/" + mPager.getAdapter().getCount());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the page actually shown, not the starting index, so a swipe before recreation is
        // kept.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Fragments are created lazily through getItem as pages come near the screen; the list order
     * fixes the page order.
     */
    private class SignImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Bitmap> fileList;

        public SignImagePagerAdapter(FragmentManager fm, ArrayList<Bitmap> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The entry may be null when a slot had no matching bitmap; it is passed on as is.
            return SignImageDetailFragment.newInstance(fileList.get(position));
        }
    }

    /**
     * Always returns two entries when TAG2 is true and three otherwise, one per fixed slot, with
     * null where no bitmap was found. Slot order is table first, then the picture(s): for TAG2 it
     * is commit table, commit picture; otherwise table, sign-in, sign-out.
     */
    public ArrayList<Bitmap> getDisPlayList(boolean tag, boolean TAG2) {
        ArrayList<Bitmap> displayList = new ArrayList<>();

        if (tag == false) {
            HashMap<String, FileObj> map = BitmapObserver.getInstance().getmDownloadBitmaps();
            Iterator iter = map.entrySet().iterator();

            // Fixed-size slots keep each image at its position whatever order the HashMap iterates
            // in; unfilled slots remain null.
            Bitmap[] bitmapsTemp = TAG2 ? new Bitmap[2] : new Bitmap[3];
            while (iter.hasNext()) {
                Map.Entry<String, FileObj> entry = (Map.Entry<String, FileObj>) iter.next();
                String key = entry.getKey();

                Bitmap mBitmap = entry.getValue().getFileBitmap();
                // Keys are matched by substring, so a name with a prefix or suffix still lands in
                // its slot; if several keys match one slot, whichever the iteration reaches last
                // wins.
                if (TAG2) {
                    if (!TextUtils.isEmpty(key) && key.contains("Sign_commit_pic")) {
                        bitmapsTemp[1] = mBitmap;
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_commit_table")) {
                        bitmapsTemp[0] = mBitmap;
                    }
                } else {
                    if (!TextUtils.isEmpty(key) && key.contains("Sign_table")) {
                        bitmapsTemp[0] = mBitmap;
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_in")) {
                        bitmapsTemp[1] = mBitmap;
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_out")) {
                        bitmapsTemp[2] = mBitmap;
                    }
                }

            }

            // Copies every slot, nulls included, so the page count stays fixed at the slot count.
            for (Bitmap bp : bitmapsTemp) {
                displayList.add(bp);
            }
        } else {
            // With tag true, bitmaps are read from the local map by exact file name. A named
            // entry that is missing becomes a null page.
            displayList = new ArrayList<>();
            HashMap<String, FileObj> mBitmaps = BitmapObserver.getInstance().getmLocalBitmaps();
            if (TAG2) {
                FileObj mPicObj2 = mBitmaps.get("Sign_commit_pic.jpg");
                FileObj mTableObj2 = mBitmaps.get("Sign_commit_table.jpg");

                // Uses the same slot order as the download branch, so a given index means the same
                // image in both modes.
                displayList.add(0, mTableObj2 == null ? null : mTableObj2.getFileBitmap());
                displayList.add(1, mPicObj2 == null ? null : mPicObj2.getFileBitmap());

            } else {

                FileObj mTableObj = mBitmaps.get("Sign_table.jpg");
                FileObj mPicObj = mBitmaps.get("Sign_in.jpg");
                FileObj mPicObj2 = mBitmaps.get("Sign_out.jpg");

                // Three local names map to slots 0, 1 and 2 in the same table, sign-in, sign-out
                // order used for downloaded keys.
                displayList.add(0, mTableObj == null ? null : mTableObj.getFileBitmap());
                displayList.add(1, mPicObj == null ? null : mPicObj.getFileBitmap());
                displayList.add(2, mPicObj2 == null ? null : mPicObj2.getFileBitmap());
            }
        }

        return displayList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a fade, matching the fade used when a list
        // opens this screen.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
