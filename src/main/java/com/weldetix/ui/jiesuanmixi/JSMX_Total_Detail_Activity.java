/*
 * Shows the settlement details of one balance record in three tabs sharing one fragment container.
 * initView first calls initData, which reads the selected QueryBalanceInfoDB from the JSMX_Data
 * singleton, shows a blocking dialog and requests the detail by balance number. On a correct
 * response the detail is stored back in JSMX_Data and tab 0 opens. After that, tab clicks go
 * through TabOnClickListener to setOptionContent, which hides every fragment created so far and
 * shows the chosen one or adds it on first use.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.ui.jiesuanmixi.config.JSMX_Cph_Config;
import com.weldetix.ui.jiesuanmixi.config.JSMX_JSXX_Config;
import com.weldetix.ui.jiesuanmixi.config.JSMX_Wxxm_Config;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

//结算明细
public class JSMX_Total_Detail_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Each tab's fragment is created the first time its tab is opened and then reused by hiding
     * and showing.
     */
    private Fragment cphFragment;
    private Fragment wxxmFragment;
    private Fragment jsmxFragment;
    /**
     * Index of the most recently selected tab, set in setOptionContent.
     */
    private int INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsmx_detail);
        initView();
    }

    /**
     * With no balance record in JSMX_Data, no request is made and no tab content appears until a
     * tab is tapped.
     */
    private void initData() {
        QueryBalanceInfoDB bean = JSMX_Data.getInstance().getmQueryBalanceInfoDB();
        if (bean != null) {
            dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
            dialog.setCancelable(false);
            dialog.show();
            CustomerReceptionImpl.getInstance().Settlement_NegFareQueryDetail(Tools.getStringStr0(bean.getBalanceNo()), new OnCallback<SettlementNegFareQueryDetailResp>() {
                @Override
                public void callback(SettlementNegFareQueryDetailResp resp, String msg) {
                    if (resp.isCorrect()) {
                        JSMX_Data.getInstance().setmData(resp);
                        // This opens the first tab, and setOptionContent uses the tab TextViews
                        // that initView assigns only after calling initData, so this callback must
                        // not run before initView returns.
                        setOptionContent(0);
                    }
                    // The dialog is closed whether or not the response was correct.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFail(Throwable t, String errorMsg) {
                    super.onFail(t, errorMsg);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, SettlementNegFareQueryDetailResp.class, null);

        }
    }


    private BottomLineView btm_line;
    private TextView tv_tab0;
    private TextView tv_tab1;
    private TextView tv_tab2;
    private Dialog dialog;
    private void initView() {
        // Starts the request before the views are bound.
        initData();
        Button btn_reo = (Button) findViewById(R.id.btn_back);
        btn_reo.setOnClickListener(this);
        TextView right_into_menu = (TextView) findViewById(R.id.btn_right);
        right_into_menu.setVisibility(View.INVISIBLE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("结算明细");

        btm_line = (BottomLineView) findViewById(R.id.btm_line);

        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        tv_tab0.setOnClickListener(new TabOnClickListener(0));
        tv_tab1.setOnClickListener(new TabOnClickListener(1));
        tv_tab2.setOnClickListener(new TabOnClickListener(2));
        // Tab 0 starts highlighted even though its fragment is added only when the response
        // arrives.
        tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
    }


    /**
     * Builds a single transaction: it hides every existing fragment, resets all tab colours to
     * gray, then highlights the chosen tab and shows or adds its fragment. For example, a second
     * tap on tab 1 hides tab 0's fragment and shows the existing wxxmFragment.
     */
    private void setOptionContent(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each switch is pushed onto the back stack, but onBackPressed finishes the activity, so
        // these entries are never popped by the back key.
        fragmentTransaction.addToBackStack(null);
        hideFragment(fragmentTransaction);
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        switch (index) {
            case 0:
                INDEX = 0;
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                if (cphFragment == null) {
                    cphFragment = InputListItemFragment.newInstance().setParams(JSMX_Cph_Config.getInstance().createConfig());
                    fragmentTransaction.add(R.id.fl_fragment, cphFragment);
                } else {
                    fragmentTransaction.show(cphFragment);
                }
                break;
            case 1:
                INDEX = 1;
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                if (wxxmFragment == null) {
                    wxxmFragment = InputListItemFragment.newInstance().setParams(JSMX_Wxxm_Config.getInstance().createConfig());
                    fragmentTransaction.add(R.id.fl_fragment, wxxmFragment);
                } else {
                    fragmentTransaction.show(wxxmFragment);
                }
                break;
            case 2:
                INDEX = 2;
                tv_tab2.setTextColor(getResources().getColor(R.color.white));
                if (jsmxFragment == null) {
                    jsmxFragment = InputListItemFragment.newInstance().setParams(JSMX_JSXX_Config.getInstance().createConfig());
                    fragmentTransaction.add(R.id.fl_fragment, jsmxFragment);
                } else {
                    fragmentTransaction.show(jsmxFragment);
                }
                break;
            // An unknown index leaves every fragment hidden and every tab gray.
            default:
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Only fragments already created are hidden; tabs never opened have nothing to hide.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (cphFragment != null) {
            fragmentTransaction.hide(cphFragment);
        }
        if (wxxmFragment != null) {
            fragmentTransaction.hide(wxxmFragment);
        }
        if (jsmxFragment != null) {
            fragmentTransaction.hide(jsmxFragment);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each tab gets its own listener with a fixed index; a click animates the underline to that
     * tab, then switches the content.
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
}
