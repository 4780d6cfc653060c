/*
 * Shows the day's repair report in two tabs, each a fragment placed in the same container. On
 * creation the activity adds both fragments, with the first one showing, then calls
 * DbAction.ascDailyReport. The callback stores the returned lists in the DRWX_Data singleton,
 * which the fragments read, and tells each fragment to rebuild its table. Constants.IS_DRWX_OK
 * records whether the last request succeeded and controls tab switching. isFinish stops the
 * callback from refreshing fragments once the screen is stopped, closed or saving state.
 */
package com.weldetix.ui.drwx;

import android.app.Dialog;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.http.DbActionImpl;
import com.norvoro.http.I.DbAction;
import com.norvoro.model.request.AscDailyReportReq;
import com.norvoro.model.response.AscDailyReportResp;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.ui.drwx.data.DRWX_Data;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport1Bean;
import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport2Bean;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.List;

public class DangRiWeiXiuActivity extends BaseActivity  implements View.OnClickListener {

    private BottomLineView btm_line;
    private TextView tv_tab0, tv_tab1;
    private Button btn_back;
    private TextView btn_right;
    private Dialog dialog;
    private OwnerVehicleDB orginData;
    /**
     * Tab last chosen by setOptionContent, 0 or 1.
     */
    private int INDEX = 0;
    public DangRiWeiXiu_One_List_Fra dangRiWeiXiu_One_List_Fra;
    public DangRiWeiXiu_Two_List_Fra dangRiWeiXiu_Two_List_Fra;
    /**
     * Reset to false in onResume. Set to true by onStop, the back button, onBackPressed, onDestroy
     * and the persistable onSaveInstanceState.
     */
    private boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangriweixiu_deatil);
        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_right =  findViewById(R.id.btn_right);
        btn_back.setOnClickListener(this);
        btn_right.setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.text_title)).setText("当日维修情况");
        btm_line = (BottomLineView) findViewById(R.id.btm_line);
        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab0.setOnClickListener(this.new TabOnClickListener(0));
        tv_tab1.setOnClickListener(this.new TabOnClickListener(1));
        tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        // Tab 1 is set up first and tab 0 second, so both fragments are added in this pass and tab
        // 0 ends up shown with the white label. The fragment fields are therefore non-null before
        // initData starts the request.
        setOptionContent(1);
        setOptionContent(0);
        initData();
    }

    private void initData() {
        // This local dialog, not the field, is the one the callback dismisses. Being cancelable,
        // the user can also close it.
        final Dialog dialog = DialogUtils.createProgressDialog(DangRiWeiXiuActivity.this, "正在加载,请稍后 ..");
        dialog.setCancelable(true);
        dialog.show();

        DRWX_Data drwx_data = DRWX_Data.getInstance();
        // Both lists are emptied before the request. A list that comes back null or empty
        // therefore stays empty instead of keeping the previous load's rows.
        drwx_data.getDailyReport1().clear();
        drwx_data.getDailyReport2().clear();

        final DbAction dbAction = DbActionImpl.getInstance();
        AscDailyReportReq req = new AscDailyReportReq();
        req.setAccess_token("1");
        req.setAscCode(CommonLoginInfo.getInstance().getAscCode());
        req.setMethod("1");
        req.setRequest_id("1");
        dbAction.ascDailyReport(req, new CallBack<AscDailyReportResp>() {//当日维修情况

            @Override
            public void callback(AscDailyReportResp resp) {
                if (resp.isSuccessed()) {
                    // Set before the fragments refresh, because each fragment's newData receives
                    // this flag and builds rows only when it is true. It stays true for later tab
                    // clicks.
                    Constants.IS_DRWX_OK = true;
                    if(resp.getResultMap()!=null){
                        if(resp.getResultMap().getDailyReport1()!=null && resp.getResultMap().getDailyReport1().size()>0){
                            List<DailyReport1Bean> data1 = resp.getResultMap().getDailyReport1();
                            drwx_data.setDailyReport1(data1);
                        }
                        //保护现场,如果当前界面已经不存在;则不执行刷新动作
                        if(!isFinish) {
                            // Normally already created by initView. A fragment created here would
                            // not be attached, and its newData would return early because its
                            // adapters are made only when its view is built.
                            if(dangRiWeiXiu_One_List_Fra == null)//防止重复创建
                                dangRiWeiXiu_One_List_Fra = new DangRiWeiXiu_One_List_Fra();
                            dangRiWeiXiu_One_List_Fra.newData(Constants.IS_DRWX_OK);
                        }
                        if(resp.getResultMap().getDailyReport2()!=null && resp.getResultMap().getDailyReport2().size()>0){
                            List<DailyReport2Bean> data2 = resp.getResultMap().getDailyReport2();
                            drwx_data.setDailyReport2(data2);
                        }
                        //保护现场,如果当前界面已经不存在;则不执行刷新动作
                        if(!isFinish) {
                            if(dangRiWeiXiu_Two_List_Fra == null)//防止重复创建
                                dangRiWeiXiu_Two_List_Fra = new DangRiWeiXiu_Two_List_Fra();
                            dangRiWeiXiu_Two_List_Fra.newData(Constants.IS_DRWX_OK);
                        }

                        dialog.dismiss();
                    }
                }else{
                    // A false flag keeps tab clicks from switching fragments.
                    Constants.IS_DRWX_OK = false;
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                // Network or parse failure is treated like an unsuccessful response: tab switching
                // is disabled and the spinner closes.
                Constants.IS_DRWX_OK = false;
                dialog.dismiss();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinish = false;
    }

    /**
     * Marks the screen as gone as soon as state is saved, so a late response leaves the fragments
     * alone.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //保护现场,如果当前界面已经不存在;则不执行刷新动作
        isFinish = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFinish = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                isFinish = true;
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super. The back-stack entries added by
        // setOptionContent are therefore never popped by the back key.
        isFinish = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinish = true;
        finish();
    }

    /**
     * Bound to one tab index. The underline always moves, but fragments switch only after a
     * successful load, so until then the first tab stays visible whichever tab is tapped.
     */
    public class TabOnClickListener implements View.OnClickListener {
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            btm_line.animateToPosition(index);
            if (Constants.IS_DRWX_OK) {
                setOptionContent(index);
            }

        }
    }

    /**
     * Runs as one transaction: it hides both fragments, greys both labels, then adds or shows the
     * chosen fragment and whitens its label. An index other than 0 or 1 leaves both hidden and
     * both labels grey. commitAllowingStateLoss lets the commit go through after state has been
     * saved, where commit would throw.
     */
    private void setOptionContent(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        hideFragment(ft);
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        switch (index) {
            case 0:
                INDEX = 0;
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                if (dangRiWeiXiu_One_List_Fra == null) {
                    dangRiWeiXiu_One_List_Fra = new DangRiWeiXiu_One_List_Fra();
                    ft.add(R.id.fl_fragment, dangRiWeiXiu_One_List_Fra);
                } else {
                    ft.show(dangRiWeiXiu_One_List_Fra);
                }
                break;
            case 1:
                INDEX = 1;
                tv_tab1.setTextColor(getResources().getColor(R.color.white));

                if (dangRiWeiXiu_Two_List_Fra == null) {
                    dangRiWeiXiu_Two_List_Fra = new DangRiWeiXiu_Two_List_Fra();
                    // A newly built fragment is not yet added, so this check passes here.
                    if (!dangRiWeiXiu_Two_List_Fra.isAdded()) {
                        ft.add(R.id.fl_fragment, dangRiWeiXiu_Two_List_Fra);
                    }
                } else {
                    // Adds a fragment that was created elsewhere, for example by initData's
                    // callback, and never attached, before showing it.
                    if (!dangRiWeiXiu_Two_List_Fra.isAdded()) {
                        ft.add(R.id.fl_fragment, dangRiWeiXiu_Two_List_Fra);
                    }
                    ft.show(dangRiWeiXiu_Two_List_Fra);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist are hidden; a null field is skipped.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (dangRiWeiXiu_One_List_Fra != null) {
            ft.hide(dangRiWeiXiu_One_List_Fra);
        }
        if (dangRiWeiXiu_Two_List_Fra != null) {
            ft.hide(dangRiWeiXiu_Two_List_Fra);
        }
    }
}
