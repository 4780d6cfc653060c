/*
 * Asks a server whether a newer app build exists and, when needed, prompts the user to download it
 * through AppUpdateService. versionCheck fills a request with this device's ID, version name and
 * version code and posts it. It then either passes the response to the caller's callback or, when
 * there is none, shows showVersionCheckDialog, whose callback finishes the calling Activity. The
 * request and the latest response live in static fields shared by all calls, and each call
 * replaces both. The dialog compares the local version code with the server's min_version_code and
 * version_code to choose between a forced, non-cancellable prompt and an optional one.
 */
package com.quaviza.uhf.uhfAndroid.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.login.model.db.AppVersionModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.AppVersionReqModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.AppVersionRespModel;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.SDCardUtils;

public class VersionCheckUtils {

    private static final String TAG = "VersionCheckUtils";
    /**
     * Rebuilt by initReq on every versionCheck call.
     */
    private static AppVersionReqModel req;
    /**
     * Reset to an empty model before each request and replaced by the server's response in the
     * callback.
     */
    private static AppVersionRespModel resp;
    protected static HttpRequest httpRequest = HttpRequestImpl.getInstance();

    /**
     * Same as the next overload with a null callback, so a successful response leads to the
     * dialog.
     */
    public static void versionCheck(final Context context, final String url, final boolean showToastMsg) {
        versionCheck(context, url, showToastMsg, null);
    }

    public static void versionCheck(final Context context, final String url,
                                    final boolean showToastMsg, final CallBack<AppVersionRespModel> callBack) {
        // Passes false for checkMinVersionCode, so the dialog is the optional-update kind.
        versionCheck(context, url, showToastMsg, callBack, false);
    }

