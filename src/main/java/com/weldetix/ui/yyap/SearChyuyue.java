/*
 * Activity that hosts one InputListItemFragment, configured by SearchYuyueConfig from what the
 * caller passes in. The intent supplies the "yuyueleibei" string and a serialized Calendar under
 * "calendar", and the list comes from TempData under "yuyueleibielist". The caller must have
 * stored that list before starting this screen, or the config receives null. The title bar's right
 * button is hidden, and both the back button and the system back key finish the activity.
 */
package com.weldetix.ui.yyap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.Calendar;

public class SearChyuyue extends BaseActivity {
    private Button mBt_back;
    private TextView mTitle;
    private TextView mTv_search;
    private String mYuyueleibei;
    private Calendar mCalendar;

    private Intent mIntent;
    private InputParamList mYuyueleibielist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchyuyue);
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("预约情况查询");
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        mIntent = getIntent();
        mYuyueleibei = mIntent.getStringExtra("yuyueleibei");
        // A missing key yields null, which is passed on to the config unchanged.
        mYuyueleibielist = (InputParamList) TempData.getInstace().getTemp("yuyueleibielist");
        // A ClassCastException is thrown if the "calendar" extra holds any other serializable
        // type.
        mCalendar = (Calendar) mIntent.getSerializableExtra("calendar");
        showfragment();
    }

    private void showfragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(null);
        // A new fragment is built on every call, but it is added only if no fragment tagged "1" is
        // already present.
        InputListItemFragment mTabRedpersonFragment = InputListItemFragment.newInstance().setParams(SearchYuyueConfig.getInstance().createConfig(this, mYuyueleibei, mYuyueleibielist, mCalendar));
        if (manager.findFragmentByTag("1") == null)
            transaction.add(R.id.frl, mTabRedpersonFragment, "1");
        transaction.show(mTabRedpersonFragment).commit();

    }

    @Override
    public void onBackPressed() {
        // Finishing first closes the activity outright instead of just popping the back-stack
        // transaction added in showfragment.
        finish();
        super.onBackPressed();
    }

}
