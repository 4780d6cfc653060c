/*
 * Shows one car owner's details on two swipeable tab pages. onCreate reads the owner id, applies
 * the menu config to the save button, wires the two tab labels, then queries the owner detail
 * behind a progress dialog. On success both pages get the same response and the pager opens at the
 * page given by the "currentItem" extra; on failure the screen shows the message and closes. Page
 * changes keep currentItem, the bottom line, the tab colors and the save button in step, and a
 * save click goes to the fragment on the current page.
 */
package com.norvoro.view.carowner;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.config.NorvoroData;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.response.CarOwnerDetailResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

public class CarOwnerInfoActivity extends BaseFragmentActivityCx{
    private static final String TAG = "FragmentActivity";
    @ViewInject(id = R.id.btm_line)
    private BottomLineView bottomLineView;
    public static final String EXTRA_OWNER_ID = "OWNER_ID";
    private ArrayList<Fragment> fragmentsList;
    private ViewPager mPager;
    /**
     * Tab labels indexed by page, in the same order as fragmentsList, so onPageSelected can
     * highlight titletv[index].
     */
    private TextView[] titletv = new TextView[2];
    private long ownerId;

    /**
     * Page shown now; set only by onPageSelected and read by OnSaveBtnClicked to pick the fragment
     * to save.
     */
    private int currentItem = 0;
    @ViewInject(id=R.id.text_title)
    private TextView textTitle;
    @ViewInject(id=R.id.btn_back)
    private Button mBtnBack;
    @ViewInject(id=R.id.btn_save)
    private Button mBtnSave;
    @ViewInject(id=R.id.tv_tab_owner_baseinfo)
    private TextView tvTabOwnerBaseinfo;
    @ViewInject(id=R.id.tv_tab_owner_contact_record)
    private TextView tvTabOwnerContactRecord;
    /**
     * Read once when the activity object is built; its carOwnerSaveButton flag decides whether the
     * save button may ever show.
     */
    private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before the content view is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.carowner_info);

        // A missing extra gives owner id 0, which is still sent to the detail query.
        ownerId = getIntent().getLongExtra(EXTRA_OWNER_ID, 0);
        mBtnBack.setOnClickListener(new BackClickListener());
        // Hidden at start when the config disallows saving; onPageSelected checks the same flag
        // before showing it again.
        if(!menuVisibleConfig.carOwnerSaveButton) {
            mBtnSave.setVisibility(View.GONE);
        }

        InitTextView();
        InitViewPager();
    }

    private void InitTextView() {
        textTitle.setText("车主基本信息");

        tvTabOwnerBaseinfo.setOnClickListener(new TabOnClickListener(0));
        tvTabOwnerContactRecord.setOnClickListener(new TabOnClickListener(1));

        titletv[0] = tvTabOwnerBaseinfo;
        titletv[1] = tvTabOwnerContactRecord;
    }

    private void InitViewPager() {
        final Dialog pd = DialogUtils.createProgressDialog(this, "正在加载数据，请稍候...");
        pd.show();
        ownerAction.queryOwnerDetail(ownerId, new CallBack<CarOwnerDetailResp>(){

            @Override
            public void callback(CarOwnerDetailResp resp) {
                pd.dismiss();
                // Pages are built only after the response arrives, so fragmentsList stays null
                // until then.
                fragmentsList = new ArrayList<Fragment>();
                CarOwnerDetailFragment fragment0 = CarOwnerDetailFragment.newInstance(R.layout.carownerinfo_detail_tab_owner_baseinfo, getIntent().getExtras());
                CarOwnerDetailFragment fragment1 = CarOwnerDetailFragment.newInstance(R.layout.carownerinfo_detail_tab_owner_maintenanceedit_record, getIntent().getExtras());

                fragmentsList.add(fragment0);
                fragmentsList.add(fragment1);
                fragment0.setResp(resp);
                fragment1.setResp(resp);
                mPager.setAdapter(new FollowCtmFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList));
                // The listener is registered before setCurrentItem so a non-zero start page goes
                // through onPageSelected and updates the tabs and the save button.
                mPager.setOnPageChangeListener(new MyOnPageChangeListener());
                mPager.setCurrentItem(getIntent().getIntExtra("currentItem", 0));
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                pd.dismiss();
                toast("加载车主详情失败:"+ strMsg);
                // Closing here leaves no half-built screen, since no pages were created.
                finish();
            }
        });

        // The success callback uses this field to set the adapter, so it must be assigned before
        // that callback runs.
        mPager = (ViewPager) findViewById(R.id.vPager);

    }

    public class TabOnClickListener implements View.OnClickListener {

        /**
         * Page index fixed at creation: 0 for the base info tab, 1 for the record tab.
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

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            currentItem = index;
            bottomLineView.animateToPosition(index);
            for(int i = 0; i < titletv.length; i++) {
                // The selected tab turns white and the other lightwhite; with index 1, only the
                // second label is white.
                titletv[i].setTextColor(getResources().getColor( i == index ? R.color.white: R.color.lightwhite));
            }
            // Save appears only on page 0 and only when the config allows it; any other page hides
            // it.
            if(index == 0) {
                if(menuVisibleConfig.carOwnerSaveButton) {
                    mBtnSave.setVisibility(View.VISIBLE);
                }
            } else {
                mBtnSave.setVisibility(View.GONE);
            }
        }
    }

    public void OnSaveBtnClicked(View huf){
        // Saves through the fragment on the current page and passes its index; this needs
        // fragmentsList, which exists only after the detail query succeeds.
        CarOwnerDetailFragment carOwnerDetailFragment = (CarOwnerDetailFragment) fragmentsList.get(currentItem);
        carOwnerDetailFragment.save(currentItem);
    }


}
