/*
 * Runs the login screen: it picks a new-user or returning-user layout, reads a username, password
 * and position, and signs in either with a password or with a code returned by an external
 * authorization page. Both sign-in paths finish the same way. If the server returns several halls,
 * the user picks one. The response's menus and resources become a permission config through
 * handleAuth, the reduced response is stored in loginData, and the device is registered.
 * loginSuccessed then opens a database-update screen that carries the main-screen intent. An
 * auth-code login the server marks as unbound first goes through a bind dialog and then rejoins
 * that path. The login button is disabled while a request runs and re-enabled on failure, cancel
 * or completion.
 */
package com.quaviza.uhf.uhfAndroid.login;

import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.http.LoginActionImpl;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.data.HallAppVO;
import com.norvoro.model.data.MenuAppVo;
import com.norvoro.model.data.ResourceAppVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.LoginResp;
import com.norvoro.newui.ClmPermission;
import com.norvoro.view.BindUserDialog;
import com.norvoro.view.UpdateDbAcitivity;
import com.quavirix.OAuthActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.utils.GsonUtils;
import com.quaviza.uhf.uhfAndroid.login.model.db.LoginRegisterModel;
import com.quaviza.uhf.uhfAndroid.login.model.http.LoginRegisterReq;
import com.quaviza.uhf.uhfAndroid.login.model.http.LoginRegisterResp;
import com.quaviza.uhf.uhfAndroid.pushClient.AndroidPnClient;
import com.quaviza.uhf.uhfAndroid.pushClient.JpushClient;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;
import com.quaviza.uhf.uhfAndroid.utils.CrashHandler;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

import newui.ui.DMS_Main_NewUIActivity;

import org.apache.commons.io.IOUtils;

/**
 * @ClassName: LoginMainActivity
 * @Description: 登录功能
 */

public class LoginMainActivity extends LoginBaseActivity {


    @ViewInject(id = R.id.login_text_username)
    private EditText mUser;

    @ViewInject(id = R.id.login_text_password)
    private EditText mPassword;

    @ViewInject(id = R.id.login_button)
    private Button loginBtn;

    @ViewInject(click = "positionNameSelect", id = R.id.positionNameSelect)
    private TextView positionName;

    @ViewInject(click = "serverSelect", id = R.id.login_server_select)
    private TextView serverSelect;

    private TextView mTv_exit;
    /**
     * Set from the "login_view_type" extra; it decides which layout is inflated and what
     * login_view_change does. With no extra the new-user layout is used.
     */
    int loginViewType = LOGIN_VIEW_TYPE_NEW_USER; // 1: 新用户登录 其他: 旧用户登录
    /**
     * Used after a successful login to set the push alias to the server's user id.
     */
    JpushClient.JpushHandler jpushHandler = new JpushClient.JpushHandler(this);
    /**
     * Request code that onActivityResult uses to route the authorization page's result to
     * handleOauthResult.
     */
    private static final int REQUEST_FOR_OAUTH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Only overrides the default when the key is present, so a launch without extras still
        // shows the new-user layout.
        if (bundle != null && bundle.containsKey("login_view_type")) {
            loginViewType = bundle.getInt("login_view_type");
        }
        if (LOGIN_VIEW_TYPE_NEW_USER == loginViewType) {
            setContentView(R.layout.login_new_user);// 新用户登陆
            // The injected views are used only after setContentView, once the layout holding them
            // exists. A new user types the username; the returning-user layout locks the field so
            // the stored username filled in by onStart is used.
            mUser.setEnabled(true);
        } else {
            setContentView(R.layout.login_old_user);// 旧用户登录
            // Only the returning-user layout is expected to hold the exit view; in the new-user
            // branch mTv_exit stays null, which is why the listener below is guarded.
            mTv_exit = (TextView) findViewById(R.id.tv_exit);
            mUser.setEnabled(false);
        }

        // A published configuration removes the server selector here; onStart later sets its
        // visibility again from ClientDataDao.isPublish through refreshPublishDiff.
        if (loginData.isPublish()) {
            this.serverSelect.setVisibility(View.GONE);
        }

