/*
 * Hosts a two-tab VIN change screen: a title bar with back and next buttons over a TabLayout bound
 * to a ViewPager whose pages are VinMessageFragment and VinQiankuanFragment. onCreate first copies
 * the launch extras into fields, then initview wires the buttons and finds the tab views, and only
 * then initfragment builds the pager, so that order must hold. The public fields are read by the
 * page fragments through getActivity. The next button starts VinResult or VinSearchActivity for a
 * result, and an OK from either is passed back to this activity's caller before it finishes.
 */
package com.weldetix.ui.vinchange.view;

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
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VinMessage extends BaseActivity{
    private TextView mTitle;
    private Button mBt_back;
    private TextView mTv_search;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Request codes telling onActivityResult which child answered: 101 for VinSearchActivity, 102
     * (LAST_YEMIAN) for VinResult.
     */
    private int NEXT_STATE = 101;
    private boolean mCannext;
    /**
     * Read by the page fragments; VinMessageFragment passes mIschange to CheliangConfig.
     */
    public boolean mIsNewVin;
    public boolean mIschange;
    private List<FragmentInfo> mShowInfo = new ArrayList<>();
    /**
     * Set only when the launch intent carries a "myvinmessage" extra, otherwise stays null and is
     * forwarded as null to VinResult.
     */
    public CustomerSelectCarbyVinResp mCustomerSelectCarbyVinResp;
    private int LAST_YEMIAN = 102;

    /**
     * Pairs a tab title with the fragment instance shown under it.
     */
    public class FragmentInfo{
        public String title;
        public Fragment fragment;

        public FragmentInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

    }

    /**
     * Pager adapter that serves the prebuilt fragments from the list and hides and shows them
     * instead of letting the base class remove them.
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
            // Returns the same prebuilt instance each time rather than creating a new one.
            return mShowInfo.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mShowInfo.size();
        }

        // Pages are only hidden, not destroyed, so their state is kept
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FragmentInfo info = mShowInfo.get(position);
            Fragment fragment = info.fragment;
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mShowInfo.get(position).title;
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // The show undoes the hide done by destroyItem when a page comes back into range, so
            // it appears again with its state.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction trac = fm.beginTransaction();
            trac.show(fragment).commit();
            return fragment;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chepaimessage);
        Intent intent = getIntent();
        if (intent != null) {
            mIsNewVin = intent.getBooleanExtra("isnewvini", false);
        }
        if (intent != null) {
            mIschange = intent.getBooleanExtra("ischange", false);
        }
        if (intent != null) {
            // mCannext must be read before initview, which uses it to set the next button's
            // visibility.
            mCannext = intent.getBooleanExtra("cannext", false);
        }
        if (intent != null) {
            if (intent.getSerializableExtra("myvinmessage") !=null) {
                mCustomerSelectCarbyVinResp = (CustomerSelectCarbyVinResp) intent.getSerializableExtra("myvinmessage");
            }
        }
        initview();
        // Runs after initview because it uses mViewPager and mTabLayout, which initview assigns.
        initfragment();
    }

    private void initfragment() {
        String[] names = {"VIN信息", "车辆预收款及欠款信息"};
        mShowInfo.add(new FragmentInfo(names[0], new VinMessageFragment()));
        mShowInfo.add(new FragmentInfo(names[1], new VinQiankuanFragment()));
        ComprehensiveFragmentAdapter adapter = new ComprehensiveFragmentAdapter(getSupportFragmentManager(), mShowInfo);
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page and takes the titles from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    // Sets the tab margins through the TabLayout's private tab strip
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reflection on this private field name lets the loop below reach each tab view.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics; for example 10 dip at density
        // 2.0 gives 20 pixels, cast down to int.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, with the margins
            // on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView)findViewById(R.id.text_title);
        mTitle.setText("VIN更改");
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setText("下一步");
        // When cannext is true the next button is hidden, so its click handler below cannot run.
        if (mCannext) {
            mTv_search.setVisibility(View.GONE);
        } else {
            mTv_search.setVisibility(View.VISIBLE);
        }
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new-VIN flow goes to VinResult as the last step and carries the response
                // along; otherwise it opens VinSearchActivity in change mode.
                if (mIsNewVin){
                    Intent intent = new Intent(VinMessage.this,VinResult.class);
                    intent.putExtra("islast",true);
                    intent.putExtra("myvinmessage", mCustomerSelectCarbyVinResp);
                    startActivityForResult(intent, LAST_YEMIAN);
                }else {
                    Intent intent = new Intent(VinMessage.this,VinSearchActivity.class);
                    intent.putExtra("ischange", true);
                    startActivityForResult(intent, NEXT_STATE);
                }
            }
        });
        mTabLayout = (TabLayout)findViewById(R.id.tab);
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NEXT_STATE) {
            if (resultCode == RESULT_OK) {
                // Passes success up the chain by returning this activity's own launch intent as
                // the data, then closes it.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }else if (requestCode == LAST_YEMIAN){
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller sees RESULT_CANCELED.
        finish();
    }
}
