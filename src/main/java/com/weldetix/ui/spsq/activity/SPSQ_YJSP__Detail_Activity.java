/*
 * Shows a two-tab detail screen for a claim application, with both tabs swapped in the
 * `fl_fragment` container. On creation it reads the intent extras `tag` and `TAG2`, sends a lookup
 * for `tag` and stores a correct response in the `Spsq_Data` singleton. If tab 0 is still
 * selected, it then builds or shows the first tab's fragment. The second tab's fragment is built
 * only on its first click, from the `TAG2` value. The global `Constants.DISTORY` flag and the
 * instance `destroyed` flag keep a late response from touching the UI after the screen is left.
 */
package com.weldetix.ui.spsq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;
import com.weldetix.ui.spsq.SPSQ_CommonData_fra_Config;
import com.weldetix.ui.spsq.SPSQ_Yzsp_FenLiu_Config;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.utlis.OnCallback;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

/**
 * 索赔申请单明细
 *
 */
public class SPSQ_YJSP__Detail_Activity extends BaseActivity implements View.OnClickListener {

    private BottomLineView btm_line;
    private TextView tv_tab0;
    private TextView tv_tab1;

    private Fragment gdxxFragment;
    private Fragment dsbFragment;

    private int INDEX = 0;
    private String claimNoId;
    /**
     * Set in onDestroy, so a response that arrives after this instance is gone runs no fragment
     * transaction.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_yzsp_detail);
        // After the activity is recreated, this reattaches fragments the fragment manager restored
        // under these tags, so `setOptionContent` shows them instead of adding a second copy.
        gdxxFragment = getSupportFragmentManager().findFragmentByTag("gdxx");
        dsbFragment = getSupportFragmentManager().findFragmentByTag("dsb");
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent == null) return;
        String tag = intent.getStringExtra("tag");
        // Read here but used only when tab 1 is first built. Switching back to tab 1 later reuses
        // that fragment, so the value is fixed at first build.
        claimNoId = intent.getStringExtra("TAG2");
        if(!TextUtils.isEmpty(tag)) {
            // The request goes out before `initView` looks up the tab views. `setOptionContent`,
            // reached from the response, reads `tv_tab0` and `tv_tab1`. If `tag` is empty, no
            // request is sent and the container stays empty until a tab is clicked.
            SpsqImpl.getInstance().warrantyQueROandClaimbyRONOResp(tag, new OnCallback<WarrantyQueROandClaimbyRONOResp>() {
                @Override
                public void callback(WarrantyQueROandClaimbyRONOResp o, String s) {
                    if(o.isCorrect()) {
                        Spsq_Data.getInstance().setmWarrantyQueROandClaimbyRONOResp(null);
                        Spsq_Data.getInstance().setmWarrantyQueROandClaimbyRONOResp(o);
                        // The stored data is refreshed on every correct response. Tab 0 is rebuilt
                        // only while the user is on it and neither flag says the screen is gone.
                        // If the user is on tab 1, tab 0 picks up the stored data when it is later
                        // clicked.
                        if(!Constants.DISTORY && !destroyed && INDEX == 0) {
                            // 更新第一个界面数据(List)
                            setOptionContent(0);
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable, String s) {
                    super.onFail(throwable, s);
                }
            }, WarrantyQueROandClaimbyRONOResp.class, null);
        }


    }

    private void initView() {
        Constants.DISTORY = false;
        initData();
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        // right
        ((TextView) findViewById(R.id.btn_right)).setVisibility(View.INVISIBLE);
        // title
        ((TextView) findViewById(R.id.text_title)).setText("索赔申请单明细");

        btm_line = (BottomLineView) findViewById(R.id.btm_line);
        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);

        tv_tab0.setOnClickListener(new TabOnClickListener(0));
        tv_tab1.setOnClickListener(new TabOnClickListener(1));

        tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    // 设置点击后界面的UI
    private void setOptionContent(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Every switch is put on the back stack. `onBackPressed` below finishes the activity
        // instead of popping it.
        fragmentTransaction.addToBackStack(null);
        hideFragment(fragmentTransaction);
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        switch (index) {
            case 0:
                //step 1: 初始化Fragment
                INDEX = 0;
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                // Each tab's fragment is created at most once. For example, after tab 0 then tab 1
                // then tab 0, the third switch hides `dsbFragment` and shows the existing
                // `gdxxFragment`.
                if (gdxxFragment == null) {
                    gdxxFragment = InputListItemFragment.newInstance().setParams(SPSQ_Yzsp_FenLiu_Config.getInstance().createConfig());
                    fragmentTransaction.add(R.id.fl_fragment, gdxxFragment, "gdxx");
                } else {
                    fragmentTransaction.show(gdxxFragment);
                }
                break;
            case 1:
                INDEX = 1;
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                if (dsbFragment == null) {
                    dsbFragment = InputListItemFragment.newInstance().setParams(SPSQ_CommonData_fra_Config.getInstance().createConfig(claimNoId));
                    fragmentTransaction.add(R.id.fl_fragment, dsbFragment, "dsb");
                } else {
                    fragmentTransaction.show(dsbFragment);
                }
                break;
            default:
                break;
        }
        // Lets the transaction commit even after the activity's state is saved. This covers a
        // response that arrives while the screen is in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }

    //隐藏fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (gdxxFragment != null) {
            transaction.hide(gdxxFragment);
        }
        if (dsbFragment != null) {
            transaction.hide(dsbFragment);
        }
    }

    /**
     * Each listener keeps the fixed tab index it was made with: 0 or 1 from `initView`. A click
     * moves the underline to that index and switches the content.
     */
    public class TabOnClickListener implements View.OnClickListener {

        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            btm_line.animateToPosition(index);
            setOptionContent(index);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // Marks the screen as left before finishing, so a pending response skips the fragment
            // switch.
            Constants.DISTORY = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Constants.DISTORY = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Set before the superclass teardown, so a response handled after destruction sees it.
        destroyed = true;
        super.onDestroy();
    }
}
