/*
 * Lets the user search vehicle owners, list the matches, and then either hand a chosen owner back
 * to the caller or carry out an ownership-transfer lookup that ends on CarTransferActivity. All
 * asynchronous work goes through mHandler as numbered messages. Message 0 runs a search, 1 fills
 * the list, 3 re-queries an owner just added, and 4 then 2 fetch car data by plate and then by VIN
 * before opening the transfer screen. Responses collected along the way are kept in mInfos so
 * later steps can read them. Results from the add-owner screen and the transfer screen come back
 * through onActivityResult, which either restarts a search or finishes with the owner as the
 * result.
 */
package com.weldetix.ui.reception.carNo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.common.Constants;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.CustomerSelectCarbyLicenseResp;
import com.weldetix.model.response.CustomerSelectOwnerbyONOResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.QueVehicleByVINResp;
import com.weldetix.model.response.ReceptionSelectbyOwnerResp;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.owner.CarOwnerSelActivity;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarOwnerNoSelActivity extends FragmentActivity {
    private Button mButBack;
    private Button mButAddOwner;
    /**
     * Owner list shown when the screen opens with OwnerObserver data or when a message 1 carries a
     * List; item clicks check this list before mExtOwnerDBs.
     */
    private List<ExtOwnerDB> mResps; // 请求的条件的数据
    /**
     * Filled only by message 1 when it carries a HashMap under EXT_OWNER_DB, such as the single
     * exact match produced by the add-new-owner flow.
     */
    private ArrayList<ExtOwnerDB> mExtOwnerDBs;
    private Toast mToast;
    private String mLicense;
    /**
     * One progress dialog, created lazily by whichever step first needs it and shared by every
     * request; callbacks dismiss it on failure or at the end of a request chain.
     */
    private Dialog mDialog;
    private String mVIN;
    /**
     * Owner number of the car's current owner, read from the intent; a chosen owner with the same
     * number is refused, and it is passed on as OLD_OWNER_CAR_NO.
     */
    private String mCarOwnerNo;
    /**
     * Shared store across handler steps: onCreate puts the intent values here, the item-click
     * callback adds CUSTOMER_SELECTOWNER_BYONO_RESP, message 4 adds
     * CUSTOMER_SELECT_CAR_BY_LICENSE_RESP, and message 2 reads both back.
     */
    HashMap<String, Object> mInfos = new HashMap<String, Object>();
    private ListView mListView;
    private MyAdapter mAdapter;
    /**
     * Owner-property code-to-description map built from the saved login info; the list rows use it
     * to show a readable property instead of the raw code.
     */
    private HashMap<String, String> mProperty;
    /**
     * When true, tapping an owner returns it as this activity's result; when false, tapping starts
     * the transfer lookup chain (owner by number, car by plate, car by VIN).
     */
    private boolean mIsNew = false;
    /**
     * Set when OwnerObserver already supplied a list; in that case the intent extras (owner
     * number, VIN, plate, property) are not read at all.
     */
    private boolean mOwnerTag = false;
    private String mOwnerProperty;
    /**
     * Request code for CarOwnerSelActivity; a successful result with name and property posts
     * message 3 to find the owner that was just created.
     */
    public static final int FOR_ADD_NEW_OWNER = 0;
    private FragmentTransaction mFragmentTransaction;
    HashMap<String, String> map;
    public int result;
    // 提供同步数据协调方法
    public Handler mHandler = new Handler() {
        // Dispatches on msg.what. Callbacks post their results back here, so list updates and the
        // next lookup in a chain run in this handler rather than inside the callback. Several
        // steps can run for one tap, for example 4 then 2.
        public void handleMessage(android.os.Message msg) {
            // 当页面单行查询时
            if (msg.what == 0 && msg.obj != null & msg.obj instanceof HashMap) {
                @SuppressWarnings("unchecked")
                HashMap<String, String> obj = (HashMap<String, String>) msg.obj;
                // The three search fields arrive as a String map; a search is sent only if at
                // least one of them is non-empty.
                String searchName = obj.get("SEARCH_NAME");
                String searchNo = obj.get("SEARCH_NO");
                String searchSpell = obj.get("SEARCH_SPELL");
                // 增加判断输入条件不能为空的情况,单行查询
                if (TextUtils.isEmpty(searchName) && TextUtils.isEmpty(searchNo)
                        && TextUtils.isEmpty(searchSpell)) {
                    // Only emptiness is checked here; no length check is made before the request.
                    toast("查询条件不能为空，查询字符不能少于2个");
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.delete(0, stringBuffer.length());
                    stringBuffer.append("查询条件:");
                    if (!TextUtils.isEmpty(searchName)) {
                        stringBuffer.append("车主姓名" + searchName);

                    }
                    if (!TextUtils.isEmpty(searchNo)) {
                        stringBuffer.append("车主编号" + searchNo);
                    }
                    if (!TextUtils.isEmpty(searchSpell)) {
                        stringBuffer.append("车主姓名拼音" + searchSpell);
                    }
                    // The dialog is created on first use and shown only if not already visible, so
                    // back-to-back searches reuse one dialog instead of stacking new ones.
                    if (mDialog == null) {
                        mDialog = DialogUtils.createProgressDialog(
                                CarOwnerNoSelActivity.this, "正在加载,请稍后 ..");
                    }
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                    // 调取服务
                    CustomerReceptionImpl
                            .getInstance()
                            .querySelectCarOwner(
                                    searchNo,
                                    searchName,
                                    null,
                                    searchSpell,
                                    new OnCallback<ReceptionSelectbyOwnerResp>() {

                                        @Override
                                        public void callback(
                                                ReceptionSelectbyOwnerResp resp,
                                                String msg) {
                                            // On success the raw response text is cached in
                                            // SharedPreferences, and the owner list is re-posted
                                            // as message 1, which dismisses the dialog and rebinds
                                            // the list.
                                            if (resp.isCorrect()) {
                                                SharedPreferencesUtils
                                                        .saveValue(
                                                                "ReceptionSelectbyOwnerResp",
                                                                msg);
                                                // 刷新页面
                                                if (resp.getTmOwner() != null) {
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    message.obj = resp
                                                            .getTmOwner();
                                                    mHandler.sendMessage(message);
                                                } else {
                                                    // A response with no owner list hides the old
                                                    // results, so stale rows from an earlier search are
                                                    // not left on screen.
                                                    mDialog.dismiss();
                                                    mListView
                                                            .setVisibility(View.GONE);
                                                    toast("没有查询到对应的信息");
                                                }
                                            } else {
                                                mDialog.dismiss();
                                                Tools.show(resp.getErrmsg());
                                            }

                                        }
                                    },
                                    new TypeToken<ReceptionSelectbyOwnerResp>() {
                                    }.getType(), null);

                }
            }
            // 刷新页面的数据
            if (msg.what == 1) {
                // 返回带List的
                if (msg.obj != null && msg.obj instanceof List) {
                    // Unchecked cast: the sender must post a List of ExtOwnerDB. An empty list
                    // hides the ListView rather than showing an empty adapter.
                    mResps = (List<ExtOwnerDB>) (msg.obj);
                    if (mResps.size() > 0) {
                        mListView.setVisibility(View.VISIBLE);
                        // Each result set gets a new adapter that wraps this same list reference,
                        // replacing whatever the ListView showed before.
                        mListView.setAdapter(mAdapter = new MyAdapter(
                                CarOwnerNoSelActivity.this, mResps));
                    } else {
                        mListView.setVisibility(View.GONE);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                // 返回Hashmap的数据
                if (msg.obj != null && msg.obj instanceof HashMap) {
                    // Map form used by message 3, which posts the list under EXT_OWNER_DB; an
                    // absent key yields null and hides the list.
                    HashMap<String, ArrayList<ExtOwnerDB>> obj = (HashMap<String, ArrayList<ExtOwnerDB>>) msg.obj;
                    mExtOwnerDBs = obj.get("EXT_OWNER_DB");
                    if (mExtOwnerDBs != null && mExtOwnerDBs.size() > 0) {
                        mListView.setVisibility(View.VISIBLE);
                        mListView.setAdapter(mAdapter = new MyAdapter(
                                CarOwnerNoSelActivity.this, mExtOwnerDBs));
                    } else {
                        mListView.setVisibility(View.GONE);
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                }
                // mAdapter may still be null here if neither branch built one, for example when
                // obj was neither a List nor a HashMap.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            // 获取到车辆信息，调用跳转路由
            if (msg.what == 2) {
                // Reached after message 4 stored the plate lookup; builds the bundle for
                // CarTransferActivity from the two responses saved in mInfos.
                Intent mIntent = new Intent(CarOwnerNoSelActivity.this,
                        CarTransferActivity.class);
                Bundle mBundle = new Bundle();
                final CustomerSelectCarbyLicenseResp carResp = (CustomerSelectCarbyLicenseResp) mInfos
                        .get("CUSTOMER_SELECT_CAR_BY_LICENSE_RESP");
                mBundle.putSerializable("CUSTOMER_SELECT_CAR_BY_LICENSE_RESP",
                        carResp);
                mBundle.putSerializable(
                        "CUSTOMER_SELECTOWNER_BYONO_RESP",
                        (CustomerSelectOwnerbyONOResp) mInfos
                                .get("CUSTOMER_SELECTOWNER_BYONO_RESP"));
                // Checks run in order (plate response, VIN, owner number, plate); the first one
                // that fails shows a toast, dismisses the dialog and returns before any VIN query
                // is sent.
                if (carResp == null) {
                    toast("车牌信息查询为空");
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return;
                }
                if (TextUtils.isEmpty(mVIN)) {
                    toast("VIN号码为空");
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return;
                }
                if (TextUtils.isEmpty(mCarOwnerNo)) {
                    toast("车主编号为空");
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return;
                }

                if (TextUtils.isEmpty(mLicense)) {
                    toast("车牌号码为空");
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return;
                }
                if (mDialog == null) {
                    mDialog = DialogUtils.createProgressDialog(
                            CarOwnerNoSelActivity.this, "正在加载,请稍后 ..");
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                // 调用VIN号码查询车辆信息服务
                CustomerReceptionImpl.getInstance().queryCarByVIn(mVIN,
                        new OnCallback<QueVehicleByVINResp>() {
                            @Override
                            public void callback(QueVehicleByVINResp vinResp,
                                    String msg) {
                                // The dialog is dismissed as soon as the VIN response arrives,
                                // whether or not it succeeded, ending the loading state of the
                                // whole chain.
                                mDialog.dismiss();

                                // On success the bundle gets the VIN response plus the old owner
                                // number, plate, VIN and owner property, so the transfer screen
                                // has all the original car's data.
                                if (vinResp.isCorrect()) {
                                    // vin信息
                                    mBundle.putSerializable("QUE_VEHICLE_BY_VIN_RESP", vinResp);
                                    // 传递原车主编号
                                    mBundle.putString("OLD_OWNER_CAR_NO", mCarOwnerNo);
                                    // 传递车牌号码
                                    mBundle.putString("LICENSE", mLicense);
                                    // 传递VIN号码
                                    mBundle.putString("VIN", mVIN);
                                    // 车主性质
                                    mBundle.putString("OWNER_PROPERTY", mOwnerProperty);
                                    mIntent.putExtra("BUNDLE", mBundle);
                                    // Request code 5; onActivityResult passes that screen's chosen
                                    // owner back to this activity's caller and finishes.
                                    startActivityForResult(mIntent, 5);
                                } else {
                                    mDialog.dismiss();
                                    Tools.show(vinResp.getErrmsg());
                                }
                            }
                        }, new TypeToken<QueVehicleByVINResp>() {
                        }.getType(), null);
            }
            // 新增车主回调
            if (msg.what == 3 && msg.obj != null && msg.obj instanceof HashMap) {
                // Posted by onActivityResult after the add-owner screen returns; re-queries by
                // name and property to pick up the newly created record.
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                final String ownerName = map.get("CAR_OWNER_NAME");
                // The property must be a decimal integer string, because it goes through
                // Integer.parseInt below; a non-numeric value throws NumberFormatException.
                final String ownerProrerty = map.get("OWNER_PROPERTY");
                if (mDialog == null) {
                    mDialog = DialogUtils.createProgressDialog(
                            CarOwnerNoSelActivity.this, "正在加载,请稍后 ..");
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                // 调取服务
                CustomerReceptionImpl
                        .getInstance()
                        .querySelectCarOwner(
                                null,
                                ownerName,
                                Integer.parseInt(ownerProrerty),
                                null,
                                new OnCallback<ReceptionSelectbyOwnerResp>() {
                                    @Override
                                    public void callback(
                                            ReceptionSelectbyOwnerResp resp,
                                            String msg) {
                                        // Dismissed at the start of the callback; message 1 also
                                        // checks isShowing before dismissing, so a second
                                        // dismissal is not tried there.
                                        mDialog.dismiss();
                                        if (resp.isCorrect()) {
                                            // 刷新页面获取车主信息
                                            if (resp.getTmOwner() != null && resp.getTmOwner().size() > 0) {
                                                // Keeps only owners whose name and property both
                                                // match exactly. Each match posts its own
                                                // one-element message 1, so with several matches the
                                                // last one posted is what stays on screen. Example:
                                                // searching name A with property "1" returns A/1 and
                                                // A/2; only A/1 is posted.
                                                for (int i = 0; i < resp
                                                        .getTmOwner().size(); i++) {
                                                    ExtOwnerDB ownerDB = resp
                                                            .getTmOwner()
                                                            .get(i);
                                                    OwnerDB bean = ownerDB
                                                            .getBean();
                                                    String beanOwnerName = bean
                                                            .getOwnerName();
                                                    Integer ownerProperty = bean
                                                            .getOwnerProperty();
                                                    if (!TextUtils
                                                            .isEmpty(beanOwnerName)
                                                            && TextUtils
                                                                    .equals(beanOwnerName,
                                                                            ownerName)) {
                                                        // Concatenating the Integer with "" turns null into
                                                        // the string "null", which is non-empty, so the
                                                        // equality check decides: property 2 becomes "2" and
                                                        // matches "2".
                                                        if (!TextUtils
                                                                .isEmpty(ownerProperty
                                                                        + "")
                                                                && TextUtils
                                                                        .equals(ownerProperty
                                                                                + "",
                                                                                ownerProrerty)) {
                                                            HashMap<String, ArrayList<ExtOwnerDB>> hashMap = new HashMap<String, ArrayList<ExtOwnerDB>>();
                                                            ArrayList<ExtOwnerDB> mDB = new ArrayList<ExtOwnerDB>();
                                                            mDB.add(ownerDB);
                                                            hashMap.put(
                                                                    "EXT_OWNER_DB",
                                                                    mDB);
                                                            Message message = new Message();
                                                            message.obj = hashMap;
                                                            message.what = 1;
                                                            // 车主查询
                                                            mHandler.sendMessage(message);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            mDialog.dismiss();
                                            Tools.show(resp.getErrmsg());
                                        }
                                    }
                                }, new TypeToken<ReceptionSelectbyOwnerResp>() {
                                }.getType(), null);
            }

            // 根据车牌号码查询车辆并跳转
            if (msg.what == 4) {
                // Runs after an owner-by-number lookup succeeded; without a plate it only logs and
                // stops, and any dialog shown earlier is left open.
                if (TextUtils.isEmpty(mLicense)) {
                    Log.d("TAG_LOG_TEST_ZJ",
                            "CarOwnerNoSelActivity_mLicense车牌号为空");
                    return;
                }
                if (mDialog == null) {
                    mDialog = DialogUtils.createProgressDialog(
                            CarOwnerNoSelActivity.this, "正在加载,请稍后 ..");
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                // 根据列表的返回，调用车牌信息查询服务，查询信息，然后跳转页面
                CustomerReceptionImpl.getInstance().querySelectCarNo(mLicense,
                        new OnCallback<CustomerSelectCarbyLicenseResp>() {

                            @Override
                            public void callback(
                                    CustomerSelectCarbyLicenseResp resp,
                                    String msg) {
                                // On success the response is stored and message 2 is posted with
                                // the dialog still showing; the dialog is closed only when the
                                // chain ends or fails.
                                if (resp.isCorrect()) {
                                    mInfos.put(
                                            "CUSTOMER_SELECT_CAR_BY_LICENSE_RESP",
                                            resp);
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                } else {
                                    mDialog.dismiss();
                                    Tools.show(resp.getErrmsg());
                                }

                            }
                        }, new TypeToken<CustomerSelectCarbyLicenseResp>() {
                        }.getType(), null);

            }
        };
    };
    /**
     * True unless the WXYW_QUERY extra is present; controls whether the add-owner button is shown
     * and whether the first item-click branch runs.
     */
    private boolean mHasAddNew = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_no_result);
        // mInfos is cleared so values from an earlier instance are not reused; the intent values
        // are put back in further down.
        mInfos.clear();
        // The transaction is begun here but committed only at the end of onCreate, once the query
        // fragment has been built with the handler.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        initView();
        // 判断是外理业务过来的查询还是其它方式过来的查询
        String mStringExtra = getIntent().getStringExtra("WXYW_QUERY");
        // A non-empty WXYW_QUERY marks a query coming from an external business flow: adding
        // owners is disabled and the shared Constants.IS_2 flag is cleared.
        if (!TextUtils.isEmpty(mStringExtra)) {
            // 由外联业务关联过来的查询
            mHasAddNew = false;
            mOwnerTag = false;
            Constants.IS_2 = false;
        } else {
            Constants.IS_2 = true;
        }
        // 步骤一首先查询是否有最新的返回值
        List<ExtOwnerDB> mDates = OwnerObserver.getInstance().getmDates();
        if (mDates != null && mDates.size() > 0) {
            mOwnerTag = true;
            mIsNew = true;
            mResps = mDates;
            mListView.setVisibility(View.VISIBLE);
            mListView.setAdapter(mAdapter = new MyAdapter(this, mResps));
        }
        if (!mOwnerTag) {
            Intent intent = getIntent();
            if (intent != null) {
                // The boolean "tag" extra chooses between return-on-tap (true) and transfer mode
                // (false, the default).
                mIsNew = intent
                        .getBooleanExtra("tag", false);
                mCarOwnerNo = intent.getStringExtra("CAR_OWNER_NO");
                mVIN = intent.getStringExtra("VIN");
                mLicense = intent.getStringExtra("LICENSE");
                mOwnerProperty = intent
                        .getStringExtra("OWNER_PROPERTY");
                // Only non-empty values are put into mInfos, so a missing extra leaves its key
                // absent rather than set to null.
                if (!TextUtils.isEmpty(mCarOwnerNo)) {
                    mInfos.put("CAR_OWNER_NO", mCarOwnerNo);
                }
                if (!TextUtils.isEmpty(mVIN)) {
                    mInfos.put("VIN", mVIN);
                }
                if (!TextUtils.isEmpty(mLicense)) {
                    mInfos.put("LICENSE", mLicense);
                }
                if (!TextUtils.isEmpty(mOwnerProperty)) {
                    mInfos.put("OWNER_PROPERTY", mOwnerProperty);
                }
            }
        }
        // 初始化数据
        initData();
        // 初始化单行查询组件
        InputListItemFragment fragment = InputListItemFragment.newInstance().setParams(
                CarOwnerNoOriginalConfig.getInstance().createConfig(this, mHandler));
        // The query fragment is configured with mHandler, which is how search requests can arrive
        // as messages here; replace swaps out any fragment already in the container.
        mFragmentTransaction.replace(R.id.query_carNo_fragment, fragment)
                .commit();
    }

    /**
     * Wires the click listeners; it relies on initView having found the views and on onCreate
     * having already set mHasAddNew and mIsNew.
     */
    private void initData() {
        mButBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 根据查询来源设置能否使用新增车主按钮
        if (mHasAddNew) {
            mButAddOwner.setVisibility(View.VISIBLE);
            mButAddOwner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CarOwnerNoSelActivity.this,
                            CarOwnerSelActivity.class);
                    // Sends the string "ADD_NEW_OWNER" under "tag", unlike the boolean "tag" this
                    // activity itself reads; the result comes back under FOR_ADD_NEW_OWNER.
                    intent.putExtra("tag", "ADD_NEW_OWNER");
                    startActivityForResult(intent, FOR_ADD_NEW_OWNER);
                }
            });
        } else {
            mButAddOwner.setVisibility(View.GONE);
        }
        // Handles a tap on a row. Depending on mHasAddNew and mIsNew it either returns the owner
        // as the result or starts the transfer lookup chain.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // 支持内联业务车主选择跳转界面
                if (!mHasAddNew) {
                    // The position is used only when the list is non-empty and the position is not
                    // equal to the list size.
                    if (mResps != null && mResps.size() > 0
                            && mResps.size() != position) {
                        ExtOwnerDB extDb = mResps.get(position);
                        OwnerDB bean = extDb.getBean();
                        Intent intent = new Intent(CarOwnerNoSelActivity.this,
                                CustomerReceptionActivity.class);
                        intent.putExtra("CAR_OWNER_NAME", bean.getOwnerName());
                        intent.putExtra("CAR_OWNER_NO", bean.getOwnerNo());
                        intent.putExtra("OWNER_PROPERTY",
                                bean.getOwnerProperty() + "");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    // When both lists are populated, this second setResult replaces the first and
                    // is the one delivered.
                    if (mExtOwnerDBs != null && mExtOwnerDBs.size() > 0
                            && mExtOwnerDBs.size() != position) {
                        ExtOwnerDB extDb = mExtOwnerDBs.get(position);
                        OwnerDB bean = extDb.getBean();
                        Intent intent = new Intent();
                        intent.putExtra("CAR_OWNER_NAME", bean.getOwnerName());
                        intent.putExtra("OWNER_PROPERTY",
                                bean.getOwnerProperty() + "");
                        intent.putExtra("CAR_OWNER_NO", bean.getOwnerNo());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                // In return-on-tap mode the owner's name, number and property (as a string) are
                // returned with RESULT_OK, and the activity finishes.
                if (mIsNew) {
                    if (mResps != null && mResps.size() > 0
                            && mResps.size() != position) {
                        ExtOwnerDB extDb = mResps.get(position);
                        OwnerDB bean = extDb.getBean();
                        // 设置返回值
                        Intent intent = new Intent(CarOwnerNoSelActivity.this,
                                CustomerReceptionActivity.class);
                        intent.putExtra("CAR_OWNER_NAME", bean.getOwnerName());
                        intent.putExtra("CAR_OWNER_NO", bean.getOwnerNo());
                        intent.putExtra("OWNER_PROPERTY",
                                bean.getOwnerProperty() + "");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    if (mExtOwnerDBs != null && mExtOwnerDBs.size() > 0
                            && mExtOwnerDBs.size() != position) {
                        ExtOwnerDB extDb = mExtOwnerDBs.get(position);
                        OwnerDB bean = extDb.getBean();
                        // 设置返回值
                        Intent intent = new Intent();
                        intent.putExtra("CAR_OWNER_NAME", bean.getOwnerName());
                        intent.putExtra("OWNER_PROPERTY",
                                bean.getOwnerProperty() + "");
                        intent.putExtra("CAR_OWNER_NO", bean.getOwnerNo());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                } else {
                    // Transfer mode: look up the tapped owner by number, then continue through
                    // messages 4 and 2.
                    if (mDialog == null) {
                        mDialog = DialogUtils.createProgressDialog(
                                CarOwnerNoSelActivity.this, "正在加载,请稍后 ..");
                    }
                    // mResps wins whenever it is non-null; mExtOwnerDBs is used only when mResps
                    // was never set.
                    if (mResps != null) {
                        ExtOwnerDB extDb = mResps.get(position);
                        OwnerDB bean = extDb.getBean();
                        // 车主编号相同，不请调用接口
                        if (TextUtils.equals(bean.getOwnerNo(), mCarOwnerNo)) {
                            Toast.makeText(CarOwnerNoSelActivity.this,
                                    "无法过户给自己", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            // 服务调取
                            CustomerReceptionImpl
                                    .getInstance()
                                    .querySelectNewCarOwner(
                                            bean.getOwnerNo(),
                                            new OnCallback<CustomerSelectOwnerbyONOResp>() {

                                                @Override
                                                public void callback(
                                                        CustomerSelectOwnerbyONOResp resp,
                                                        String msg) {
                                                    // The owner response is kept for message 2 to put
                                                    // into the bundle, and message 4 continues with the
                                                    // plate lookup.
                                                    if (resp.isCorrect()) {
                                                        mInfos.put(
                                                                "CUSTOMER_SELECTOWNER_BYONO_RESP",
                                                                resp);
                                                        Message message = new Message();
                                                        message.what = 4;
                                                        mHandler.sendMessage(message);
                                                    } else {
                                                        mDialog.dismiss();
                                                        Tools.show(resp
                                                                .getErrmsg());
                                                    }

                                                }
                                            },
                                            new TypeToken<CustomerSelectOwnerbyONOResp>() {
                                            }.getType(), null);
                        }
                    } else {

                        // Same flow as above, but reading the row from the map-form result list.
                        ExtOwnerDB extDb = mExtOwnerDBs.get(position);
                        OwnerDB bean = extDb.getBean();
                        if (TextUtils.equals(bean.getOwnerNo(), mCarOwnerNo)) {
                            Toast.makeText(CarOwnerNoSelActivity.this,
                                    "无法过户给自己", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            // 服务的调用
                            // 根据车主编号查询车主信息
                            CustomerReceptionImpl
                                    .getInstance()
                                    .querySelectNewCarOwner(
                                            bean.getOwnerNo(),
                                            new OnCallback<CustomerSelectOwnerbyONOResp>() {
                                                @Override
                                                public void callback(
                                                        CustomerSelectOwnerbyONOResp resp,
                                                        String msg) {
                                                    if (resp.isCorrect()) {
                                                        mInfos.put(
                                                                "CUSTOMER_SELECTOWNER_BYONO_RESP",
                                                                resp);
                                                        Message message = new Message();
                                                        message.what = 4;
                                                        mHandler.sendMessage(message);
                                                    } else {
                                                        mDialog.dismiss();
                                                        Tools.show(resp
                                                                .getErrmsg());
                                                    }
                                                }
                                            },
                                            new TypeToken<CustomerSelectOwnerbyONOResp>() {
                                            }.getType(), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run before initData, which attaches listeners to these views; the list starts hidden
     * until a result arrives.
     */
    private void initView() {
        mProperty = getOwnerProperty();
        mButBack = (Button) findViewById(R.id.btn_back);
        mListView = (ListView) findViewById(R.id.car_no_list);
        mListView.setVisibility(View.GONE);
        mButAddOwner = (Button) findViewById(R.id.btn_addOwer);

    }

    /**
     * Builds the owner-property lookup from the cached login response. It returns an empty map
     * when no login info parses.
     */
    private HashMap<String, String> getOwnerProperty() {
        HashMap<String, String> property = new HashMap<String, String>();
        // 步骤1:获取loginInfo的值
        String loginInfo = SharedPreferencesUtils.getValue("loginInfo");
        // 步骤2:解析
        LoginResp loginResp = MyGson.getGson().fromJson(loginInfo,
                LoginResp.class);
        if (loginResp != null) {
            // 步骤3:获取车主性质
            List<ExtSystemStatus> tmSystemStatus = loginResp
                    .getTmSystemStatus();
            if (tmSystemStatus.size() > 0) {
                for (int i = 0; i < tmSystemStatus.size(); i++) {
                    // Only entries whose trimmed status type is OWNER_PROPERTY are kept; all other
                    // status kinds in the login response are skipped.
                    if ("OWNER_PROPERTY".equals(tmSystemStatus.get(i).getBean()
                            .getStatusType().trim())) {
                        // The key is the status code as a string, e.g. code 1 with its description
                        // becomes "1" -> description, matching how setItemData builds its key.
                        property.put(tmSystemStatus.get(i).getBean()
                                .getStatusCode()
                                + "", tmSystemStatus.get(i).getBean()
                                .getStatusDesc());
                    }
                }
            }
        }
        return property;
    }

    /**
     * Two flows return here: the add-owner screen (FOR_ADD_NEW_OWNER) and the transfer screen
     * (request 5).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 跳转到达新增车主界面调回
        if (requestCode == FOR_ADD_NEW_OWNER) {
            // Both name and property are needed; if either is empty the result is dropped and no
            // re-query is posted.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String carName = data.getStringExtra("CAR_OWNER_NAME");
                String property = data.getStringExtra("OWNER_PROPERTY");
                if (!TextUtils.isEmpty(carName)
                        && !TextUtils.isEmpty(property)) {
                    Message message = new Message();
                    message.what = 3;
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("CAR_OWNER_NAME", carName);
                    map.put("OWNER_PROPERTY", property);
                    message.obj = map;
                    mHandler.sendMessage(message);
                }
            }
        }
        // The transfer screen's chosen owner is passed straight on to this activity's caller, with
        // the same three extra keys.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            String carName = data.getStringExtra("CAR_OWNER_NAME");
            String carOwnerNo = data.getStringExtra("CAR_OWNER_NO");
            String property = data.getStringExtra("OWNER_PROPERTY");
            Intent intent = new Intent();
            intent.putExtra("CAR_OWNER_NAME", carName);
            intent.putExtra("CAR_OWNER_NO", carOwnerNo);
            intent.putExtra("OWNER_PROPERTY", property);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reuses one Toast so quick successive messages replace the text instead of queueing separate
     * toasts.
     */
    private void toast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Holds one inflated row and its four text views; the adapter stores it as the row's tag so
     * recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView owerName_text;
        TextView owerNo_text;
        TextView owerProperty_text;
        TextView address_text;

        /**
         * Field initializers run before the constructor body, so itemView already exists when
         * initV looks up the text views.
         */
        private View itemView = View.inflate(CarOwnerNoSelActivity.this,
                R.layout.reception_car_no_item, null);

        public ViewHolder() {
            super();
            initV();
        }

        private void initV() {
            owerNo_text = (TextView) itemView.findViewById(R.id.text1);
            owerName_text = (TextView) itemView
                    .findViewById(android.support.design.R.id.text2);
            owerProperty_text = (TextView) itemView.findViewById(R.id.text3);
            address_text = (TextView) itemView.findViewById(R.id.text4);
        }

        /**
         * Fills the row; the property cell uses the string form of the code as its map key, so
         * property 2 shows the description stored under "2".
         */
        public void setItemData(OwnerDB bean) {
            owerNo_text.setText("车主编号 ："
                    + Tools.getStringStr(bean.getOwnerNo()));
            owerName_text.setText("车主姓名 ："
                    + Tools.getStringStr(bean.getOwnerName()));
            owerProperty_text.setText("车主性质 ："
                    + Tools.getStringStr(mProperty.get(bean.getOwnerProperty()
                            + "")));
            address_text.setText("地址 ：" + Tools.getStringStr(bean.getAddress()));
        }

    }

    /**
     * Adapter over a list reference it does not copy; notifyDataSetChanged picks up changes made
     * to that same list.
     */
    private class MyAdapter extends BaseAdapter {
        Context context;
        List<ExtOwnerDB> mList;

        public MyAdapter(Context context, List<ExtOwnerDB> mResps) {
            this.context = context;
            this.mList = mResps;
        }

        @Override
        public int getCount() {
            // The row count follows the wrapped list, so an empty list shows no rows.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id; the rows carry no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ExtOwnerDB extDB = mList.get(position);
            OwnerDB bean = extDB.getBean();
            View itemView;
            ViewHolder viewHolder;
            // A null view means there is no row to recycle, so a new holder inflates one;
            // otherwise the holder is taken from the recycled row's tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                itemView = viewHolder.itemView;
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
                itemView = view;
            }
            // 设值
            viewHolder.setItemData(bean);
            return itemView;
        }
    }
}
