/*
 * Start screen that waits one second and then opens the next screen, chosen by the stored "MOREN"
 * value. If that value is "ASC" or "CLM", LoginTogeter opens directly; "ASC" is the value
 * WelcomeActivity stores when its bt_toDms button is used. Any other value, or no value at all,
 * opens WelcomeActivity.
 */
package com.quaviza.uhf.uhfAndroid.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.login.config.ILoginData;
import com.quaviza.uhf.uhfAndroid.login.config.LoginData;
import com.quaviza.uhf.uhfAndroid.pushClient.JpushClient;

import newui.ui.LoginTogeter;

public class LoginAppStartActivity extends LoginBaseActivity {

    ILoginData loginData = new LoginData();

    /**
     * Runs startTask on the main thread; the same Runnable is posted and removed, so
     * removeCallbacks can find it.
     */
    private final Handler handler = new Handler();
    private Runnable startTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_app_start);


        startTask = new Runnable() {
            @Override
            public void run() {
                String moren = SharedPreferencesUtils.getValue("MOREN");
                if (moren!=null){
                    if (moren.equals("ASC") || moren.equals("CLM")){
                        startActivity(new Intent(LoginAppStartActivity.this, LoginTogeter.class));
                    }else {
                        startActivity(new Intent(LoginAppStartActivity.this, WelcomeActivity.class));
                    }
                }else {
                    startActivity(new Intent(LoginAppStartActivity.this, WelcomeActivity.class));
                }


                // Finishing removes the start screen from the back stack once the next screen is
                // launched.
                finish();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        JpushClient.onResume(this);
        // The delay restarts on every resume, so returning to the app waits a full second again.
        handler.postDelayed(startTask, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JpushClient.onPause(this);
        // Leaving before the second is up cancels the pending navigation, so the next screen does
        // not open while the app is in the background.
        handler.removeCallbacks(startTask);
    }
}
