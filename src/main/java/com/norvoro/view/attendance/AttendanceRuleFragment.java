/*
 * Loads the selected group's configuration rows and shows their times, radius and places; the
 * group owner can edit the two times and send them back. The group comes from the activity
 * intent's bundle. Ownership is decided by matching the logged-in name with the group's owner
 * name. queryConfigInfo fills mConfigs and the two time fields, and pickTime changes the time
 * fields. saveRule writes both times into every loaded row before sending them, so a save needs a
 * finished load.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AttendanceGroupConfigurationVo;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceGroupInfoResp;
import com.norvoro.view.BaseFragmentCx;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤规则: shows the group's sign-in/sign-out times, radius, wifi and places (request 10091).
 * The group owner can change the two times and save them with request 10090; a save returns
 * RESULT_OK, leaving returns RESULT_CANCELED.
 */
public class AttendanceRuleFragment extends BaseFragmentCx implements View.OnClickListener {
    private View mCreatedView;
    private TextView mSignIn, mSignOut, mRadius, mPlaces;
    private AttendanceGroupVo mVo;
    private List<AttendanceGroupConfigurationVo> mConfigs = new ArrayList<AttendanceGroupConfigurationVo>();
    /**
     * Sign-in and sign-out times as epoch milliseconds. They stay null until a load or a pick sets
     * them, and formatTime shows null as empty text.
     */
    private Long mSignInDate, mSignOutDate;
    /**
     * True only when a group was passed in and its owner name equals the logged-in user's name.
     * Non-owners get no save button and no time pickers.
     */
    private boolean isOwner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept, so returning to this fragment reuses it and does not
        // reload the rules.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_rule_fragment, null);
            mSignIn = (TextView) mCreatedView.findViewById(R.id.goWork);
            mSignOut = (TextView) mCreatedView.findViewById(R.id.offWork);
            mRadius = (TextView) mCreatedView.findViewById(R.id.effective_range);
            mPlaces = (TextView) mCreatedView.findViewById(R.id.attendance_rule_places);
            View save = mCreatedView.findViewById(R.id.btn_complete);
            mCreatedView.findViewById(R.id.btn_back).setOnClickListener(this);
            Bundle bundle = getActivity().getIntent().getBundleExtra("SELECTED_GROUP_INFOS_BUNLE");
            if (bundle != null) {
                mVo = (AttendanceGroupVo) bundle.getSerializable("SELECTED_GROUP_INFOS");
            }
            isOwner = mVo != null && TextUtils.equals(ClientDataDao.getInstance().getLoginInfo().getName(), mVo.getOwnerName());
            ((TextView) mCreatedView.findViewById(R.id.text_title)).setText(isOwner ? "修改规则" : "查看规则");
            save.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            if (isOwner) {
                save.setOnClickListener(this);
                mSignIn.setOnClickListener(this);
                mSignOut.setOnClickListener(this);
            }
            // The result is set to cancelled up front, so leaving by any route other than a
            // successful save reports RESULT_CANCELED.
            getActivity().setResult(Activity.RESULT_CANCELED);
            // Without a group there is nothing to load, so the screen stays empty. Since isOwner
            // is then false, it cannot be saved either.
            if (mVo != null) {
                queryConfigInfo();
            }
        }
        return mCreatedView;
    }

    private void queryConfigInfo() {
        // Only the group id is sent to fetch the configuration.
        AttendanceGroupVo vo = new AttendanceGroupVo();
        vo.setId(mVo.getId());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("attendanceGroupVo", vo);
        AttendanceActionImpl.getInstance().queryGroupInfoById(params, new CallBack<AttendanceGroupInfoResp>() {
            @Override
            public void callback(AttendanceGroupInfoResp resp) {
                // The reply can arrive after the fragment has left its activity; the isAdded check
                // keeps it from touching views or getActivity then.
                if (!isAdded()) {
                    return;
                }
                // The list is cleared before refilling so a repeated load does not duplicate rows;
                // a null list in the reply leaves it empty.
                mConfigs.clear();
                if (resp.getConfigVoList() != null) {
                    mConfigs.addAll(resp.getConfigVoList());
                }
                StringBuilder places = new StringBuilder();
                // Each row overwrites the times and radius, so the last row's values are shown,
                // while the wifi names and addresses of all rows are collected. For one row with
                // wifi A and another with address B, the text becomes two lines, Wifi：A and 地点：B.
                for (AttendanceGroupConfigurationVo config : mConfigs) {
                    mSignInDate = config.getSignInDate();
                    mSignOutDate = config.getSignOutDate();
                    if (config.getRadius() != null) {
                        mRadius.setText(config.getRadius() + "m");
                    }
                    if (!TextUtils.isEmpty(config.getWifiName())) {
                        places.append("Wifi：").append(config.getWifiName()).append('\n');
                    }
                    if (!TextUtils.isEmpty(config.getAddress())) {
                        places.append("地点：").append(config.getAddress()).append('\n');
                    }
                }
                mSignIn.setText(formatTime(mSignInDate));
                mSignOut.setText(formatTime(mSignOutDate));
                // trim drops the newline left after the last entry.
                mPlaces.setText(places.toString().trim());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                if (isAdded()) {
                    toast("加载考勤规则失败:" + StringUtils.trimToEmpty(strMsg));
                }
            }
        });
    }

    private static String formatTime(Long time) {
        // Formats in the device's default time zone as 24-hour hour and minute, for example 09:05.
        return time == null ? "" : new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    private void pickTime(final boolean signIn) {
        Long current = signIn ? mSignInDate : mSignOutDate;
        // The picker starts from the current value's time of day, or from now when none is loaded;
        // the calendar keeps that value's date.
        final Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTimeInMillis(current);
        }
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed so the stored value is exactly the picked
                // minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (signIn) {
                    mSignInDate = calendar.getTimeInMillis();
                    mSignIn.setText(formatTime(mSignInDate));
                } else {
                    mSignOutDate = calendar.getTimeInMillis();
                    mSignOut.setText(formatTime(mSignOutDate));
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void saveRule() {
        // Both times must exist and sign-in must be earlier in epoch milliseconds. For 09:00 and
        // 18:00 on the same day the check passes; 18:00 and 09:00 fails.
        if (mSignInDate == null || mSignOutDate == null || mSignInDate >= mSignOutDate) {
            toast("下班时间需晚于上班时间");
            return;
        }
        // Without loaded rows there is nothing to carry the times, so the save stops here.
        if (mConfigs.isEmpty()) {
            toast("考勤规则未加载，无法修改");
            return;
        }
        // The loaded row objects themselves get the new times and are sent, so their other fields
        // go back as they were loaded.
        AttendanceGroupConfigurationVo[] configs = new AttendanceGroupConfigurationVo[mConfigs.size()];
        for (int i = 0; i < configs.length; i++) {
            configs[i] = mConfigs.get(i);
            configs[i].setSignInDate(mSignInDate);
            configs[i].setSignOutDate(mSignOutDate);
        }
        AttendanceGroupVo vo = new AttendanceGroupVo();
        vo.setId(mVo.getId());
        vo.setConfigVoList(configs);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("attendanceGroupVo", vo);
        AttendanceActionImpl.getInstance().editGroup(params, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo resp) {
                if (!isAdded()) {
                    return;
                }
                if (resp.isSuccess()) {
                    toast("成功");
                    // RESULT_OK replaces the cancelled result set at creation, telling the caller
                    // the rule changed.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    toast("链接成功，修改规则失败:" + StringUtils.trimToEmpty(resp.getMsg()));
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                if (isAdded()) {
                    toast("链接失败，修改规则失败:" + StringUtils.trimToEmpty(strMsg));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ((AttendanceDefaultFragmentActivity) getActivity()).goBack();
                break;
            case R.id.goWork:
                pickTime(true);
                break;
            case R.id.offWork:
                pickTime(false);
                break;
            case R.id.btn_complete:
                saveRule();
                break;
            default:
                break;
        }
    }
}
