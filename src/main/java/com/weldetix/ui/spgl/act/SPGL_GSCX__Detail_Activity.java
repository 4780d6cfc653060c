/*
 * Shows one claim labour item in three tabs, each a fragment inside R.id.fl_fragment. The request
 * parameters come from Spgl_Data's mx params, which the tree screen fills when a leaf is tapped.
 * The response's three lists (labour hours, additional labour hours and other info) are unwrapped
 * into Spgl_Data before the first tab's fragment is shown. Tab clicks go through
 * TabOnClickListener to setOptionContent, which hides every fragment that exists and then adds or
 * shows the chosen one. Constants.DISTORY is set false when the screen opens and true when the
 * user leaves it.
 */
package com.weldetix.ui.spgl.act;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimAddLabourHour;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimLabourHourData;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOthersInfo;
import com.weldetix.model.db.asc.warranty.po.ClaimAddLabourHourDB;
import com.weldetix.model.db.asc.warranty.po.ClaimLabourHourDataDB;
import com.weldetix.model.db.asc.warranty.po.ClaimOthersInfoDB;
import com.weldetix.model.response.WarrantyQueLTGResp;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.fra.SPGL_GSCX_BCGS_Fragment;
import com.weldetix.ui.spgl.fra.SPGL_GSCX_FJSM_Fragment;
import com.weldetix.ui.spgl.fra.SPGL_GSCX_SPGS_Fragment;
import com.weldetix.ui.spgl.i.SpglImpl;
import com.weldetix.utlis.OnCallback;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 索赔工时信息详情
 */
public class SPGL_GSCX__Detail_Activity extends BaseActivity implements View.OnClickListener {

