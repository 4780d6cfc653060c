/*
 * Shows the detail of one settlement and lets the user cancel it. On creation, a progress dialog
 * appears while five lookup queries run one after another, each filling a code-to-name map on the
 * shared QuXiaoJieSuan_Data instance. After the last one, initData fetches the settlement detail
 * for the BALANCE_NO stored there, caches it, and builds nine tabs in a ViewPager linked to the
 * TabLayout. The right-hand button asks for confirmation and sends a cancel request built from the
 * cached detail. When the request succeeds, the button is hidden and mRefresh is set, so the back
 * button returns RESULT_OK to the caller instead of asking to abandon.
 */
package com.weldetix.ui.quxiaojiesuan.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementNegFareResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.quxiaojiesuan.QuXiaoJieSuan_GD_Config;
import com.weldetix.ui.quxiaojiesuan.QuXiaoJieSuan_SS_Config;
import com.weldetix.ui.quxiaojiesuan.QuXiaoJieSuan_YS_Config;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_FJFY_Fra;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_FLGLF_Fra;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_JSXX_Config;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_WXCL_Fra;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_WXXM_Fra;
import com.weldetix.ui.quxiaojiesuan.fra.QuXiaoJieSuan_XSCL_Fra;
import com.weldetix.ui.quxiaojiesuan.i.QuXiaoJieSuan_Impl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取消结算---结算单详情
 */
