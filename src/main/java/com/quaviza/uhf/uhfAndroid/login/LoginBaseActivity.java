/*
 * Shared base for the login screens. It gives each one its own loginData and the singleton HTTP,
 * login and database helpers, removes the window title bar, and provides a toast shortcut.
 */
package com.quaviza.uhf.uhfAndroid.login;

import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.norvoro.http.DbActionImpl;
import com.norvoro.http.I.DbAction;
import com.norvoro.http.I.LoginAction;
import com.norvoro.http.LoginActionImpl;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.login.config.ILoginData;
import com.quaviza.uhf.uhfAndroid.login.config.LoginData;

import net.tsz.afinal.FinalActivity;

public class LoginBaseActivity extends FinalActivity {
    protected ILoginData loginData = new LoginData();
    protected HttpRequest httpRequest = HttpRequestImpl.getInstance();
    protected LoginAction loginAction = LoginActionImpl.getInstance();
    protected DbAction dbAction = DbActionImpl.getInstance();

    public static final int LOGIN_VIEW_TYPE_NEW_USER = 1;
    public static final int LOGIN_VIEW_TYPE_OLD_USER = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to happen before content is set, which holds because
        // subclasses call super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    /**
     * toLong is passed to Toast as the duration, so callers pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    protected void toast(String msg, int toLong) {
        Toast.makeText(this, msg, toLong).show();
    }

}