        if (mTv_exit != null) {
            mTv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoginMainActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // Restores the last chosen position so the user doesn't have to pick it again.
        positionName.setText(loginData.getLastPosition());
    }

    /**
     * Looks in the crash directory for files ending in ".trace". At the first match it shows one
     * confirmation dialog covering all of them. On the positive button it reads every trace file
     * as UTF-8, skips any file that fails to read after printing the error, and sends the
     * collected texts as a JSON array through the action log under the stored username.
     */
    private void checkException() {
        final File file = new File(CrashHandler.PATH);
        if (!file.isDirectory()) {
            return;
        }
        final File[] files = file.listFiles();
        for (File f : files) {
            if (f.getName().endsWith(".trace")) {
                Dialog dialog = DialogUtils.createConfirmDialog(LoginMainActivity.this, "提示", "检测到异常退出,是否上传错误信息以帮助我们改进?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            List<String> exceptionList = new ArrayList<>();
                            for (File f : files) {
                                if (f.getName().endsWith(".trace")) {
                                    FileInputStream in = null;
                                    try {
                                        in = new FileInputStream(f);
                                        exceptionList.add(IOUtils.toString(in, "utf-8"));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        IOUtils.closeQuietly(in);
                                    }
                                }
                            }
                            if (exceptionList.size() > 0) {
                                ActionLogUtils.actionLog("", GsonUtils.getGson().toJson(exceptionList), "Exception", loginData.getUsername());
                            }
                            toast("感谢您的支持", Toast.LENGTH_LONG);
                        }

                    }
                });
                dialog.show();
                // Runs on any dismissal, whichever button was pressed, and deletes every trace
                // file so the same crashes are not offered again.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        for (File f : files) {
                            if (f.getName().endsWith(".trace")) {
                                f.delete();
                            }
                        }
                    }
                });
                // Stops after the first trace file so only one dialog appears; the dialog itself
                // handles all files.
                break;
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE here, so the selector keeps its space when hidden by the
     * global publish flag.
     */
    private void refreshPublishDiff() {
        if (ClientDataDao.isPublish) {
            this.serverSelect.setVisibility(View.INVISIBLE);
        } else {
            this.serverSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs each time the screen becomes visible, so after returning from the server-selection
     * screen the shown hosts are current. Stored credentials are only written into the fields when
     * non-empty, so empty values never clear what is already typed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshPublishDiff();
        String username = loginData.getUsername();
        String password = loginData.getPassword();
        // Shows both hosts on two lines, the web server first and the UHF server second.
        serverSelect.setText(loginData.getServerHost() + "\r\n" + loginData.getUHFServerHost());
        if (!TextUtils.isEmpty(username)) {
            mUser.setText(username);
        }
        if (!TextUtils.isEmpty(password)) {
            mPassword.setText(password);
        }
    }

    /**
     * Click handler for the position label; the chosen index is mapped back through
     * getPositionList, so the list must not change while the dialog is open.
     */
    public void positionNameSelect(View view) {
        final TextView textView = (TextView) view;
        Dialog dlg = DialogUtils.createArrayDialog(this, "请选择登陆职位", loginData.getPositionList(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String position = loginData.getPositionList()[i];
                textView.setText(position);
            }
        });
        dlg.show();
    }

    public void login(View view) {
        String userName = mUser.getText().toString();
        String password = mPassword.getText().toString();
        login(userName, password, positionName.getText().toString());
    }

    /**
     * An empty username or password stops here, before any request or progress dialog, and
     * re-enables the button.
     */
    private void login(final String userName, final String password, final String positionName) {
        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
            toast("用户名、密码不能为空", Toast.LENGTH_LONG);
            loginBtn.setEnabled(true);
            return;
        }
        loginBtn.setEnabled(false);
        final Dialog progressDialog = DialogUtils.createProgressDialog(this, "登录中，请稍候...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Shared finishing step of the password login. It is called directly when there are zero
        // or one halls, or from the hall chooser after a pick.
        final CallBack<LoginResp> loginRespCallBack = new CallBack<LoginResp>() {
            @Override
            public void callback(LoginResp callback) {
                progressDialog.dismiss();
                loginData.setUsername(userName);
                loginData.setPassword(password);
                loginData.setPushTag("tag_0");
                // handleAuth must run before the next three lines null the menus, resources and
                // halls, otherwise every permission flag would come out false.
                handleAuth(callback);

                callback.setResources(null);
                callback.setMenus(null);
                callback.setHalls(null);
                // The stored login info is the response without its menu, resource and hall lists.
                loginData.setLoginInfo(callback);
                loginData.setPoisition(positionName);
                loginRegister(userName, callback, progressDialog);
                // Registers with the push server using the username and the same "tag_0" tag
                // stored above; the returned device id and app key are kept in loginData.
                String appDeviceId = AndroidPnClient.loginPushServer(LoginMainActivity.this, userName, "tag_0", userName + "@mail.com");
                loginData.setPushAppDeviceId(appDeviceId);
                loginData.setPushApiKey(AndroidPnClient.getAppKey(LoginMainActivity.this));
                loginBtn.setEnabled(true);
                jpushHandler.setAlias(StringUtils.valueOf(callback.getUserId()));
                loginSuccessed();
            }

            @Override
            public void onFail(Throwable t, String msg) {
                progressDialog.dismiss();
                toast(msg, Toast.LENGTH_SHORT);
                loginBtn.setEnabled(true);
            }
        };
        // First stage: the raw response is checked for halls before the shared finishing step
        // runs.
        loginAction.login(userName, password, positionName, new CallBack<LoginResp>() {
            @Override
            public void callback(final LoginResp callback) {
                // With more than one hall the user must choose. For example, with three halls the
                // trimmed names fill a three-entry list, and tapping index 1 copies the second
                // hall's org id and name into the response before finishing.
                if (callback.getHalls() != null && callback.getHalls().size() > 1) {
                    final List<HallAppVO> hallAppVOs = callback.getHalls();
                    String[] halls = new String[hallAppVOs.size()];
                    for (int i = 0; i < halls.length; i++) {
                        halls[i] = StringUtils.trimToEmpty(hallAppVOs.get(i).getName());
                    }
                    Dialog dialog = DialogUtils.createArrayDialog(LoginMainActivity.this, "请选择所属组织", halls, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            HallAppVO hallAppVO = hallAppVOs.get(position);
                            callback.setHallId(hallAppVO.getOrgId());
                            callback.setHallName(hallAppVO.getName());
                            loginRespCallBack.callback(callback);
                        }
                    });
                    // Cancelling the chooser abandons this login: nothing is stored and the button
                    // is re-enabled.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            loginBtn.setEnabled(true);
                            progressDialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // A single hall is taken without asking, but only its name is copied, not its
                    // org id.
                    if (callback.getHalls() != null && callback.getHalls().size() == 1) {
                        callback.setHallName(callback.getHalls().get(0).getName());
                    }
                    loginRespCallBack.callback(callback);
                }
            }

            @Override
            public void onFail(Throwable t, String msg) {
                loginRespCallBack.onFail(t, msg);
            }
        });
    }

    /**
     * Finishing step for the auth-code and bind paths. The username comes from the response and
     * the password is stored as empty. No push-server registration is done here, unlike the
     * password path.
     */
    private void saveLoginRespInfo(LoginResp loginResp, String positionName, Dialog progressDialog) {
        loginData.setUsername(loginResp.getUserName());
        loginData.setPassword("");
        loginData.setLoginInfo(loginResp);
        loginData.setPoisition(positionName);
        loginData.setPushTag("tag_0");
        handleAuth(loginResp);
        loginResp.setResources(null);
        loginResp.setMenus(null);
        loginResp.setHalls(null);
        jpushHandler.setAlias(StringUtils.valueOf(loginResp.getUserId()));
        loginRegister(loginResp.getUserName(), loginResp, progressDialog);
        loginBtn.setEnabled(true);
        loginSuccessed();
    }

    /**
     * Static, so the two-minute throttle is shared by every instance of this screen in the
     * process.
     */
    private static long lastAutoCheckUpdateMill;

    public void checkVersion(View view) {
        long now = System.currentTimeMillis();
        // The stored time starts at 0, so the first call always checks. A second call 60 s later
        // is skipped; one 121 s after the first runs again.
        if (now - lastAutoCheckUpdateMill > 120000) {
            lastAutoCheckUpdateMill = now;
            VersionCheckUtils.versionCheck(this, loginData.getCheckVersionAddress(), false);
        }
    }

    /**
     * Collects menu ids into functionList and resource values into buttonList. Each permission
     * flag is then a combination of membership tests. A null response or null lists leave both
     * sets empty, so every flag is false.
     */
    private void handleAuth(LoginResp response) {
        List<MenuAppVo> menus = null;
        List<ResourceAppVo> resources = null;

        if (response != null) {
            menus = response.getMenus();
            resources = response.getResources();
        }

        MenuVisibleConfig config = new MenuVisibleConfig();

        Set<Long> functionList = new HashSet<>();
        Set<String> buttonList = new HashSet<>();

        if (menus != null) {
            for (MenuAppVo menuAppVo : menus) {
                functionList.add(menuAppVo.getMenuId());
            }
        }

        if (resources != null) {
            for (ResourceAppVo menuAppVo : resources) {
                buttonList.add(menuAppVo.getResValue());
            }
        }

        config.createCard = buttonList.contains("CLM_CUSTOMER_INFO_NEW_CARD");
        // For example, with CLM_REMIND_CREATECRAD and CLM_REMIND_CREATECRAD_ALLOCATE present and
        // menu 10600 granted, this flag is true; without menu 10600 it is false whatever buttons
        // are present.
        config.createCardList = buttonList.contains("CLM_REMIND_CREATECRAD") && (buttonList.contains("CLM_REMIND_CREATECRAD_SHOWROOM") || buttonList.contains("CLM_REMIND_CREATECRAD_ALLOCATE")) && functionList.contains(10600L);

        config.followList = buttonList.contains("CLM_REMIND_FOLLOWUP") && (buttonList.contains("CLM_REMIND_FOLLOWUP_FOLLOWINGTODAY") || buttonList.contains("CLM_REMIND_FOLLOWUP_FOLLOWOVERDUE")) && functionList.contains(10600L);

        config.feedBack = buttonList.contains("CLM_REMIND_REVISIT") && (buttonList.contains("CLM_REMIND_REVISIT_TODAY") || buttonList.contains("CLM_REMIND_REVISIT_OVERDUE")) && functionList.contains(10600L);

        // True when menu 10100 is granted and at least one of the three reminder buttons is
        // present.
        config.waitForProcessCount = functionList.contains(10100L) && (buttonList.contains("CLM_REMIND_CREATECRAD") || buttonList.contains("CLM_REMIND_FOLLOWUP") || buttonList.contains("CLM_REMIND_REVISIT"));
        config.searchCtm = buttonList.contains("CLM_CUSTOMER_INFO_SEARCH") && functionList.contains(10500L) && functionList.contains(10501L);
        config.searchOwner = buttonList.contains("CLM_VEL_OWNER_SELECT") && functionList.contains(10500L) && functionList.contains(10508L);
        config.noticeList = buttonList.contains("CLM_NOTICE_QUERY") && functionList.contains(10100L);
        config.todayFollowSit = functionList.contains(11158L) && functionList.contains(11163L);
        config.ctmLevelList = functionList.contains(11158L) && functionList.contains(11165L);
        config.showRoomCreateCardList = functionList.contains(11158L) && functionList.contains(11163L);
        config.factoryCreateCardList = functionList.contains(11158L) && functionList.contains(11163L);
        config.todayFollowSit = functionList.contains(11158L) && functionList.contains(11163L);
        config.ctmLevelList = functionList.contains(11158L) && functionList.contains(11165L);
        // These assignments come after the function-id ones above, so the show-room and allocate
        // create-card flags end up depending only on these two button codes.
        config.showRoomCreateCardList = buttonList.contains("CLM_REMIND_CREATECRAD_SHOWROOM");
        config.factoryCreateCardList = buttonList.contains("CLM_REMIND_CREATECRAD_ALLOCATE");
        config.todayFollowList = buttonList.contains("CLM_REMIND_FOLLOWUP_FOLLOWINGTODAY");
        config.overFollowList = buttonList.contains("CLM_REMIND_FOLLOWUP_FOLLOWOVERDUE");
        config.todayFeedBackList = buttonList.contains("CLM_REMIND_REVISIT_TODAY");
        config.overFeedBackList = buttonList.contains("CLM_REMIND_REVISIT_OVERDUE");
        config.todayFeedBackListClick = buttonList.contains("CLM_REMIND_REVISIT_TODAY_EDIT");
        config.overFeedBackListClick = buttonList.contains("CLM_REMIND_REVISIT_OVERDUE_EDIT");

        config.queryCtmListClick = buttonList.contains("CLM_CUSTOMER_INFO_VIEW");
        config.ctmSaveButton = buttonList.contains("CLM_CUSTOMER_INFO_EDIT");
        config.queryCarOwnerListClick = buttonList.contains("CLM_VEL_OWNER_DETAIL_SELECT");

        config.carOwnerSaveButton = buttonList.contains("CLM_VEL_OWNER_DETAIL_EDIT");
        config.waitListExceptFeedBackClick = buttonList.contains("CLM_REMIND_HANDLE");

        config.viewHibernateDetail = buttonList.contains("CLM_CUSTOMER_LOSSAPPLY_DETAIL");
        config.auditHibernate = buttonList.contains("CLM_CUSTOMER_LOSSAPPLY_REVIEW");
        config.hibernateFeedBackList = buttonList.contains("CLM_REMIND_ABANDON");
        config.todayHibernateFeedBackList = buttonList.contains("CLM_REMIND_ABANDON_TODAY");
        config.sevenDayHibernateFeedBackList = buttonList.contains("CLM_REMIND_ABANDON_COUNTBYWEEK");


        config.demotionManage = functionList.contains(10509L) && buttonList.contains("CLM_DEMOTION_SELECT");
        config.hibernateManage = functionList.contains(11154L) && buttonList.contains("CLM_CUSTOMER_LOSSAPPLY_QUERY");

        config.demotionViewDetail = buttonList.contains("CLM_DEMOTION_SELECT_INFO");
        config.demotionViewAudit = buttonList.contains("CLM_DEMOTION_COMMIT");

        config.createIntent = buttonList.contains("CLM_CUSTOMER_INFO_EDIT");
        config.intentToCreateList = buttonList.contains("CLM_REMIND_FOLLOWUP_INTENTING");

        config.hibernateFeedback = buttonList.contains("CLM_CUSTOMER_LOSSAPPLY_REVISIT_REMIT");
        config.hibernateFeedbackResultQuery = buttonList.contains("CLM_CUSTOMER_LOSSAPPLY_REVISIT_QUERY") && functionList.contains(11155L);

        // The same config object goes both to loginData and to the permission singleton, so
        // screens reading either see identical flags.
        loginData.setMenuConfig(config);
        ClmPermission.getInstance().setConfig(config);
    }

    /**
     * Opens the main screen directly, skipping the database-update screen used by loginSuccessed.
     */
    public void loginOffline() {
        Intent intent = new Intent();
        intent.setClass(this, DMS_Main_NewUIActivity.class);
        startActivity(intent);
        toast("由于网络不可用，您处于离线登录模式", Toast.LENGTH_LONG);
    }

    /**
     * Needs loginData's login info to be set already; both callers store it before calling. The
     * main-screen intent is passed inside the update intent, so the update screen leads on to the
     * main screen. Both update flags are false.
     */
    public void loginSuccessed() {
        SharedPreferencesUtils.saveValue(Constants.APP_TAG, "0");
        SharedPreferencesUtils.saveValue(Constants.CLM_SANCD_NAME, loginData.getLoginInfo().getName());
        SharedPreferencesUtils.saveValue(Constants.CLM_SANCD_DEALERCODE, loginData.getLoginInfo().getDealerCode());
        Intent intent = new Intent();
        intent.setClass(this, DMS_Main_NewUIActivity.class);
        Intent updateIntent = new Intent(this, UpdateDbAcitivity.class);
        updateIntent.putExtra("INTENT", intent);
        updateIntent.putExtra("MUST_UPDATE", false);
        updateIntent.putExtra("FORCE_UPDATE", false);
        startActivity(updateIntent);
    }

    /**
     * Disables the button while building the request. Both callers re-enable it right after this
     * returns, because the post runs asynchronously.
     */
    private void loginRegister(String username, LoginResp callback, final Dialog progressDialog) {
        loginBtn.setEnabled(false);
        LoginRegisterReq loginRegisterReq = new LoginRegisterReq();
        LoginRegisterModel data = new LoginRegisterModel();
        loginRegisterReq.setData(data);
        data.setUsername(username);

        Location location = PhoneUtils.getLocation(this);
        if (location != null) {
            // Coordinates are sent as integers in millionths of a degree. For example, 31.2304
            // becomes 31230400, with the cast dropping any further fraction. Without a location
            // both fields are left unset.
            data.setLatitude((int) (location.getLatitude() * 1E6));
            data.setLongitude((int) (location.getLongitude() * 1E6));
        }
        data.setDevice_id(PhoneUtils.getDeviceId(this));
        data.setDevice_type(PhoneUtils.getSystemModel());
        data.setServer_web_url(loginData.getServerHost());
        data.setVendor("android");
        data.setReal_name(callback.getName());
        data.setDealer_name(callback.getDealerName());
        data.setVersion(PhoneUtils.getSystemVersion());
        data.setVersion_code(PhoneUtils.getVersionCode(this));
        data.setUser_id(StringUtils.valueOf(callback.getUserId()));
        // Neither outcome changes the screen, so login continues whether or not registration
        // succeeds.
        httpRequest.post(loginData.getLoginRegisterAddress(), loginRegisterReq, new CallBack<LoginRegisterResp>() {
            @Override
            public void callback(LoginRegisterResp callback) {
            }

            @Override
            public void onFail(Throwable t, String msg) {
            }
        });

    }

    /**
     * In the new-user layout, closes this screen if a user is already stored, otherwise returns to
     * the welcome screen. In the returning-user layout, it relaunches this screen in new-user mode
     * so another account can sign in.
     */
    public void login_view_change(View view) {
        if (LOGIN_VIEW_TYPE_NEW_USER == loginViewType) {
            //新用户登陆点击快速进入->点击后进入登陆页面
            //存在用户登录则直接关闭此页面
            if (!TextUtils.isEmpty(loginData.getUsername())) {
                finish();
                return;
            }
            Intent intent = new Intent(LoginMainActivity.this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            //旧用户登陆点击切换用户->清空用户信息重新登陆
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("login_view_type", LOGIN_VIEW_TYPE_NEW_USER);
            intent.putExtras(bundle);
            intent.setClass(this, LoginMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens address selection; onStart refreshes the shown hosts on return.
     */
    public void serverSelect(View view) {
        Intent intent = new Intent(this, LoginAddressSelectActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取授权登录地址并打开授权页面
     */
    public void getAuthAddress(View view) {
        final Dialog dialog = DialogUtils.createProgressDialog(this, "正在获取信息，请稍候...");
        dialog.show();
        // On success the returned address is opened as the authorization page under
        // REQUEST_FOR_OAUTH; on failure only the message is shown.
        LoginActionImpl.getInstance().getAuthAddress(new CallBack<String>() {
            @Override
            public void callback(String callback) {
                dialog.dismiss();
                startAuthActivity(callback);
            }

            @Override
            public void onFail(Throwable t, String msg) {
                dialog.dismiss();
                toast(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    private void startAuthActivity(String url) {
        OAuthActivity.startAuthActivity(REQUEST_FOR_OAUTH, url, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_FOR_OAUTH is handled; other request codes fall through to the default
        // branch.
        switch (requestCode) {
            case REQUEST_FOR_OAUTH:
                handleOauthResult(resultCode, data);
                break;
            default:
                break;

        }
    }

    private void handleOauthResult(int resultCode, Intent data) {
        // A cancelled page or a missing result intent does nothing, so no progress dialog is
        // shown.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final Dialog dialog = DialogUtils.createProgressDialog(this, "正在登录，请稍候...");
            dialog.show();
            String code = data.getStringExtra("EXTRA_CODE");
            final String positionName = this.positionName.getText().toString();
            LoginActionImpl.getInstance().loginByAuthCode(code, positionName, new CallBack<AppRespVo<LoginResp>>() {
                @Override
                public void callback(AppRespVo<LoginResp> callback) {
                    dialog.dismiss();
                    // Comparing through Integer.valueOf(2).equals avoids unboxing a possibly null
                    // result. A result of 2 means the external account must first be bound to a
                    // local user, with the phone and user uuid taken from the response map.
                    if (Integer.valueOf(2).equals(callback.getResult())) {
                        // 绑定操作
                        final String phone = (String) callback.getMap().get("phone");
                        final String userUUID = (String) callback.getMap().get("user_uuid");
                        showBindUserDialog(phone, userUUID);
                    } else {
                        handleLoginSuccess(callback.getObj(), positionName);
                    }

                }

                @Override
                public void onFail(Throwable t, String msg) {
                    dialog.dismiss();
                    toast(msg, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Same hall selection as the password path, but it finishes through saveLoginRespInfo with no
     * progress dialog; cancelling the chooser only re-enables the button.
     */
    private void handleLoginSuccess(final LoginResp callback, final String positionName) {
        if (callback.getHalls() != null && callback.getHalls().size() > 1) {
            final List<HallAppVO> hallAppVOs = callback.getHalls();
            String[] halls = new String[hallAppVOs.size()];
            for (int i = 0; i < halls.length; i++) {
                halls[i] = StringUtils.trimToEmpty(hallAppVOs.get(i).getName());
            }
            Dialog dialog = DialogUtils.createArrayDialog(LoginMainActivity.this, "请选择所属组织", halls, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HallAppVO hallAppVO = hallAppVOs.get(position);
                    callback.setHallId(hallAppVO.getOrgId());
                    callback.setHallName(hallAppVO.getName());
                    saveLoginRespInfo(callback, positionName, null);
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loginBtn.setEnabled(true);
                }
            });
            dialog.show();
        } else {
            if (callback.getHalls() != null && callback.getHalls().size() == 1) {
                callback.setHallName(callback.getHalls().get(0).getName());
            }
            saveLoginRespInfo(callback, positionName, null);
        }
    }


    /**
     * The dialog can't be closed by touching outside it; its bind callback forwards the entered
     * credentials together with the phone and uuid captured here.
     */
    private void showBindUserDialog(String phone, String userUUID) {
        BindUserDialog bindUserDialog = new BindUserDialog(this, loginData);
        bindUserDialog.setCanceledOnTouchOutside(false);
        bindUserDialog.setOnBindListener(new BindUserDialog.OnBindListener() {
            @Override
            public void onBind(String username, String password, String position, BindUserDialog context) {
                bindUser(phone, userUUID, username, password, position, context);
            }
        });
        bindUserDialog.show();
    }


    /**
     * Username, password and position are all required, although the toast names only the first
     * two. On failure the bind dialog stays open so the user can retry. On success both dialogs
     * close and the response goes through handleLoginSuccess like a normal auth-code login.
     */
    private void bindUser(final String phone, final String userUUID, final String username, final String password, final String positionName, final BindUserDialog bindUserDialog) {
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password) || StringUtils.isEmpty(positionName)) {
            toast("用户名、密码不能为空", Toast.LENGTH_LONG);
            return;
        }
        final Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在绑定，请稍候...");
        progressDialog.show();
        LoginActionImpl.getInstance().bindUser(username, password, positionName, userUUID, phone, new CallBack<LoginResp>() {
            @Override
            public void callback(LoginResp callback) {
                progressDialog.dismiss();
                bindUserDialog.dismiss();
                Toast.makeText(LoginMainActivity.this, "绑定成功，您可以使用账号中心直接登录CLM", Toast.LENGTH_LONG).show();
                handleLoginSuccess(callback, positionName);
            }

            @Override
            public void onFail(Throwable t, String msg) {
                progressDialog.dismiss();
                toast(msg, Toast.LENGTH_SHORT);
            }
        });
    }

}
