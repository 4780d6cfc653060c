/*
 * Shows the original owner's vehicle data for a vehicle transfer in two tabs and lets the user
 * move on to the new-owner query. Both tabs use an OwnerVehicleDB read from the Intent under
 * Constants.GH_ORIGIN_DATA. Tab 0 is an InputListItemFragment built from GhCpxxConfig, and tab 1
 * is a GhYskFragment that gets the same object as an argument. setOptionContent creates each
 * fragment on first use and afterwards only hides and shows them, while the tab text colour and
 * the bottom line follow the selection. The right-hand button opens InputListItemActivity with the
 * GhNewOwnerQueryConfig form.
 */
package com.weldetix.ui.cheliangguohu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.ui.cheliangguohu.config.GhCpxxConfig;
import com.weldetix.ui.cheliangguohu.config.GhNewOwnerQueryConfig;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.io.Serializable;

/**
 * 车辆过户 Activity
 */

public class GhOriginDetailActivity extends BaseActivity implements View.OnClickListener {
    private BottomLineView btm_line;
    private TextView tv_tab0;
    private TextView tv_tab1;
    public Fragment cpxxFragment;
    public Fragment yskFragment;

    /**
     * Origin vehicle data, read again from the Intent on every tab switch; it stays null if the
     * extra is missing.
     */
    private OwnerVehicleDB orginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheliang_guohu);
        ActivityList.getInstance().activities.add(this);
        initView();
    }

    private void initView() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        TextView btn_next = (TextView) findViewById(R.id.btn_right);
        btn_next.setText("下一步");
        btn_next.setOnClickListener(this);

        TextView textView = (TextView) findViewById(R.id.text_title);
        textView.setText("车辆过户");


        //是否显示下一步
        Intent intent = getIntent();
        // The next button shows by default. It is hidden only when the GH_ORIGIN_DATA_TAG extra is
        // present and reads as false when taken as a boolean; a stored Boolean passes the
        // getSerializableExtra check because Boolean is Serializable.
        boolean isNext = true;
        if (intent != null) {
            Serializable orginData = intent.getSerializableExtra(Constants.GH_ORIGIN_DATA_TAG);
            if(orginData!=null){
                isNext = intent.getBooleanExtra(Constants.GH_ORIGIN_DATA_TAG,true);
            }
        }
        if (isNext){
            btn_next.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, not GONE, so the button keeps its space in the title bar.
            btn_next.setVisibility(View.INVISIBLE);
        }

        btm_line = (BottomLineView) findViewById(R.id.btm_line);
        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);

        tv_tab0.setOnClickListener(new TabOnClickListener(0));
        tv_tab1.setOnClickListener(new TabOnClickListener(1));

        tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));

        setOptionContent(0);
    }

    private void setOptionContent(int index) {
        FragmentManager fManager;
        fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // Every switch, including the first tab shown from initView, is pushed on the back stack.
        // That is why onBackPressed also calls finish: Back leaves the screen instead of stepping
        // back through tab switches.
        fTransaction.addToBackStack(null);
        // Both existing fragments are hidden first, so only the one chosen below ends up visible.
        hideFragment(fTransaction);

        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));

        //从Intent获取原车主车辆数据
        if (getIntent() != null && getIntent().getSerializableExtra(Constants.GH_ORIGIN_DATA) != null){
            orginData = (OwnerVehicleDB)getIntent().getSerializableExtra(Constants.GH_ORIGIN_DATA);
        }

        switch (index) {
            case 0:
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                // Created once and added to fl_fragment; later visits only show the same instance,
                // so what the user entered on the tab is kept.
                if (null == cpxxFragment) {
                    cpxxFragment = InputListItemFragment.newInstance().setParams(GhCpxxConfig.getInstance().createConfig(orginData));
                    fTransaction.add(R.id.fl_fragment, cpxxFragment);
                } else {
                  fTransaction.show(cpxxFragment);
                }
                break;
            case 1:
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                if (null == yskFragment) {
                    yskFragment = new GhYskFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.GH_ORIGIN_DATA, orginData);
                    yskFragment.setArguments(bundle);
                    fTransaction.add(R.id.fl_fragment, yskFragment);
                } else {
                    fTransaction.show(yskFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets the switch go through even after the Activity state has
        // been saved, though the switch can be lost if the Activity is later restored.
        fTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (null != cpxxFragment) {
            ft.hide(cpxxFragment);
        }
        if (null != yskFragment) {
            ft.hide(yskFragment);
        }
    }

    /**
     * Click handler fixed to one tab index; it moves the bottom line first, then switches the
     * content.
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
        int id = v.getId();
        switch (id) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // Opens the new-owner query form in a separate InputListItemActivity; this screen
                // stays underneath.
                Intent intent = InputListItemActivity.generateInputListItemIntent(
                        GhNewOwnerQueryConfig.getInstance().createConfig(), 2, GhOriginDetailActivity.this);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityList.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
