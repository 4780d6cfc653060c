/*
 * Shows one car owner's details in a form fragment and saves them as an edit or as a new owner.
 * onCreate reads intent extras into mInfos and picks a mode in mFlag. switchType then either
 * queries the server through queryData or posts straight to mHandler, and mHandler's what-0
 * message builds the fragment from mFlag and mInfos. Input values come back through mHandler's
 * what-1 message into map. The save button validates the adapter kept in TempData and then map,
 * and confirmedSave sends an update or an add through CarOwnerImpl, returning the name, property
 * and any new owner number as the result.
 */
package com.weldetix.ui.reception.owner;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.response.CustomerSaveOwnerResp;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputStorageActivity;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主选择
 */

public class CarOwnerSelActivity extends BaseActivity {

    private String LOG_TAG = "CarOwnerSelActivity";

    /**
     * Mode string; the values set in this class are "normal", "ADD_NEW_OWNER", "ownerName_but" and
     * "new_ownerName_but", and switchType, showBackDialog, confirmedSave and the fragment config
     * all branch on it.
     */
    private String mFlag;//一进入这个界面,就根据这个字段result跳转到不同的列表界面。
    private Button mButBack;
    private Button mButSave;

    /**
     * Owner number queried in "normal" mode; it is set only when the intent carries CAR_OWNER_NO.
     */
    private String ownerNo;// 车主编号
    /**
     * Number queried in "ownerName_but" mode.
     */
    private String mOld_ownerNo;// 原车主编号
    /**
     * Number queried in "new_ownerName_but" mode.
     */
    private String mNew_ownerNo;// 新车主编号

    private InputStorageActivity.InputListStorageItemActivityParams Params;