    private BottomLineView btm_line;
    private TextView tv_tab0, tv_tab1, tv_tab2;
    private int INDEX = 0;
    private SPGL_GSCX_SPGS_Fragment spgs_fragment;
    private SPGL_GSCX_BCGS_Fragment bcgs_fragment;
    /**
     * Each fragment field is null until its tab is first shown, or until it is recovered by tag
     * after the activity is recreated.
     */
    private SPGL_GSCX_FJSM_Fragment fjsm_fragment;
    private Dialog dialog;
    private String claimNoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spgl_gscx_detail);
        // After recreation the FragmentManager restores the fragments, so they are looked up by
        // the class-name tag that setOptionContent adds them with. This lets setOptionContent show
        // them instead of adding duplicates.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            spgs_fragment = (SPGL_GSCX_SPGS_Fragment) fm.findFragmentByTag(SPGL_GSCX_SPGS_Fragment.class.getName());
            bcgs_fragment = (SPGL_GSCX_BCGS_Fragment) fm.findFragmentByTag(SPGL_GSCX_BCGS_Fragment.class.getName());
            fjsm_fragment = (SPGL_GSCX_FJSM_Fragment) fm.findFragmentByTag(SPGL_GSCX_FJSM_Fragment.class.getName());
        }
        initView();
    }

    //获取网络数据
    private void initData() {
        // With no map or no action, no request is sent and setOptionContent is never called, so no
        // tab content appears.
        HashMap<String, Object> map = Spgl_Data.getInstance().getMx_params();
        if (map == null) {
            return;
        }
        String action = (String) map.get("action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        dialog = DialogUtils.createProgressDialog(SPGL_GSCX__Detail_Activity.this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);//触摸屏幕,dialog不消失
        dialog.show();
        SpglImpl.getInstance().warranty_QueLTG(map, new OnCallback<WarrantyQueLTGResp>() {
            @Override
            public void callback(WarrantyQueLTGResp resp, String message) {
                if (resp.isCorrect()) {
                    // The shared lists are cleared only on a correct response, so a list that
                    // comes back empty leaves an empty list rather than the previous item's data.
                    Spgl_Data.getInstance().getLabourHours().clear();
                    Spgl_Data.getInstance().getAddLabourHours().clear();
                    Spgl_Data.getInstance().getOtherInfos().clear();
                    List<ExtClaimLabourHourData> list = resp.getmExtClaimLabourHourData();
                    // Null beans are skipped, and the stored list is replaced only when the
                    // response list is non-empty.
                    if (list != null && list.size() > 0) {
                        ArrayList<ClaimLabourHourDataDB> list_db = new ArrayList<ClaimLabourHourDataDB>();
                        for (ExtClaimLabourHourData extData : list) {
                            ClaimLabourHourDataDB bean = extData.getBean();
                            if (bean == null) {
                                continue;
                            }
                            list_db.add(bean);
                        }
                        Spgl_Data.getInstance().setLabourHours(list_db);
                    }
                    List<ExtClaimAddLabourHour> list1 = resp.getmExtClaimAddLabourHour();
                    if (list1 != null && list1.size() > 0) {
                        ArrayList<ClaimAddLabourHourDB> list_db = new ArrayList<ClaimAddLabourHourDB>();
                        for (ExtClaimAddLabourHour extData : list1) {
                            ClaimAddLabourHourDB bean = extData.getBean();
                            if (bean == null) {
                                continue;
                            }
                            list_db.add(bean);
                        }
                        Spgl_Data.getInstance().setAddLabourHours(list_db);
                    }
                    List<ExtClaimOthersInfo> list2 = resp.getmExtClaimOthersInfo();
                    if (list2 != null && list2.size() > 0) {
                        ArrayList<ClaimOthersInfoDB> list_db = new ArrayList<ClaimOthersInfoDB>();
                        for (ExtClaimOthersInfo extData : list2) {
                            ClaimOthersInfoDB bean = extData.getBean();
                            if (bean == null) {
                                continue;
                            }
                            list_db.add(bean);
                        }
                        Spgl_Data.getInstance().setOtherInfos(list_db);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // Runs after both correct and incorrect responses but not from onFail, so a failed
                // request leaves the content area without a fragment.
                setOptionContent(0);
            }

            @Override
            public void onFail(Throwable ex, String message) {
                super.onFail(ex, message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, WarrantyQueLTGResp.class, null);
    }

    /*
     * 初始化控件
     */
    private void initView() {
        // Stays false while this screen is open; the back button and onBackPressed set it to true.
        Constants.DISTORY = false;  //活动没有销毁
        //初始化-导航TitleBar
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.INVISIBLE);
        TextView textView = (TextView) findViewById(R.id.text_title);
        textView.setText("索赔工时信息详情");
        //初始化-TAB切换栏
        btm_line = (BottomLineView) findViewById(R.id.btm_line);
        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        // Each listener keeps its tab index: 0, 1 or 2.
        tv_tab0.setOnClickListener(new TabOnClickListener(0));
        tv_tab1.setOnClickListener(new TabOnClickListener(1));
        tv_tab2.setOnClickListener(new TabOnClickListener(2));
        //默认选中TAB0
        tv_tab0.setTextColor(getResources().getColor(R.color.white)); //白色
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray)); //灰色
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray)); //灰色
        initData();
    }

    /**
     * 点击状态不一样
     *
     * @param tabIndex
     */
    private void setOptionContent(int tabIndex) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Each switch is pushed onto the back stack, but onBackPressed finishes the activity
        // without popping these entries.
        ft.addToBackStack(null);
        // Every existing fragment is hidden first, so only the chosen tab's fragment is visible
        // after the commit.
        hideFragment(ft);

        //初始化所以Tab颜色为灰色
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        switch (tabIndex) {
            case 0:
                INDEX = 0;
                //选中状态Tab
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                if (spgs_fragment == null) {
                    spgs_fragment = new SPGL_GSCX_SPGS_Fragment();
                    // The class-name tag matches the lookup in onCreate after recreation.
                    ft.add(R.id.fl_fragment, spgs_fragment, SPGL_GSCX_SPGS_Fragment.class.getName());
                } else {
                    ft.show(spgs_fragment);
                }
                break;
            case 1:
                INDEX = 1;
                //选中状态Tab
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                if (bcgs_fragment == null) {
                    bcgs_fragment = new SPGL_GSCX_BCGS_Fragment();
                    ft.add(R.id.fl_fragment, bcgs_fragment, SPGL_GSCX_BCGS_Fragment.class.getName());
                } else {
                    ft.show(bcgs_fragment);
                }
                break;
            case 2:
                INDEX = 2;
                //选中状态Tab
                tv_tab2.setTextColor(getResources().getColor(R.color.white));
                if (fjsm_fragment == null) {
                    fjsm_fragment = new SPGL_GSCX_FJSM_Fragment();
                    ft.add(R.id.fl_fragment, fjsm_fragment, SPGL_GSCX_FJSM_Fragment.class.getName());
                } else {
                    ft.show(fjsm_fragment);
                }
                break;
            default:
                break;
        }
        // This transaction can run from the network callback after the state has been saved; a
        // plain commit would throw IllegalStateException then.
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param ft
     */
    private void hideFragment(FragmentTransaction ft) {
        // A fragment that is still null was never added, so there is nothing to hide.
        if (bcgs_fragment != null) {
            ft.hide(bcgs_fragment);
        }
        if (spgs_fragment != null) {
            ft.hide(spgs_fragment);
        }
        if (fjsm_fragment != null) {
            ft.hide(fjsm_fragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Constants.DISTORY = true;
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always closes the screen instead of undoing tab switches.
        Constants.DISTORY = true;
        finish();
    }

    /* TAB点击事件监听 */
    public class TabOnClickListener implements View.OnClickListener {
        /**
         * The tab position passed to both the indicator animation and setOptionContent.
         */
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            //切换-下方的虚线条（3部分）
            btm_line.animateToPosition(index);
            setOptionContent(index);
        }

    }

}
