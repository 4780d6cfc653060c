/*
 * Creates a single attendance check-in record: it collects a description, camera photos and the
 * device's position, then uploads the photos one at a time and posts the record. onCreate loads
 * the group's configured Wi-Fi access points (by BSSID) and GPS circles from the launching intent.
 * From then on, Wi-Fi broadcasts and Baidu location callbacks keep the on-screen location text and
 * the sign-in strings up to date. The submit button checks the input, then calls sendAttachments,
 * which recurses through the photo list and finally calls sendAttendance. The record's address and
 * config id come from whichever sign-in string is set, with Wi-Fi taking priority over GPS.
 */
package com.norvoro.view.attendance;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.http.I.AttendanceAction;
import com.norvoro.model.data.AttendanceGroupConfigurationVo;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.data.AttendanceRecordVo;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.widget.NoScrollGridView;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerDeleteActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationService;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * <h2>签到记录发表</h2>
 */
public class AttendanceSendActivity extends BaseActivityNorvoro {

    /**
     * Request codes used by startActivityForResult; onActivityResult switches on them to tell the
     * camera result from the image-viewer result.
     */
    public static final int REQUEST_FOR_DELETE_IMAGE = 0x2;
    private static final int REQUEST_FOR_TAKE_PIC = 0x1;
    /**
     * Key under which the launching bundle carries the group id that is sent with the record.
     */
    private static String GROUP_ID = "GROUP_ID";
    public static final String TAKE_PHOTO_PATH = "attendance";

    private AttendanceAction attendanceAction = AttendanceActionImpl.getInstance();
    private LocationService locationService;
    private BDLocationListener bdLocationListener;
    private BroadcastReceiver mWifiReceiver;
    private UploadHandler handler = new UploadHandler();
    private AttendanceSendImageAdapter adapter;
    @ViewInject(id = R.id.gridView_forum_thread_send_image)
    private NoScrollGridView gridView;
    @ViewInject(id = R.id.attendance_desc)
    private EditText attendanceDesc;
    @ViewInject(id = R.id.location_text)
    private TextView locationText;
    @ViewInject(id = R.id.wifi_text)
    private TextView wifiText;
    @ViewInject(id = R.id.tag_container)
    private ViewGroup tagsContainer;
    @ViewInject(id = R.id.tag_scrollview)
    private HorizontalScrollView tagscrollview;

    /**
     * Path of the photo the camera app is writing. It is set before the camera starts, read once
     * in onCameraResult, and saved in onSaveInstanceState so that it survives the activity being
     * recreated while the camera is open.
     */
    private String mCameraTmpPath;
    /**
     * Latest usable fix from the location SDK, or null after a failure. checkArguments blocks
     * submission while it is null or has no address.
     */
    private BDLocation lastLocation;
    /**
     * Set when the SDK returns no location or a server-error type. checkArguments then offers the
     * permission settings screen instead of asking the user to wait.
     */
    private boolean isLocationAuthClosed;
    private long mGroupId;
    /**
     * The matched access point's name and BSSID, copied into the record only when the Wi-Fi
     * sign-in string is non-empty.
     */
    private String mWifiName;
    private String mWifiMac;
    private boolean mIsWifi;
    /**
     * Non-empty only while the connected BSSID matches a configured access point. sendAttendance
     * prefers it over mGpsSiginStr.
     */
    private String mWifiSiginStr;
    /**
     * Non-empty only after a fix falls inside a configured circle that has a place name. It is
     * cleared when a fix lands outside every circle.
     */
    private String mGpsSiginStr;
    private String mAddress;
    private String mSiginPlaceStr;
    private AttendanceAction action = AttendanceActionImpl.getInstance();
    /**
     * Created on the main thread, so runnables posted by checkWifiInfo run on the UI thread and
     * may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * True once the connected BSSID matched a configured MAC. While it is true, onReceiveLocation
     * leaves the Wi-Fi message on screen.
     */
    private boolean isSinginWifnOK = false;

