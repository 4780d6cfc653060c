/*
 * Runs the login screen in two modes. In ASC mode the user logs in against a repair-station code
 * through the DMS login action. In CLM mode the screen forwards to a download screen. The
 * right-hand icon switches between the modes, and the last mode is remembered under the MOREN
 * preference. onCreate finds the views and reads saved credentials and station JSON from
 * SharedPreferences. initloginview then picks the mode, which drives showmsg to fill, clear,
 * enable or lock the fields. In ASC mode a station must be resolved first: queryPlant is reached
 * by typing a 7-character code, pressing Done or scanning a code. It stores the station JSON and
 * code, and getTM_Plant renders them and unlocks name and password. login then reads that stored
 * code, posts the credentials, saves session, permission and push-alias data on success and opens
 * the main screen. A relogin extra locks most controls and the back key so that only the password
 * can be entered again.
 */
package newui.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.data.MenuAppVo;
import com.norvoro.model.data.ResourceAppVo;
import com.norvoro.newui.ClmPermission;
import com.norvoro.view.UpdateDbAcitivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.QueryPlantResp;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karics.library.zxing.android.CaptureActivity;
import com.quaviza.uhf.uhfAndroid.DownLoadOneActivity;
import com.quaviza.uhf.uhfAndroid.DownloadActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.utils.GsonUtils;
import com.quaviza.uhf.uhfAndroid.login.LoginBaseActivity;
import com.quaviza.uhf.uhfAndroid.login.model.db.LoginRegisterModel;
import com.quaviza.uhf.uhfAndroid.login.model.http.LoginRegisterReq;
import com.quaviza.uhf.uhfAndroid.login.model.http.LoginRegisterResp;
import com.quaviza.uhf.uhfAndroid.pushClient.JpushClient;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;
import com.quaviza.uhf.uhfAndroid.utils.CrashHandler;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import newui.ui.reception.NEW_DMS_MAIN_Activity;

import org.apache.commons.io.FileUtils;

public class LoginTogeter extends LoginBaseActivity implements View.OnClickListener {
    private EditText mEt_login_psw;
    private Button mBt_login;
    private TextView mTv_login_em;
    /**
     * Preference key under which the raw JSON of the last successful station query is kept.
     * getTM_Plant parses it back, onActivityResult restores it after a cancelled scan, and the
     * reset dialog clears it.
     */
    private static final String SP_PLANT_INFO = "initInfo";
    /**
     * Request code for the database update screen started by loginSuccessed. onActivityResult
     * matches it with RESULT_OK to open the main screen and finish.
     */
    private static final int UPDATE = 101;
    private TextView mTv_login_weixiu;
    private TextView mTv_login;
    private EditText mEt_login_name;
    private ImageView mIv_scan;
    private TextView mChose;
    private ImageView mIv_left;
    private ImageView mIv_right;
    private TextView mTvl_loginname;
    private TextView mTvr_loginname;
    /**
     * mISClm and mIsASC are always set together by initloginview and choseshow, one true and the
     * other false. login and showmsg branch on them, and if neither branch runs both stay false.
     */
    private boolean mISClm;
    private boolean mIsASC;
    private String mNowName;
    private String mNowPsw;
    private String mPositionName;
    private String mAsc_code;
    private String mAsc_code_info;
    /**
     * Last chosen mode, read from the MOREN preference. The values handled are "ASC", "CLM",
     * "YUANGONG" and empty, and initloginview picks the layout from it.
     */
    private String mMoren;
    /**
     * Saved ASC credentials, stored under loginName and the ASC password key by a successful ASC
     * login. The relogin branch in onCreate prefills from them.
     */
    private String mUsername;
    private String mPsw;
    /**
     * Saved CLM credentials, written by loginSuccessed under login_clm_name and login_clm_psw.
     * They are used to prefill in the CLM and YUANGONG modes.
     */
    private String mClm_Name;
    private String mClm_psw;
    /**
     * Saved position text from the last CLM success. showmsg puts it into the position field in
     * CLM mode, or falls back to the default label when it is empty.
     */
    private String mEMinfo;
    private boolean mASCisRemember;
    private boolean mClmIsRemember;
    /**
     * True when the screen was started with EXTRA_FOR_RELOGIN. It keeps the mode and user name
     * fixed, consumes the back key, and makes a successful login finish without opening the main
     * screen.
     */
    private boolean mExtra_for_relogin;
    private TextView mShowerror;
    private ImageView mIv_check;
    private TextView mWeixiureset;
    private ImageView mIv_center;
    /**
     * Shared Gson instance used by getTM_Plant to turn the stored station JSON into a
     * QueryPlantResp.
     */
    private Gson gson = new Gson();
    private DmsLoginActionImpl dmsLoginAction = DmsLoginActionImpl.getInstance();

    /**
     * Push handler bound to this activity. onCreate clears its alias, and a successful ASC login
     * sets a new one built from the station code and user name.
     */
    JpushClient.JpushHandler jpushHandler = new JpushClient.JpushHandler(this);

    /**
     * A typed station code is looked up as soon as it reaches this length. A code made only of
     * digits and longer than this is rejected and cleared by the text watcher.
     */
    private final int charMaxNum = 7; // 维修站编码长度
    private List<String> mMulu;
    private boolean isCheckWeixiu = false;


    /**
     * Remember choice. It starts true, is flipped by the check icon, and is saved as the remember
     * preference for ASC or CLM on a successful login.
     */
    private boolean mRemember=true;
    private static long lastAutoCheckUpdateMill;