public class QuXiaoJieSuan_Detail_Activity extends FragmentActivity implements View.OnClickListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Ordered tab list (title plus fragment). The same list object is handed to MyPagerAdapter, so
     * entries appended here change the adapter's page count as well.
     */
    private List<FragmentInfo> mShowInfo = new ArrayList<>();
    private Button mBt_back;
    private TextView mTitle;
    private TextView mTv_search;
    /**
     * Progress dialog created by initCostBalance and closed by whichever step of the loading chain
     * ends it; each dismiss checks for null first.
     */
    private Dialog dialog;
    /**
     * Becomes true only after a cancel request succeeds with a non-empty balance number; it then
     * switches the back button from the abandon dialog to returning RESULT_OK.
     */
    private boolean mRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_quxiaojiesuan_detail);
        initView();
    }

    /**
     * Starts the loading chain before looking up the views. The tabs are only built later, in
     * initData's success callback.
     */
    private void initView() {
    initCostBalance();
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("结算详情");


        // The title bar's right button is reused as the cancel-settlement action. It starts
        // enabled and visible and is hidden again after a successful cancel.
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setText("取消结算");
        mTv_search.setEnabled(true);
        mTv_search.setVisibility(View.VISIBLE);
        mTv_search.setOnClickListener(this);


        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回按钮
        if (id == R.id.btn_back) {
                // Before any successful cancel, leaving asks for confirmation through toBack.
                // Afterwards the activity closes at once with RESULT_OK and an empty Intent.
                if(!mRefresh){
                    toBack(); //放弃
                }else{
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
        //取消结算
        } else if (id == R.id.btn_right) {
           //弹出框是否确认取消结算？
                Tools.show("取消结算");
                // The detail cached by initData is null until its response arrives. A tap before
                // then, or a detail with no RoBalanced row or bean, only runs Tools.show and opens
                // no dialog.
                SettlementNegFareQueryDetailResp data = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
                if(data!=null&&data.getTtRoBalanced()!=null&&!data.getTtRoBalanced().isEmpty()&&data.getTtRoBalanced().get(0).getBean()!=null){
                 RoBalancedDB bean = data.getTtRoBalanced().get(0).getBean();
                    toQuXiaoJieSuan(bean,data);
                }
        }
    }

    /**
     * Opens a two-item list dialog. Only the first item sends the cancel request, using the first
     * RoBalanced row for the identifiers and the detail's balance account for the amount.
     */
    private void toQuXiaoJieSuan(final RoBalancedDB bean, final SettlementNegFareQueryDetailResp data) {

        final String items[] = {"确定","取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否确定要取消结算？");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // which is the position of the tapped item, so it indexes the same two-element
                // array the dialog was built from; the switch then matches on the label text.
                if(items[which]==null)return;
                switch (items[which].toString()) {
                    case "确定":
                        //RO_NO工单号	是	String
//                        BALANCE_NO结算单号	是	String
//                        VIN	否	String
//                        LICENSE	否	String
//                        TOTAL_AMOUNT总金额（实收金额）	是	double
//                        IS_MOBILE	移交DMS标识：1-移交；0-不移交	是	String


                        Map<String, Object> map = new HashMap<>();
                        // RO_NO, BALANCE_NO, VIN and LICENSE all come from the first RoBalanced
                        // row, which onClick has already checked is present.
                        map.put("RO_NO", Tools.getStringStr0(bean.getRoNo()));
                        map.put("BALANCE_NO", Tools.getStringStr0(bean.getBalanceNo()));
                        map.put("VIN", Tools.getStringStr0(bean.getVin()));
                        map.put("LICENSE", Tools.getStringStr0(bean.getLicense()));
                        if(data!=null&&data.getTtBalanceAccounts()!=null&&data.getTtBalanceAccounts().getBean()!=null){
                        // The total is turned into text by string concatenation, so a value of
                        // 1234.5 is passed as "1234.5". The key is left out of the map when the
                        // detail has no balance account bean.
                        map.put("TOTAL_AMOUNT", Tools.getStringStr0(data.getTtBalanceAccounts().getBean().getTotalAmount()+""));
                        }
                        map.put("IS_MOBILE", 0);

                        // The callback below reuses the name data for the cancel response, so
                        // inside it data refers to SettlementNegFareResp and no longer to the
                        // cached detail.
                        QuXiaoJieSuan_Impl.getInstance().settlementNegFare(map,new OnCallback<SettlementNegFareResp>() {
                            @Override
                            public void callback(SettlementNegFareResp data, String msg) {

                                // A correct response only changes the screen when its first
                                // balance account carries a non-empty balance number; otherwise
                                // the button stays usable and mRefresh stays false.
                                if(data.isCorrect()){
                                  if(data.getTtBalanceAccounts()!=null&&data.getTtBalanceAccounts().get(0)!=null&&data.getTtBalanceAccounts().get(0).getBean()!=null){


                                      String balanceNo = Tools.getStringStr0(data.getTtBalanceAccounts().get(0).getBean().getBalanceNo());
                                      if(!TextUtils.isEmpty(balanceNo)){
                                          // Passes the balance number returned by the cancel
                                          // response to the settlement-info tab configuration.
                                          QuXiaoJieSuan_JSXX_Config.getInstance().changeJSD(balanceNo);

                                          //更改按钮状态为false
                                          mTv_search.setEnabled(false);
                                          // INVISIBLE keeps the button's space in the title bar,
                                          // so the title layout does not shift. Disabling it as
                                          // well blocks a second cancel request.
                                          mTv_search.setVisibility(View.INVISIBLE);
                                          mRefresh=true;
                                      }

                                  }
                                }else{
                                    // The message is built by appending the error code directly
                                    // after the error text, with no separator; for example "失败"
                                    // and "500" give "失败500".
                                    Tools.showAlertDialog(QuXiaoJieSuan_Detail_Activity.this,data.getErrmsg()+data.getErrorcode());
                                }

                            }
                        },SettlementNegFareResp.class,null);

                        break;
                    case "取消":
                        dialog.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Confirmation shown when leaving before any cancel has succeeded. Only the first item closes
     * the activity, and no result is set on that path.
     */
    private void toBack() {

        final String items[] = {"确定","取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否确定放弃取消结算");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {

                if(items[which]==null)return;

                switch (items[which].toString()) {
                    case "确定":
                        finish();
                        break;
                    case "取消":
                        dialog.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    //编辑是否可以点击
    public void setTabLayoutCanClick(boolean edit) {
        // The TabLayout's first child is the strip that holds one view per tab. Switching their
        // clickable flag enables or blocks tab taps without touching ViewPager swiping.
        LinearLayout strip = (LinearLayout) mTabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(edit);
            }
        }
    }

    /**
     * Reaches the TabLayout's private strip by reflection through the field name "slidingTabIndicator", so
     * it depends on that internal name in the support library in use. Every tab gets width 0 and
     * weight 1, so all tabs share the strip width equally. The given dp margins are converted with
     * the system display metrics and truncated by the int cast: 10 dp gives 20 px at density 2.0
     * and 13 px at density 1.33.
     */
    public  void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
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

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that the margins set below alone decide the space around each
            // tab.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Pager adapter that hands out the fragments built in advance in the FragmentInfo list instead
     * of creating them on demand, so each position always maps to the same fragment object.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final FragmentManager fm;
        /**
         * Replaced in the constructor by the caller's list, so the empty list created here is
         * never used once the adapter exists.
         */
        private List<FragmentInfo> mShowInfo = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm , List<FragmentInfo> mShowInfo) {
            super(fm);
            this.fm=fm;
            this.mShowInfo = mShowInfo;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. The base class calls this only when it has no fragment
            // recorded for the position.
            return mShowInfo.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mShowInfo.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super.destroyItem is not called, so the fragment is only hidden and not removed. The
            // base class also keeps its record of the fragment, so instantiateItem later finds the
            // same instance again.
            Fragment fragment = mShowInfo.get(position).fragment;
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mShowInfo.get(position).title;
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // The base class returns either the fragment it already holds for the position or the
            // one from getItem. It is shown here because destroyItem may have hidden it.
            Fragment fragment = (Fragment) super.instantiateItem(container,
                    position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

    }

    // FragmentActivity中存放Fragment的ViewPager
    public class FragmentInfo {
        /**
         * Tab label that getPageTitle returns, and through it the text TabLayout shows after
         * setupWithViewPager.
         */
        public String title;
        public Fragment fragment;

        public FragmentInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Final step of the loading chain. It clears the cached detail and the five discount-rate
     * values, queries the detail for the stored balance number, and on a correct response
     * repopulates them and builds the tabs.
     */
    private void initData() {

        // The shared data instance outlives this screen. Clearing the detail and rates first means
        // a failed or skipped request leaves no values from an earlier settlement behind.
        QuXiaoJieSuan_Data.getInstance().setmSettlementNegFareQueryDetailResp(null);

        //GS_F_YHL	工时费用优惠率(%)
        QuXiaoJieSuan_Data.getInstance().setValue("GS_F_YHL","");
        //WXCC_F_YHL	维修材潮费用优惠率(%)
        QuXiaoJieSuan_Data.getInstance().setValue("WXCC_F_YHL","");
        //XSCL_F_YHL	销售材料费用优惠率(%)
        QuXiaoJieSuan_Data.getInstance().setValue("XSCL_F_YHL","");
        //FU_JIA_FEI_YHL	附加费用优惠率(%)
        QuXiaoJieSuan_Data.getInstance().setValue("FU_JIA_FEI_YHL","");
        //FLGL_F_YHL	辅料管理费优惠率(%)
        QuXiaoJieSuan_Data.getInstance().setValue("FLGL_F_YHL","");


         // Reads the balance number placed on the shared data instance under BALANCE_NO. If it is
         // empty, no request is made and only the progress dialog is closed.
         String balanceNo = Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getValue("BALANCE_NO"));

      if(!TextUtils.isEmpty(balanceNo)){
          QuXiaoJieSuan_Impl.getInstance().settlementNegFareQueryDetail(balanceNo, new OnCallback<SettlementNegFareQueryDetailResp>() {


              @Override
              public void callback(SettlementNegFareQueryDetailResp data, String msg) {

                  // The detail is cached only for a correct response. That cache is what onClick
                  // later reads to allow cancelling.
                  if(data.isCorrect()){

                      QuXiaoJieSuan_Data.getInstance().setmSettlementNegFareQueryDetailResp(data);

                      ExtBalanceAccounts balanceAccounts = data.getTtBalanceAccounts(); //	结算单

                      if(balanceAccounts!=null&&balanceAccounts.getBean()!=null){
                         BalanceAccountsDB bean = balanceAccounts.getBean();

                        // Each discount rate is concatenated into a string before Tools.getJEStr
                        // formats it. The five results go into the shared data under the same keys
                        // that were blanked at the start.
                        String mLaborAmountDIS=  Tools.getJEStr(""+bean.getLabourAmountDiscount());//	工时费用优惠率(%)
                        String mRepairPartDIS =  Tools.getJEStr(""+bean.getRepairPartDiscount()); //维修材潮费用优惠率(%)
                        String mSALE_PART_DISCOUNT = Tools.getJEStr(""+bean.getSalePartDiscount());//	销售材料费用优惠率(%)
                        String mADD_ITEM_DISCOUNT = Tools.getJEStr(""+bean.getAddItemDiscount());//	附加费用优惠率(%)
                        String mOVER_ITEM_DISCOUNT = Tools.getJEStr(""+bean.getOverItemDiscount());//	辅料管理费优惠率(%)


                          //GS_F_YHL	工时费用优惠率(%)
                        QuXiaoJieSuan_Data.getInstance().setValue("GS_F_YHL",mLaborAmountDIS);
                        //WXCC_F_YHL	维修材潮费用优惠率(%)
                        QuXiaoJieSuan_Data.getInstance().setValue("WXCC_F_YHL",mRepairPartDIS);
                        //XSCL_F_YHL	销售材料费用优惠率(%)
                        QuXiaoJieSuan_Data.getInstance().setValue("XSCL_F_YHL",mSALE_PART_DISCOUNT);
                        //FU_JIA_FEI_YHL	附加费用优惠率(%)
                        QuXiaoJieSuan_Data.getInstance().setValue("FU_JIA_FEI_YHL",mADD_ITEM_DISCOUNT);
                        //FLGL_F_YHL	辅料管理费优惠率(%)
                        QuXiaoJieSuan_Data.getInstance().setValue("FLGL_F_YHL",mOVER_ITEM_DISCOUNT);


                      }

                      // Nine titles in fixed order. Each is paired below with its fragment, and
                      // the index into this array is also the tab position.
                      String[] items={"工单信息","维修项目","维修材料","销售材料","附加费用","辅料管理费","结算信息","应收","实收"};




                      // Four tabs (order info, settlement info, receivable, received) are generic
                      // InputListItemFragment screens driven by a config. The other five are
                      // dedicated fragment classes.
                      mShowInfo.add(new FragmentInfo(items[0],
                              InputListItemFragment.newInstance().setParams(QuXiaoJieSuan_GD_Config.getInstance().createConfig())));



                      mShowInfo.add(new FragmentInfo(items[1],
                              new QuXiaoJieSuan_WXXM_Fra()));
                      mShowInfo.add(new FragmentInfo(items[2],
                              new QuXiaoJieSuan_WXCL_Fra()));
                      mShowInfo.add(new FragmentInfo(items[3],
                              new QuXiaoJieSuan_XSCL_Fra()));
                      mShowInfo.add(new FragmentInfo(items[4],
                              new QuXiaoJieSuan_FJFY_Fra()));
                      mShowInfo.add(new FragmentInfo(items[5],
                              new QuXiaoJieSuan_FLGLF_Fra()));
                      mShowInfo.add(new FragmentInfo(items[6],
                              InputListItemFragment.newInstance()
                                      .setParams(QuXiaoJieSuan_JSXX_Config.getInstance().createConfig())));
                      mShowInfo.add(new FragmentInfo(items[7],
                              InputListItemFragment.newInstance()
                                      .setParams(QuXiaoJieSuan_YS_Config.getInstance().createConfig())));

                      mShowInfo.add(new FragmentInfo(items[8],
                              InputListItemFragment.newInstance()
                                      .setParams(QuXiaoJieSuan_SS_Config.getInstance().createConfig())));




                      // The adapter, the ViewPager and the TabLayout link are set up only after
                      // all nine entries exist, so the tabs are created from the full list in one
                      // pass.
                      MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),mShowInfo);
                      mViewPager.setAdapter(adapter); // 设置FragmentPagerAdapter给ViewPager
                      mTabLayout.setupWithViewPager(mViewPager); // 将TabLayout和ViewPager关联起来
                      // Enables tab taps explicitly, through the same switch that
                      // setTabLayoutCanClick offers for turning them off.
                      setTabLayoutCanClick(true);

                      // Posted to the TabLayout's queue, so the margins are applied after
                      // setupWithViewPager has added the tab views and the current layout work has
                      // finished.
                      mTabLayout.post(new Runnable() {
                          @Override
                          public void run() {
                              setIndicator(mTabLayout, 10, 10);
                          }
                      });

                  }

                  // Runs after a correct or incorrect response alike. An incorrect response closes
                  // the dialog without building any tabs.
                  if(dialog!=null){
                      dialog.dismiss();
                  }

              }


              @Override
              public void onFail(Throwable cause, String msg) {
                  super.onFail(cause, msg);
                  // A failed detail request also closes the dialog, leaving the screen with no
                  // tabs.
                  if(dialog!=null){
                      dialog.dismiss();
                  }

              }
          },SettlementNegFareQueryDetailResp.class,null);

      }else{
          // No balance number means no detail request, so the dialog is closed here or it would
          // stay open.
          if(dialog!=null){
              dialog.dismiss();
          }
      }

    }

  /**
   * Five lookup tables load one after another, and each request is started only from the success
   * branch of the one before: invoice types, pay types, balance modes, discount modes, repair
   * types, and after those the settlement detail in initData. The user cannot cancel the progress
   * dialog. It is closed by the onFail or an incorrect response of any step, by initData when no balance number is stored,
   * or when the detail response arrives.
   */
  private void initCostBalance() {
        // The dialog is not cancelable. Only the dismiss calls in the chain's callbacks, or
        // initData, close it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
       dialog.setCancelable(false);
        dialog.show();


        //1、查询所有发票类型
        QuXiaoJieSuan_Data.getInstance().getFplx_map().clear();
        // Invoice types are keyed by code with the type name as value. The next query starts only
        // after this response is correct.
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp data, String msg) {

                if (data.isCorrect()) {

                    List<ExtInvoiceType> tmInvoiceType = data.getTmInvoiceType();
                    // An empty or missing list leaves the map as cleared above, and the chain
                    // still continues to the pay-type query.
                    if (tmInvoiceType != null && tmInvoiceType.size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (ExtInvoiceType extInvoiceType : tmInvoiceType) {
                            InvoiceTypeDB bean = extInvoiceType.getBean();
                            // Entries without a bean are skipped. A repeated code keeps the name
                            // from the later entry, since HashMap.put overwrites it.
                            if (bean == null) continue;
                            String code = Tools.getStringStr0(bean.getInvoiceTypeCode());
                            String name = Tools.getStringStr0(bean.getInvoiceTypeName());
                            map.put(code, name);
                        }
                        QuXiaoJieSuan_Data.getInstance().setFplx_map(map);
                    }

                    // 2、查询所有支付方式
                    iniPayTypeQuery();


                } else if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFail(Throwable cause, String msg) {
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, InvoiceTypeQueryResp.class, null);
    }




    /**
     * Second step. It clears the pay-type map, then fills it with pay codes mapped to names from a
     * correct response and continues to the balance-mode query.
     */
    private void iniPayTypeQuery() {
        //2 查询所有支付方式
        QuXiaoJieSuan_Data.getInstance().getFkfs_map().clear();
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp data, String msg) {
                // An incorrect response only closes the dialog, so the later lookups and initData
                // never run and no tabs are built.
                if (data.isCorrect()) {

                    List<ExtPayType> tmPayType = data.getTmPayType();
                    if (tmPayType != null && tmPayType.size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (ExtPayType extPayType : tmPayType) {
                            PayTypeDB bean = extPayType.getBean();
                            if (bean == null) continue;
                            String code = Tools.getStringStr0(bean.getPayCode());
                            String name = Tools.getStringStr0(bean.getPayName());
                            map.put(code, name);
                        }
                        QuXiaoJieSuan_Data.getInstance().setFkfs_map(map);
                    }

                        //3 结算方式
                        iniBalanceModeQuery();
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, PayTypeQueryResp.class, null);
    }



    /**
     * Third step. It fills the balance-mode map with the same code-to-name pattern, skipping null
     * beans, and calls the discount-mode query next.
     */
    private void iniBalanceModeQuery() {

        //3 结算方式查询
        QuXiaoJieSuan_Data.getInstance().getJsms_map().clear();
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp data, String msg) {
                if (data.isCorrect()) {
                    List<ExtBalanceMode> tmBalanceMode = data.getTmBalanceMode();
                    if (tmBalanceMode != null && tmBalanceMode.size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (ExtBalanceMode balanceMode : tmBalanceMode) {
                            BalanceModeDB bean = balanceMode.getBean();
                            if (bean == null) continue;
                            String code = Tools.getStringStr0(bean.getBalanceModeCode());
                            String name = Tools.getStringStr0(bean.getBalanceModeName());
                            map.put(code, name);
                        }
                        QuXiaoJieSuan_Data.getInstance().setJsms_map(map);
                    }


                    //4、优惠码查询
                    iniQueryDiscountMode();


                } else if (dialog != null) {
                    dialog.dismiss();
                }

            }


            @Override
            public void onFail(Throwable cause, String msg) {
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, BalanceModeQueryResp.class, null);
    }


    /**
     * Fourth step. The discount-mode lookup comes from CustomerReceptionImpl rather than
     * BalanceReceptionImpl, and its map is filled the same way before the repair-type query runs.
     */
    private void iniQueryDiscountMode() {
        //4,查询优惠码
        QuXiaoJieSuan_Data.getInstance().getYhms_map().clear();
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp data, String msg) {

                if (data.isCorrect()) {
                    List<ExtDiscountMode> tmDiscountMode = data.getTmDiscountMode();
                    if (tmDiscountMode != null && tmDiscountMode.size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (ExtDiscountMode discountMode : tmDiscountMode) {
                            DiscountModeDB bean = discountMode.getBean();
                            if (bean == null) continue;
                            String code = Tools.getStringStr0(bean.getDiscountModeCode());
                            String name = Tools.getStringStr0(bean.getDiscountModeName());
                            map.put(code, name);
                        }
                        QuXiaoJieSuan_Data.getInstance().setYhms_map(map);
                    }

                    //5，查询维修类型；
                    toRepairTypeQuery();


                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, QueryDiscountModeResp.class, null);
    }


    /**
     * Fifth step. It maps repair-type codes to names from RepairAssignImpl and, on a correct
     * response, starts initData, which loads the detail itself.
     */
    private void toRepairTypeQuery() {

        //5,查询维修类型
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp data, String msg) {

                if (data.isCorrect()) {
                    List<ExtRepairType> tmRepairType = data.getTmRepairType();
                    if (tmRepairType != null && tmRepairType.size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (ExtRepairType extRepairType : tmRepairType) {
                            RepairTypeDB bean = extRepairType.getBean();
                            if (bean == null) continue;
                            String code = Tools.getStringStr0(bean.getRepairTypeCode());
                            String name = Tools.getStringStr0(bean.getRepairTypeName());
                            map.put(code, name);
                        }
                        QuXiaoJieSuan_Data.getInstance().setWxlx_map(map);
                    }

                    // initData is reached only after all five lookups returned correct responses,
                    // so the tabs it builds can rely on the maps filled above.
                    initData();

                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, RepairTypeQueryResp.class, null);
    }
}
