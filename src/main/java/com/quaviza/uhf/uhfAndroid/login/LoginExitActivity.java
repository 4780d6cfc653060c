/*
 * Shows a confirmation dialog as soon as the activity is created, with no layout of its own. Every
 * way out of the dialog (confirm, cancel button, or cancelling with back or an outside touch)
 * calls finish, so the activity never lingers behind.
 */
package com.quaviza.uhf.uhfAndroid.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;

/**
 * Asks whether to leave the legacy main screen. Yes logs the user out (is_login 0) and closes the
 * app's screens, returning to the welcome screen; No just closes the question.
 */
public class LoginExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("退出")
                .setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login flag is stored as the string "0", not as a number.
                        SharedPreferencesUtils.saveValue(Constants.IS_LOGIN, "0");
                        Intent intent = new Intent(LoginExitActivity.this, WelcomeActivity.class);
                        // CLEAR_TASK needs NEW_TASK to take effect. Together they replace the
                        // whole task with the welcome screen, so back cannot return to screens
                        // from the logged-in session.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Cancelling with back or an outside touch closes the activity just as the 取消
                    // button does.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
