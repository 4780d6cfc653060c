/*
 * Landing screen that offers several login routes. On creation it reads the relogin flag, wires up
 * four buttons, offers to upload any crash logs, resets the stored login flags to "0", and runs a
 * version check limited to once every two minutes. Each button in onClick opens a different
 * screen. The DMS route also stores "MOREN" as "ASC", which makes LoginAppStartActivity skip this
 * screen on later starts. The public-broker route stores "YUANGONG", which does not skip it.
 */
package com.quaviza.uhf.uhfAndroid.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.DownLoadOneActivity;
import com.quaviza.uhf.uhfAndroid.DownloadActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.utils.GsonUtils;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;
import com.quaviza.uhf.uhfAndroid.utils.CrashHandler;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import newui.ui.LoginTogeter;
import newui.ui.MyZhixiao;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class WelcomeActivity extends LoginBaseActivity implements View.OnClickListener {

    int loginViewType = LOGIN_VIEW_TYPE_NEW_USER;

    private Button mBt_clm;
    private Button mBt_dms;
    private Button mToDatong;

    private boolean mIsReLogin = false;
    private Button mGongzong;
    /**
     * Static, so the two-minute limit applies across all WelcomeActivity instances in the process.
     * Its initial value of 0 lets the first check always run.
     */
    private static long lastAutoCheckUpdateMill = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // The flag is read only when the extra is present; otherwise mIsReLogin stays false.
        if (data != null && data.containsKey("EXTRA_FOR_RELOGIN")) {
            mIsReLogin = data.getBoolean("EXTRA_FOR_RELOGIN");
        }
        setContentView(R.layout.activity_welcome);

        mBt_clm = (Button) findViewById(R.id.bt_login_Main);
        mBt_clm.setOnClickListener(this);

        mBt_dms = (Button) findViewById(R.id.bt_toDms);
        mToDatong = (Button) findViewById(R.id.bt_toDaTong);
        mToDatong.setOnClickListener(this);
        mBt_dms.setOnClickListener(this);

        mGongzong = (Button) findViewById(R.id.bt_gongzong);
        mGongzong.setOnClickListener(this);
        checkException();
        SharedPreferencesUtils.saveValue(Constants.IS_OUTLOGIN, "0");
        SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "0");

        checkVersion(null);
    }

    /**
     * 上传并删除崩溃日志
     */
    private void checkException() {

        // Crash traces are the files ending in ".trace" under CrashHandler.PATH.
        final File file = new File(CrashHandler.PATH);
        if (file.isDirectory()) {

            final File[] files = file.listFiles();
            for (File file1 : files) {
                // Only one dialog is shown, however many traces exist; the break stops the scan at
                // the first match.
                if (file1.getName().endsWith(".trace")) {
                    Dialog dialog = DialogUtils.createConfirmDialog(this, "提示", "检测到异常退出,是否上传错误信息以帮助我们改进?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            if (arg1 == Dialog.BUTTON_POSITIVE) {


                                // On confirmation every trace file is read, not just the first,
                                // and a file that fails to read is skipped after its stack trace
                                // is printed.
                                List<String> exceptionLogs = new ArrayList<String>();
                                for (File file : files) {
                                    if (file.getName().endsWith(".trace")) {
                                        try {
                                            String s = FileUtils.readFileToString(file, "utf-8");
                                            exceptionLogs.add(s);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (exceptionLogs.size() > 0) {
                                    // All traces go up as a single JSON array of strings under the
                                    // "Exception" type, together with the current username.
                                    ActionLogUtils.actionLog("", GsonUtils.getGson().toJson(exceptionLogs), "Exception", loginData.getUsername());
                                }
                                toast("感谢您的支持", Toast.LENGTH_LONG);
                            }
                        }
                    });

                    dialog.show();

                    // The dismiss listener runs after either answer, so the traces are deleted
                    // whether or not the user agreed to upload them.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            for (File file : files) {
                                if (file.getName().endsWith(".trace")) {
                                    file.delete();
                                }
                            }
                        }
                    });
                    break;
                }
            }
        }

    }

    /**
     * 版本检查
     */
    public void checkVersion(View v) {
        long now = System.currentTimeMillis();
        // 1000 * 60 * 2 = 120000 ms. A check at time t blocks another at t + 90 s but allows one
        // at t + 130 s.
        if (now - lastAutoCheckUpdateMill > 1000 * 60 * 2) {
            lastAutoCheckUpdateMill = now;
            VersionCheckUtils.versionCheck(WelcomeActivity.this, loginData.getCheckVersionAddress(), false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_toDms:
                // Stores the route for LoginAppStartActivity, then finishes this screen so Back
                // does not return to it.
                SharedPreferencesUtils.saveValue("MOREN", "ASC");
                startActivity(new Intent(this, LoginTogeter.class));

                finish();
                break;
            case R.id.bt_toDaTong:
                startActivity(new Intent(WelcomeActivity.this, DownLoadOneActivity.class));
                break;
            case R.id.bt_gongzong:
                //直销跳转
                String jjPeopleInto = ClientDataDao.getInstance().getJJPeopleInto();
                Intent zx = new Intent(this, MyZhixiao.class);
                zx.putExtra("title", "公众经纪人登陆");
                zx.putExtra("orgAutoLoginUrl", jjPeopleInto);
                startActivity(zx);
                // Marks the session as an outside login and stores "YUANGONG", which sends later
                // starts back to this screen.
                SharedPreferencesUtils.saveValue(Constants.IS_OUTLOGIN, "1");
                SharedPreferencesUtils.saveValue("MOREN", "YUANGONG");
                break;
            case R.id.bt_login_Main:

                // This screen stays open, unlike the DMS route.
                Intent intent = new Intent(this, DownloadActivity.class);
                startActivity(intent);

        }
    }
}
