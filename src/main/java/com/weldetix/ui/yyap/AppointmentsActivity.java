/*
 * Hosts a three-page tabbed form for creating or editing a booking order and submits it. onCreate
 * reads the edit flag from the intent and builds the pages in a pager. The save button starts a
 * fixed chain of steps: a local check of the input fragment, an optional confirmation, a
 * server-time fetch that checks the come-in and delivery times, a capacity lookup for the chosen
 * booking type and day, and finally toNet. toNet maps the form values and the fault and part lists
 * into one request. Each network step starts the next only from its callback, and mParam, filled
 * in input, carries the form values on to toNet.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.utils.InputListDataUtils;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.adapter.GuzhangMessage;
import com.weldetix.ui.yyap.widget.BanViewPager;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AppointmentsActivity extends BaseActivity {

    private BanViewPager mViewPager;

    private TextView mTv_search;
    private TabLayout mTabLayout;
    private List<FragmentInfo> mShowInfo = new ArrayList<>();
    private Button mBt_back;
    private TextView mTitle;
    /**
     * Set from the "isxiugai" intent extra and false when absent. When true, the page edits an
     * existing order: the title and leave-dialog text change, the empty plate/VIN check is
     * skipped, the edit-status lists are used, and toNet calls update instead of putmessage.
     */
    public boolean mIsxiugai;
    /**
     * Taken from the "YYDH" extra only when that extra is present, so otherwise it stays null;
     * nothing else in this class reads it.
     */
    public String mYuyuedanhao;
    /**
     * Rebuilt in input from the input fragment's adapter; toNet sends nothing while it is null or
     * empty.
     */
    private HashMap<String, Object> mParam;

    /**
     * Each row is a list of strings read by position: 1 storage code, 2 part number, 3 part name,
     * 4 count. In edit mode putYuyueMessage treats rows with six or fewer entries as newly added
     * parts.
     */
    public ArrayList<ArrayList<String>> mYuyuepeijian = new ArrayList<>();
    /**
     * save only checks its size; in edit mode the put method sends entries whose repair item id is
     * 0 as new faults.
     */
    public ArrayList<GuzhangMessage> mGuzhangmiaoshu = new ArrayList<>();
    /**
     * Longer part rows where index 6 is the part id and index 7 a status letter; when this list is
     * non-empty, putYuyueMessage switches to the status-list format with part ids.
     */
    public ArrayList<ArrayList<String>> mXXiugaiYuyuepeijian = new ArrayList<>();
    /**
     * Read only in edit mode: deleted entries are sent as "D", updated ones as "U", and unflagged
     * ones are left out.
     */
    public ArrayList<GuzhangMessage> mXiugaiGuzhangmiaoshu = new ArrayList<>();
    /**
     * One shared Gson instance parses each server reply in the callbacks below.
     */
    Gson mGson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview binds the views, so it must run before the title is changed and before
        // initfragment uses mTabLayout and mViewPager.
        setContentView(R.layout.activity_appointments);
        initview();
        Intent intent = getIntent();
        if (intent != null) {
            mIsxiugai = intent.getBooleanExtra("isxiugai", false);
        }
        if (intent != null) {
            if (intent.getStringExtra("YYDH") != null) {
                mYuyuedanhao = intent.getStringExtra("YYDH");
            }
        }
        // The edit title overwrites the one initview set, so this must come after initview.
        if (mIsxiugai) {
            mTitle.setText("修改预约单");
        }
        initfragment();
        // initfragment disabled the tabs; this call re-enables them, so the tabs respond to clicks
        // once onCreate is done.
        setTabLayoutCanClick(true);
    }

    // 处理Fragment
    private void initfragment() {
        // Pages are created once here and reused; the adapter hands back these same instances
        // instead of making new ones, and each title shares its array index with its page.
        String[] args = new String[]{"车主信息", "故障描述", "预约配件"};
        mShowInfo.add(new FragmentInfo(args[0], new ChezhuFragment()));
        mShowInfo.add(new FragmentInfo(args[1], new GuZhangFragment()));
        mShowInfo.add(new FragmentInfo(args[2], new YuYueFragment()));
        // The adapter keeps a reference to mShowInfo rather than a copy, so its page count is the
        // three entries added above.
        ComprehensiveFragmentAdapter adapter = new ComprehensiveFragmentAdapter(getSupportFragmentManager(), mShowInfo);
        // 加载适配器
        mViewPager.setAdapter(adapter);
        // Fill gravity with fixed mode makes the three tabs share the bar width instead of
        // scrolling.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // 设置tab的模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // TabLayout 加载完成数据
        mTabLayout.setupWithViewPager(mViewPager);
        //禁用TabLayout
        setTabLayoutCanClick(false);
        // 设置tab的间隔
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the tabs created by setupWithViewPager exist as children
                // of the strip; it then replaces each tab's layout params.
                setIndicator(mTabLayout, 10, 10);
            }
        });
    }

    /**
     * Holds a page's tab title together with its single fragment instance.
     */
    public class FragmentInfo {
        public String title;
        public android.support.v4.app.Fragment fragment;

        public FragmentInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Keeps every page alive by hiding and showing it instead of letting the state adapter destroy
     * it, so input typed on a page survives swiping away from it.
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
            // Returns the stored instance, so the base class adds that same fragment the first
            // time its position is needed.
            return mShowInfo.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mShowInfo.size();
        }

        /**
         * 隐藏当前的fragment
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment is never removed and its view and fields stay;
            // only a hide is committed.
            Fragment fragment = mShowInfo.get(position).fragment;
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mShowInfo.get(position).title;
        }

        /**
         * 展示当前的fragment
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super attaches the fragment when needed, and show then undoes an earlier hide from
            // destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }

    /**
     * 设置TabLayout的tab是否可点击
     */
    public void setTabLayoutCanClick(boolean canClick) {
        // Relies on the TabLayout's first child being the LinearLayout that holds one view per
        // tab; with three pages, the loop visits three views.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(canClick);
            }
        }
    }

    /**
     * 通过反射的方式设置TabLayout的间隔
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses, so it
            // finds the strip only on a class that declares this field.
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
        // Converts dip to pixels with the system display metrics: 10 dip at density 2.0 gives 20
        // px, and the int cast drops fractions, so 10 dip at density 1.25 gives 12 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip, less its
            // side margins; the padding was cleared first so the text gets the whole share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        // The title-bar back button asks first; the activity closes only on the positive button,
        // and cancel just closes the dialog.
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MaterialDialog dialog = new MaterialDialog(AppointmentsActivity.this);
                dialog.setTitle("提示").setMessage(mIsxiugai ? "是否确认放弃修改预约单" : "是否确认放弃保存预约单").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("预约安排");
        // The right-hand title button is relabelled as save, and its click starts the whole save
        // chain.
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setText("保存");
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (BanViewPager) findViewById(R.id.viewpager);
    }

    // 保存
    private void save() {
        // Looks up the input fragment by tag "1" and reads its adapter; the cast and the calls
        // assume that fragment is already added.
        InputListItemFragment chezhuFragment = (InputListItemFragment) getSupportFragmentManager().findFragmentByTag("1");
        InputListAdapter inputListAdapter = chezhuFragment.getInputListAdapter();
        String tcarno = inputListAdapter.getInputListDataByKey("tcarno").getText().trim();
        String tvin = inputListAdapter.getInputListDataByKey("tvin").getText().trim();
        // A new order needs a plate number or a VIN after trimming, while edit mode allows both to
        // be empty. For example, a plate of "  " and a VIN of "" on a new order both trim to
        // empty, so the method stops here.
        if (TextUtils.isEmpty(tcarno) && TextUtils.isEmpty(tvin) && !mIsxiugai) {
            Tools.showAlertDialog(this, "车牌号和VIN不能同时为空");
            return;
        } else if (mGuzhangmiaoshu.size() == 0 && mYuyuepeijian.size() == 0) {
            showMydialog("没有添加故障描述和配件,是否确认提交？");
        } else if (mGuzhangmiaoshu.size() == 0) {//故障描述
            showMydialog("没有添加故障描述,是否确认提交？");
        } else if (mYuyuepeijian.size() == 0) {
            showMydialog("没有添加配件，是否确认提交？");
        } else {
            yanzheng();
        }
    }

    /**
     * Reads the chosen come-in time from the same input fragment and passes it to the server-time
     * check; every later step is chained from that callback.
     */
    private void yanzheng() {
        InputListItemFragment chezhuFragment = (InputListItemFragment) getSupportFragmentManager().findFragmentByTag("1");
        InputListAdapter inputListAdapter = chezhuFragment.getInputListAdapter();
        Calendar sintochang = inputListAdapter.getInputListDataByKey("sintochang").getCalendar();
        getTime(sintochang, inputListAdapter);
    }

    private void getTime(final Calendar sintochang, final InputListAdapter inputListAdapter) {
        final Dialog dialog = DialogUtils.createProgressDialog(AppointmentsActivity.this, "正在加载, 请稍候 ..");
        // The progress dialog is handed to the call, and the callback runs the next step only for
        // a correct, non-empty reply.
        YuYueAnPaiImpl.getInstance().getTime(new OnCallback() {
            @Override
            public void callback(Object result, String json) {
                BaseResponse resp = (BaseResponse) result;
                if (resp.isCorrect()) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            Date date = sintochang.getTime();//预约时间
                            TimeBean timeBean = mGson.fromJson(json, TimeBean.class);
                            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The server sends date and time as separate strings, joined here with
                            // a space to match the pattern. A parse failure or a missing field
                            // lands in the catch and shows the same error as a bad reply.
                            Date date2 = s1.parse(timeBean.getServerDate().getNowDate() + " " + timeBean.getServerDate().getNowTime());//服务器时间
                            // Equal times pass, so a come-in time equal to the server time
                            // continues. Delivery must then be no earlier than come-in, and both
                            // checks must pass before input runs.
                            if (date.compareTo(date2) >= 0) {
                                Date time = inputListAdapter.getInputListDataByKey("jiaochetime").getCalendar().getTime();
                                if (time.compareTo(date) >= 0) {
                                    input(sintochang, inputListAdapter);
                                } else {
                                    Tools.show(AppointmentsActivity.this, "交车时间不能小于预约进厂时间，请重新输入!");
                                }
                            } else {
                                Tools.show(AppointmentsActivity.this, "预约进厂时间不能小于ASC系统日期，请重新输入!");
                            }
                        } catch (Exception e) {
                            Tools.showAlertDialog(AppointmentsActivity.this, "获取服务器时间错误");
                        }
                    } else {
                        Tools.showAlertDialog(AppointmentsActivity.this, "获取服务器时间错误");
                    }
                } else {
                    Tools.showAlertDialog(AppointmentsActivity.this, "获取服务器时间错误");
                }
            }

            @Override
            public void onFail(Throwable t, String json) {
                // Posts the error alert through runOnUiThread, then passes the failure on to the
                // base OnCallback handler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog(AppointmentsActivity.this, "获取服务器时间错误");
                    }
                });
                super.onFail(t, json);
            }
        }, null, dialog);
    }

    //验证预约数量
    private void input(Calendar sintochang, final InputListAdapter inputListAdapter) {
        // mParam is replaced on each attempt, so toNet sends only the current form values.
        mParam = new HashMap<>();
        try {
            // Fills mParam from the adapter's fields; keys such as tcarno and syuyueanpai are read
            // from it here and in toNet.
            InputListDataUtils.serializeDataToMap(mParam, inputListAdapter);
            mParam.keySet();
            String s = (String) mParam.get("syuyueanpai");
            int year = sintochang.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so index 2 becomes 3 and is padded to "03". Days below
            // 10 are padded the same way, which gives a yyyy-MM-dd day string for the query.
            int monthOfYear = sintochang.get(Calendar.MONTH) + 1;
            String month = "";
            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            } else {
                month = monthOfYear + "";
            }
            String day = "";
            int dayOfMonth = sintochang.get(Calendar.DAY_OF_MONTH);
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
            // HOUR_OF_DAY runs from 0 to 23 and is compared with each slot's begin and end hours
            // below.
            int hour = sintochang.get(Calendar.HOUR_OF_DAY);
            String riqi = year + "-" + month + "-" + day;
            final Dialog dialog = DialogUtils.createProgressDialog(AppointmentsActivity.this, "正在加载, 请稍候 ..");
            HashMap<String, Object> param = new HashMap<String, Object>();
            // The capacity query is keyed by the selected booking type and the come-in day.
            param.put("BOOKING_TYPE", s);
            param.put("BOOKING_COME_TIME", riqi);
            YuYueAnPaiImpl.getInstance().getyuyuemessage(param, new OnCallback() {
                @Override
                public void callback(Object result, String json) {
                    BaseResponse resp = (BaseResponse) result;
                    if (resp.isCorrect()) {
                        if (!TextUtils.isEmpty(json)) {
                            final YuyueBean mData = mGson.fromJson(json, YuyueBean.class);
                            if (mData.getQueryLimitDB() != null && mData.getQueryLimitDB().size() > 0) {
                                List<YuyueBean.QueryLimitDBBean> queryLimitDB = mData.getQueryLimitDB();
                                for (int i = 0; i < queryLimitDB.size(); i++) {
                                    YuyueBean.QueryLimitDBBean.BeanBean bean = queryLimitDB.get(i).getBean();
                                    // A slot counts as full when its saturation is at most the
                                    // booked count and the come-in hour lies strictly inside it.
                                    // Example: slot 8 to 12 with saturation 5 and count 5 matches
                                    // hour 10, but not hours 8 or 12.
                                    if ((bean.getSaturation() <= bean.getBookingCount()) && bean.getBeginTime() < hour && hour < bean.getEndTime()) {
                                        final MaterialDialog dialog = new MaterialDialog(AppointmentsActivity.this);
                                        dialog.setTitle("提示").setMessage(String.format("此项预约在[%s-%s]时间段中已饱和，是否仍继续添加此项预约？", bean.getBeginTime(), bean.getEndTime())).setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                toNet(inputListAdapter);
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        // Returns after the first full slot, so only one dialog
                                        // appears; toNet then runs only if the user confirms.
                                        return;
                                    }
                                }
                                // No full slot, no slot list, or an empty reply all go on to
                                // toNet; only an incorrect reply or a failure stops here.
                                toNet(inputListAdapter);
                            } else {
                                toNet(inputListAdapter);
                            }
                        } else {
                            toNet(inputListAdapter);
                        }
                    } else {
                        Tools.show(AppointmentsActivity.this, "验证预约数量出错");
                    }
                }

                @Override
                public void onFail(Throwable t, String json) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tools.show(AppointmentsActivity.this, "验证预约数量出错");
                        }
                    });
                    super.onFail(t, json);
                }
            }, null, dialog);
        } catch (Exception e) {
            Tools.show(AppointmentsActivity.this, e.getMessage().toString());
        }
    }

    private void toNet(InputListAdapter inputListAdapter) {
        //保存数据
        if (mParam != null && mParam.size() > 0) {
            final Dialog dialog = DialogUtils.createProgressDialog(AppointmentsActivity.this, "正在加载, 请稍候 ..");
            HashMap<String, Object> params = new HashMap<String, Object>();
            // Source and status are fixed values on every request.
            params.put("BOOKING_SOURCE_INT", "0");
            params.put("BOOKING_STATUS", "1");
            // Each form key maps to one server key, and a missing value is sent as an empty string
            // so that every key is always present.
            if (mParam.get("tcarno") == null) {//车牌号
                params.put("LICENSE", "");
            } else {
                params.put("LICENSE", mParam.get("tcarno"));
            }
            if (mParam.get("tvin") == null) {//VIN
                params.put("VIN", "");
            } else {
                params.put("VIN", mParam.get("tvin"));
            }
            if (mParam.get("syuyueanpai") == null) {//预约类型
                params.put("BOOKING_TYPE", "");
            } else {
                params.put("BOOKING_TYPE", mParam.get("syuyueanpai"));
            }
            if (mParam.get("sintochang") == null) {//预约进厂时间
                params.put("BOOKING_COME_TIME", "");
            } else {
                params.put("BOOKING_COME_TIME", mParam.get("sintochang"));
            }
            if (mParam.get("tconcents") == null) {//联系人
                params.put("CONTACTOR_NAME", "");
            } else {
                params.put("CONTACTOR_NAME", mParam.get("tconcents"));
            }
            if (mParam.get("areacode") == null) {//固定电话区号
                params.put("CONTACTOR_DDD_CODE", "");
            } else {
                params.put("CONTACTOR_DDD_CODE", mParam.get("areacode"));
            }
            if (mParam.get("contentphone") == null) {//固定电话
                params.put("CONTACTOR_PHONE", "");
            } else {
                params.put("CONTACTOR_PHONE", mParam.get("contentphone"));
            }
            if (mParam.get("sPhone") == null) {//手机号
                params.put("CONTACTOR_MOBILE", "");
            } else {
                params.put("CONTACTOR_MOBILE", mParam.get("sPhone"));
            }
            if (mParam.get("sbrand") == null) {//车辆品牌
                params.put("BRAND", "");
            } else {
                params.put("BRAND", mParam.get("sbrand"));
            }
            if (mParam.get("chexi") == null) {//车系
                params.put("SERIES", "");
            } else {
                params.put("SERIES", mParam.get("chexi"));
            }
            if (mParam.get("model") == null) {//车型
                params.put("MODEL", "");
            } else {
                params.put("MODEL", mParam.get("model"));
            }
            if (mParam.get("tmile") == null) {//车辆里程
                params.put("IN_MILEAGE", "");
            } else {
                params.put("IN_MILEAGE", mParam.get("tmile"));
            }
            if (mParam.get("lasttime") == null) {//上次进厂时间
                params.put("LAST_COME_DATE", "");
            } else {
                params.put("LAST_COME_DATE", mParam.get("lasttime"));
            }
            if (mParam.get("jiedaipeople") == null) {//接待顾问
                params.put("SERVICE_ADVISOR_NAME", "");
            } else {
                params.put("SERVICE_ADVISOR_NAME", mParam.get("jiedaipeople"));
            }
            if (mParam.get("jiedaiphone") == null) {//接待顾问电话
                params.put("SERVICE_ADVISOR_PHONE", "");
            } else {
                params.put("SERVICE_ADVISOR_PHONE", mParam.get("jiedaiphone"));
            }
            if (mParam.get("jiaochetime") == null) {//交车时间
                params.put("GIVE_CAR_TIME", "");
            } else {
                params.put("GIVE_CAR_TIME", mParam.get("jiaochetime"));
            }
            if (mParam.get("yuyuefeiyong") == null) {//预估费用
                params.put("ESTIMATE_AMOUNT", "");
            } else {
                params.put("ESTIMATE_AMOUNT", mParam.get("yuyuefeiyong"));
            }
            if (mParam.get("beizhu") == null) {//备注
                params.put("REMARK", "");
            } else {
                params.put("REMARK", mParam.get("beizhu"));
            }   //上传故障描述
            // Faults and parts are added as parallel string lists, where the entries at one index
            // across the lists describe one item.
            putGuzhangmessage(params, mGuzhangmiaoshu);
            //上传预约配件信息
            putYuyueMessage(params, mYuyuepeijian);
            // Edit mode also sends the order number from the "danhao" form value and calls update
            // instead of putmessage.
            if (mIsxiugai) {
                if (mParam.get("danhao") == null) {//预约单号
                    params.put("BOOKING_ORDER_NO", "");
                } else {
                    params.put("BOOKING_ORDER_NO", mParam.get("danhao"));
                }
                YuYueAnPaiImpl.getInstance().update(params, new OnCallback() {
                    @Override
                    public void callback(Object result, String json) {
                        BaseResponse resp = (BaseResponse) result;
                        if (resp.isCorrect()) {
                            Tools.showAlertDialog3(AppointmentsActivity.this, "修改成功");
                        } else {
                            Tools.showAlertDialog(AppointmentsActivity.this, "修改失败");
                        }
                    }
                }, null, dialog);
            } else {
                YuYueAnPaiImpl.getInstance().putmessage(params, new OnCallback() {
                    @Override
                    public void callback(Object result, String json) {
                        BaseResponse resp = (BaseResponse) result;
                        if (resp.isCorrect()) {
                            if (!TextUtils.isEmpty(json)) {
                                AppointBean data = mGson.fromJson(json, AppointBean.class);
                                // For a new order, the number the server assigned is read from the
                                // parsed reply and shown in the success dialog.
                                String bookingOrderNo = data.getTT_BOOKING_ORDER().getBasebean().getBookingOrderNo();
                                Tools.showAlertDialog3(AppointmentsActivity.this, "保存成功,订单号为" + bookingOrderNo);
                            } else {
                                Tools.showAlertDialog(AppointmentsActivity.this, "保存失败");
                            }
                        } else {
                            Tools.showAlertDialog(AppointmentsActivity.this, "保存失败");
                        }
                    }

                    @Override
                    public void onFail(Throwable t, String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        super.onFail(t, json);
                    }
                }, null, dialog);
            }
        }
    }

    /**
     * 上传预约配件信息，状态 A新增 U修改 D删除
     */
    private void putYuyueMessage(HashMap<String, Object> param, ArrayList<ArrayList<String>> list) {
        // Builds parallel lists that receive one entry per part each, so the same index across the
        // lists always refers to the same part.
        ArrayList<String> peijianzhuangtai = new ArrayList<>(); // 配件状态
        ArrayList<String> peijiandaihao = new ArrayList<>();
        ArrayList<String> peijianmingcheng = new ArrayList<>();
        ArrayList<String> cangkudaihao = new ArrayList<>();
        ArrayList<String> repairpartidlist = new ArrayList<>();
        ArrayList<String> yuyueshuliang = new ArrayList<>();
        // When there are no edit rows, every part is sent as "A" and no REPAIR_PART_ID list is
        // added.
        if (mXXiugaiYuyuepeijian.size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                ArrayList<String> yuyuepj = list.get(i);
                peijianzhuangtai.add("A");
                cangkudaihao.add(yuyuepj.get(1).trim());//仓库代码
                peijiandaihao.add(yuyuepj.get(2).trim());//配件代码
                peijianmingcheng.add(yuyuepj.get(3).trim());//配件名称
                yuyueshuliang.add(yuyuepj.get(4).trim());//数量
            }
            param.put("PARTS_STATUS", peijianzhuangtai); //配件状态
            param.put("STORAGE_CODE", cangkudaihao);//仓库代号
            param.put("PART_NO", peijiandaihao); //配件代号
            param.put("PART_NAME", peijianmingcheng); //配件名称
            param.put("BOOKING_COUNT", yuyueshuliang); //预约数量
        } else {
            for (int i = 0; i < mXXiugaiYuyuepeijian.size(); i++) {
                ArrayList<String> xiugaiyuyuepj = mXXiugaiYuyuepeijian.get(i);
                // Only edit rows marked "D" or "U" at index 7 are sent, and other edit rows are
                // skipped; both kinds carry the part id from index 6.
                if (!TextUtils.isEmpty(xiugaiyuyuepj.get(7)) && xiugaiyuyuepj.get(7).equals("D")) {
                    peijianzhuangtai.add("D"); //配件状态
                    cangkudaihao.add(xiugaiyuyuepj.get(1).trim());//仓库代码
                    peijiandaihao.add(xiugaiyuyuepj.get(2).trim());//配件代号
                    peijianmingcheng.add(xiugaiyuyuepj.get(3).trim()); //配件名称
                    yuyueshuliang.add(xiugaiyuyuepj.get(4).trim());//数量
                    repairpartidlist.add(xiugaiyuyuepj.get(6).toString().trim()); //配件ID
                } else if (!TextUtils.isEmpty(xiugaiyuyuepj.get(7)) && xiugaiyuyuepj.get(7).equals("U")) {
                    peijianzhuangtai.add("U"); //配件状态
                    cangkudaihao.add(xiugaiyuyuepj.get(1).trim());//仓库代码
                    peijiandaihao.add(xiugaiyuyuepj.get(2).trim());//配件代号
                    peijianmingcheng.add(xiugaiyuyuepj.get(3).trim());//配件名称
                    yuyueshuliang.add(xiugaiyuyuepj.get(4).trim());//数量

                    //配件ID
                    repairpartidlist.add(xiugaiyuyuepj.get(6).toString().trim());
                }
            }

            for (int i = 0; i < list.size(); i++) {
                ArrayList<String> yuyuepj = list.get(i);
                // Rows with six or fewer entries count as new and get an empty id, which keeps the
                // id list aligned. Example: one "U" edit row plus two new rows give statuses U, A,
                // A and ids id, "", "".
                if (yuyuepj.size() <= 6) {
                    peijianzhuangtai.add("A"); //配件状态
                    cangkudaihao.add(yuyuepj.get(1).trim());
                    peijiandaihao.add(yuyuepj.get(2).trim());//配件代号
                    peijianmingcheng.add(yuyuepj.get(3).trim());//配件名称
                    yuyueshuliang.add(yuyuepj.get(4).trim()); //配件数量
                    repairpartidlist.add("");//新增配件没有ID
                }
            }
            param.put("PARTS_STATUS", peijianzhuangtai);//配件状态
            param.put("STORAGE_CODE", cangkudaihao);   //仓库代号
            param.put("PART_NO", peijiandaihao); //配件代号
            param.put("PART_NAME", peijianmingcheng); //配件名称
            param.put("BOOKING_COUNT", yuyueshuliang); //预约数量
            param.put("REPAIR_PART_ID", repairpartidlist);//配件ID
        }
    }

    //上传故障描述
    private void putGuzhangmessage(HashMap<String, Object> param, ArrayList<GuzhangMessage> list) {
        // The status format applies only in edit mode with a non-empty edit list. Otherwise every
        // fault is sent as "A" with no REPAIR_ITEM_ID list, and its title is not trimmed.
        if (mIsxiugai && mXiugaiGuzhangmiaoshu.size() > 0) {
            ArrayList<String> wxforid = new ArrayList<>();
            ArrayList<String> guzhangshunxu = new ArrayList<>();
            ArrayList<String> wxhao = new ArrayList<>();
            for (int i = 0; i < mXiugaiGuzhangmiaoshu.size(); i++) {
                GuzhangMessage xiugaiguzhangmiaoshu = mXiugaiGuzhangmiaoshu.get(i);
                // Delete takes precedence when both flags are set, and entries with neither flag
                // are left out.
                if (xiugaiguzhangmiaoshu.isdetal()) {
                    wxforid.add("D");
                    wxhao.add(xiugaiguzhangmiaoshu.getRepairItemId() + "");
                    guzhangshunxu.add(xiugaiguzhangmiaoshu.getTitle().toString().trim());
                } else if (xiugaiguzhangmiaoshu.isupdate()) {
                    wxforid.add("U");
                    wxhao.add(xiugaiguzhangmiaoshu.getRepairItemId() + "");
                    guzhangshunxu.add(xiugaiguzhangmiaoshu.getTitle().toString().trim());
                }
            }
            for (int i = 0; i < list.size(); i++) {
                GuzhangMessage guzhangMessage = list.get(i);
                // A repair item id of 0 marks a fault that is not yet stored; it is sent with an
                // empty id to keep the three lists aligned.
                if (guzhangMessage.getRepairItemId() == 0) {
                    wxforid.add("A");
                    wxhao.add("");
                    guzhangshunxu.add(guzhangMessage.getTitle().toString().trim());
                }
            }
            param.put("REPAIR_ITEM_ID", wxhao); //维修项目ID
            param.put("ITEM_STATUS", wxforid); //状态 A新增 U修改 D删除
            param.put("TROUBLE_DESC", guzhangshunxu); //故障描述
        } else {
            ArrayList<String> guzhangshunxuzhuangtai = new ArrayList<>();
            ArrayList<String> guzhangshunxu = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                guzhangshunxuzhuangtai.add("A");
                guzhangshunxu.add(list.get(i).getTitle());
            }
            param.put("ITEM_STATUS", guzhangshunxuzhuangtai); //状态
            param.put("TROUBLE_DESC", guzhangshunxu); //故障描述
        }
    }

    /**
     * Confirming continues to yanzheng, the same step save takes directly when both lists have
     * entries; cancel only closes the dialog.
     */
    private void showMydialog(String text) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示").setMessage(text);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                yanzheng();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // The back key leaves at once, without the confirmation that the title-bar back button
        // asks for.
        finish();
    }
}