    /**
     * The order of steps matters here. The views must be found before the relogin branch fills and
     * locks them. The preferences are read after that branch, so the MOREN "ASC" and remember
     * values it writes are the ones initloginview sees.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logintogeter);

        //检查版本更新
        checkVersion(null);

        // Both the logged-in flag and the logged-out flag are reset to "0" each time this screen
        // is created. Only the success paths set the logged-in flag back to "1".
        SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "0");
        SharedPreferencesUtils.saveValue(Constants.IS_OUTLOGIN, "0");

        //上次异常退出
        this.checkException();
        //极光用户绑定信息清除
        jpushHandler.cleanAlians();
        // Must run before any code below touches a view field, or those fields would still be
        // null.
        initview();

        // The saved ASC credentials are read first so the relogin branch can prefill the fixed
        // user name and the password.
        mUsername = SharedPreferencesUtils.getValue("loginName");
        mPsw = SharedPreferencesUtils.getValue(Constants.Sp_ASC_LOGIN_PSW);

        Intent intent = getIntent();
        if (intent != null) {
            // Relogin mode forces ASC mode with remember on and turns CLM remember off. It fixes
            // the user name to the saved one, leaves only the password and the login button
            // active, and removes stored cookies so the new login starts without the old session.
            mExtra_for_relogin = intent.getBooleanExtra("EXTRA_FOR_RELOGIN", false);
            // 从登陆过期页面跳转过来的
            if (mExtra_for_relogin) {
                mEt_login_name.setText(mUsername);
                SharedPreferencesUtils.saveValue("MOREN", "ASC");
                SharedPreferencesUtils.saveValue(Constants.SP_ASC_LOGIN_ISREMBER, true);
                SharedPreferencesUtils.saveValue(Constants.Sp_CLM_LOGIN_ISREMBER, false);
                mEt_login_name.setEnabled(false);
                mEt_login_psw.setEnabled(true);
                mEt_login_psw.setText(mPsw);
                mTv_login_weixiu.setEnabled(false);
                mIv_left.setEnabled(false);
                mIv_center.setEnabled(false);
                mIv_right.setEnabled(false);
                mChose.setEnabled(false);
                mIv_scan.setEnabled(false);
                mWeixiureset.setEnabled(false);
                mBt_login.setEnabled(true);
                // 清除掉cookie
                PersistentCookieStore persis = new PersistentCookieStore(this);
                persis.removeAll();
            }
        }
        // The station code and station JSON read here feed showmsg. In ASC mode, an empty station
        // JSON keeps name and password locked until a station has been queried.
        mMoren = SharedPreferencesUtils.getValue("MOREN");
        mAsc_code = SharedPreferencesUtils.getValue("asc_code");
        mAsc_code_info = SharedPreferencesUtils.getValue(SP_PLANT_INFO);
        mASCisRemember = SharedPreferencesUtils.getValueBoolean(Constants.SP_ASC_LOGIN_ISREMBER);
        mClmIsRemember = SharedPreferencesUtils.getValueBoolean(Constants.Sp_CLM_LOGIN_ISREMBER);
        mClm_Name = SharedPreferencesUtils.getValue("login_clm_name");
        mClm_psw = SharedPreferencesUtils.getValue("login_clm_psw");
        mEMinfo = SharedPreferencesUtils.getValue(Constants.SP_CLM_LOGIN_EM);
        initloginview();
        initListner();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while relogin is active, so the user cannot leave without
        // logging in again. Other keys, and the back key outside relogin, get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mExtra_for_relogin) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据button显示
     * @param mASCisRemember  是否记住用户名密码 true记住 false不记住
     * @param mUsername       用户名
     * @param mPsw            密码
     * @param initInfo        维修站信息 JSON
     */
    private void showmsg(boolean mASCisRemember, String mUsername, String mPsw, String initInfo) {
        // The first argument only decides whether the name and password fields are prefilled or
        // cleared with hints. The mode flags decide everything else. In ASC mode with saved
        // station JSON the station is rendered and its field locked. Without it, name and password
        // are disabled, the reset link is hidden and the keyboard is toggled, so the station code
        // has to be entered first.
        if (mASCisRemember == true) {
            mEt_login_name.setText(mUsername);
            mEt_login_psw.setText(mPsw);
        } else {
            mEt_login_name.setText("");
            mEt_login_psw.setText("");
            mEt_login_name.setHint("请输入您的用户名");
            mEt_login_psw.setHint("请输入您的密码");
        }
        if (mIsASC == true) {
            if (!TextUtils.isEmpty(initInfo)) {
                getTM_Plant(initInfo);
                mTv_login_weixiu.setEnabled(false);
            } else {
                mTv_login_weixiu.setText("");
                mTv_login_weixiu.setHint("维修站信息");
                mTv_login_weixiu.requestFocus();
                // 获取输入信息(维修站 用户名 密码 暂时不能输入)
                mEt_login_name.setEnabled(false);
                mEt_login_psw.setEnabled(false);
                // 获取输入法的管理者
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 切换软键盘的显示
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // 未登录维修站时隐藏重置按钮
                mWeixiureset.setVisibility(View.GONE);
            }
        } else {
            mTv_login_weixiu.setText("");
            mTv_login_weixiu.setHint("维修站信息");
            mTv_login_weixiu.requestFocus();
        }

        // In CLM mode both fields are enabled, and the last argument, which callers pass as the
        // saved position, fills the position field. Otherwise that field falls back to the default
        // label, even in ASC mode where it is hidden.
        if (mISClm == true) {
            mEt_login_name.setEnabled(true);
            mEt_login_psw.setEnabled(true);
            if (!TextUtils.isEmpty(initInfo)) {
                mTv_login_em.setText(initInfo);
            } else {
                mTv_login_em.setText("");
                mTv_login_em.setText("销售顾问");
            }
        } else {
            mTv_login_em.setText("");
            mTv_login_em.setText("销售顾问");
        }
    }


    /**
     * 检查版本更新
     *
     * @param v
     */
    public void checkVersion(View v) {
        // Takes the check address from loginData and hands it to the version checker with false as
        // the third argument. The View argument is not read, which is what lets onCreate pass
        // null.
        String url = loginData.getCheckVersionAddress();
        VersionCheckUtils.versionCheck(this, url, false);
    }