    private Long mLatitude;
    private Long mLongitude;
    /**
     * Configured BSSIDs and a BSSID-to-name map. An entry is added only when both the MAC and the
     * name are non-empty.
     */
    private ArrayList<String> mWifiMacs = new ArrayList<>();
    private HashMap<String, String> mWifiMaps = new HashMap<>();
    /**
     * Configured GPS centres mapped to their address text. Coordinates arrive as integer
     * microdegrees and are divided by 1E6 before being stored.
     */
    private HashMap<LatLng, String> mPlaces = new HashMap<>();
    private ArrayList<AttendanceGroupConfigurationVo> mConfigVos = new ArrayList<>();

    private long mWifiConfigID;
    /**
     * One radius shared by every place. In onCreate each config with a non-null radius overwrites
     * it, so the last such config wins.
     */
    private Integer mRadius = AttendanceConstant.ATTENDANCE_DEFAULT_RADIUS;
    private String mUsingWifiName = "";
    /**
     * The BSSID that last matched. onReceiveLocation checks it together with isSinginWifnOK.
     */
    private String mNowUsingWifiMac = "";
    /**
     * Holds the outcome of the last circle tested by isInRadius.
     */
    private boolean isInRadius = false;
    private long mGpsConfigId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path if the activity was recreated while the camera app was
        // in front.
        if (savedInstanceState != null) {
            mCameraTmpPath = savedInstanceState.getString("CAMERA_TMP_PATH");
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attendance_send);
        locationService = new LocationService(this);
        // initBdListener schedules checkWifiInfo 1.5 s later on the main looper. By then the loop
        // below has filled mWifiMacs, even though this call comes first.
        initBdListener();
        initViews();
        queryTags();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("HISTORY_GROUP_INFOS_BUNLE");
            if (bundle != null) {
                mWifiConfigID = bundle.getLong("WIFI_CONFIG_ID");
                mGpsConfigId =bundle.getLong("GPS_CONFIG_ID");

                AttendanceGroupVo selectedGroupInfos = (AttendanceGroupVo) bundle.getSerializable("SELECTED_GROUP_INFOS");
                if (selectedGroupInfos != null) {
                    AttendanceGroupConfigurationVo[] configVoList = selectedGroupInfos.getConfigVoList();
                    if (configVoList != null) {
                        // Only the Wi-Fi lists and mConfigVos are reset here; mPlaces is filled
                        // without a prior clear.
                        mWifiMacs.clear();
                        mWifiMaps.clear();
                        mConfigVos.clear();
                        for (int i = 0; i < configVoList.length; i++) {
                            AttendanceGroupConfigurationVo vo = configVoList[i];
                            // A config can add both a Wi-Fi entry and a place. Neither branch
                            // excludes the other.
                            if (!TextUtils.isEmpty(vo.getWifiMac()) && !TextUtils.isEmpty(vo.getWifiName())) {
                                mWifiMacs.add(vo.getWifiMac());
                                mWifiMaps.put(vo.getWifiMac(), vo.getWifiName());
                            }
                            if (vo.getRadius() != null) {
                                mRadius = vo.getRadius();
                            }

                            mConfigVos.add(vo);

                            //存入每一个place
                            if (vo.getLatitude() != null && vo.getLongitude() != null && !TextUtils.isEmpty(vo.getAddress())) {
                                Long latitude = vo.getLatitude();
                                Long longitude = vo.getLongitude();
                                // Converts microdegrees to degrees. For example, 39915000 becomes
                                // 39.915.
                                double lat = latitude / 1E6d;
                                double lon = longitude / 1E6d;
                                mPlaces.put(new LatLng(lat, lon), vo.getAddress());
                            }
                        }
                    }
                }
            }

        }
    }

    private void queryTags() {
        action.queryTagByUser(new CallBack<String[]>() {
            @Override
            public void callback(String[] objects) {
                // Clears earlier tags before adding new ones. If the list is null or empty, the
                // scroll view's visibility is left as it was.
                tagsContainer.removeAllViews();
                if (objects != null && objects.length > 0) {
                    tagscrollview.setVisibility(View.VISIBLE);
                    for (String tag : objects) {
                        Button button = new Button(AttendanceSendActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        button.setLayoutParams(layoutParams);
                        button.setTextSize(14f);
                        button.setTextColor(Color.BLACK);
                        button.setBackgroundResource(R.drawable.about_mm_title_btn_normal);
                        // The margins are set after setLayoutParams on the same params object, so
                        // addView still picks them up.
                        layoutParams.setMargins(5, 10, 5, 10);
                        button.setText(tag);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // Inserting at index 0 reverses the order. Tags [A, B, C] are shown as C,
                        // B, A.
                        tagsContainer.addView(button, 0);
                    }
                }

            }

            // A failed tag query leaves the container untouched.
            @Override
            public void onFail(Throwable t, String strMsg) {

            }
        });
    }

    private void initBdListener() {
        bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                AttendanceSendActivity.this.onReceiveLocation(location);
            }
        };

        // Wi-Fi on/off changes re-run the BSSID check. Any state other than enabled drops the
        // Wi-Fi sign-in so that GPS can take over.
        IntentFilter intentFilter = new IntentFilter(
                WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(mWifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int wifiState = intent.getExtras().getInt(
                        WifiManager.EXTRA_WIFI_STATE);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        try {
                            checkWifiInfo();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        isSinginWifnOK = false;
                        mWifiSiginStr = "";
                        locationText.setText("定位中...");
                        break;
                }
            }
        }, intentFilter);

        // Runs once at start-up as well, because the receiver only reacts to state changes.
        try {
            checkWifiInfo();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void onReceiveLocation(BDLocation location) {
        // A null location or a server-error type is treated as location permission being off,
        // which sets isLocationAuthClosed.
        if (location != null && location.getLocType() != BDLocation.TypeServerError) {
            int locType = location.getLocType();
            switch (locType) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                    lastLocation = location;

                    // When connected to a configured access point, the fix is stored but the Wi-Fi
                    // message stays on screen and mGpsSiginStr is left unchanged.
                    if (mWifiMacs.contains(mNowUsingWifiMac) && isSinginWifnOK) {
                        //说明使用的wifi,不用去处理地址信息
                    } else {
                        if (location.getAddrStr() != null) {
                            //判断是否在新的定位范围内
                            if (isInRadius(location,mPlaces)) {
                                // If the matched place name is empty, only the street address is
                                // shown and mGpsSiginStr keeps its earlier value.
                                if (!TextUtils.isEmpty(mSiginPlaceStr)) {
                                    mGpsSiginStr = "GPS：" + mSiginPlaceStr + "考勤区";
                                    locationText.setText("您已进入 GPS：" + mSiginPlaceStr + "考勤区");
                                } else {
                                    locationText.setText(location.getAddrStr());
                                }

                                locationText.setVisibility(View.VISIBLE);
                            } else {
                                mGpsSiginStr = "";
                                locationText.setText(location.getAddrStr());
                            }
                        } else {
                            locationText.setText("定位中...");
                        }
                    }
                    break;
                // These error codes clear lastLocation, so submission stays blocked until a later
                // good fix. Each shows a toast.
                case 62:
                    toast("无法获取有效定位依据导致定位失败");
                    lastLocation = null;
                    break;
                case 63:
                    lastLocation = null;
                    toast("定位失败，请检查网络是否通畅");
                    break;
                case 162:
                case 505:
                    lastLocation = null;
                    toast("定位服务器异常");
                    break;
                // Any other type leaves lastLocation as it was.
                default:
                    break;
            }
            // Reached for every non-null, non-server-error fix, including the error cases above,
            // so the permission flag is cleared.
            isLocationAuthClosed = false;
        } else {
            lastLocation = null;
            isLocationAuthClosed = true;
            toast("定位失败，请前往设置页面打开定位权限");
        }
    }

    private void initViews() {
        adapter = new AttendanceSendImageAdapter(this,null,9);
        adapter.setOnAddButtonClickedListener(new AttendanceSendImageAdapter.OnAddButtonClickedListener() {
            @Override
            public void onAddButtonClicked() {

                startTakePic();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the pager with the current paths and the tapped index. The deletions it
                // returns are applied in onActivityResult under REQUEST_FOR_DELETE_IMAGE.
                Intent intent = new Intent(AttendanceSendActivity.this, ImagePagerDeleteActivity.class);
                intent.putExtra("image_urls", (ArrayList<String>) adapter.getList());
                intent.putExtra("image_index", position);
               startActivityForResult(intent, REQUEST_FOR_DELETE_IMAGE);

               overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            }
        });
        gridView.setAdapter(adapter);


        locationText.setText("定位中...");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendanceSendActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkArguments()) {
                    return;
                }

                // Copies the adapter list into a new LinkedList. sendAttachments removes items
                // from the head of this copy, and the copy keeps that from touching the adapter's
                // data.
                List<String> urlLocalPath = new LinkedList<>(adapter.getList() == null ? new LinkedList<String>() : adapter.getList());

                // Starts the chain with totalSize fixed at the number of photos and an empty list
                // that collects server-side paths. With no photos, sendAttachments goes straight
                // to sendAttendance.
                sendAttachments((CustomProgressDialog) DialogUtils.createProgressDialog(
                                AttendanceSendActivity.this,
                                "正在准备上传文件"),
                        urlLocalPath,
                        urlLocalPath.size(), new ArrayList<String>(),
                        lastLocation);

            }
        });

        // Keeps only the first existing filter and adds the emoji filter. The field must already
        // have at least one filter from its layout, otherwise indexing [0] throws.
        attendanceDesc.setFilters(new InputFilter[]{attendanceDesc.getFilters()[0],new EmojiFilter()});

        Intent intent = this.getIntent();
        if (intent != null){

            Bundle bundle = intent.getBundleExtra("HISTORY_GROUP_INFOS_BUNLE");
            if (bundle != null){
                // The group id is read from the same bundle that onCreate parses for the config
                // ids.
                mGroupId = bundle.getLong(GROUP_ID);
            }
        }


    }

    private boolean checkArguments() {
        if (StringUtils.isEmpty(attendanceDesc.getText().toString())) {
            toast("请输入考勤内容");
            return false;
        }
        // A location without an address cannot be sent, because sendAttendance may use getAddrStr
        // as the address.
        if (lastLocation == null || !lastLocation.hasAddr()) {
            if (isLocationAuthClosed) {
                DialogUtils.createConfirmDialog(this, "提示", "应用的定位权限已被关闭，是否进入设置页面打开定位权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            PhoneUtils.openAuthSettings(AttendanceSendActivity.this);
                            toast("请打开权限管理中的定位权限");
                        }
                    }
                }).show();
            } else {
                toast("请等待定位完成");
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the record from the current sign-in state and posts it. The location and uploaded
     * paths are captured, so a retry reuses them without uploading again, but it re-reads the
     * description and sign-in strings.
     */
    private void sendAttendance(final CustomProgressDialog dialog, final List<String> paths, final BDLocation location) {
        // The dialog cannot be cancelled, so the user cannot back out of the dialog while the
        // request is in flight.
        dialog.setCancelable(false);
        String desc = attendanceDesc.getText().toString();

        AttendanceRecordVo vo = new AttendanceRecordVo();

        // Priority is Wi-Fi, then GPS, then the raw street address. Only the first two attach a
        // config id.
        if (!TextUtils.isEmpty(mWifiSiginStr)) {
            vo.setAddress(mWifiSiginStr);
            vo.setWifiName(mWifiName);
            vo.setWifiMac(mWifiMac);
            vo.setConfigId(mWifiConfigID);

        } else if (!TextUtils.isEmpty(mGpsSiginStr)) {
            vo.setAddress(mGpsSiginStr);
            vo.setConfigId(mGpsConfigId);

        } else {
            vo.setAddress(location.getAddrStr());
        }

        // Scales degrees to microdegrees and truncates toward zero. For example, 39.9150007
        // becomes 39915000.
        vo.setLatitude(((long) (location.getLatitude() * 1E6)));
        vo.setLongitude(((long) (location.getLongitude() * 1E6)));
        vo.setRecordDesc(desc);
        vo.setAttachmentUrl(paths.toArray(new String[paths.size()]));
        vo.setGroupId(mGroupId);

        dialog.setMessage("正在提交签到记录");
        Map<String, Object> map = new HashMap<>();
        map.put("attendanceRecordVo", vo);

        dialog.show();
        attendanceAction.sendAttendance(map, new CallBack<AppRespVo>() {

            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    toast("打卡成功");
                    dialog.dismiss();
                    setResult(RESULT_OK);
                    AttendanceSendActivity.this.finish();
                }
                else {
                    // getResult is concatenated into a string, so a null result becomes "null" and
                    // falls through to the retry dialog. Only a result of 0 finishes with
                    // RESULT_SIGIN_FAILD.
                    if (TextUtils.equals("0",appRespVo.getResult()+"")){
                        dialog.dismiss();
                        toast(appRespVo.getMsg());
                        setResult(AttendanceConstant.RESULT_SIGIN_FAILD);
                        finish();
                    }
                    else {
                        dialog.dismiss();
                        // Declining the retry leaves the activity open, with the dialog already
                        // dismissed.
                        DialogUtils.createConfirmDialog(AttendanceSendActivity.this, "注意", "提交考勤记录失败:" + StringUtils.trimToEmpty(appRespVo.getMsg()) + "\n是否重试?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    sendAttendance(dialog, paths, location);
                                }
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                dialog.dismiss();
                DialogUtils.createConfirmDialog(AttendanceSendActivity.this, "注意", "提交考勤记录失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sendAttendance(dialog, paths, location);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Uploads the head of urlLocalPath, then calls itself for the rest. paths accumulates the
     * server paths in upload order, and totalSize never changes, so the progress can be derived
     * from how many items remain.
     */
    private void sendAttachments(final CustomProgressDialog dialog, final List<String> urlLocalPath, final int totalSize,
                                 final List<String> paths, final BDLocation location) {
        if (urlLocalPath.size() == 0 || totalSize == 0) {
            sendAttendance(dialog, paths, location);
            return;
        }
        // The progress index is totalSize minus the remaining count plus one. With 3 photos and 2
        // left, it shows 2/3.
        dialog.setMessage("正在上传第" + (totalSize - urlLocalPath.size() + 1) + "/" + totalSize + "张图片");
        if (!dialog.isShowing()) {
            dialog.show();
        }
        final String url = urlLocalPath.get(0);
        File file = new File(url);
        File tmp = getCacheDir();
        if (tmp.exists()) {
            try {
                // Every upload reuses the same cache file. This works only because each upload
                // starts after the previous callback has returned.
                final File t = new File(tmp.getAbsolutePath().concat(File.separator).concat("uploadTmp.jpg"));
                t.createNewFile();
                // If creation or compression throws, file still points at the original photo,
                // which is then uploaded uncompressed.
                BitmapUtils.compressPic(1228800, new File(url), t, Bitmap.CompressFormat.JPEG);
                file = t;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        attendanceAction.uploadAttachmentFile(file, new CallBack<AppRespVo<UploadFileResp>>() {
            @Override
            public void callback(AppRespVo<UploadFileResp> appRespVo) {
                if (appRespVo.isSuccess()) {
                    // The head is removed only on success, so a retry re-uploads the same image.
                    urlLocalPath.remove(0);
                    UploadFileResp obj = appRespVo.getObj();
                    paths.add(obj.getFilePath());
                    // The chain continues only while the dialog is showing. If the dialog has been
                    // dismissed, no further photos are uploaded and the record is not posted.
                    if (dialog.isShowing()) {
                        sendAttachments(dialog, urlLocalPath, totalSize, paths, location);
                    }
                } else {
                    // A non-success response goes through the same retry dialog, with a null
                    // throwable.
                    onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                dialog.dismiss();
                DialogUtils.createConfirmDialog(AttendanceSendActivity.this, "注意", "上传图片第" + (totalSize - urlLocalPath.size() + 1) + "失败，是否重试?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sendAttachments(dialog, urlLocalPath, totalSize, paths, location);
                        }
                    }
                }).show();
            }
        });
    }


    private void startTakePic() {
        Intent takePic = new Intent("android.media.action.IMAGE_CAPTURE");
        // Prefers the app-specific external pictures directory. If it is unavailable, falls back
        // to a subdirectory of internal storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir().getAbsolutePath().concat(File.separator).concat(TAKE_PHOTO_PATH));
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        String timeStamp = DateFormatPattern.formatImgFilename(new Date());
        String imageFileName = "IMG_".concat(timeStamp).concat(".jpg");
        File file = new File(dir.getAbsolutePath().concat(File.separator).concat(imageFileName));
        // The authority must match a FileProvider declared for this package with that suffix. The
        // camera writes through this content URI rather than a raw file path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        mCameraTmpPath = file.getAbsolutePath();
        takePic.putExtra(
                MediaStore.EXTRA_OUTPUT,
                uri);

        startActivityForResult(takePic, REQUEST_FOR_TAKE_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FOR_TAKE_PIC:
                onCameraResult(resultCode, data);
                break;

            case REQUEST_FOR_DELETE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // Keeps every item whose index is not in the returned list. For [a, b, c] with
                    // deleted [1], the result is [a, c].
                    ArrayList<Integer> deleted_positions = data.getIntegerArrayListExtra("deleted_positions");
                    if(deleted_positions != null && !deleted_positions.isEmpty())
                    {
                        List<String> urls = new ArrayList<>();
                        List<String> raw_urls = adapter.getList();
                        for (int i = 0; i < raw_urls.size(); i++) {
                            if(!deleted_positions.contains(i))
                            {
                                urls.add(raw_urls.get(i));
                            }
                        }
                        adapter.setList(urls);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void onCameraResult(int resultCode, Intent data) {
        // A cancelled capture leaves mCameraTmpPath set, so the same path is overwritten by the
        // next startTakePic.
        if (resultCode != RESULT_OK) {
            return;
        }

        String path = mCameraTmpPath;

        mCameraTmpPath = null;
        // Builds a new list rather than changing the adapter's own list in place.
        List<String> imgUrls =new ArrayList<>(adapter.getList() == null ? new ArrayList<String>(): adapter.getList());
        imgUrls.add(path);
        adapter.setList(imgUrls);
        adapter.notifyDataSetChanged();

        // Tells the media scanner about the new JPEG so that it becomes visible to other apps.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CAMERA_TMP_PATH", mCameraTmpPath);
    }

    private static class UploadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only between onStart and onStop. The matching unregister and stop
        // happen in onStop.
        locationService.start();
        locationService.registerListener(bdLocationListener);
    }

    /**
     * 获取当前的Mac地址
     */
    private void checkWifiInfo() throws InterruptedException {
        // After a 1.5 s delay, compares the connected BSSID with the configured MACs and switches
        // between the Wi-Fi message and "locating". Nothing happens if no MACs are configured.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mWifiMacs.size() > 0 && mWifiMacs != null) {
                    WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
                    WifiInfo wifiinfo = wifiMgr.getConnectionInfo();
                    String macAddress = wifiinfo.getBSSID();
                    String wifiName = compareWifiMac(mWifiMacs, macAddress);
                    if (!TextUtils.isEmpty(wifiName)) {
                        isSinginWifnOK = true;
                        mNowUsingWifiMac = macAddress;
                        mUsingWifiName = wifiName;
                        mWifiName = wifiName;
                        mWifiMac = macAddress;
                        // Stores the text sent as the record's address when signing in by Wi-Fi.
                        mWifiSiginStr = "wifi：" + wifiName + "考勤区";
                        locationText.setText("您已进入 wifi：" + wifiName + "考勤区");
                    } else {
                        mWifiSiginStr = "";
                        locationText.setText("定位中...");
                    }
                }
            }
        }, 1500);
    }

    /**
     * Returns the configured name for the BSSID, or "" when it is not listed. The match is exact
     * string equality, so letter case must match the configuration.
     */
    private String compareWifiMac(ArrayList<String> mWifiMacs, String macAddress) {
        boolean isContain = mWifiMacs.contains(macAddress);
        if (isContain) {

            return mWifiMaps.get(macAddress);

        } else {
            return "";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //取消监听 SDK
        locationService.unregisterListener(bdLocationListener);
        //停止服务
        locationService.stop();
    }

    /**
     * 判断在不在radius范围内
     */
    private boolean isInRadius(BDLocation bdLocation,Map<LatLng,String> placeMap){

        Set<LatLng> keySet = placeMap.keySet();
        for (LatLng latLng : keySet) {
            String place = placeMap.get(latLng);

            isInRadius = SpatialRelationUtil.isCircleContainsPoint(latLng, mRadius,
                    new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
            if (isInRadius){
                mSiginPlaceStr = place;
                return true;
            }
            else {
                mSiginPlaceStr = "";
            }
        }
       // Reached only after every circle missed, or when there are no places. In that case it
       // returns the field's current value.
       return isInRadius;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the Wi-Fi receiver that initBdListener registered in onCreate.
        if (mWifiReceiver != null) {
            unregisterReceiver(mWifiReceiver);
        }
    }

}
