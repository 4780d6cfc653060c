/*
 * Static helpers that each read one device fact or open one system screen from a context; nothing
 * is stored between calls. The id, version code and location lookups are passed on to
 * VersionCheckUtils and LocationUtils, while the rest query LocationManager, ConnectivityManager
 * and ContentResolver directly.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;

/**
 * Device facts and system screens: ids, versions, location, dialling and settings.
 */
public class PhoneUtils {

    public static String getDeviceId(Context context) {
        return VersionCheckUtils.getDeviceId(context);
    }

    public static int getVersionCode(Context context) {
        return VersionCheckUtils.getVersionCode(context);
    }

    /** Phone model, e.g. "Pixel 5". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Android release, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static Location getLocation(Context context) {
        return LocationUtils.getLocation(context);
    }

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off; either provider alone is enough for true.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system location settings so the user can switch location on. */
    public static void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Needed because the context need not be an activity, and a non-activity context can start
        // an activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens this app's system settings page, where its permissions are granted. */
    public static void openAuthSettings(Context context) {
        // The package uri points the settings screen at this app rather than at the list of all
        // apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls the number. */
    public static void callNum(Context context, String number) {
        // ACTION_CALL dials at once without a confirmation screen, which the platform allows only
        // when the CALL_PHONE permission is granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network, when it is not yet connected, or when it is
        // mobile data or another type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * File path behind a file:// or content:// uri; null when it cannot be resolved.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain path, the same as a file uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the data column is asked for; a uri with any other scheme skips the query and
            // returns null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A provider without that column gives -1 here, and the path then stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed only after the null check; an empty cursor also leaves path null.
                cursor.close();
            }
        }
        return path;
    }
}