    /**
     * 检查上次是否异常退出
     */
    private void checkException() {
        // Looks in the crash folder for names ending in .trace. On the first match it shows one
        // prompt and returns, so a single dialog covers every trace file. A missing folder or no
        // matching file does nothing.
        File file = new File(CrashHandler.PATH);
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            for (File f : files) {
                if (f.getName().endsWith(".trace")) {
                    //提示是否需要上传日志
                    Dialog dialog = DialogUtils.createConfirmDialog(this, "提示", "检测到异常退出,是否上传错误信息以帮助我们改进?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == Dialog.BUTTON_POSITIVE) {
                                // On the positive button every .trace file is read as UTF-8 and
                                // the whole list is sent as one JSON array through the action log,
                                // with type "Exception" and the current user name. A file that
                                // fails to read is skipped, and nothing is sent if every read
                                // fails.
                                List<String> exs = new ArrayList<>();
                                for (File tr : files) {
                                    if (!tr.getName().endsWith(".trace")) {
                                        continue;
                                    }
                                    try {
                                        exs.add(FileUtils.readFileToString(tr, "utf-8"));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (exs.size() > 0) {
                                    ActionLogUtils.actionLog("", GsonUtils.getGson().toJson(exs), "Exception", loginData.getUsername());
                                }

                                toast("感谢您的支持", Toast.LENGTH_LONG);
                            }
                        }
                    });

                    dialog.show();
                    // The dismiss listener deletes every .trace file from the same listing,
                    // whichever button was pressed, so the same crash is not offered again on the
                    // next start.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //删除
                            for (File tr : files) {
                                if (tr.getName().endsWith(".trace")) {
                                    tr.delete();
                                }
                            }
                        }
                    });

                    return;

                }
            }
        }
    }

    /**
     * Maps the saved mode to the layout. Empty gives the default CLM layout with the employee
     * label on the left icon, prefilled from the saved ASC credentials under the CLM remember
     * flag. "YUANGONG" and "CLM" use the saved CLM credentials, and "CLM" also sets the right icon
     * to switch to ASC. "ASC" shows the station field and the scanner. Any other value matches no
     * branch and leaves both mode flags false.
     */
    private void initloginview() {
        if (TextUtils.isEmpty(mMoren)) {  // 默认是clm登陆
            mTvl_loginname.setText("员工登录");
            mIv_left.setBackgroundResource(R.drawable.login_empy2);
            mIv_left.setScaleType(ImageView.ScaleType.CENTER);
            mTv_login.setText("上汽大通CLM登录");
            mTv_login_em.setVisibility(View.VISIBLE);
            mTv_login_weixiu.setVisibility(View.GONE);
            mWeixiureset.setVisibility(View.GONE);
            mIv_scan.setVisibility(View.GONE);
            mISClm = true;
            mIsASC = false;
            showmsg(mClmIsRemember, mUsername, mPsw, mEMinfo);
        } else if (mMoren.equals("YUANGONG")) {  // 员工登录
            mTv_login.setText("上汽大通CLM登录");
            mTv_login_em.setVisibility(View.VISIBLE);
            mTv_login_weixiu.setVisibility(View.GONE);
            mIv_scan.setVisibility(View.GONE);
            mWeixiureset.setVisibility(View.GONE);
            mISClm = true;
            mIsASC = false;
            showmsg(mClmIsRemember, mClm_Name, mClm_psw, mEMinfo);
        } else if (mMoren.equals("ASC")) {  // ASC 登录
            mTv_login.setText("上汽大通ASC登录");
            mTv_login_em.setVisibility(View.GONE);
            mTv_login_weixiu.setVisibility(View.VISIBLE);
            mIv_scan.setVisibility(View.VISIBLE);
            mTvr_loginname.setText("CLM登录");
            mIv_right.setBackgroundResource(R.drawable.login_clm2);
            mIv_right.setScaleType(ImageView.ScaleType.CENTER);
            mIsASC = true;
            mISClm = false;
            showmsg(mASCisRemember, mUsername, mPsw, mAsc_code_info);
        } else if (mMoren.equals("CLM")) {  // CLM 登录
            mTv_login.setText("上汽大通CLM登录");
            mTv_login_em.setVisibility(View.VISIBLE);
            mTv_login_weixiu.setVisibility(View.GONE);
            mIv_scan.setVisibility(View.GONE);
            mTvr_loginname.setText("ASC登录");
            mIv_right.setBackgroundResource(R.drawable.login_asc2);
            mIv_right.setScaleType(ImageView.ScaleType.CENTER);
            mWeixiureset.setVisibility(View.GONE);
            mISClm = true;
            mIsASC = false;
            showmsg(mClmIsRemember, mClm_Name, mClm_psw, mEMinfo);
        }
    }

    /**
     * Every plain click goes to onClick. The station field also gets a Done-key handler and a text
     * watcher, and each of them can start queryPlant.
     */
    private void initListner() {
        mBt_login.setOnClickListener(this);
        mChose.setOnClickListener(this);
        mIv_right.setOnClickListener(this);
        mIv_left.setOnClickListener(this);
        mIv_scan.setOnClickListener(this);
        mIv_center.setOnClickListener(this);
        mTv_login_em.setOnClickListener(this);
        mWeixiureset.setOnClickListener(this);
        mTv_login_weixiu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done with text in the station field queries the station, and Done on an empty
                // field shows the prompt instead. Returning false leaves the event unconsumed, so
                // the default Done behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = v.getText().toString();
                    mShowerror.setVisibility(View.INVISIBLE);
                    //检查是否为空，再查询维修站信息
                    if (StringUtils.isNotEmpty(s)) {
                        queryPlant(s);
                    } else {
                        //提示
                        mShowerror.setVisibility(View.VISIBLE);
                        mShowerror.setText("请输ASC_CODE");
                    }
                }
                return false;
            }
        });
        mTv_login_weixiu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Typing "1234567" reaches length 7 and queries at once,
                // whatever the characters are. "12345678" is all digits and longer than 7, so it
                // shows the error and clears the field; clearing re-enters this method with length
                // 0, which does nothing. A value longer than 7 that contains a non-digit is left
                // alone.
                String s1 = s.toString();
                Pattern p = Pattern.compile("[0-9]{1,}");
                Matcher m = p.matcher(s1);
                int len = s1.length();

                if (len == charMaxNum) {
                    queryPlant(s1);
                } else if (m.matches() && (len > charMaxNum)) {
                    Tools.show(LoginTogeter.this, "asc_code错误，请您重新输入");
                    mTv_login_weixiu.setText("");
                    mTv_login_weixiu.setHint("维修站信息");
                }
            }
        });

    }

    /**
     * Finds every view used elsewhere and sets up the remember icon and the reset link. This must
     * run before initloginview, showmsg or initListner touch the fields.
     */
    private void initview() {
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mEt_login_name = (EditText) findViewById(R.id.et_login_name);
        mEt_login_psw = (EditText) findViewById(R.id.et_login_psw);
        mTv_login_em = (TextView) findViewById(R.id.et_logintogeter_employ);
        mTv_login_weixiu = (TextView) findViewById(R.id.et_logintogeter_weixiu);
        mIv_scan = (ImageView) findViewById(R.id.iv_login_scan);
        mChose = (TextView) findViewById(R.id.rd_chose);
        mIv_left = (ImageView) findViewById(R.id.iv_left);
        mIv_right = (ImageView) findViewById(R.id.iv_right);
        mTvl_loginname = (TextView) findViewById(R.id.tvl_login_name);
        mTvr_loginname = (TextView) findViewById(R.id.tvr_login_name);
        mBt_login = (Button) findViewById(R.id.bt_login);
        mShowerror = (TextView) findViewById(R.id.show_msg);
        mIv_check = (ImageView) findViewById(R.id.iv_check);
        mIv_center = (ImageView) findViewById(R.id.iv_center);
        mIv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is chosen from the value before the flip, and the flag toggles
                // afterwards.
                if(mRemember){
                    mIv_check.setImageResource(R.drawable.check_press);
                }else{
                    mIv_check.setImageResource(R.drawable.check_normal);
                }
                mRemember=!mRemember;
            }
        });
        // 在内存中创建图片
        mWeixiureset = (TextView) findViewById(R.id.reset);
        // The reset icon gets explicit 60-by-60 bounds because setCompoundDrawables draws a
        // drawable with the bounds it already has. Without them the icon would not appear.
        Drawable drawable = this.getResources().getDrawable(R.drawable.reset);
        // 四个数字表示图片的位置和大小
        drawable.setBounds(0, 0, 60, 60);
        // 四个位置分别表示 左上右下边加图片
        mWeixiureset.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Dispatches by view id. Ids with no case, such as the remember icon, which has its own
     * listener, fall through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_logintogeter_employ:  // 选择登陆职位
                // The picked entry is read back from loginData's position list by index, so the
                // displayed array and the array read here must keep the same order.
                Dialog dialog = DialogUtils.createArrayDialog(this, "请选择登陆职位", loginData.getPositionList(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String item = loginData.getPositionList()[position];
                        mTv_login_em.setText(item);
                    }
                });
                dialog.show();
                break;
            case R.id.bt_login: // 登陆
                mShowerror.setVisibility(View.INVISIBLE);
                //获取到账号与密码
                mNowName = mEt_login_name.getText().toString();
                mNowPsw = mEt_login_psw.getText().toString();
                mPositionName = mTv_login_em.getText().toString().trim();
                // If both fields are empty, the combined prompt is shown. Otherwise the account
                // and then the password are checked, and login runs only when both have text.
                // Whitespace counts as text, and only the position value is trimmed.
                if (TextUtils.isEmpty(mNowName) && TextUtils.isEmpty(mNowPsw)) {
                    mShowerror.setVisibility(View.VISIBLE);
                    mShowerror.setText("请您输入账号和密码");
                } else if (TextUtils.isEmpty(mEt_login_name.getText())) {
                    mShowerror.setVisibility(View.VISIBLE);
                    mShowerror.setText("请您输入账号");
                } else if (TextUtils.isEmpty(mEt_login_psw.getText())) {
                    mShowerror.setVisibility(View.VISIBLE);
                    mShowerror.setText("请您输入密码");
                } else { // 输入都正确
                    login();
                }
                break;
            case R.id.iv_login_scan: // 二维码
                mShowerror.setVisibility(View.INVISIBLE);
                // The scanner is started with request code 0. Its result comes back to
                // onActivityResult, which queries the scanned content as a station code.
                Intent intent = new Intent(LoginTogeter.this, CaptureActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_right:  // 右边图片点击事件，用来选择是 ASC 登录还是 CLM 登录
                mShowerror.setVisibility(View.INVISIBLE);
                // The mode is taken from the label beside the right icon, which names the mode the
                // icon switches to. A label containing "ASC" turns on ASC mode, and any other
                // label turns on CLM.
                String clmORasc = mTvr_loginname.getText().toString();
                choseshow(clmORasc);
                break;
            case R.id.iv_left: { // 下载
                // Opens the download screen directly, without any mode or login check.
                Intent intent2 = new Intent(LoginTogeter.this, DownLoadOneActivity.class);
                startActivity(intent2);
            }
            break;
            case R.id.reset: { //  重置维修站
                // The login button stays disabled while the confirm dialog is open. It is enabled
                // again for either answer, including when clearing throws.
                mBt_login.setEnabled(false);
                DialogUtils.createConfirmDialog(LoginTogeter.this, "注意", "即将清除维修站信息，是否确定？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mBt_login.setEnabled(false);
                            // Clears the saved station JSON, the station code, the stored cookies
                            // and the HTTP session. It then locks name and password and unlocks
                            // the station field, so a new code must be queried before an ASC login
                            // can run.
                            SharedPreferencesUtils.clear(SP_PLANT_INFO);
                            SharedPreferencesUtils.clear("asc_code");
                            try {
                                // 清除掉cookie
                                PersistentCookieStore persis = new PersistentCookieStore(LoginTogeter.this);

                                mTv_login_weixiu.setText("");
                                mTv_login_weixiu.setHint("维修站信息");
                                mAsc_code_info = "";
                                mAsc_code = "";
                                mWeixiureset.setVisibility(View.GONE);
                                mEt_login_name.setEnabled(false);
                                mEt_login_psw.setEnabled(false);
                                mTv_login_weixiu.setEnabled(true);
                                persis.removeAll();
                                //清除okhttp的session
                                OkHttpUtil.resetOkhttp();
                                mBt_login.setEnabled(true);
                            } catch (Exception e) {
                                mBt_login.setEnabled(true);
                            }
                        } else {
                            LoginTogeter.this.mBt_login.setEnabled(true);
                        }
                    }
                }).show();
            }
            break;
            case R.id.iv_center: {
                // Opens a separate web screen with a title and the address from ClientDataDao, and
                // sets the logged-out flag. Saving MOREN as "YUANGONG" makes the next
                // initloginview take the employee branch.
                String address = ClientDataDao.getInstance().getJJPeopleInto();
                Intent intent1 = new Intent(LoginTogeter.this, MyZhixiao.class);
                intent1.putExtra("title", "公众经纪人登陆");
                intent1.putExtra("orgAutoLoginUrl", address);
                startActivity(intent1);
                SharedPreferencesUtils.saveValue(Constants.IS_OUTLOGIN, "1");
                SharedPreferencesUtils.saveValue("MOREN", "YUANGONG");
            }
            break;
            default:
                break;
        }
    }

    /**
     * 登录
     */

    private void login() {
        // In ASC mode the station code is read from preferences rather than from the field, so
        // login needs a code that queryPlant has stored. Without one, only an alert is shown. In
        // CLM mode no request is sent and the download screen opens.
        if (mIsASC == true) {
            final String asc_code = SharedPreferencesUtils.getValue("asc_code");
            if (!TextUtils.isEmpty(asc_code)) {
                // The progress dialog can be cancelled by the user. The controls that could start
                // another request or change the mode are disabled until a callback re-enables
                // them.
                final Dialog dialog = DialogUtils.createProgressDialog(LoginTogeter.this, "正在验证登录,请稍后 ..");
                dialog.setCancelable(true);

                mBt_login.setEnabled(false);
                mIv_right.setEnabled(false);
                mIv_left.setEnabled(false);
                mWeixiureset.setEnabled(false);

                //asc登录
                Map<String, Object> params = new HashMap<>();
                params.put("factoryid", asc_code);
                params.put("asc_code", asc_code);
                params.put("username", mNowName);
                // The password is upper-cased before sending, so "abc1" and "ABC1" log in the same
                // way. The password saved on success keeps the typed case.
                params.put("password", mNowPsw.toUpperCase());

                dmsLoginAction.login(params, new OnCallback<LoginResp>() {
                    @Override
                    public void callback(final LoginResp loginResp, final String string) {
                        if (loginResp.isCorrect()) {
                            dialog.dismiss();
                            // The employee name is saved only when the employee list, its first
                            // entry and that entry's name are all non-null.
                            if (loginResp.getTmEmployee() != null) {
                                if (loginResp.getTmEmployee().get(0) != null) {
                                    if (loginResp.getTmEmployee().get(0).getEmployeeName() != null) {
                                        SharedPreferencesUtils.saveValue("userName", loginResp.getTmEmployee().get(0).getEmployeeName());
                                    }
                                }
                            }

                            //保存登录信息
                            SharedPreferencesUtils.saveValue("loginInfo", string);
                            SharedPreferencesUtils.saveValue("loginName", mNowName);
                            SharedPreferencesUtils.saveValue(Constants.Sp_ASC_LOGIN_PSW, mNowPsw);
                            SharedPreferencesUtils.saveValue(Constants.SP_ASC_LOGIN_ISREMBER, mRemember);
                            CommonLoginInfo.getInstance().setLoginData(loginResp);
                            CommonLoginInfo.getInstance().setAscCode(asc_code);
                            NewUIDMSPermission.getInstance().setPermission(string);

                            //绑定用户id
                            jpushHandler.setAlias("asc_" + asc_code +"_"+ mNowName);

                            //注册信息
                            try {
                                com.norvoro.model.response.LoginResp loginRegisterResp = new com.norvoro.model.response.LoginResp();
                                List<EmployeeDB> data = loginResp.getTmEmployee();
                                loginRegisterResp.setUserId(Long.valueOf(data.get(0).getEmployeeID()));
                                loginRegisterResp.setDealerName(data.get(0).getPlantNo());
                                loginRegisterResp.setName(data.get(0).getEmployeeName());
                                loginRegister(mNowName, loginRegisterResp, null);
                            } catch (Exception e) { //注册信息异常不处理

                            }

                            // A normal login opens the main screen with appTag "1" and marks the
                            // user logged in. In relogin mode only finish runs, which returns to
                            // the activity below this one.
                            if (!mExtra_for_relogin) {
                                Intent intent = new Intent(LoginTogeter.this, NEW_DMS_MAIN_Activity.class);
                                intent.putExtra("loginInfo", string);
                                SharedPreferencesUtils.saveValue(Constants.APP_TAG, "1");
                                SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "1");
                                intent.putExtra("appTag", "1");
                                startActivity(intent);
                            }
                            // The controls are re-enabled before finish. In relogin mode the icons
                            // stay locked, as they were on entry.
                            if (mExtra_for_relogin) {
                                mBt_login.setEnabled(true);
                                mIv_left.setEnabled(false);
                                mIv_right.setEnabled(false);
                                mWeixiureset.setEnabled(true);
                            } else {
                                mBt_login.setEnabled(true);
                                mIv_left.setEnabled(true);
                                mIv_right.setEnabled(true);
                                mWeixiureset.setEnabled(true);
                            }
                            finish();
                        } else {
                            if (mExtra_for_relogin) {
                                mBt_login.setEnabled(true);
                                mIv_left.setEnabled(false);
                                mIv_right.setEnabled(false);
                                mWeixiureset.setEnabled(false);
                            } else {
                                mBt_login.setEnabled(true);
                                mIv_left.setEnabled(true);
                                mIv_right.setEnabled(true);
                                mWeixiureset.setEnabled(true);
                            }

                            dialog.dismiss();
                            // The server error code is mapped to an index, and the index to a tip.
                            // For example, "-6005" gives 4 and the wrong-password tip, "-6001"
                            // gives 0 and the already-logged-in tip, and any other code gives -1
                            // and the generic failure. The tip is shown only when errmsg is empty
                            // or a single space; otherwise the server message is shown instead.
                            int errorcode;
                            switch (loginResp.getErrorcode()) {
                                case "-6002":
                                    errorcode = 1;
                                    break;
                                case "-6003":
                                    errorcode = 2;
                                    break;
                                case "-6004":
                                    errorcode = 3;
                                    break;
                                case "-6005":
                                    errorcode = 4;
                                    break;
                                case "-6006":
                                    errorcode = 5;
                                    break;
                                case "-6007":
                                    errorcode = 6;
                                    break;

                                case "-6008":
                                    errorcode = 7;
                                    break;
                                case "-6001":
                                    errorcode = 0;
                                    break;
                                default:
                                    errorcode = -1;
                                    break;
                            }
                            String tip = "";
                            switch (errorcode) {
                                case 0:
                                    tip = "已经有该用户登录";
                                    break;
                                case 1:
                                    tip = "用户或密码为空";
                                    break;
                                case 2:
                                    tip = "用户不存在";
                                    break;
                                case 3:
                                    tip = "用户不可用";
                                    break;
                                case 4:
                                    tip = "密码错误";
                                    break;
                                case 5:
                                    tip = "服务不存在";
                                    break;
                                case 6:
                                    tip = "没有验证";
                                    break;
                                case 7:
                                    tip = "没有Session出错";
                                    break;
                                default:
                                    tip = "登录失败";
                                    break;
                            }
                            if (TextUtils.isEmpty(loginResp.getErrmsg()) || loginResp.getErrmsg().equals(" "))
                            {
                                mShowerror.setVisibility(View.VISIBLE);
                                mShowerror.setText(tip);
                            }
                            else
                            {
                                mShowerror.setVisibility(View.VISIBLE);
                                mShowerror.setText(loginResp.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable error, final String content) {
                        // The control reset and the timeout message are posted to the UI thread,
                        // and only then does the base failure handling run. Every failure shows
                        // the same timeout text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mExtra_for_relogin) {
                                    mBt_login.setEnabled(true);
                                    mIv_left.setEnabled(false);
                                    mIv_right.setEnabled(false);
                                    mWeixiureset.setEnabled(false);
                                } else {
                                    mBt_login.setEnabled(true);
                                    mIv_left.setEnabled(true);
                                    mIv_right.setEnabled(true);
                                    mWeixiureset.setEnabled(true);
                                }
                                mShowerror.setVisibility(View.VISIBLE);
                                mShowerror.setText("连接超时");
                            }
                        });

                        super.onFail(error, content);
                    }
                }, new TypeToken<LoginResp>() {
                }.getType(), dialog);
            } else {
                Tools.showAlertDialog(LoginTogeter.this, "请您输入维修站信息");
            }
        } else if (mISClm == true) {

            Intent intent1 = new Intent(LoginTogeter.this, DownloadActivity.class);
            startActivity(intent1);
        }
    }

    /**
     * Builds a registration record from the employee data, the device id, the model, the OS and
     * app versions and the server host, then posts it. Both callbacks are empty, so neither the
     * reply nor a failure changes the screen. The dialog parameter is not read.
     */
    private void loginRegister(String username, com.norvoro.model.response.LoginResp loginRegisterResp, Dialog dialog) {
        mBt_login.setEnabled(false);
        LoginRegisterReq loginRegisterReq = new LoginRegisterReq();
        LoginRegisterModel loginRegisterModel = new LoginRegisterModel();
        loginRegisterReq.setData(loginRegisterModel);
        loginRegisterModel.setUsername(username);
        Location location = PhoneUtils.getLocation(this);
        if (location != null) {
            // Coordinates are scaled to millionths of a degree and truncated to int, so 31.2345678
            // becomes 31234567. When no location is available, both stay unset.
            loginRegisterModel.setLatitude((int) (location.getLatitude() * 1000000));
            loginRegisterModel.setLongitude((int) (location.getLongitude() * 1000000));
        }
        loginRegisterModel.setDevice_id(PhoneUtils.getDeviceId(this));
        loginRegisterModel.setDevice_type(PhoneUtils.getSystemModel());
        loginRegisterModel.setServer_web_url(loginData.getServerHost());
        loginRegisterModel.setVendor("android");
        loginRegisterModel.setReal_name(loginRegisterResp.getName());
        loginRegisterModel.setDealer_name(loginRegisterResp.getDealerName());
        loginRegisterModel.setVersion(PhoneUtils.getSystemVersion());
        loginRegisterModel.setVersion_code(PhoneUtils.getVersionCode(this));
        loginRegisterModel.setUser_id(StringUtils.valueOf(loginRegisterResp.getUserId()));
        httpRequest.post(loginData.getLoginRegisterAddress(), loginRegisterReq, new CallBack<LoginRegisterResp>() {
            @Override
            public void onFail(Throwable error, String content) {
            }

            @Override
            public void callback(LoginRegisterResp loginResp) {
            }
        });
    }


    /**
     * Saves the CLM name, password, remember choice and position for the next prefill, and marks
     * the user logged in with APP_TAG "0". It then starts the database update screen for result
     * UPDATE, and onActivityResult opens the main screen when that screen returns OK.
     */
    public void loginSuccessed() {
        SharedPreferencesUtils.saveValue(Constants.APP_TAG, "0");
        SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "1");

        SharedPreferencesUtils.saveValue("login_clm_name", mNowName);

        SharedPreferencesUtils.saveValue("login_clm_psw", mNowPsw);
        SharedPreferencesUtils.saveValue(Constants.Sp_CLM_LOGIN_ISREMBER, mRemember);
        SharedPreferencesUtils.saveValue(Constants.SP_CLM_LOGIN_EM, mPositionName);
        mBt_login.setEnabled(true);
        mIv_left.setEnabled(true);
        mIv_right.setEnabled(true);
        Intent intent = new Intent(LoginTogeter.this, UpdateDbAcitivity.class);
        intent.putExtra("MUST_UPDATE", false);
        intent.putExtra("FORCE_UPDATE", false);
        startActivityForResult(intent, UPDATE);

    }


    /**
     * Turns the menu ids and resource values of a CLM login response into visibility flags. A null
     * response or null lists leave both sets empty, so every flag comes out false. Most flags test
     * one resource value, and some also need menu ids. For example, createCardList needs
     * CLM_REMIND_CREATECRAD, one of the showroom or allocate values, and menu 10600. The finished
     * config goes to both loginData and ClmPermission.
     */
    private void handleAuth(com.norvoro.model.response.LoginResp resp) {
        List<MenuAppVo> menus = null;
        List<ResourceAppVo> resources = null;
        if(resp != null) {
            menus = resp.getMenus();
            resources = resp.getResources();
        }

        MenuVisibleConfig menuVisibleConfig = new MenuVisibleConfig();
        HashSet<Long> menuIds = new HashSet<>();
        HashSet<String> resourceValues = new HashSet<>();
        if(menus != null) {
            for(MenuAppVo vo : menus) {
                menuIds.add(vo.getMenuId());
            }
        }
        if(resources != null) {
            for(ResourceAppVo vo : resources) {
                resourceValues.add(vo.getResValue());
            }
        }

        menuVisibleConfig.createCard = resourceValues.contains("CLM_CUSTOMER_INFO_NEW_CARD");
        menuVisibleConfig.createCardList = resourceValues.contains("CLM_REMIND_CREATECRAD") && (resourceValues.contains("CLM_REMIND_CREATECRAD_SHOWROOM") || resourceValues.contains("CLM_REMIND_CREATECRAD_ALLOCATE")) && menuIds.contains(10600L);
        menuVisibleConfig.followList = resourceValues.contains("CLM_REMIND_FOLLOWUP") && (resourceValues.contains("CLM_REMIND_FOLLOWUP_FOLLOWINGTODAY") || resourceValues.contains("CLM_REMIND_FOLLOWUP_FOLLOWOVERDUE")) && menuIds.contains(10600L);
        menuVisibleConfig.feedBack = resourceValues.contains("CLM_REMIND_REVISIT") && (resourceValues.contains("CLM_REMIND_REVISIT_TODAY") || resourceValues.contains("CLM_REMIND_REVISIT_OVERDUE")) && menuIds.contains(10600L);
        menuVisibleConfig.waitForProcessCount = menuIds.contains(10100L) && (resourceValues.contains("CLM_REMIND_CREATECRAD") || resourceValues.contains("CLM_REMIND_FOLLOWUP") || resourceValues.contains("CLM_REMIND_REVISIT"));
        menuVisibleConfig.searchCtm = resourceValues.contains("CLM_CUSTOMER_INFO_SEARCH") && menuIds.contains(10500L)&& menuIds.contains(10501L);
        menuVisibleConfig.searchOwner = resourceValues.contains("CLM_VEL_OWNER_SELECT") && menuIds.contains(10500L)&& menuIds.contains(10508L);
        menuVisibleConfig.noticeList = resourceValues.contains("CLM_NOTICE_QUERY") && menuIds.contains(10100L);
        menuVisibleConfig.todayFollowSit = menuIds.contains(11158L)  && menuIds.contains(11163L) ;
        menuVisibleConfig.ctmLevelList = menuIds.contains(11158L)  && menuIds.contains(11165L) ;
        menuVisibleConfig.showRoomCreateCardList = menuIds.contains(11158L)  && menuIds.contains(11163L) ;
        menuVisibleConfig.factoryCreateCardList = menuIds.contains(11158L)  && menuIds.contains(11163L) ;
        menuVisibleConfig.todayFollowSit = menuIds.contains(11158L)  && menuIds.contains(11163L) ;
        menuVisibleConfig.ctmLevelList = menuIds.contains(11158L)  && menuIds.contains(11165L) ;
        // These resource-only assignments come after the menu-id assignments of the same two
        // fields and replace their values.
        menuVisibleConfig.showRoomCreateCardList = resourceValues.contains("CLM_REMIND_CREATECRAD_SHOWROOM");
        menuVisibleConfig.factoryCreateCardList = resourceValues.contains("CLM_REMIND_CREATECRAD_ALLOCATE");
        menuVisibleConfig.todayFollowList = resourceValues.contains("CLM_REMIND_FOLLOWUP_FOLLOWINGTODAY");
        menuVisibleConfig.overFollowList = resourceValues.contains("CLM_REMIND_FOLLOWUP_FOLLOWOVERDUE");
        menuVisibleConfig.todayFeedBackList = resourceValues.contains("CLM_REMIND_REVISIT_TODAY");
        menuVisibleConfig.overFeedBackList = resourceValues.contains("CLM_REMIND_REVISIT_OVERDUE");
        menuVisibleConfig.todayFeedBackListClick = resourceValues.contains("CLM_REMIND_REVISIT_TODAY_EDIT");
        menuVisibleConfig.overFeedBackListClick = resourceValues.contains("CLM_REMIND_REVISIT_OVERDUE_EDIT");
        menuVisibleConfig.queryCtmListClick = resourceValues.contains("CLM_CUSTOMER_INFO_VIEW");
        menuVisibleConfig.ctmSaveButton = resourceValues.contains("CLM_CUSTOMER_INFO_EDIT");
        menuVisibleConfig.queryCarOwnerListClick = resourceValues.contains("CLM_VEL_OWNER_DETAIL_SELECT");
        menuVisibleConfig.carOwnerSaveButton = resourceValues.contains("CLM_VEL_OWNER_DETAIL_EDIT");
        menuVisibleConfig.waitListExceptFeedBackClick = resourceValues.contains("CLM_REMIND_HANDLE");
        menuVisibleConfig.viewHibernateDetail = resourceValues.contains("CLM_CUSTOMER_LOSSAPPLY_DETAIL");
        menuVisibleConfig.auditHibernate = resourceValues.contains("CLM_CUSTOMER_LOSSAPPLY_REVIEW");
        menuVisibleConfig.hibernateFeedBackList = resourceValues.contains("CLM_REMIND_ABANDON");
        menuVisibleConfig.todayHibernateFeedBackList = resourceValues.contains("CLM_REMIND_ABANDON_TODAY");
        menuVisibleConfig.sevenDayHibernateFeedBackList = resourceValues.contains("CLM_REMIND_ABANDON_COUNTBYWEEK");
        menuVisibleConfig.demotionManage = menuIds.contains(10509L) && resourceValues.contains("CLM_DEMOTION_SELECT");
        menuVisibleConfig.hibernateManage = menuIds.contains(11154L) && resourceValues.contains("CLM_CUSTOMER_LOSSAPPLY_QUERY");
        menuVisibleConfig.demotionViewDetail = resourceValues.contains("CLM_DEMOTION_SELECT_INFO");
        menuVisibleConfig.demotionViewAudit = resourceValues.contains("CLM_DEMOTION_COMMIT");
        menuVisibleConfig.createIntent = resourceValues.contains("CLM_CUSTOMER_INFO_EDIT");
        menuVisibleConfig.intentToCreateList = resourceValues.contains("CLM_REMIND_FOLLOWUP_INTENTING");
        menuVisibleConfig.hibernateFeedback = resourceValues.contains("CLM_CUSTOMER_LOSSAPPLY_REVISIT_REMIT");
        menuVisibleConfig.hibernateFeedbackResultQuery = resourceValues.contains("CLM_CUSTOMER_LOSSAPPLY_REVISIT_QUERY") && menuIds.contains(11155L);

        loginData.setMenuConfig(menuVisibleConfig);
        ClmPermission.getInstance().setConfig(menuVisibleConfig);
    }

    /**
     * 切换数据
     *
     * @param clmORasc 展示的数据
     */
    private void choseshow(String clmORasc) {
        // The argument is the label text. If it contains "ASC", the screen switches to ASC mode;
        // anything else switches to CLM. Each branch sets the flags and refills the fields through
        // showmsg with that mode's saved data. It also saves MOREN, so the next start opens in the
        // same mode. The reset link shown here for ASC is hidden again by showmsg when no station
        // JSON is saved.
        if (clmORasc.contains("ASC")) {
            mTv_login.setText("上汽大通ASC登录");
            mTv_login_em.setVisibility(View.GONE);
            mTv_login_weixiu.setVisibility(View.VISIBLE);
            mIv_scan.setVisibility(View.VISIBLE);
            mTvr_loginname.setText("CLM登录");
            mIv_right.setBackgroundResource(R.drawable.login_clm2);
            mIv_right.setScaleType(ImageView.ScaleType.CENTER);
            mWeixiureset.setVisibility(View.VISIBLE);
            mIsASC = true;
            mISClm = false;
            showmsg(mASCisRemember, mUsername, mPsw, mAsc_code_info);
            SharedPreferencesUtils.saveValue("MOREN", "ASC");
        } else {
            mTv_login.setText("上汽大通CLM登录");
            mTv_login_em.setVisibility(View.VISIBLE);
            mTv_login_weixiu.setVisibility(View.GONE);
            mIv_scan.setVisibility(View.GONE);
            mTvr_loginname.setText("ASC登录");
            mIv_right.setBackgroundResource(R.drawable.login_asc2);
            mIv_right.setScaleType(ImageView.ScaleType.CENTER);
            mWeixiureset.setVisibility(View.GONE);
            mISClm = true;
            mIsASC = false;
            showmsg(mClmIsRemember, mClm_Name, mClm_psw, mEMinfo);
            SharedPreferencesUtils.saveValue("MOREN", "CLM");
        }
    }


    /**
     * 获得编码以后转化应该展示的字段
     *
     * @param initInfo 数据
     */
    private void getTM_Plant(String initInfo) {
        // Parses the station JSON and shows the first plant's name; an empty plant list leaves the
        // text as it was. Once a station is known, the station field is locked and name and
        // password are unlocked, except that relogin keeps the name locked. The view changes go
        // through runOnUiThread, so the method works from network callbacks as well as from
        // onCreate.
        final QueryPlantResp panlt = gson.fromJson(initInfo, new TypeToken<QueryPlantResp>() {
        }.getType());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!panlt.getTmPlant().isEmpty()) {
                    mTv_login_weixiu.setText(panlt.getTmPlant().get(0).getPlantName());
                }
                if (mExtra_for_relogin) {
                    mEt_login_name.setEnabled(false);
                    mEt_login_psw.setEnabled(true);
                    mTv_login_weixiu.setEnabled(false);
                } else {
                    mEt_login_name.setEnabled(true);
                    mEt_login_psw.setEnabled(true);
                    mTv_login_weixiu.clearFocus();
                    mTv_login_weixiu.setEnabled(false);
                    mWeixiureset.setVisibility(View.VISIBLE);
                    mWeixiureset.setEnabled(true);
                }
            }
        });
    }


    /**
     * Request 0 is the scanner. RESULT_OK with data queries the scanned codedContent as a station
     * code, and a cancel re-renders any saved station. UPDATE with RESULT_OK opens the main screen
     * and finishes; other combinations are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                queryPlant(codedContent);
            }
        } else if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getValue(SP_PLANT_INFO))) {
                getTM_Plant(SharedPreferencesUtils.getValue(SP_PLANT_INFO));
            }
        } else if (requestCode == UPDATE && resultCode == RESULT_OK) {
            Intent intent = new Intent(LoginTogeter.this, NEW_DMS_MAIN_Activity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 查询维修站
     *
     * @param asc_code
     */
    private void queryPlant(final String asc_code) {
        // Shows a progress dialog that cannot be cancelled, then asks the login action for the
        // station. On success the raw JSON and the code are saved to preferences and to the
        // fields, which is what lets login read the code later, and then getTM_Plant renders them.
        final Dialog dialog = DialogUtils.createProgressDialog(LoginTogeter.this, "加载中,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        isCheckWeixiu = true;

        dmsLoginAction.queryPlant(asc_code, new OnCallback<QueryPlantResp>() {
            @Override
            public void callback(final QueryPlantResp t, final String content) {
                if (t.isCorrect()) { //获取到工厂信息
                    dialog.dismiss();
                    mShowerror.setVisibility(View.INVISIBLE);
                    SharedPreferencesUtils.saveValue(SP_PLANT_INFO, content);
                    SharedPreferencesUtils.saveValue("asc_code", asc_code);
                    mAsc_code = asc_code;
                    mAsc_code_info = content;
                    getTM_Plant(content);
                } else {
                    //查询错误
                    mShowerror.setVisibility(View.VISIBLE);
                    // Error code "-1010" shows the server message when it has one. Other codes,
                    // and "-1010" without a message, show the generic asc_code error.
                    if (t.getErrorcode() != null && t.getErrorcode() != null && t.getErrorcode().equals("-1010")) {
                        if (t.getErrmsg() != null && !TextUtils.isEmpty(t.getErrmsg())) {
                            mShowerror.setText(t.getErrmsg());
                        } else {
                            mShowerror.setText("asc_code错误");
                        }
                    } else {
                        mShowerror.setText("asc_code错误");
                    }
                }
            }

            @Override
            public void onFail(Throwable error, String content) {
                // On failure the station field is cleared with its hint restored, so a new code
                // can be typed, and the fetch-failed message is shown.
                super.onFail(error, content);
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTv_login_weixiu.setText("");
                        mTv_login_weixiu.setHint("维修站信息");
                        mShowerror.setVisibility(View.VISIBLE);
                        mShowerror.setText("维修站信息获取失败");
                    }
                });

            }
        }, new TypeToken<QueryPlantResp>() {
        }.getType(), dialog);
    }

}
