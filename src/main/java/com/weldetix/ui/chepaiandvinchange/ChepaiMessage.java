/*
 * Activity for the plate change step: a TabLayout follows a ViewPager holding CheliangMessage and
 * Cheliangsalemessage. The next button opens ChepaiSearch for a result. When that screen returns
 * RESULT_OK, this activity returns RESULT_OK to its own caller and closes, so a completed change
 * closes both screens. The pager adapter keeps both fragments in the manager and only hides and
 * shows them while paging.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 车牌号更改的车辆信息页面
 */

public class ChepaiMessage extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Button mBt_back;
    private TextView mTitle;
    public boolean iscanload;
    private TextView mTv_search;
    /**
     * Ordered tab entries: an entry's index is both its page position and its tab position.
     */
    private List<FragmentInfo> mShowInfo = new ArrayList<>();
    private int NEXT_STATE = 101;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chepaimessage);
        // initview must run first so that mViewPager and mTabLayout are set before initfragment
        // uses them.
        initview();
        initdata();
        initfragment();
    }

    private void initfragment() {
        String[] tag = new String[] {"车牌信息", "车辆预收款及欠款信息"};
        // Both fragments are singletons, so reopening this activity reuses their instances; their
        // views are inflated again.
        mShowInfo.add(new FragmentInfo(tag[0], CheliangMessage.newInstance()));
        mShowInfo.add(new FragmentInfo(tag[1], Cheliangsalemessage.newInstance()));

        ComprehensiveFragmentAdapter adapter = new ComprehensiveFragmentAdapter(
                getSupportFragmentManager(), mShowInfo);

        mViewPager.setAdapter(adapter);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per adapter page, labelled from getPageTitle, which returns the
        // FragmentInfo titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Reaches TabLayout's private field slidingTabIndicator by reflection to give every tab equal width and
     * the given side margins. This depends on that field name existing.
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

        // Converts dip to pixels with the system display metrics; for example, 10 dip at density
        // 2.0 gives 20 px, truncated by the int cast.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip; padding is
            // cleared so only the margins set below space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void initdata() {

    }

    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("车牌号更改");
        mTv_search = (TextView)findViewById(R.id.btn_right);
        mTv_search.setText("下一步");
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChepaiMessage.this, ChepaiSearch.class);
                intent.putExtra("ischange", true);
                startActivityForResult(intent,NEXT_STATE);
            }
        });


        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NEXT_STATE){
            if (resultCode == RESULT_OK){
                // Returns this activity's own incoming intent, so the caller gets back the extras
                // it sent, not the data from ChepaiSearch.
                setResult(RESULT_OK,getIntent());
                finish();
            }
        }
        // Other request codes and non-OK results leave this activity open.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }




    /**
     * Pairs a tab title with its fragment for the adapter.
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
     * Pages through mShowInfo; getItem returns the stored singleton fragments instead of creating
     * new ones, so each position always maps to the same fragment object.
     */
    public class ComprehensiveFragmentAdapter extends FragmentStatePagerAdapter {
        private List<FragmentInfo> mShowInfo = new ArrayList<>();
        private final FragmentManager fm;
        public ComprehensiveFragmentAdapter(FragmentManager fm, List<FragmentInfo> mShowInfo) {
            super(fm);
            this.fm = fm;
            this.mShowInfo = mShowInfo;
        }

        @Override
        public Fragment getItem(int position) {
            return mShowInfo.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mShowInfo.size();
        }

        /**
         * 销毁Fragment时调用
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super.destroyItem is not called, so the fragment is neither removed nor has its
            // state saved; it is only hidden and stays in the manager.
            FragmentInfo holder = mShowInfo.get(position);
            Fragment fragment = holder.fragment;
            FragmentManager fm = this.fm;
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            mFragmentTransaction.hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mShowInfo.get(position).title;
        }

        /**
         * 实例化Fragment时调用
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment it already tracks for this position, or adds the
            // one from getItem; it is then shown in case destroyItem hid it.
            Fragment mFragment = (Fragment) super.instantiateItem(container, position);
            FragmentManager fm = this.fm;
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            mFragmentTransaction.show(mFragment).commit();
            return mFragment;
        }

    }
}
