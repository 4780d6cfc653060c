/*
 * Downloads an APK from the URL in the start intent, shows its progress in a custom notification,
 * and opens the system installer only if the archive has this app's package name and the same
 * signing certificates as the installed app. onStartCommand runs the steps in order: it derives
 * the file name, prepares the target path, posts the notification and starts the download. The
 * FinalHttp callbacks then update or cancel that notification and stop the service. If the
 * download fails on Android 8.0 (API 26) or later, the same URL is queued again through the system
 * DownloadManager, and its id and file name are saved in shared preferences.
 */
package com.quaviza.uhf.uhfAndroid.setting;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.SDCardUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import newui.ui.reception.DownloadMangerReceiver;

public class AppUpdateService extends Service {

    private static final String TAG = "AppUpdateService";
    /**
     * APK下载链接地址
     **/
    private String downloadUrl = "";
    /**
     * 下载后存放地址
     **/
    private String saveFilePath = "";
    /**
     * 文件名称
     **/
    private String fileName = "";
    /**
     * 最终下载的文件
     **/
    private File file;
    /**
     * 网络访问类
     **/
    private FinalHttp finalHttp;
    /**
     * 通知管理器
     **/
    private NotificationManager manager;
    /**
     * 通知
     **/
    private Notification notification;
    /**
     * 通知ID
     **/
    private int notificationId = 1;
    private DownloadMangerReceiver mDownloadMangerReceiver;
    /**
     * 下载进度
     **/
    private int progress = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 此方法意图是上级Activity为我们提供的数据
        downloadUrl = intent.getStringExtra("download_url");
        // The substring starts at the last slash, so the slash is kept: "a/b/update.apk" gives
        // "/update.apk". A URL with no slash makes lastIndexOf return -1, and substring then
        // throws. The name must be set before initFile, which builds saveFilePath from it.
        fileName = TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        // 初始化文件
        initFile();
        // 判断下载路径是否为空
        if (!TextUtils.isEmpty(downloadUrl)) {
            // 初始化通知
            initNotification();
            // 下载文件
            download();
        } else {
            // This branch does not call stopSelf, so the service stays started.
            Toast.makeText(this, "下载链接不存在", Toast.LENGTH_SHORT).show();
        }
        // If the process is killed before stopSelf, the system restarts the service with this same
        // intent, and initFile then deletes the partial file so the download starts over.
        return START_REDELIVER_INTENT;
    }

    /**
     * Description: 初始化文件
     */
    private void initFile() {
        /**获取外置存储文件目录 **/
        if (SDCardUtils.isSDCardMounted()) {
            // The path is the Downloads directory from SDCardUtils, then a separator, then
            // fileName. For example, dir + "/" + "/update.apk". With no mounted card, saveFilePath
            // keeps its earlier value, which is empty on a first start.
            saveFilePath = SDCardUtils.getSDCardFilePath(this, Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + fileName;
        }
        file = new File(saveFilePath);
        // 既然文件已经存在那么直接覆盖一个新的就好了
        if (file.exists()) {
            // Removing an earlier copy makes every start write a new file at the same path.
            file.delete();
        }
    }


    /**
     * Description: 初始化通知
     */
    private void initNotification() {
        // initNotification must run before download, because the download callbacks use manager
        // and notification.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The custom layout holds a determinate progress bar that starts at 0 of 100.
        notification = new Notification(R.drawable.login_welcome_logo,
                "正在下载...", System.currentTimeMillis());
        // 更新的进度
        notification.contentView = new RemoteViews(getPackageName(),
                R.layout.update_notification);
        // 进度条
        notification.contentView.setProgressBar(
                R.id.progressBar_download_notification, 100, 0, false);
        // Posting under notificationId lets later notify calls with the same id replace this
        // notification and cancel(notificationId) remove it.
        manager.notify(notificationId, notification);
    }

    /**
     * Description: 下载文件
     */
    private void download() {
        // 更新下载进度
        finalHttp = new FinalHttp();
        // The callbacks check and install the field file, which points at saveFilePath, not the
        // File passed to onSuccess.
        finalHttp.download(downloadUrl, saveFilePath, false, new AjaxCallBack<File>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. With a count of 0, the float
                // division gives NaN or infinity, and Math.round turns these into 0 or
                // Integer.MAX_VALUE.
                progress = Math.round((float) current / (float) count * 100);
                notification.contentView.setProgressBar(
                        R.id.progressBar_download_notification, 100, progress,
                        false);
                notification.contentView.setTextViewText(
                        R.id.textView_download_notification, "下载进度：" + progress
                                + "%");
                // Re-posting under the same id replaces the notification, so the bar and the
                // percentage text advance together.
                manager.notify(notificationId, notification);
            }

            @Override
            public void onSuccess(File t) {
                super.onSuccess(t);
                // An archive that fails the check is deleted and its notification removed, and it
                // is never handed to the installer.
                if (!isSameAppArchive(file)) {
                    manager.cancel(notificationId);
                    file.delete();
                    Toast.makeText(AppUpdateService.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "apk package or signature mismatch");
                    stopSelf();
                    return;
                }
                // 自动跳转到安装
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from a Service context
                // rather than an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(intent);
                manager.cancel(notificationId);
                stopSelf();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The cancel is wrapped so that an exception there cannot skip the fallback and
                // stopSelf below.
                try {
                    manager.cancel(notificationId);
                }catch (Exception e){

                }
                // From API 26 the failure is retried through DownloadManager, which runs in the
                // system, so the stopSelf below does not end it. Older versions only report
                // errorNo and strMsg.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    redwnload();
                }else {
                    Toast.makeText(AppUpdateService.this, "下载失败，errorNo:" + errorNo + ";strMsg:" + strMsg, Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "errorNo:" + errorNo + ";strMsg:" + strMsg);
                }
                stopSelf();
            }
        });

    }
    /**
     * Returns true only when the archive can be parsed, declares this app's package name, and has
     * a certificate set equal to the installed app's. Comparing HashSets ignores order and
     * duplicates. Any exception yields false.
     */
    private boolean isSameAppArchive(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Queues downloadUrl to this app's external files Downloads folder under fileName, over Wi-Fi
     * or mobile data. The system notification appears only on completion, and the download is
     * hidden from the Downloads app.
     */
    private void redwnload() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 是否在通知栏显示下载中的进度
        request.setShowRunningNotification(false);
        // 下载显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        // 设置保存路径
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        // 将下载请求加入下载队列
        long downloadId = downloadManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The id is stored as a decimal string (for example 42 becomes "42") along with the file
        // name, so both remain after this service stops.
        SharedPreferencesUtils.saveValue("UPDATE_ID",downloadId+"");
        SharedPreferencesUtils.saveValue("UPDATE_file",fileName);
    }
}
