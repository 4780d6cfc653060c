// Stand-in for the androidpn push client, which no registry serves. Push is an outside service, so
// no connection is made and nothing is pushed: the login details are kept in SharedPreferences and
// the device id the push server would know this install by is made once and kept there too.
package org.androidpn.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

public class ServiceManager {
    private static final String TAG = "ServiceManager";
    private static final String PREFS = "androidpn_client";
    /** Application meta-data holding the push server's API key. */
    public static final String API_KEY = "ANDROIDPN_API_KEY";

    private final Context context;
    private int notificationIcon;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public void setNotificationIcon(int iconId) {
        this.notificationIcon = iconId;
    }

    public void startService() {
        Log.i(TAG, "push service started (stand-in, nothing is received), icon " + notificationIcon);
    }

    /** Keeps the login and returns this install's device id. */
    public static String loginPushServer(Context context, String email, String accessToken, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        prefs.edit().putString("deviceId", deviceId).putString("email", email)
                .putString("accessToken", accessToken).putString("appKey", appKey).apply();
        return deviceId;
    }

    /** The API_KEY meta-data of the application, or "" when it has none. */
    public static String getApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString(API_KEY);
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
