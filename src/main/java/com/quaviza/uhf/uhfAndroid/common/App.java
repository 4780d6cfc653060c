/*
 * onCreate stores the instance in a static field, installs the crash handler, builds the shared
 * OkHttp client and starts push. Screens pass form parameters through its two fields instead of
 * Intent extras.
 */
package com.quaviza.uhf.uhfAndroid.common;

import android.app.Application;

import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputStorageActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.pushClient.JpushClient;
import com.quaviza.uhf.uhfAndroid.utils.CrashHandler;
import com.weldetix.common.OkHttpUtil;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: holds the singleton the screens reach through getINSTANCE(), the form
 * parameters handed from one screen to the next, and builds the DMS client at start and again
 * after a reset.
 */
public class App extends Application {

    /**
     * Set in onCreate, so getINSTANCE returns null to any code that runs before the application is
     * created.
     */
    private static App INSTANCE;

    /**
     * Hand-off slots: one screen sets the parameters and the next reads them. Values stay until
     * overwritten, because nothing here clears them.
     */
    private InputListItemActivity.InputListItemActivityParams inputListItemParams;
    private InputStorageActivity.InputListStorageItemActivityParams inputStorageListItemParams;

    public static App getINSTANCE() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        CrashHandler.getInstance().init(this);
        initOkHttp();
        JpushClient.AppJpushInit(this, false);
    }

    /** Builds OkHttpUtil.mInstance again, e.g. after OkHttpUtil.resetOkhttp() dropped it. */
    public void reset() {
        initOkHttp();
    }

    private void initOkHttp() {
        // Sets 30-second connect, read and write timeouts. Cookies go to a PersistentCookieStore
        // built on this context, so a session can outlive the process.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(this)))
                .build();
        // Hands the new client to OkHttpUtil. reset() calls this again to install a fresh client
        // that reuses the stored cookies.
        OkHttpUtil.initClient(client);
    }

    public InputListItemActivity.InputListItemActivityParams getInputListItemParams() {
        return inputListItemParams;
    }

    public void setInputListItemParams(InputListItemActivity.InputListItemActivityParams params) {
        this.inputListItemParams = params;
    }

    public InputStorageActivity.InputListStorageItemActivityParams getInputStorageListItemParams() {
        return inputStorageListItemParams;
    }

    public void setInputListStorageItemParams(InputStorageActivity.InputListStorageItemActivityParams params) {
        this.inputStorageListItemParams = params;
    }
}