    public static void versionCheck(final Context context, final String url,
                                    final boolean showToastMsg, final CallBack<AppVersionRespModel> callBack, final boolean checkMinVersionCode) {
        initReq(context);
        resp=new AppVersionRespModel();
        try {
            httpRequest.post(url, req, new CallBack<AppVersionRespModel>() {
                @Override
                public void callback(AppVersionRespModel respModel) {
                    resp = respModel;
                    // A caller's callback receives every response, successful or not, and no
                    // dialog or toast is shown here.
                    if (callBack != null) {
                        callBack.callback(respModel);
                    } else {
                        if (resp.isSuccessed()) {
                            AppVersionModel appVersionModel=resp.getData();
                            showVersionCheckDialog(context, appVersionModel, new CallBack<Boolean>() {
                                @Override
                                public void callback(Boolean isMustUpdate) {
                                    // The cast requires context to be an Activity. The Activity is
                                    // finished whenever the dialog reports back, whatever the
                                    // Boolean: after a forced update and also after "立即更新" on an
                                    // optional one.
                                    Activity activity = (Activity) context;
                                    activity.finish();
                                }

                                @Override
                                public void onFail(Throwable t, String strMsg) {

                                }
                            }, showToastMsg, checkMinVersionCode);
                        } else {
                            Toast.makeText(context, "服务器内部错误:\n" + resp.getErr_Msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFail(Throwable t, String strMsg) {
                    // Without a callback, a failed request is not reported at all.
                    if (callBack != null) {
                        callBack.onFail(t, strMsg);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while posting is only printed.
            e.printStackTrace();
        }
    }

    private static void initReq(final Context context) {
        req = new AppVersionReqModel();
        // The token and request id are sent as fixed values, alongside the device and version data
        // gathered below.
        req.setAccess_token("1");
        req.setRequest_id("1");
        req.setVendor("android");
        req.setDevice_id(getDeviceId(context));
        req.setCurrent_version(getVersionName(context));
        req.setCurrent_version_code(getVersionCode(context));
    }

    /**
     * Returns the telephony device ID. The result is "" if an exception is thrown before
     * assignment, and "no device id" if the call returns null.
     */
    public static String getDeviceId(final Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceId == null) {
            deviceId = "no device id";
        }
        return deviceId;
    }

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getVersionCode(final Context context) {
        int versionCode = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "" when the package info cannot be read; otherwise it returns whatever versionName
     * holds.
     */
    public static String getVersionName(final Context context) {
        String versionNumber = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionNumber = pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionNumber;
    }

    public static void showVersionCheckDialog(final Context context, final AppVersionModel appVersionModel,
                                              final CallBack<Boolean> isMustUpdateCallBack, final boolean showToastMsg, final boolean checkMinVersionCode) {
        try {
            int versionCode = getVersionCode(context);
            // Example: min_version_code 5 against local 4 gives true; 4 against 4 gives false.
            final boolean mustUpdate = appVersionModel.getMin_version_code() > versionCode;
            AlertDialog alertDialog;
            // In forced mode the dialog appears only when mustUpdate is true; otherwise the method
            // returns without any message.
            if (checkMinVersionCode) {
                if (!mustUpdate) {
                    return;
                }
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("当前软件版本过低，请更新后再使用\n")
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without mounted storage the user is sent to the permission
                                // settings. The button still closes the dialog, and the callback
                                // is not called.
                                if (!SDCardUtils.isSDCardMounted()) {
                                    Toast.makeText(context, "请打开存储权限，之后重新进入更新", Toast.LENGTH_LONG).show();
                                    PhoneUtils.openAuthSettings(context);
                                    return;
                                }
                                Intent intent = new Intent(context, AppUpdateService.class);
                                intent.putExtra("download_url", appVersionModel.getDownload_url());
                                context.startService(intent);
                                Toast.makeText(context, "正在为您更新，请稍候", Toast.LENGTH_LONG).show();
                                isMustUpdateCallBack.callback(mustUpdate);
                            }
                        })
                        .setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // In this branch mustUpdate is always true, because the method
                                // returned earlier otherwise.
                                if (mustUpdate) {
                                    Toast.makeText(context, "您当前版本过低，无法继续使用", Toast.LENGTH_LONG).show();
                                    isMustUpdateCallBack.callback(mustUpdate);
                                }
                            }
                        }).create();
                alertDialog.setCanceledOnTouchOutside(false);
                // With both turned off, only the two buttons can close this dialog.
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else {
                // Example: version_code 10, min 5, local 7 shows this dialog with mustUpdate
                // false.
                if (appVersionModel.getVersion_code() > versionCode) {
                    alertDialog = new AlertDialog.Builder(context)
                            .setTitle("当前软件已有新版本，是否更新？")
                            .setMessage("最新版本:" + appVersionModel.getVersion_code() + "\n最低版本要求:"
                                    + appVersionModel.getMin_version_code() + "\n本机版本:" + versionCode)
                            .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!SDCardUtils.isSDCardMounted()) {
                                        Toast.makeText(context, "请打开存储权限，之后重新进入更新", Toast.LENGTH_LONG).show();
                                        PhoneUtils.openAuthSettings(context);
                                        return;
                                    }
                                    Intent intent = new Intent(context, AppUpdateService.class);
                                    intent.putExtra("download_url", appVersionModel.getDownload_url());
                                    context.startService(intent);
                                    Toast.makeText(context, "正在为您更新，请稍候", Toast.LENGTH_LONG).show();
                                    isMustUpdateCallBack.callback(mustUpdate);
                                }
                            })
                            .setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // mustUpdate is true here only when the local code is also
                                    // below the minimum. Otherwise "稍后更新" just closes the dialog
                                    // without calling back.
                                    if (mustUpdate) {
                                        Toast.makeText(context, "您当前版本过低，无法继续使用", Toast.LENGTH_LONG).show();
                                        isMustUpdateCallBack.callback(mustUpdate);
                                    }
                                }
                            }).create();
                    // This dialog keeps the default cancel behaviour, so Back or a touch outside
                    // closes it without a callback.
                    alertDialog.show();
                } else if (showToastMsg) {
                    Toast.makeText(context, "已经是最新版本客户端", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null appVersionModel, is swallowed, and the toast appears
            // only when showToastMsg is true.
            if (showToastMsg)
                Toast.makeText(context, "检查更新异常", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The body is empty, so a call does nothing.
     */
    private static void checkPermission() {
    }
}