    private Bundle bundle = new Bundle();
    /**
     * 通过mHandler回传的输入值
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Fragment 展示
     */
    private HashMap<String, Object> mInfos = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_owner_result);

        mInfos.clear();

        Intent intent = this.getIntent();
        if(intent == null)
            return;

        //一进入这个界面,就根据这个字段result判断,显示列表信息:车主信息还是车主选择
        mFlag = intent.getStringExtra("tag");
        String car_owner_no = intent.getStringExtra("CAR_OWNER_NO");
        // An existing owner number switches to "normal" mode, and the number is both kept for
        // queryData and handed to the fragment through mInfos.
        if(!TextUtils.isEmpty(car_owner_no)){//现有车主,进入列表详细页面
            ownerNo = car_owner_no;
            mInfos.put("CAR_OWNER_NO",car_owner_no);
            mFlag = "normal";//flag为:正常列表展示
        }
        String ownerName = intent.getStringExtra("CAR_OWNER_NAME");
        //现有车主,进入列表详细页面
        if(!TextUtils.isEmpty(ownerName)){
            mInfos.put("CAR_OWNER_NAME",ownerName);
        }
        String ownerProperty = intent.getStringExtra("OWNER_PROPERTY");
        //现有车主,进入列表详细页面
        if(!TextUtils.isEmpty(ownerProperty)){
            mInfos.put("OWNER_PROPERTY",ownerProperty);
        }
        //新车主编号,进入列表详细页面
        mNew_ownerNo = intent.getStringExtra("NEW_OWNER_CAR_NO");
        if(!TextUtils.isEmpty(mNew_ownerNo)){
            mInfos.put("NEW_OWNER_CAR_NO",mNew_ownerNo);
        }
        //原车主编号
        mOld_ownerNo = intent.getStringExtra("OLD_OWNER_CAR_NO");
        if(!TextUtils.isEmpty(mOld_ownerNo)){
            mInfos.put("OLD_OWNER_CAR_NO",mOld_ownerNo);
        }

        // With no name and neither an old nor a new number, the screen becomes an add form and
        // this overrides "normal" set above; e.g. an intent carrying only CAR_OWNER_NO ends in
        // ADD_NEW_OWNER.
        if(TextUtils.isEmpty(ownerName)&&TextUtils.isEmpty(mNew_ownerNo)&&TextUtils.isEmpty(mOld_ownerNo)){//新增车主
            mFlag = "ADD_NEW_OWNER";//flag为:新增车主
        }
        // Fallback when no tag extra came and the check above did not fire, e.g. CAR_OWNER_NAME
        // present with no tag and no owner number.
        if(TextUtils.isEmpty(mFlag)){
            mFlag = "ADD_NEW_OWNER";//flag为:新增车主
        }

        // Order matters: initView binds the buttons that initData and switchType use, so
        // switchType has to run last.
        initView();

        initData();

        switchType(mFlag);
    }

    /**
     * 列表界面切换不同类型布局
     */
    private void switchType(String tag) {

        // One Message is built up front; only the add-owner branches fill it and send it.
        Message msg = new Message();
        // tag must not be null, because a switch on a null String throws NullPointerException;
        // onCreate assigns a value before this runs. An unknown tag matches no case, so no
        // fragment is shown.
        switch (tag) {
            //新车主名称,这个被点击派发消息后,重新根据缓存中的新车主编号,根据接口重新查询并展示列表
            case "new_ownerName_but":
                mButSave.setVisibility(View.GONE);//将保存按钮设置为不可见
                // mFlag is re-assigned because onResume, showBackDialog, confirmedSave and the
                // fragment config read it later.
                mFlag = "new_ownerName_but";
                if (!TextUtils.isEmpty(mNew_ownerNo)) {
                    queryData(mNew_ownerNo);
                } else {
                    Log.e(LOG_TAG, "新车主的车主编号为空");
                }
                break;
            //原车主名称,这个被点击派发消息后,重新根据缓存中的原车主编号,根据接口重新查询并展示列表
            case "ownerName_but":
                mButSave.setVisibility(View.GONE);//将保存按钮设置为不可见
                mFlag = "ownerName_but";
                if (!TextUtils.isEmpty(mOld_ownerNo)) {
                    queryData(mOld_ownerNo);
                } else {
                    Log.e(LOG_TAG, "原车主的车主编号为空");
                }
                break;
            case "normal"://常规列表展示
                mButSave.setVisibility(View.VISIBLE);//将保存按钮设置为可见
                mFlag = "normal";
                // With a number, the fragment is built only after queryData succeeds; without one,
                // the screen falls back to an empty add form.
                if (!TextUtils.isEmpty(ownerNo)) {//ownerNo车主编号不为空
                    queryData(ownerNo);
                } else {
                    Log.e(LOG_TAG, "正常车主的车主编号为空");
                    addNewOwener(msg);//没有车主编号的话,就默认是新车主
                }
                break;
            // Skips the server: a blank number and name go into mInfos, and a what-0 message with
            // a String obj builds an empty fragment; the handler dismisses nothing because the obj
            // is not a Dialog.
            case "ADD_NEW_OWNER"://新车主
                mButSave.setVisibility(View.VISIBLE);//将保存按钮设置为可见
                mInfos.put("CAR_OWNER_NO", "");
                mInfos.put("CAR_OWNER_NAME", "");
                mFlag = "ADD_NEW_OWNER";
                msg.obj = "ADD_NEW_OWNER";
                msg.what = 0;
                mHandler.sendMessage(msg);
                break;
        }

    }

    /**
     * Does the same steps as the ADD_NEW_OWNER case, for "normal" mode with no owner number; it
     * takes switchType's Message because it fills and sends it.
     */
    private void addNewOwener(Message msg) {
        mButSave.setVisibility(View.VISIBLE);//将保存按钮设置为可见
        //新车主,传入空
        mInfos.put("CAR_OWNER_NO", "");
        mInfos.put("CAR_OWNER_NAME", "");
        mFlag = "ADD_NEW_OWNER";
        msg.obj = "ADD_NEW_OWNER";
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * 刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the current mode only while no input has come back through mHandler, so
        // returning to this screen after values were posted does not replace the fragment. On
        // first start onCreate already called switchType, so it runs again here while map is still
        // empty.
        if (map.size() == 0) {
            switchType(mFlag);
        }
    }

    /**
     * 处理返回键按下
     */
    private void showBackDialog() {
        // The two owner-name modes hide the save button and are read-only, so back just closes;
        // the other modes ask before discarding edits.
        if (TextUtils.equals(mFlag, "new_ownerName_but") ||
                TextUtils.equals(mFlag, "ownerName_but")) {
            finish();
        } else {
            final MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("系统提示").setMessage("是否要放弃编辑结果")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            //将点击结果设置给回调
                            setResult(RESULT_OK, intent);
                            materialDialog.dismiss();
                            finish();//关闭自己
                        }
                    })
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 处理消息,展示列表界面
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 builds the form; its obj is the progress Dialog from queryData or a String
            // from the add-owner paths.
            if (msg.what == 0) {
                if (msg.obj != null && msg.obj instanceof Dialog) {
                    //隐藏进度框
                    ((Dialog) msg.obj).dismiss();
                }
                //展示Fragment
                InputListItemFragment fragment = InputListItemFragment.newInstance().setParams(CarOwnerConfig.getInstance().createConfig(CarOwnerSelActivity.this, mHandler, mFlag, mInfos));
                // replace swaps out any fragment from an earlier pass, e.g. after onResume runs
                // switchType again.
                getSupportFragmentManager().beginTransaction().replace(R.id.query_carowner_fragment, fragment).commit();
            }
            //接口回调
            if (msg.what == 1) {
                // Replaces map wholesale with the posted input values, which checkData,
                // confirmedSave and onResume read; the unchecked cast expects obj to be a HashMap
                // of String to String.
                map = (HashMap<String, String>) msg.obj;
            }
        }
    };

    /**
     * One Toast reused by toast(), so a new message updates its text instead of creating another
     * Toast.
     */
    private Toast mToast;

    /**
     * 查询专用车车主信息，根据表格参数调用
     */
    private void queryData(String carOwnerNo) {
        // Not cancelable, so the user cannot back out while the query runs; the dialog rides in
        // the success message for mHandler to dismiss and is also passed as the loading argument.
        final Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        CustomerReceptionImpl.getInstance().querySelectCarOwner(carOwnerNo, new OnCallback<CustomerSelectOwnerResp>() {
            @Override
            public void callback(CustomerSelectOwnerResp response, String tag) {
                // On success the response goes into mInfos for the fragment config; on failure
                // only a toast with the server's message is shown.
                if (response.isCorrect()) {
                    mInfos.put("CUSTOMER_SELECT_OWNER_RESP", response);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = dialog;
                    mHandler.sendMessage(msg);
                } else {
                    toast(response.getErrmsg());
                }
            }
        }, new TypeToken<CustomerSelectOwnerResp>() {
        }.getType(), dialog);
    }

    /**
     * 初始化View
     */
    private void initView() {
        //后退按钮
        mButBack = (Button) findViewById(R.id.btn_back);
        //保存按钮
        mButSave = (Button) findViewById(R.id.btn_save);

    }

    /**
     * 处理保存数据
     */
    private void initData() {
        mButBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        mButSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is read from TempData under CAR_OWNER_DATA; when it is absent the
                // screen finishes without saving.
                final InputListAdapter adapter = (InputListAdapter) TempData.getInstace().getTemp("CAR_OWNER_DATA");
                if (adapter != null) {
                    for (InputListItem item : adapter.getInputListDataList()) {
                        // Items are checked in order, and the first failure shows a toast and
                        // returns, so no confirm dialog appears.
                        try {
                            // Only required fields that are both empty and visible fail; hidden
                            // required fields are skipped.
                            if (item.isRequired() && item.isValueEmpty() && item.isVisiable()) {
                                throw new EditorCheckException(item.title + "不能为空");
                            }
                            List<InputEditorChecker> checker = item.getInputEditorCheckers();
                            // Checkers run only on non-empty values, so an empty optional field
                            // passes every checker.
                            if (checker != null && !item.isValueEmpty()) {
                                for (InputEditorChecker check : checker) {
                                    check.checkText(item.text);
                                }
                            }
                        } catch (EditorCheckException e) {
                            Toast.makeText(adapter.getContext(), item.getTitle() + ":" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    //弹出对话框
                    if (checkData(map)) {
                        final MaterialDialog materialDialog = new MaterialDialog(CarOwnerSelActivity.this);
                        materialDialog.setTitle("系统提示").setMessage("确定保存")
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        materialDialog.dismiss();
                                        confirmedSave(adapter);
                                    }
                                })
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        materialDialog.dismiss();
                                    }
                                }).show();
                    }

                } else {
                    finish();//保存数据为空,则结束界面
                }
            }
        });
    }

    /**
     * carOwner接口验证确定保存前判空
     *
     * @param map
     * @return
     */
    private boolean checkData(HashMap<String, String> map) {

        // A null map means nothing to save; an empty map instead fails the property and name
        // checks below.
        if (map == null) {
            Log.d("TAG_LOG_TEST_ZJ", "CarOwnerSelActivity _ map，为空 ");
            return false;
        }

        // Every check runs even after a failure, and b collects the result; since toast() reuses
        // one Toast, the last failing message is the one left showing.
        boolean b = true;
        //接口Field名称：/* 车主性质 */ ;
        if (TextUtils.isEmpty(map.get("OWNER_PROPERTY"))) {
            toast("车主性质，不能为空");
            b = false;
        }

        //接口Field名称：/** 车主姓名 */
        if (TextUtils.isEmpty(map.get("OWNER_NAME"))) {
            toast("请输入车主姓名");
            b = false;
        }
        if (!TextUtils.isEmpty(map.get("HOBBY"))) {
            // Counts commas in HOBBY: e.g. "a,b,c" gives 2; a value with 11 commas fails and one
            // with 10 passes.
            char[] strChar = map.get("HOBBY").toCharArray();
            int hobby = 0;
            for (char aStrChar : strChar) {
                if (aStrChar == ',') {
                    hobby++;
                }
            }
            if (hobby > 10) {
                b = false;
                toast("只能选择10项爱好，请重新选择");
            }
        }

        return b;
    }

    private void toast(String msg) {
        // The Toast is created once with this context and then only has its text changed.
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * 确定保存车辆车主信息
     * 修改车辆车主信息
     * 添加车辆车主信息
     */
    private void confirmedSave(final InputListAdapter adapter) {
        // doInBackground only copies map into params and picks the mode; the progress dialog and
        // the network call are posted back to the UI thread with runOnUiThread, and onPostExecute
        // adds nothing.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                //车主ID
                final Map<String, Object> params = new HashMap<>();
                // Keys missing from map are sent as null values.
                params.put("OWNER_NO", map.get("OWNER_NO"));
                //车主性质
                params.put("OWNER_PROPERTY", map.get("OWNER_PROPERTY"));
                //车主类型
                params.put("OWNER_TYPE", map.get("OWNER_TYPE"));
                //姓名
                params.put("OWNER_NAME", map.get("OWNER_NAME"));
                //姓名缩写
                params.put("OWNER_SPELL", map.get("OWNER_SPELL"));
                //信用
                params.put("OWNER_CREDIT", map.get("OWNER_CREDIT"));
                //性别
                params.put("GENDER", map.get("GENDER"));
                //行业
                params.put("INDUSTRY", map.get("INDUSTRY"));
                //省
                params.put("PROVINCE", map.get("PROVINCE"));
                //市
                params.put("CITY", map.get("CITY"));
                //地址
                params.put("ADDRESS", map.get("ADDRESS"));
                //邮编
                params.put("ZIP_CODE", map.get("ZIP_CODE"));
                //固话
                params.put("PHONE", map.get("PHONE"));
                //移动电话
                params.put("MOBILE", map.get("MOBILE"));
                //生日
                params.put("BIRTHDAY", map.get("BIRTHDAY"));
                //邮箱
                params.put("E_MAIL", map.get("E_MAIL"));
                //家庭年收入
                params.put("FAMILY_INCOME", map.get("FAMILY_INCOME"));
                //婚否
                params.put("OWNER_MARRIAGE", map.get("OWNER_MARRIAGE"));
                //教育程度
                params.put("EDU_LEVEL", map.get("EDU_LEVEL"));
                //爱好
                params.put("HOBBY", map.get("HOBBY"));
                //企业客户代码
                params.put("ENTERPRISE_CODE", map.get("ENTERPRISE_CODE"));
                //企业客户性质
                params.put("ENTERPRISE_PROPERTY", map.get("ENTERPRISE_PROPERTY"));
                //采购购买人姓名
                params.put("DECISION_MARKER_NAME", map.get("DECISION_MARKER_NAME"));
                //采购负责人地址
                params.put("DECISION_ADDRESS", map.get("DECISION_ADDRESS"));
                //联系人性别
                params.put("CONTACTOR_GENDER", map.get("CONTACTOR_GENDER"));
                //联系人姓名
                params.put("CONTACTOR_NAME", map.get("CONTACTOR_NAME"));
                //联系人电话
                params.put("CONTACTOR_PHONE", map.get("CONTACTOR_PHONE"));
                //联系人移动电话
                params.put("CONTACTOR_MOBILE", map.get("CONTACTOR_MOBILE"));
                //采购负责人职务
                params.put("DECISION_MARKER_POSITION", map.get("DECISION_MARKER_POSITION"));
                //联系人省份
                params.put("CONTACTOR_PROVINCE", map.get("CONTACTOR_PROVINCE"));
                //联系人城市
                params.put("CONTACTOR_CITY", map.get("CONTACTOR_CITY"));
                //联系人地址
                params.put("CONTACTOR_ADDRESS", map.get("CONTACTOR_ADDRESS"));
                //联系人邮编
                params.put("CONTACTOR_ZIP_CODE", map.get("CONTACTOR_ZIP_CODE"));
                //备注
                params.put("REMARK", map.get("REMARK"));

                //新车主
                if (TextUtils.equals(mFlag, "ADD_NEW_OWNER")) {
                    map.put("ADD_NEW_OWNER", "ADD_NEW_OWNER");
                } else {
                    map.put("ADD_NEW_OWNER", "");
                }
                final String tag = map.get("ADD_NEW_OWNER");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This dialog is passed to neither call, whose loading argument is null,
                        // and each callback dismisses it; on failure the screen stays open for
                        // another try.
                        final Dialog dialog = DialogUtils.createProgressDialog(CarOwnerSelActivity.this, "正在保存,请稍后 ..");
                        dialog.show();
                        // Update uses OnCallback of BaseResponse with no Type; add passes a
                        // TypeToken so the response parses as CustomerSaveOwnerResp, which carries
                        // the created owner.
                        if (TextUtils.isEmpty(tag)) {//不是新车主
                            CarOwnerImpl.getInstance().update(params, new OnCallback<BaseResponse>() {
                                        @Override
                                        public void callback(BaseResponse response, String tag) {
                                            dialog.dismiss();
                                            if (response.isCorrect()) {
                                                Log.d("+++++++++", "保存成功");
                                                Intent intent = new Intent();
                                                // The caller receives the saved name and property,
                                                // read from map rather than from the response.
                                                intent.putExtra("CAR_OWNER_NAME", map.get("OWNER_NAME"));
                                                intent.putExtra("OWNER_PROPERTY", map.get("OWNER_PROPERTY"));
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            } else {
                                                // The server's error text is shown only when it is
                                                // non-empty; otherwise the failure shows nothing
                                                // beyond the closed dialog.
                                                if (!TextUtils.isEmpty(response.getErrmsg())) {
                                                    Tools.show(response.getErrmsg());
                                                }
                                            }
                                        }
                                    }, null
                            );
                        } else {
                            CarOwnerImpl.getInstance().addNewOwner(params, new OnCallback<CustomerSaveOwnerResp>() {
                                        @Override
                                        public void callback(CustomerSaveOwnerResp response, String tag) {
                                            dialog.dismiss();
                                            if (response.isCorrect()) {
                                                Log.d("+++++++++", "保存成功");
                                                Intent intent = new Intent();
                                                intent.putExtra("CAR_OWNER_NAME", map.get("OWNER_NAME"));
                                                intent.putExtra("OWNER_PROPERTY", map.get("OWNER_PROPERTY"));
                                                //传递新建的车主编号
                                                if (response.getTM_OWNER() != null && response.getTM_OWNER().getOwnerNo() != null)
                                                    intent.putExtra("CAR_OWNER_NO", response.getTM_OWNER().getOwnerNo());

                                                setResult(RESULT_OK, intent);
                                                finish();
                                            } else {
                                                if (!TextUtils.isEmpty(response.getErrmsg())) {
                                                    Tools.show(response.getErrmsg());
                                                }
                                            }
                                        }
                                    }, new TypeToken<CustomerSaveOwnerResp>() {
                                    }.getType(), null
                            );
                        }
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();

    }

    /**
     * 处理返回键点击
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to showBackDialog; any other key returns false
        // without calling super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showBackDialog();
            return true;
        }
        return false;
    }
}
