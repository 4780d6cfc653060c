/*
 * Hosts the main screen as four pages in a ViewPager, with a bottom FragmentTabHost kept in step
 * with it. init builds the tabs and the pages in the same index order, so a tab index is used
 * directly as a page index and back: onTabChanged moves the pager, and onPageSelected moves the
 * tab bar. Both paths set the shared Constants.IS_SQ_TAG flag, which is true only for index 2. A
 * second back press within two seconds leaves the screen and stores "0" under Constants.IS_LOGIN.
 */
package newui.ui.reception;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

import java.util.ArrayList;
import java.util.List;

import newui.view.NewUICenterFragment;
import newui.view.NewUIHomeFragment;
import newui.view.NewUISearchFragment;
import newui.view.NewUISheQuFragment;

/**
 ************************************************************
 * 快修新界面主页面
 ***********************************************************
 */

public class NEW_DMS_MAIN_Activity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private static final int REQUEST_CODE = 1;
    private TabHost.TabSpec tabSpec;
    private FragmentTabHost fragmentTabHost;
    private ViewPager mViewPager;
    private List<Fragment> mMdata;
    private View view;
    private ImageView imageview;
    private TextView tab_text;
    private String[] texts = {"我的工作", "查询", "社区", "个人中心"};
    private int[] imageButton = {R.drawable.tab_icon_new, R.drawable.tab_icon_tweet,
            R.drawable.tab_icon_explore, R.drawable.tab_icon_me};

    /**
     * Tab order is the order of values(). init uses each constant's tag1 as the tab spec tag and
     * reads the texts and imageButton arrays by the same index, so all three must stay aligned.
     */
    public enum MainTabs {
        one(NewUIHomeFragment.newInstance(true, "").getClass(), "tag01"),
        two(NewUISearchFragment.newInstance(true, "").getClass(), "tag02"),
        three(NewUISheQuFragment.newInstance().getClass(), "tag03"),
        four(NewUICenterFragment.newInstance(true, "").getClass(), "tag04");

        public Class clazz;
        public String tag1;

        private MainTabs(Class clazz, String tag1) {
            this.clazz = clazz;
            this.tag1 = tag1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        fragmentTabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        mViewPager = (ViewPager) findViewById(R.id.mainContent);
        init();
    }

    /**
     * Time in milliseconds of the last back press that only showed the hint. It starts at zero, so
     * the first press always shows the toast.
     */
    long lastBackTime;
    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms give 1500 < 2000, so the activity finishes. A
        // second press at 12500 ms instead resets the timer and shows the toast again.
        if (nowTime - lastBackTime < 2000) {
            super.onBackPressed();
            SharedPreferencesUtils.saveValue(Constants.IS_LOGIN,"0");
        } else {
            lastBackTime = nowTime;
            Toast.makeText(this, "再按一次返回", Toast.LENGTH_SHORT).show();
        }

    }

    private void init() {
        MainTabs[] values = MainTabs.values();
        //初始化底部标签
        fragmentTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        for (int i = 0; i < values.length; i++) {
            //去掉分割线
            fragmentTabHost.getTabWidget().setDividerDrawable(null);
            TabHost.TabSpec spec = fragmentTabHost.newTabSpec(values[i].tag1);
            view = View.inflate(this, R.layout.tabcontent, null);
            imageview = (ImageView) view.findViewById(R.id.tab_image);
            tab_text = (TextView) view.findViewById(R.id.tab_text);
            spec.setIndicator(view);
            imageview.setImageResource(imageButton[i]);
            tab_text.setText(texts[i]);
            // The pages live in mViewPager; a tab only needs an empty fragment of its own.
            fragmentTabHost.addTab(spec, Fragment.class, null);
            fragmentTabHost.setTag(i);
        }
        fragmentTabHost.setOnTabChangedListener(this);
        // Pages must be added in MainTabs order, because the pager and the tab host map positions
        // one to one.
        mMdata = new ArrayList<Fragment>();
        mMdata.add(NewUIHomeFragment.newInstance(true, ""));
        mMdata.add(NewUISearchFragment.newInstance(true, ""));
        mMdata.add(NewUISheQuFragment.newInstance());
        mMdata.add(NewUICenterFragment.newInstance(true, ""));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(new ComprehensiveFragmentAdapter(getSupportFragmentManager(), mMdata));


        // When ClientDataDao reports the isjpush flag, the screen opens on page 2. The flag is
        // then cleared, so a later init starts on page 0 unless the flag is set again.
        if (ClientDataDao.getInstance().isjpush()){
            mViewPager.setCurrentItem(2);
            ClientDataDao.getInstance().setIsjpush(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onTabChanged(String tabId) {
        int currentTab = fragmentTabHost.getCurrentTab();
        if (currentTab == 2) {
            Constants.IS_SQ_TAG = true;
        } else {
            Constants.IS_SQ_TAG = false;
        }
        // With smoothScroll false the pager jumps without animation. If the pager is already on
        // that page, setCurrentItem returns without calling onPageSelected, so the two listeners
        // do not keep calling each other.
        mViewPager.setCurrentItem(currentTab, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        TabWidget widget = fragmentTabHost.getTabWidget();
        // Descendant focus on the tab widget is blocked while the tab is switched, and the saved
        // mode is restored afterwards. setCurrentTab on the tab that is already current does
        // nothing, so a page change started by onTabChanged stops here.
        final int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (position == 2) {
            Constants.IS_SQ_TAG = true;
        } else {
            Constants.IS_SQ_TAG = false;
        }
        fragmentTabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments from the shared mMdata list instead of creating new ones. Pages that
     * leave the pager are only hidden, because super.destroyItem is not called, and they are shown
     * again when instantiated. Each hide or show is committed as its own transaction on the
     * manager passed to the constructor.
     */
    public class ComprehensiveFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mShowInfo = new ArrayList<Fragment>();
        private final FragmentManager fm;

        public ComprehensiveFragmentAdapter(FragmentManager fm, List<Fragment> mShowInfo2) {
            super(fm);
            this.fm = fm;
            mShowInfo = mShowInfo2;
        }

        @Override
        public Fragment getItem(int position) {
            return mShowInfo.get(position);
        }

        @Override
        public int getCount() {
            return mShowInfo.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = mShowInfo.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // 显示缓存的Fragment
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
