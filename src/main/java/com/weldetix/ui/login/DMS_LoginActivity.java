/*
 * Login screen that first makes sure a plant is configured and then signs the user in. When no
 * plant JSON is stored under "initInfo", a chooser dialog offers to scan a code, type one, or
 * return to the welcome screen. Whichever code is given goes to queryPlant, which on success
 * stores the response JSON and the code and shows the plant name. login() later reads that stored
 * "asc_code", sends the credentials, and on success stores the login JSON and opens the main
 * screen. All of these steps share state only through SharedPreferences keys ("initInfo",
 * "asc_code", "loginName", "loginInfo").
 */
package com.weldetix.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.QueryPlantResp;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karics.library.zxing.android.CaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.login.WelcomeActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.HashMap;
import java.util.Map;

import newui.ui.DMS_Main_NewUIActivity;

import org.apache.commons.lang.StringUtils;

/**
 * 登录界面
 */
public class DMS_LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra; when true the username is locked, back and reset links are hidden, and a
     * successful login just finishes this screen instead of opening the main one.
     */
    public static final String EXTRA_FOR_RELOGIN = "EXTRA_FOR_RELOGIN";
    private Gson gson = new Gson();
    private EditText login_ed_username;
    private EditText login_ed_password;
    private TextView id_plantName;
    /**
     * Process-wide singleton that turns each call into an HTTP request; results come back through
     * OnCallback.
     */
    private DmsLoginActionImpl loginAction;
    private TextView mTv_back;
    /**
     * Holds the chooser dialog built by initDialog so its button and key handlers can dismiss it;
     * inputAsc_code uses its own local dialog instead.
     */
    private MaterialDialog mMaterialDialog;
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Preference key holding the raw plant-query JSON; whether it is empty decides if the chooser
     * is shown at startup or after a cancelled scan.
     */
    private static final String SP_PLANT_INFO = "initInfo";
    private TextView reset_plant_info;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dms_login);
        mContext = this;
        loginAction = DmsLoginActionImpl.getInstance();
        initView();

        // With no stored plant the user must pick one first; otherwise the label is filled from
        // the cached JSON without any network call.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getValue(SP_PLANT_INFO))) {
            initDialog();
        } else {
            getTM_Plant(SharedPreferencesUtils.getValue(SP_PLANT_INFO));
        }

    }


    /**
     * Sends the code to the server while a progress dialog is shown. Any rejection or failure
     * leaves this screen for the welcome screen, so nothing is saved unless the query succeeds.
     */
    private void queryPlant(String asc_code) {
        Dialog dialog = DialogUtils.createProgressDialog(mContext, "加载中,请稍后 ..");
        loginAction.queryPlant(asc_code, new OnCallback<QueryPlantResp>() {
            @Override
            public void callback(QueryPlantResp queryPlantResp, String json) {
                if (queryPlantResp.isCorrect()) {
                    // The raw JSON is cached so later launches can show the plant name through
                    // getTM_Plant without querying again.
                    SharedPreferencesUtils.saveValue(SP_PLANT_INFO, json);
                    // This is the code that login() later sends as both "factoryid" and
                    // "asc_code".
                    SharedPreferencesUtils.saveValue("asc_code", asc_code);
                    getTM_Plant(json);
                } else {
                    Tools.show(DMS_LoginActivity.this, queryPlantResp.getErrmsg());
                    Intent intent = new Intent();
                    intent.setClass(DMS_LoginActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            // The default failure handling runs first, then the user is sent back to the welcome
            // screen.
            @Override
            public void onFail(Throwable e, String error) {
                super.onFail(e, error);
                Intent intent = new Intent();
                intent.setClass(DMS_LoginActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, new TypeToken<QueryPlantResp>() {
        }.getType(), dialog);
    }

    /**
     * Re-parses the JSON on every call and shows only the first plant's name; an empty plant list
     * leaves the label as it was.
     */
    private void getTM_Plant(String json) {
        final QueryPlantResp panlt = gson.fromJson(json, new TypeToken<QueryPlantResp>() {
        }.getType());

        // The label update is posted with runOnUiThread so it runs on the UI thread whichever
        // thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!panlt.getTmPlant().isEmpty()) {
                    id_plantName.setText(panlt.getTmPlant().get(0).getPlantName());
                }
            }
        });
    }

    private void initView() {
        reset_plant_info = (TextView) findViewById(R.id.reset_plant_info);
        login_ed_username = (EditText) findViewById(R.id.login_ed_username);
        login_ed_password = (EditText) findViewById(R.id.login_ed_password);
        id_plantName = (TextView) findViewById(R.id.id_plantName);
        Button mBtn_login = (Button) findViewById(R.id.btn_login_DMS);
        // Pre-fills the username saved by the last successful login.
        login_ed_username.setText(SharedPreferencesUtils.getValue("loginName"));
        mTv_back = (TextView) findViewById(R.id.tv_back);
        // A relogin keeps the same account, so the fields that would change the user or plant are
        // disabled or hidden.
        if (getIntent().getBooleanExtra(EXTRA_FOR_RELOGIN, false)) {
            login_ed_username.setEnabled(false);
            mTv_back.setVisibility(View.GONE);
            reset_plant_info.setVisibility(View.GONE);
        } else {
            reset_plant_info.setVisibility(View.VISIBLE);
        }

        reset_plant_info.setOnClickListener(this);
        mTv_back.setOnClickListener(this);
        mBtn_login.setOnClickListener(this); // 登陆
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_DMS:
                login();
                break;
            case R.id.tv_back:
                Intent intent = new Intent();
                intent.setClass(this, WelcomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.reset_plant_info:
                clearPlantInfo();
                break;
        }

    }

    /**
     * 重置工厂信息，回到选择工厂页面
     */
    private void clearPlantInfo() {
        // Clearing the plant needs confirmation because it also drops stored cookies and resets
        // the HTTP client.
        DialogUtils.createConfirmDialog(DMS_LoginActivity.this, "注意", "即将清除维修站信息，是否确定？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button clears
                // anything.
                if (i == -1){
                    // Only the plant JSON is removed; the "asc_code" value stays until a new plant
                    // query succeeds.
                    SharedPreferencesUtils.clear(SP_PLANT_INFO);

                    //重置okhttp等一下
                    try {
                        // Exceptions here are swallowed so the chooser below is still shown.
                        new PersistentCookieStore(DMS_LoginActivity.this).removeAll();
                        OkHttpUtil.resetOkhttp();
                    } catch (Exception e) {

                    }
                    //跳到扫码界面
                    initDialog();
                }
            }
        }).show();
    }

    /**
     * 初始化选择弹窗
     */
    private void initDialog() {
        // Builds the three-button chooser: scan, type a code, or go back to the welcome screen.
        View view = LayoutInflater.from(this).inflate(R.layout.asc_code_dialog, null);
        Button scan_code = (Button) view.findViewById(R.id.id_btn1);
        Button enter_code = (Button) view.findViewById(R.id.id_btn2);
        Button choose_asc_code = (Button) view.findViewById(R.id.id_btn3);
        scan_code.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                //扫码系统
                Intent intent = new Intent(mContext, CaptureActivity.class);
                // The scan result comes back in onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
        enter_code.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                //输入ASC_CODE
                inputAsc_code();
            }
        });
        choose_asc_code.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                //返回欢迎页
                startActivity(new Intent(DMS_LoginActivity.this, WelcomeActivity.class));
                finish();
            }
        });
        mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setContentView(view);
        // The back key on the chooser leaves for the welcome screen and consumes the key, because
        // this screen is not usable without a plant.
        mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    mMaterialDialog.dismiss();
                    //返回欢迎页
                    Intent intent = new Intent();
                    intent.setClass(DMS_LoginActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                    return true;
                }
                return false;
            }
        }).show();
    }

    /**
     * 输入ASC_CODE
     */
    private void inputAsc_code() {
        // Plain EditText used as the dialog body for typing the code.
        final EditText editText = new EditText(this);
        editText.setHint("ASC_CODE");
        editText.setHintTextColor(getResources().getColor(R.color.darkgray));
        editText.setTextColor(getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        // This local dialog shadows the field, so the field still points at the chooser.
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setContentView(editText).setPositiveButton("确定", new View.OnClickListener() {
            public void onClick(View view) {
                String asc_code = editText.getText().toString().trim();
                // Blank or whitespace-only input keeps the dialog open and shows a prompt.
                if (StringUtils.isNotEmpty(asc_code)) {
                    mMaterialDialog.dismiss();
                    queryPlant(asc_code);
                } else {
                    Tools.show(DMS_LoginActivity.this, "请输入ASC_CODE");
                }
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    mMaterialDialog.dismiss();
                    // Backing out reopens the chooser if no plant is stored, otherwise it restores
                    // the label from the cached JSON.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getValue(SP_PLANT_INFO))) {
                        initDialog();
                    } else {
                        getTM_Plant(SharedPreferencesUtils.getValue(SP_PLANT_INFO));
                    }
                    return true;
                }
                return false;
            }
        }).show();
    }

    /**
     * A scan that returns RESULT_OK queries the plant with the decoded text. A cancelled scan acts
     * like backing out of the code dialog. Any other result code finishes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // CaptureActivity returns the decoded text in the "codedContent" extra.
                String content = data.getStringExtra("codedContent");
                LogUtil.d("解码结果： " + content);
                queryPlant(content);
            }
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_CANCELED) {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getValue(SP_PLANT_INFO))) {
                initDialog();
            } else {
                getTM_Plant(SharedPreferencesUtils.getValue(SP_PLANT_INFO));
            }
        } else {
            finish();
        }
    }

    /**
     * Checks both fields after trimming, and stops with a toast before any request is made if
     * either one is empty.
     */
    private void login() {
        final String username = login_ed_username.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = login_ed_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reads the code saved by the last successful queryPlant and sends it under two parameter
        // names.
        String asc_code = SharedPreferencesUtils.getValue("asc_code");
        Dialog dialog = DialogUtils.createProgressDialog(mContext, "正在验证登录,请稍后 ..");
        Map<String, Object> param = new HashMap<>();
        param.put("factoryid", asc_code);
        param.put("asc_code", asc_code);
        param.put("username", username);
        // The password is sent upper-cased: typing "abc1" sends "ABC1".
        param.put("password", password.toUpperCase());

        loginAction.login(param, new OnCallback<LoginResp>() {
            @Override
            public void callback(LoginResp loginResp, String json) {
                // On success the login JSON is stored and passed to both the shared login info and
                // the permission holder, so the rest of the app reads them from there.
                if (loginResp.isCorrect()) {
                    SharedPreferencesUtils.saveValue("loginInfo", json);
                    SharedPreferencesUtils.saveValue("loginName", username);
                    CommonLoginInfo.getInstance().setLoginData(loginResp);
                    NewUIDMSPermission.getInstance().setPermission(json);
                    // On a normal login the main screen is opened and this activity stays in the
                    // back stack. On a relogin the activity just closes and returns to its caller.
                    if (!getIntent().getBooleanExtra(EXTRA_FOR_RELOGIN, false)) {
                        Intent intent = new Intent(mContext, DMS_Main_NewUIActivity.class);
                        intent.putExtra("loginInfo", json);
                        // 设置为新UI
                        SharedPreferencesUtils.saveValue(Constants.APP_TAG,"1");
                        intent.putExtra("appTag","1");
                        startActivity(intent);
                    } else {//重新登录，关闭登录界面
                        finish();
                    }
                } else {
                    // Four known error codes get fixed messages and any other code keeps the
                    // default. A non-empty server errmsg still takes priority: for example, code
                    // "-6005" with errmsg " " shows the fixed wrong-password message.
                    String msg = "登陆失败";
                    switch (loginResp.getErrorcode()) {
                        case "-6002":
                            msg = "用户名或者密码为空";
                            break;
                        case "-6003":
                            msg = "用户不存在";
                            break;
                        case "-6004":
                            msg = "用户不可用";
                            break;
                        case "-6005":
                            msg = "密码错误";
                            break;
                    }
                    if (TextUtils.isEmpty(loginResp.getErrmsg()) || loginResp.getErrmsg().equals(" ")) {
                        Tools.show(DMS_LoginActivity.this, msg);
                    } else {
                        Tools.show(DMS_LoginActivity.this, loginResp.getErrmsg());
                    }
                }
            }
        }, new TypeToken<LoginResp>() {
        }.getType(), dialog);

    }

    /**
     * Back restarts the welcome screen in a cleared task, so no earlier activities stay beneath
     * it. Every other key is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_FOR_RELOGIN, false);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }
}
