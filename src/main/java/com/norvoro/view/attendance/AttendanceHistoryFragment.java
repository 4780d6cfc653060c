/*
 * Shows one attendance group's history list for a chosen date and drives the sign-in footer, whose
 * button shows a clock ticking from the server's time. Group data comes from the hosting
 * activity's intent in onCreate and is refreshed later by queryConfigInfo. Both paths fill the
 * shared Wi-Fi and place collections. Wi-Fi broadcasts, checkWifiInfo and location callbacks then
 * decide whether the footer shows a matched Wi-Fi network or the current address, with a Wi-Fi
 * match taking precedence. mBundle gathers group, role and config ids and is handed to the sign-in
 * activity when the button is pressed.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.norvoro.model.response.AttendanceGroupInfoResp;
import com.norvoro.model.response.AttendanceListResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.GroupNameObservable;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.LocationService;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import net.tsz.afinal.annotation.view.ViewInject;

import org.apache.commons.lang.time.DateUtils;

public class AttendanceHistoryFragment extends BaseFragmentCx implements Observer {
    /**
     * Request code for the sign-in screen; onActivityResult uses it to tell that result apart from
     * the import-history result.
     */
    private static final int REQUEST_FOR_SEND_ATTENDANCE = 1;
    @ViewInject(id = R.id.attendance_history_fragment_recycle_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.attendance_history_fragment_swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;
    private AttendanceHistoryAdapter attendanceHistoryAdapter;
    private View headerView;
    private View footerView;
    private TextView myName;
    private TextView myGroupName;
    private TextView searchDate;
    private Button signBtn;
    private long mGroupRole;
    private String mGroupName;
    private Long mGroupId;
    private TextView signAddress;
    private TextView signWifi;
    private String mSiginPlaceStr;
    private View footerViewLine;
    /**
     * Configured access-point MACs, kept in step with mWifiMaps, which maps each MAC to its Wi-Fi
     * name; a MAC is added only when both MAC and name are non-empty.
     */
    ArrayList<String> mWifiMacs = new ArrayList<>();
    HashMap<String, String> mWifiMaps = new HashMap<>();
    private BroadcastReceiver mWifiReceiver;
    /**
     * Attendance places keyed by their centre point, with the address as value; isInRadius walks
     * this map.
     */
    private HashMap<LatLng, String> mPlaces = new HashMap<>();

    /**
     * Self-rescheduling clock: each call shows the given time on the sign button, then queues the
     * next call one second later with a date one second on. The time therefore counts from the
     * server time passed in, not from the device clock. For example, 08:59:59 is followed by
     * 09:00:00. A null date stops the chain.
     */
    private void startShowTime(final Date date) {
        if (date == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                signBtn.setText("考勤打卡\n" + (new SimpleDateFormat(DateFormatPattern.HHmmss).format(date)));
            }
        });
        // Tagged with mClockToken so refreshList can cancel just the clock chain before starting a
        // new one.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                startShowTime(new Date(date.getTime() + 1000));
            }
        }, mClockToken, SystemClock.uptimeMillis() + 1000);
    }

    private void stopShowTime() {
        // A null token removes every pending runnable on the handler, so this also drops any
        // queued Wi-Fi check, not only the clock.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Group chosen in the previous screen; when null, neither queryConfigInfo path runs.
     */
    private AttendanceGroupVo mVo;
    ArrayList<AttendanceGroupConfigurationVo> mConfigVos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the group the previous screen put in the activity intent. It copies the group,
        // role, config ids and group id into mBundle, and builds the Wi-Fi and place collections
        // from the group's config list.
        mPlaces.clear();
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("SELECTED_GROUP_INFOS_BUNLE");
            if (bundle != null) {
                mVo = (AttendanceGroupVo) bundle.getSerializable("SELECTED_GROUP_INFOS");
                if (mVo != null) {
                    // mBundle is what the sign-in activity receives, so each value it needs is
                    // copied across here.
                    mBundle.putSerializable("SELECTED_GROUP_INFOS", mVo);
                    mGroupRole = bundle.getLong("GROUP_ROLE", 0L);
                    mBundle.putLong("WIFI_CONFIG_ID", bundle.getLong("WIFI_CONFIG_ID", 0L));
                    mBundle.putLong("GPS_CONFIG_ID", bundle.getLong("GPS_CONFIG_ID", 0L));
                    String groupName = mVo.getGroupName();
                    if (!TextUtils.isEmpty(groupName)) {
                        mGroupName = groupName;
                    }
                    mGroupId = mVo.getId();
                    mBundle.putLong("GROUP_ID", mGroupId);
                    AttendanceGroupConfigurationVo[] vos = mVo.getConfigVoList();
                    if (vos != null) {
                        mWifiMaps.clear();
                        mConfigVos.clear();
                        for (int i = 0; i < vos.length; i++) {
                            AttendanceGroupConfigurationVo vo = vos[i];
                            if (!TextUtils.isEmpty(vo.getWifiMac()) && !TextUtils.isEmpty(vo.getWifiName())) {
                                mWifiMaps.put(vo.getWifiMac(), vo.getWifiName());
                                mWifiMacs.add(vo.getWifiMac());
                            }
                            if (vo != null && vo.getRadius() != null) {
                                // The radius from the last config entry that has one wins; entries
                                // without a radius leave the default.
                                mRadius = vo.getRadius();
                            }
                            mConfigVos.add(vo);
                            if (vo.getLatitude() != null && vo.getLongitude() != null && !TextUtils.isEmpty(vo.getAddress())) {
                                Long latitude = vo.getLatitude();
                                Long longitude = vo.getLongitude();
                                // Coordinates are stored as integers scaled by one million, so
                                // 39904200 becomes 39.9042 degrees.
                                double lat = latitude.longValue() / 1000000.0;
                                double lng = longitude.longValue() / 1000000.0;
                                mPlaces.put(new LatLng(lat, lng), vo.getAddress());
                            }
                        }
                    }
                }
            }
        }
        // The listener only forwards to the fragment's own onReceiveLocation. onStart registers it
        // and onStop unregisters it.
        locationService = new LocationService(getActivity());
        bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                AttendanceHistoryFragment.this.onReceiveLocation(bdLocation);
            }
        };
        // Listens for Wi-Fi being switched on or off. Enabled or enabling triggers a delayed
        // network match. Any other state clears the Wi-Fi flag and puts the footer back to showing
        // the locating text.
        IntentFilter mWifiFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getExtras().getInt(WifiManager.EXTRA_WIFI_STATE)) {
                    case WifiManager.WIFI_STATE_ENABLED:
                    case WifiManager.WIFI_STATE_ENABLING:
                        try {
                            checkWifiInfo();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        isSinginWifnOK = false;
                        signWifi.setVisibility(View.GONE);
                        signAddress.setVisibility(View.VISIBLE);
                        signAddress.setText("定位中...");
                        break;
                }
            }
        };
        // Registered against the activity here and unregistered in onDestroy, so the receiver
        // lives as long as the fragment.
        getActivity().registerReceiver(mWifiReceiver, mWifiFilter);
    }

    private LocationService locationService;
    private BDLocationListener bdLocationListener;
    /**
     * Last location with a usable type; a null fix or server error returns before this is
     * replaced.
     */
    private BDLocation lastSuccessLocation;

    /**
     * Updates the footer address from a location fix. For GPS, offline and network fixes, the
     * address view is only rewritten when no configured Wi-Fi is currently matched. Inside a
     * configured place it shows the place name, otherwise the reported address, or the locating
     * text when the address is null. Network and criteria errors only raise a toast.
     */
    private void onReceiveLocation(BDLocation location) {
        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
            toast("定位失败，您可能拒绝了应用的定位权限");
            return;
        }
        lastSuccessLocation = location;
        switch (location.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeOffLineLocation:
            case BDLocation.TypeNetWorkLocation:
                // a matched attendance wifi takes precedence over the location text
                if (!mWifiMacs.contains(mNowUsingWifiMac) || !isSinginWifnOK) {
                    signWifi.setVisibility(View.GONE);
                    signAddress.setVisibility(View.VISIBLE);
                    if (lastSuccessLocation.getAddrStr() != null) {
                        if (isInRadius(lastSuccessLocation, mPlaces)) {
                            if (!TextUtils.isEmpty(mSiginPlaceStr)) {
                                signAddress.setText("您已进入 GPS：" + mSiginPlaceStr + "考勤区");
                            } else {
                                signAddress.setText(location.getAddrStr());
                            }
                            signAddress.setVisibility(View.VISIBLE);
                        } else {
                            signAddress.setText(location.getAddrStr());
                            signAddress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        signAddress.setText("定位中...");
                        signAddress.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case BDLocation.TypeNetWorkException:
                toast("定位失败，请检查网络是否通畅");
                break;
            case BDLocation.TypeCriteriaException:
                toast("无法获取有效定位依据导致定位失败");
                break;
            default:
                break;
        }
    }

    /**
     * Result of the latest circle test, overwritten by every isInRadius iteration.
     */
    private boolean isInRadius = false;
    /**
     * Starts at the shared default and is replaced by any radius found in the config list in
     * onCreate.
     */
    private Integer mRadius = AttendanceConstant.ATTENDANCE_DEFAULT_RADIUS;
    /**
     * True while the footer shows a matched Wi-Fi network; set optimistically in checkWifiInfo and
     * cleared when no match is found or Wi-Fi goes off.
     */
    private boolean isSinginWifnOK = false;
    /**
     * Id of the config entry without coordinates, found in queryConfigInfo and passed on through
     * mBundle.
     */
    private Long mWifiConfigId;
    /**
     * Id of the config entry without Wi-Fi MAC and name, found in queryConfigInfo and passed on
     * through mBundle.
     */
    private Long mGpsConfigId;

    /**
     * Returns at the first place whose circle of mRadius contains the location and remembers that
     * place's address in mSiginPlaceStr. If no place matches, mSiginPlaceStr ends as "". With an
     * empty map the loop never runs and the result is false.
     */
    private boolean isInRadius(BDLocation location, HashMap<LatLng, String> places) {
        Iterator<LatLng> iter = places.keySet().iterator();
        while (iter.hasNext()) {
            LatLng key = iter.next();
            String val = places.get(key);
            // The field isInRadius is updated as a side effect on each iteration, so after a miss
            // it holds false.
            isInRadius = SpatialRelationUtil.isCircleContainsPoint(key, mRadius, new LatLng(location.getLatitude(), location.getLongitude()));
            if (isInRadius) {
                mSiginPlaceStr = val;
                return true;
            } else {
                mSiginPlaceStr = "";
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are injected before initView runs, because initView uses recyclerView and
        // swipeRefreshLayout.
        View rootView = inflater.inflate(R.layout.attendance_history_fragment, null);
        BaseFragmentActivityCx.initInjectedView(this, rootView);
        initView(recyclerView, rootView);
        LoginResp loginInfo = ClientDataDao.getInstance().getLoginInfo();
        if (!TextUtils.isEmpty(mGroupName)) {
            myGroupName.setText("分组：" + mGroupName);
        } else {
            myGroupName.setText("未分组");
        }
        // Registers for group-name changes; update rewrites the header label. Removed again in
        // onDestroy.
        GroupNameObservable.getInstance().addObserver(this);
        myName.setText(loginInfo.getName());
        return rootView;
    }

    /**
     * Builds the list with a separate header, holding name, group and date, and a footer, holding
     * the sign button, location and Wi-Fi. It loads today's records and wires every click handler.
     * Finally it asks for fresh group config on a background thread.
     */
    private void initView(RecyclerView recyclerView, View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        headerView = View.inflate(getActivity(), R.layout.attendance_history_header, null);
        footerView = View.inflate(getActivity(), R.layout.attendance_history_sign_button, null);
        signBtn = (Button) footerView.findViewById(R.id.sign_btn);
        signAddress = (TextView) footerView.findViewById(R.id.sign_location);
        signWifi = (TextView) footerView.findViewById(R.id.sign_wifi);
        signAddress.setText("定位中...");
        signWifi.setVisibility(View.GONE);
        footerViewLine = footerView.findViewById(R.id.history_sign_line);
        searchDate = (TextView) headerView.findViewById(R.id.attendance_history_header_search_date);
        // The header date text doubles as the query key; swipe refresh and activity results read
        // it back to reload the same day.
        String dateStr = DateFormatPattern.formatyyyyMMdd(new Date());
        searchDate.setText(dateStr);
        refreshList(dateStr);
        myName = (TextView) headerView.findViewById(R.id.attendance_history_header_my_name);
        myGroupName = (TextView) headerView.findViewById(R.id.attendance_history_header_group_name);
        // true plus the header and footer views are passed straight to the adapter constructor;
        // selecting a record opens its detail screen with the record as an extra.
        attendanceHistoryAdapter = new AttendanceHistoryAdapter(true, headerView, footerView);
        recyclerView.setAdapter(attendanceHistoryAdapter);
        attendanceHistoryAdapter.setOnAttendanceVoSelectedListener(new AttendanceHistoryAdapter.OnAttendanceVoSelectedListener() {
            @Override
            public void onAttendanceVoSelected(AttendanceRecordVo vo) {
                Intent intent = new Intent(getActivity(), AttendanceDetailActivity.class);
                intent.putExtra("EXTRA_ATTENDANCE_VO", vo);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.btn_load_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id travels as a string extra; the current activity is finished right
                // after launching the import screen.
                Intent intent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceImportHistoryFragment.class);
                intent.putExtra("GROUP_ID", "" + mGroupId);
                startActivityForResult(intent, AttendanceConstant.ATTENDANCE_TO_IMPORT_HISTORY);
                getActivity().finish();
            }
        });
        searchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View dateSelectView = View.inflate(getActivity(), R.layout.date_pick_dialog, null);
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dateSelectView).create();
                final Button confirmBtn = (Button) dateSelectView.findViewById(R.id.confirm_btn);
                final Button cancelBtn = (Button) dateSelectView.findViewById(R.id.cancel_btn);
                final DatePicker datePicker = (DatePicker) dateSelectView.findViewById(R.id.date_picker);
                alertDialog.setCanceledOnTouchOutside(false);
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The date comes from the picker's calendar view as a timestamp and is
                        // then formatted by onDateSelected.
                        onDateSelected(datePicker.getCalendarView().getDate());
                        alertDialog.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(searchDate.getText().toString());
            }
        });
        signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role values are compared as their string forms. A manager gets a toast and
                // cannot open the sign-in screen.
                if(TextUtils.equals(""+mGroupRole, ""+AttendanceConstant.MANAGER_ROLE)){
                    toast("您是管理员，不能参与考勤");
                    return;
                }
                Intent intent = new Intent(getActivity(), AttendanceSendActivity.class);
                // The whole mBundle is passed, so the sign-in screen sees the latest group, role
                // and config ids, including those queryConfigInfo updated.
                intent.putExtra("HISTORY_GROUP_INFOS_BUNLE", mBundle);
                startActivityForResult(intent, REQUEST_FOR_SEND_ATTENDANCE);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mVo != null) {
                    queryConfigInfo(mVo);
                }
            }
        }).start();
    }

    /**
     * Formats the picked timestamp as yyyyMMdd, shows it in the header and reloads that day's
     * list.
     */
    private void onDateSelected(long timestamp) {
        String dateStr = DateFormatPattern.formatyyyyMMdd(new Date(timestamp));
        searchDate.setText(dateStr);
        refreshList(dateStr);
    }

    private AttendanceAction action = AttendanceActionImpl.getInstance();
    /**
     * Created when the fragment is constructed, so its runnables run on that thread's looper,
     * which the view updates depend on.
     */
    private Handler handler = new Handler();
    /**
     * Private tag that marks clock runnables, letting them be cancelled apart from other handler
     * work.
     */
    private final Object mClockToken = new Object();

    /**
     * Queries one day's records for mGroupId. A progress dialog and the refresh spinner show until
     * the call returns. The response's delInfo, when it has exactly two entries, carries the
     * server time in yyyyMMddHHmmss form and a boolean string. The boolean goes to the adapter
     * alongside the records, and the time restarts the sign clock. Unparseable time leaves the
     * device's current time, and any string other than "true" gives false.
     */
    private void refreshList(String dateStr) {
        final Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载数据,请稍候...");
        dialog.show();
        swipeRefreshLayout.setRefreshing(true);
        action.queryAttendanceList(mGroupId, dateStr, new CallBack<AttendanceListResp>() {
            @Override
            public void callback(AttendanceListResp resp) {
                dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                String[] delInfo = resp.getDelInfo();
                boolean delRequest = false;
                Date serviceDate = new Date();
                if (delInfo != null && delInfo.length == 2) {
                    try {
                        serviceDate = DateUtils.parseDate(delInfo[0], new String[]{DateFormatPattern.yyyyMMddHHmmss});
                    } catch (ParseException e) {
                        // ignored
                    }
                    try {
                        delRequest = Boolean.valueOf(delInfo[1]);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                attendanceHistoryAdapter.setAttendanceRecordVos(resp.getInfo().getR(), delRequest);
                if (resp.getInfo().getR() == null || resp.getInfo().getR().isEmpty()) {
                    // With no records the footer divider is hidden but keeps its space.
                    footerViewLine.setVisibility(View.INVISIBLE);
                } else {
                    footerViewLine.setVisibility(View.VISIBLE);
                }
                // Stops the previous clock chain so only one ticks after each refresh.
                handler.removeCallbacksAndMessages(mClockToken);
                startShowTime(serviceDate);
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                swipeRefreshLayout.setRefreshing(false);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // isRuleChanged is a static flag shared by every instance, so a rule change elsewhere
        // makes the next onStart re-fetch the config.
        if (mVo != null && isRuleChanged) {
            queryConfigInfo(mVo);
        }
        // Location listening starts on every onStart and is undone in onStop, so fixes only arrive
        // while the fragment is visible.
        locationService.registerListener(bdLocationListener);
        locationService.start();
        // Opens a confirm dialog when location services are off; the positive button sends the
        // user to the settings from PhoneUtils.
        checkLocationIsOpen();
    }

    private String mUsingWifiName = "";
    private String mNowUsingWifiMac = "";

    /**
     * Waits 1.5 seconds, then compares the connected network's BSSID with the configured MACs. It
     * first shows the Wi-Fi view and sets the flag. A match stores the MAC and name and shows the
     * name; no match, or no configured MACs, reverts to the address view and clears the flag.
     */
    private void checkWifiInfo() throws InterruptedException {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                signAddress.setVisibility(View.GONE);
                signWifi.setVisibility(View.VISIBLE);
                isSinginWifnOK = true;
                if (mWifiMacs.size() > 0 && mWifiMacs != null) {
                    WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String macAdress = wifiInfo.getBSSID();
                    String name = compareWifiMac(mWifiMacs, macAdress);
                    if (!TextUtils.isEmpty(name)) {
                        mNowUsingWifiMac = macAdress;
                        mUsingWifiName = name;
                        signWifi.setText("您已进入 wifi：" + name + "考勤区");
                    } else {
                        isSinginWifnOK = false;
                        signAddress.setVisibility(View.VISIBLE);
                        signWifi.setVisibility(View.GONE);
                    }
                } else {
                    isSinginWifnOK = false;
                    signAddress.setVisibility(View.VISIBLE);
                    signWifi.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    /**
     * Returns whether location services are on, prompting the user with a settings dialog when
     * they are not.
     */
    private boolean checkLocationIsOpen() {
        if (!PhoneUtils.isLocationOpen(getActivity())) {
            DialogUtils.createConfirmDialog(getActivity(), "提示", "您尚未打开定位功能，是否前往设置?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        PhoneUtils.openGPS(getActivity());
                    }
                }
            }).show();
            return false;
        }
        return true;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void onStop() {
        if (locationService != null) {
            // Mirrors onStart: the listener is removed before the service stops, so no fixes
            // arrive after the fragment stops.
            locationService.unregisterListener(bdLocationListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the clock and any queued Wi-Fi check, then detaches the observer and the
        // receiver added in onCreateView and onCreate.
        stopShowTime();
        GroupNameObservable.getInstance().deleteObserver(this);
        if (mWifiReceiver != null)
            getActivity().unregisterReceiver(mWifiReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful sign-in or history import reloads the date shown in the header;
        // RESULT_SIGIN_FAILD from the sign-in screen closes the activity.
        switch (requestCode) {
            case REQUEST_FOR_SEND_ATTENDANCE: {
                if (resultCode == Activity.RESULT_OK)
                    refreshList(searchDate.getText().toString());
                if(resultCode == AttendanceConstant.RESULT_SIGIN_FAILD){
                    getActivity().finish();
                }
                break;
            }
            case AttendanceConstant.ATTENDANCE_TO_IMPORT_HISTORY:
                if (resultCode == Activity.RESULT_OK) {
                    refreshList(searchDate.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the configured Wi-Fi name for the given MAC, or "" when the MAC is not in the list;
     * a null MAC is never in the list, so it also gives "".
     */
    private String compareWifiMac(ArrayList<String> wifiMacs, String macAdress) {
        String result = "";
        if (wifiMacs.contains(macAdress)) {
            result = mWifiMaps.get(macAdress);
        }
        return result;
    }

    /**
     * Fetches the group's current config by sending a group object that carries only the id. On
     * success it writes the new config into mVo and mBundle. When the list is non-empty, it
     * rebuilds the Wi-Fi and place collections, sets the config ids and re-runs the Wi-Fi match.
     * On failure it offers a retry dialog that calls this method again with the same group.
     */
    private void queryConfigInfo(final AttendanceGroupVo mGroupVo) {
        AttendanceGroupVo vo = new AttendanceGroupVo();
        vo.setId(mGroupVo.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("attendanceGroupVo", vo);
        AttendanceActionImpl.getInstance().queryGroupInfoById(params, new CallBack<AttendanceGroupInfoResp>() {
            @Override
            public void callback(AttendanceGroupInfoResp resp) {
                // The reply may come after the fragment is detached; stopping here avoids touching
                // getActivity() and views that are gone.
                if (!isAdded()) {
                    return;
                }
                if (resp.getConfigVoList() != null) {
                    List<AttendanceGroupConfigurationVo> configVoList = resp.getConfigVoList();
                    AttendanceGroupConfigurationVo[] vos = new AttendanceGroupConfigurationVo[configVoList.size()];
                    for (int j = 0; j < configVoList.size(); j++) {
                        vos[j] = configVoList.get(j);
                    }
                    mVo.setConfigVoList(vos);
                    mBundle.putSerializable("SELECTED_GROUP_INFOS", mVo);
                    int size = configVoList.size();
                    if (size > 0) {
                        mWifiMacs.clear();
                        mWifiMaps.clear();
                        // Cleared only when the new list has entries, so an empty reply keeps the
                        // collections from onCreate. The radius is not re-read here.
                        mPlaces.clear();
                        for (int i = 0; i < size; i++) {
                            AttendanceGroupConfigurationVo vo = configVoList.get(i);
                            if (vo != null) {
                                if (!TextUtils.isEmpty(vo.getWifiMac()) && !TextUtils.isEmpty(vo.getWifiName())) {
                                    mWifiMacs.add(vo.getWifiMac());
                                    mWifiMaps.put(vo.getWifiMac(), vo.getWifiName());
                                }
                                if (vo.getLatitude() != null && vo.getLongitude() != null && !TextUtils.isEmpty(vo.getAddress())) {
                                    Long latitude = vo.getLatitude();
                                    Long longitude = vo.getLongitude();
                                    double lat = latitude.longValue() / 1000000.0;
                                    double lng = longitude.longValue() / 1000000.0;
                                    mPlaces.put(new LatLng(lat, lng), vo.getAddress());
                                }
                                // An entry with neither coordinate counts as the Wi-Fi rule and
                                // one with neither MAC nor name as the GPS rule; later matches
                                // overwrite earlier ones. The bundle is updated on every pass, so
                                // it always holds the latest ids.
                                if (vo.getLatitude() == null && vo.getLongitude() == null) mWifiConfigId = vo.getId();
                                if (TextUtils.isEmpty(vo.getWifiMac()) && TextUtils.isEmpty(vo.getWifiName()))
                                    mGpsConfigId = vo.getId();
                                if (mWifiConfigId != null)
                                    mBundle.putLong("WIFI_CONFIG_ID", mWifiConfigId);
                                if (mGpsConfigId != null)
                                    mBundle.putLong("GPS_CONFIG_ID", mGpsConfigId);
                            }
                        }
                        try {
                            // Re-runs the Wi-Fi match because the MAC list has just been replaced.
                            checkWifiInfo();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("LOG_TAG", "queryConfigInfo 规则数据为空");
                    }
                } else {
                    Log.d("LOG_TAG", "queryConfigInfo 规则数据为空");
                }
            }

            @Override
            public void onFail(Throwable t, final String strMsg) {
                if (!isAdded()) {
                    return;
                }
                Log.d("LOG_TAG", "onFail: queryConfigInfo" + strMsg + "AttendanceHistoryFragment");
                DialogUtils.createConfirmDialog(getActivity(), "注意", "链接失败，加载组详细信息失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            queryConfigInfo(mGroupVo);
                        }
                    }
                }).show();
            }
        });
    }

    private Bundle mBundle = new Bundle();
    /**
     * Static accessors for the shared rule-change flag that onStart checks.
     */
    public static boolean isRuleChanged() {
        return isRuleChanged;
    }

    public static void setIsRuleChanged(boolean isRuleChanged) {
        AttendanceHistoryFragment.isRuleChanged = isRuleChanged;
    }

    private static boolean isRuleChanged;

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof String) {
            String groupName = (String) arg;
            if (!TextUtils.isEmpty(groupName)) {
                myGroupName.setText("分组：" + groupName);
            } else {
                myGroupName.setText("未分组");
            }
        }
    }
}
