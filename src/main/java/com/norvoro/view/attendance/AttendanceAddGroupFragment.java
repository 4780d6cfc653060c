/*
 * Builds the form for creating an attendance group and submits it to the server as one
 * AttendanceGroupVo. Clicks on the form rows open time pickers, range popups, an organisation
 * dialog, or child screens for members, WiFi networks and places, and onActivityResult folds their
 * results back into shared lists. WiFi and GPS entries collect in wifiTemps and gpsTemps, and
 * after every result they are merged into mNewConfigs, which is the list actually uploaded. When
 * Complete is pressed, isReturn validates the form, the current times and ranges are stamped onto
 * every config, and the request is sent; success closes the activity and failure offers a retry.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AttendanceGroupConfigurationVo;
import com.norvoro.model.data.AttendanceGroupInviteVo;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.data.GroupUser;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.DensityUtil;
import com.norvoro.view.attendance.bean.MyWifiInfo;
import com.norvoro.view.attendance.bean.UserInfo;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own click listener, as the text watcher for the group name, and as the callback for
 * the organisation picker.
 */
public class AttendanceAddGroupFragment extends BaseFragmentCx implements View.OnClickListener,TextWatcher,SelectOrgDialog.OnOrgSelectedListener{

    private Button mBtnBack;
    private Toast mToast;

    private TextView mName;
    private TextView mClicleGroupAdd;
    private LinearLayout mCicleLin;
    private TextView mGroupNum;
    private TextView mGoWork;
    private TextView mOffWork;
    private TextView mTimeRange;
    private Button mBtnWifi;
    private LinearLayout mWifiLin;
    private Button mBtnLcation;
    private LinearLayout mGpsLin;
    private TextView mEffectiveRange;
    private Button mBtnComplete;
    /**
     * Cached root view, so the layout is inflated and wired only once even if onCreateView runs
     * again.
     */
    private View mCreatedView;
    /**
     * Shared 45x45 dp centred layout params for the member name chips added to mCicleLin.
     */
    private LinearLayout.LayoutParams params;
    private TextView mOrgName;

    /**
     * Trimmed text of the name field, refreshed on every edit by afterTextChanged.
     */
    private String mGroupName;
    /**
     * Sent as the group description; nothing in this class edits it, so the non-empty check in
     * isReturn passes while it keeps this default.
     */
    private String mGroupDesc="0000";
    /**
     * Epoch milliseconds of today's date at the chosen clock time; 0 means unset and fails
     * validation.
     */
    private Long mGoWorkTime=0L,mOffWorkTime=0L;
    /**
     * Sent as maxMinus on every config; its row is hidden in initView, so it stays 0 unless the
     * popup delivers a value.
     */
    private Integer mTimeRangeText=0;//最大误差
    /**
     * Radius in metres stamped on every config; the initial 2000 matches the "2000m" label set in
     * displayDefaultTime.
     */
    private Integer mMiRangeText=2000;//有效范围
    private Long mActivityId=1l;
    /**
     * Members currently shown, passed back to the member screen so it can mark who is already
     * selected.
     */
    private ArrayList<UserInfo> mLocalUserInfos=new ArrayList<>();
    /**
     * One invite per member in mLocalUserInfos, rebuilt together with it and sent as the invite
     * list.
     */
    private ArrayList<AttendanceGroupInviteVo> mInviteVos=new ArrayList<>();
    /**
     * Addresses already added as places, used to skip a place that is picked twice.
     */
    private ArrayList<String> mGpsS=new ArrayList<>();
    /**
     * Merged config list that is uploaded: all WiFi entries first, then all GPS entries; it is
     * rebuilt at the end of every onActivityResult.
     */
    private ArrayList<AttendanceGroupConfigurationVo> mNewConfigs=new ArrayList<>();
    /**
     * WiFi configs from the most recent WiFi result; deleting a row only flags the entry, so it
     * stays here with the delete flag.
     */
    private ArrayList <AttendanceGroupConfigurationVo> wifiTemps=new ArrayList<>();
    /**
     * GPS configs gathered over every place result; deleting a row removes the entry from this
     * list.
     */
    private ArrayList <AttendanceGroupConfigurationVo> gpsTemps=new ArrayList<>();
    SelectPicPopupWindow menuWindow;
    /**
     * WiFi networks sent to the WiFi screen as its pre-selection and replaced by the list that
     * screen returns.
     */
    private ArrayList<MyWifiInfo> mSelectedWifi=new ArrayList<>();
    /**
     * Set only by onOrgSelected; isReturn blocks submission while it is empty.
     */
    private String mOrgNameText;
    private Long mOrgId;
    private SelectOrgDialog mSelectOrgDialog;

    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    public static final int REQUEST_FOR_ADD_MEMEBER=0x01,REQUEST_FOR_ADD_GPS=0x02, REQUEST_FOR_ADD_WIFI=0x03 ,REQUEST_FOR_HISTORY_MEMBER=0x04;


    /**
     * Returns the cached view if there is one, so fields and rows added earlier survive the
     * fragment being re-attached.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the container attaches the returned view.
        if (null == mCreatedView)
        {
            mCreatedView = inflater.inflate(R.layout.attendance_addgroup_fragment, null);
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);

            initView(mCreatedView);
        }
        return mCreatedView;
    }

    /**
     * Looks up the widgets, routes all their clicks to onClick, and fills in the default times and
     * range.
     */
    private void initView(View mCreatedView) {
        mBtnBack = (Button) mCreatedView.findViewById(R.id.btn_back);
        mName = (TextView) mCreatedView.findViewById(R.id.name);
        mOrgName = (TextView) mCreatedView.findViewById(R.id.tv_org_name);
        mClicleGroupAdd = (TextView) mCreatedView.findViewById(R.id.cicle_group_add);
        mGroupNum = (TextView) mCreatedView.findViewById(R.id.group_num);
        mGoWork = (TextView) mCreatedView.findViewById(R.id.goWork);
        mOffWork = (TextView) mCreatedView.findViewById(R.id.offWork);
        mTimeRange = (TextView) mCreatedView.findViewById(R.id.time_range);
        mBtnWifi = (Button) mCreatedView.findViewById(R.id.btn_wifi);
        mWifiLin = (LinearLayout) mCreatedView.findViewById(R.id.wifi_lin);
        mBtnLcation = (Button) mCreatedView.findViewById(R.id.btn_location);
        mGpsLin = (LinearLayout) mCreatedView.findViewById(R.id.gps_lin);
        mEffectiveRange = (TextView) mCreatedView.findViewById(R.id.effective_range);
        mBtnComplete = (Button) mCreatedView.findViewById(R.id.btn_complete);
        mCicleLin = (LinearLayout) mCreatedView.findViewById(R.id.cicle_group_lin);

        mBtnBack.setOnClickListener(this);
        mGoWork.setOnClickListener(this);
        mOrgName.setOnClickListener(this);
        mOffWork.setOnClickListener(this);
        mTimeRange.setOnClickListener(this);
        mBtnWifi.setOnClickListener(this);
        mBtnLcation.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        mClicleGroupAdd.setOnClickListener(this);
        mEffectiveRange.setOnClickListener(this);
        mName.addTextChangedListener(this);

        // Uses the activity's screen density to turn 45 dp into pixels, so each member chip is the
        // same physical size on any screen.
        params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(getActivity(), 45),
                DensityUtil.dip2px(getActivity(), 45));
        params.gravity = Gravity.CENTER;

        displayDefaultTime();

        // Hides the tolerance row, so its click case is not reachable from this layout.
        mCreatedView.findViewById(R.id.attendance_group_time_range_item).setVisibility(View.GONE);
    }

    /**
     * 默认时间为一天的 9：00-18：00
     */
    private void displayDefaultTime(){
        // The label and the field are set together so that what is shown matches what gets
        // uploaded.
        mEffectiveRange.setText("2000m");
        mMiRangeText = 2000;

        // Builds today's date plus "18:00" and parses it in the default time zone, so mOffWorkTime
        // becomes today's 18:00 in milliseconds; a parse failure leaves it at 0, which isReturn
        // then rejects.
        StringBuffer stringBufferOffWork=new StringBuffer();
        Calendar calender=Calendar.getInstance();
        stringBufferOffWork.append(calender.get(Calendar.YEAR)+"-"+(calender.get(Calendar.MONTH)+1)+"-"+calender.get(Calendar.DAY_OF_MONTH) +" "+"18:00");
        mOffWork.setText("18:00");
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dateOffWork = simpleDateFormat.parse(stringBufferOffWork.toString());
            mOffWorkTime = dateOffWork.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The same buffer is cleared and reused for the 09:00 start time, parsed with the same
        // format.
        stringBufferOffWork.delete(0,stringBufferOffWork.length());
        StringBuffer stringBufferGoWork=stringBufferOffWork.append(calender.get(Calendar.YEAR)+"-"+(calender.get(Calendar.MONTH)+1)+"-"+calender.get(Calendar.DAY_OF_MONTH) +" "+"09:00");
        mGoWork.setText("09:00");
        try {
            Date dateOffWork = simpleDateFormat.parse(stringBufferGoWork.toString());
            mGoWorkTime = dateOffWork.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * One switch over the clicked view id; each case either opens a picker or child screen, or
     * starts the upload.
     */
    @Override
    public void onClick(View v) {
        // Shared by the two time dialogs: first holds the "HH:mm" label, then the full date string
        // that is parsed.
        final StringBuffer buffer = new StringBuffer();
        int id = v.getId();
        switch (id){
            case R.id.btn_back:
                ((AttendanceDefaultFragmentActivity) getActivity()).goBack();
                break;
            // Sends the member screen a copy of the current members plus their ids, so the screen
            // can show them as already selected.
            case R.id.cicle_group_add:{
                Intent mIntent= AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(),AttendanceAddMemberFragment.class);
                ArrayList<UserInfo> userInfoList=new ArrayList<>();
                userInfoList.addAll(mLocalUserInfos);
                // A HashSet is passed so it travels as a Serializable extra and comes back the
                // same way in onActivityResult.
                HashSet<Long> userIds=new HashSet<>();
                for (UserInfo info :mLocalUserInfos){
                    userIds.add(info.userId);
                }
                mIntent.putParcelableArrayListExtra("EXTRA_USER_LIST",userInfoList);
                mIntent.putExtra("EXTRA_SELECTED_USER_LIST",userIds);
                startActivityForResult(mIntent,REQUEST_FOR_ADD_MEMEBER);
                break;
            }
            // Opens a 24-hour picker in a dialog that only closes through its buttons; confirming
            // sets both the label and mGoWorkTime.
            case R.id.goWork:{
                View dialog = View.inflate(getActivity(), R.layout.newdate_pick_dialog,null);
                final AlertDialog builder = new AlertDialog.Builder(getActivity()).setView(dialog).create();
                Button mBtnTimeYes = (Button) dialog.findViewById(R.id.confirm_btn);
                Button mBtnTimeNo = (Button) dialog.findViewById(R.id.cancel_btn);
                final TimePicker mTimePicker = (TimePicker) dialog.findViewById(R.id.time_picker);
                // 24-hour mode makes getCurrentHour return 0 to 23, which the "HH" pattern below
                // expects.
                mTimePicker.setIs24HourView(true);
                builder.setCanceledOnTouchOutside(false);
                mBtnTimeYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // displayTime clears and fills the buffer for the label; it is cleared
                        // again just after, because the same buffer is reused for the parse
                        // string.
                        displayTime(mGoWork,mTimePicker, buffer);

                        buffer.delete(0, buffer.length());
                        Calendar calender=Calendar.getInstance();
                        // Hour and minute are not zero-padded here (for example "2024-3-7 9:5"),
                        // which the numeric fields of SimpleDateFormat still parse; the result is
                        // today's date at that time.
                        buffer.append(calender.get(Calendar.YEAR)+"-"+(calender.get(Calendar.MONTH)+1)+"-"+calender.get(Calendar.DAY_OF_MONTH)+" "+mTimePicker.getCurrentHour()+":"+mTimePicker.getCurrentMinute());

                        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date date;
                        try {
                            date = simpleDateFormat.parse(buffer.toString());
                            mGoWorkTime=date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        builder.dismiss();
                    }
                });

                mBtnTimeNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });

                builder.show();
                break;
            }
            // Same flow as the start-time case, but it writes mOffWork and mOffWorkTime.
            case R.id.offWork:{
                View dialog = View.inflate(getActivity(), R.layout.newdate_pick_dialog,null);
                final AlertDialog builder = new AlertDialog.Builder(getActivity()).setView(dialog).create();
                Button mBtnTimeYes = (Button) dialog.findViewById(R.id.confirm_btn);
                Button mBtnTimeNo = (Button) dialog.findViewById(R.id.cancel_btn);
                final TimePicker mTimePicker = (TimePicker) dialog.findViewById(R.id.time_picker);
                builder.setCanceledOnTouchOutside(false);
                mTimePicker.setIs24HourView(true);
                mBtnTimeYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            displayTime(mOffWork,mTimePicker, buffer);

                            buffer.delete(0, buffer.length());
                            Calendar calender=Calendar.getInstance();
                            buffer.append(calender.get(Calendar.YEAR)+"-"+(calender.get(Calendar.MONTH)+1)+"-"+calender.get(Calendar.DAY_OF_MONTH)+" "+mTimePicker.getCurrentHour()+":"+mTimePicker.getCurrentMinute());

                            SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date;
                            try {
                                date = simpleDateFormat.parse(buffer.toString());
                                mOffWorkTime=date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                          builder.dismiss();
                        }
                    });

                    mBtnTimeNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });

                    builder.show();
                break;
                    }
            // Opens the range popup in "time_range" mode at the bottom of the host container; the
            // chosen value arrives through the Result listener, not through itemsOnClick.
            case R.id.time_range:
                menuWindow= new SelectPicPopupWindow(getActivity(), itemsOnClick,"time_range");
                menuWindow.showAtLocation((View) getActivity().findViewById(R.id.fragment_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                menuWindow.setOnSelectListerner(new SelectPicPopupWindow.Result() {

                    @Override
                    public void returnSelecterRage(String text) {
                        // An empty selection leaves the current value; any other text must be an
                        // integer, or parseInt throws.
                        if (!TextUtils.isEmpty(text)){
                            mTimeRangeText=Integer.parseInt(text);
                            mTimeRange.setText(text);
                        }
                    }
                });
                break;
            // Rebuilds the pre-selection from WiFi configs that are not flagged as deleted, so
            // rows the user removed are not shown as selected again.
            case R.id.btn_wifi:
                mSelectedWifi.clear();
                // Only configs with a MAC count as WiFi; GPS configs in mNewConfigs have none and
                // are skipped.
                for (AttendanceGroupConfigurationVo vo:mNewConfigs){
                    if (!TextUtils.isEmpty(vo.getWifiMac())&&vo.getIsDelete()!= AttendanceConstant.ATTENDANCE_DELETE_DATA){
                        mSelectedWifi.add(new MyWifiInfo(vo.getWifiName(),vo.getWifiMac(),true));
                    }
                }
                Intent mIntent=AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceAddWifiFragment.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SelectedId_wifi", mSelectedWifi);
                mIntent.putExtra("WIFI_BUNDLE",bundle);
                startActivityForResult(mIntent,REQUEST_FOR_ADD_WIFI);
                break;
            // The place screen gets no current state; each place it returns is added to gpsTemps
            // in onActivityResult.
            case R.id.btn_location:
                startActivityForResult(AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceAddPlaceFragment.class), REQUEST_FOR_ADD_GPS);

                break;
            // Same popup in "mi_range" mode; the number is stored in metres and shown with an "m"
            // suffix.
            case R.id.effective_range:
                menuWindow= new SelectPicPopupWindow(getActivity(), itemsOnClick,"mi_range");
                menuWindow.showAtLocation((View) getActivity().findViewById(R.id.fragment_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                menuWindow.setOnSelectListerner(new SelectPicPopupWindow.Result() {
                    @Override
                    public void returnSelecterRage(String text) {
                        if (!TextUtils.isEmpty(text)){
                            mMiRangeText=Integer.parseInt(text);
                            mEffectiveRange.setText(text+"m");
                        }
                    }
                });
                break;
            // Disabled before the upload to block double submission; uploadForAddGroup turns it
            // back on when validation fails or the request ends.
            case R.id.btn_complete:
                mBtnComplete.setEnabled(false);
                uploadForAddGroup();
                break;
            // Opens a full-screen organisation picker; the selection comes back through
            // onOrgSelected.
            case R.id.tv_org_name:
                GroupUser groupUser = new GroupUser();
                // Fixed organisation id handed to the picker as its starting point.
                groupUser.setOrgId(1000000000L);
                mSelectOrgDialog = new SelectOrgDialog(getActivity(), groupUser);

                // The window size is set before show so the dialog opens filling the screen.
                WindowManager.LayoutParams layoutParams = mSelectOrgDialog.getWindow().getAttributes();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mSelectOrgDialog.getWindow().setAttributes(layoutParams);

                mSelectOrgDialog.setOnOrgSelectedListener(this);
                mSelectOrgDialog.show();
        }
    }

    /**
     * Writes a zero-padded "HH:mm" label, for example hour 9 and minute 5 become "09:05".
     */
    private void displayTime(TextView mTvTime,TimePicker timePick, StringBuffer buffer){
        buffer.delete(0, buffer.length());
        // Pads only values below 10, so two-digit values are used as they are.
        String hour=timePick.getCurrentHour()<10?"0"+timePick.getCurrentHour():""+timePick.getCurrentHour();
        String minute=timePick.getCurrentMinute()<10?"0"+timePick.getCurrentMinute():""+timePick.getCurrentMinute();
        buffer.append(hour);
        buffer.append(":");
        buffer.append(minute);
        mTvTime.setText(buffer);
    }
    /**
     * Validates, builds the group request from the current fields and lists, and sends it; the
     * retry dialogs call this method again, so validation runs on each attempt.
     */
    private void uploadForAddGroup(){
        // On failed validation isReturn has already shown a toast, and the button is re-enabled so
        // the user can correct the form.
        if(isReturn()){
            mBtnComplete.setEnabled(true);
            return;
        }
        mBtnComplete.setEnabled(false);

        AttendanceGroupVo attendanceGroupVo=new AttendanceGroupVo();
        attendanceGroupVo.setActivityId(mActivityId);
        attendanceGroupVo.setGroupName(mGroupName);
        attendanceGroupVo.setGroupDesc(mGroupDesc);
        // The concatenation turns a null id into the text "null", so this check does not fail on a
        // null mOrgId.
        if (!TextUtils.isEmpty(mOrgId + "")) {
            attendanceGroupVo.setOrgId(mOrgId);
        }

        AttendanceGroupConfigurationVo [] configurationVos=new AttendanceGroupConfigurationVo[mNewConfigs.size()];

        // Every config, WiFi or GPS, gets the same tolerance, radius and start and end times as
        // they stand at submit time, so later picker changes apply on the next submit.
        for (AttendanceGroupConfigurationVo vo:mNewConfigs){
            vo.setMaxMinus(mTimeRangeText);
            vo.setRadius(mMiRangeText);
            vo.setSignInDate(mGoWorkTime);
            vo.setSignOutDate(mOffWorkTime);
        }

        // Copies the list in order into an array, so WiFi configs come before GPS configs in the
        // request.
        for (int i = 0; i< configurationVos.length; i++){
            configurationVos[i]=mNewConfigs.get(i);
        }
        attendanceGroupVo.setConfigVoList(configurationVos);


        // Invites are copied as they are; their order follows the member list.
        AttendanceGroupInviteVo[] inviteVos=new AttendanceGroupInviteVo[mInviteVos.size()];
        for (int i=0;i<mInviteVos.size();i++){
            inviteVos[i]=mInviteVos.get(i);
        }

        attendanceGroupVo.setInviteVoList(inviteVos);
        Map<String,Object> params=new HashMap<>();
        params.put("attendanceGroupVo",attendanceGroupVo);

        // Created here and closed in both callback paths; nothing else dismisses it.
        final CustomProgressDialog dialog= (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(),"正在添加组信息");
        AttendanceActionImpl.getInstance().uploadForAddGroup(params, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo resp) {
                // The response can arrive after the fragment has left its activity; returning
                // early avoids using a null getActivity().
                if(!isAdded()){
                    return;
                }
                // On success the whole host activity is finished, not just this fragment.
                if(resp.isSuccess()){
                    dialog.dismiss();;
                    mBtnComplete.setEnabled(true);
                    getActivity().finish();
                }else{
                    dialog.dismiss();;
                    mBtnComplete.setEnabled(true);
                    // The server answered but rejected the request; the positive button resends
                    // the same form through uploadForAddGroup.
                    Dialog mDialog = DialogUtils.createConfirmDialog(getActivity(), "注意", "链接成功，添加组信息失败:"+ StringUtils.trimToEmpty(resp.getMsg())+"\n是否重试?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which==DialogInterface.BUTTON_POSITIVE){
                                uploadForAddGroup();
                            }
                        }
                    });
                    mDialog.show();
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                // Network-level failure path; it shows the same retry dialog as a rejected
                // response, with the failure message.
                if(!isAdded()){
                    return;
                }
                dialog.dismiss();;
                mBtnComplete.setEnabled(true);
                Dialog mDialog = DialogUtils.createConfirmDialog(getActivity(), "注意", "链接失败，添加组信息失败:"+ StringUtils.trimToEmpty(strMsg)+"\n是否重试?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==DialogInterface.BUTTON_POSITIVE){
                            uploadForAddGroup();
                        }
                    }
                });
                mDialog.show();
            }
        });
    }

    /**
     * Returns true and shows one toast for the first rule that fails, checked in the order below;
     * returns false when the form may be submitted.
     */
    private boolean isReturn(){
        if (TextUtils.isEmpty(mOrgNameText)) {
            toast("请选择组织机构");
            return true;
        }
        if(TextUtils.isEmpty(mGroupName)){
            toast("考勤组名称不能为空");
            return true;
        }

        if (TextUtils.isEmpty(mGroupDesc)){
            toast("组描述不能为空");
            return true;
        }

        // Counts the member chips on screen, which onActivityResult rebuilds together with
        // mLocalUserInfos and mInviteVos.
        if (mCicleLin.getChildCount()==0){
            toast("参与人员不能为空");
            return true;
        }

        if (mMiRangeText==0){
            toast("有效范围不能为空");
            return true;
        }

        if (mGoWorkTime==0){
            toast("上班时间不能为空");
            return true;
        }
        if (mOffWorkTime==0){
            toast("下班时间不能为空");
            return true;
        }

        // At least one WiFi or place row must be visible; deleting a row removes it from its
        // layout, so deleted entries do not count.
        if (mWifiLin.getChildCount()==0&&mGpsLin.getChildCount()==0){
            toast("wifi 或者 定位 必须编辑其中一项");
            return true;
        }
        return false;
    }

    /**
     * Every request code falls through to the merge at the end, so mNewConfigs matches wifiTemps
     * plus gpsTemps after any result, including a cancelled one.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (requestCode){
            case REQUEST_FOR_ADD_MEMEBER:
                if(resultCode == Activity.RESULT_OK ){
                    // The screen returns the full candidate list together with two id sets; a user
                    // is kept when its id is in either set.
                    ArrayList<UserInfo> Users=data.getParcelableArrayListExtra("EXTRA_USER_LIST");
                    Set<Long> oldUserIds = (Set<Long>) data.getSerializableExtra("EXTRA_SELECTED_USER_LIST");
                    Set<Long> newUserIds = (Set<Long>) data.getSerializableExtra("EXTRA_NEW_USER_LIST");
                    // Chips, members and invites are cleared and rebuilt together, so the three
                    // always describe the same people.
                    mCicleLin.removeAllViews();
                    mLocalUserInfos.clear();
                    mInviteVos.clear();
                    for (UserInfo userInfo : Users){
                        // A user in both sets is still added only once, because each user in the
                        // list is visited once.
                        if(oldUserIds.contains(userInfo.userId)||newUserIds.contains(userInfo.userId)){
                            View item = View.inflate(getActivity(),R.layout.attendance_add_group_cicle_item,null);
                            TextView tvName= (TextView) item;
                            tvName.setText(userInfo.userName);
                            mCicleLin.addView(item,params);
                            mLocalUserInfos.add(userInfo);

                            AttendanceGroupInviteVo vo=new AttendanceGroupInviteVo();
                            vo.setUserId(userInfo.userId);
                            // Each invite gets the same fixed role code.
                            vo.setGroupRole(80101002);
                            mInviteVos.add(vo);
                        }
                    }
                    // Shows the member count followed by the character for "people", for example
                    // three members give "3人".
                    mGroupNum.setText(mLocalUserInfos.size()+"人");
                }
                break;
            case REQUEST_FOR_ADD_GPS:
                /*******解析等等数据**********/
                if(resultCode == AttendanceConstant.RESULT_OK && data != null){
                    // Latitude and longitude arrive as strings in the extras and are parsed as
                    // doubles.
                    String address = (String) data.getExtras().get("mTextDetail");
                    String latitudeValue = (String) data.getExtras().get("latitude");
                    String longitudeValue = (String) data.getExtras().get("longitude");
                    // The layout is cleared and redrawn from gpsTemps, so places added before stay
                    // visible next to the new one.
                    mGpsLin.removeAllViews();
                    // A place is added only when the address is non-empty and not already in
                    // mGpsS, so picking the same address twice adds one entry.
                    if (!mGpsS.contains(address)&&!TextUtils.isEmpty(address)){
                        AttendanceGroupConfigurationVo vo=new AttendanceGroupConfigurationVo();
                        // Coordinates are stored as millionths of a degree, truncated toward zero;
                        // for example "12.5" becomes 12500000.
                        vo.setLongitude(new Double(Double.parseDouble(longitudeValue)*1000000).longValue());
                        vo.setLatitude(new Double(Double.parseDouble(latitudeValue)*1000000).longValue());
                        vo.setAddress(address);
                        vo.setIsDelete(AttendanceConstant.ATTENDANCE_ADD_DATA);
                        vo.setConfigType(AttendanceConstant.GPS_CONFIG);
                        mGpsS.add(address);
                        gpsTemps.add(vo);
                    }
                    // Redraws every place in gpsTemps; addGPSItem skips entries flagged as
                    // deleted.
                    for (AttendanceGroupConfigurationVo vo:gpsTemps){
                        if (!TextUtils.isEmpty(vo.getLatitude()+"")&&!TextUtils.isEmpty(vo.getAddress()))
                        addGPSItem(vo);
                    }
                }
                break;
            case REQUEST_FOR_ADD_WIFI:
                // Replaces the WiFi selection as a whole instead of adding to it, unlike the GPS
                // case.
                if(resultCode == AttendanceConstant.RESULT_OK && data != null){
                    // Returned as a Serializable list under "wifiInfos"; it becomes the next
                    // pre-selection through addList.
                    List<MyWifiInfo> mWifIList = (List<MyWifiInfo>) data.getExtras().getSerializable("wifiInfos");
                    mWifiLin.removeAllViews();
                    // After this call mSelectedWifi holds the returned networks, so reopening the
                    // WiFi screen shows them as selected.
                    addList(mSelectedWifi,mWifIList);
                    wifiTemps.clear();
                    mNewConfigs.clear();
                    // Each returned network becomes a new WiFi config flagged as added, with no
                    // config type set here.
                    for (int i = 0 ;i < mWifIList.size() ; i++){
                        MyWifiInfo info = mWifIList.get(i);
                        String wifiMac=info.getWifiMac();
                        AttendanceGroupConfigurationVo vo=new AttendanceGroupConfigurationVo();
                        vo.setWifiName(info.getWifiName());
                        vo.setWifiMac(wifiMac);
                        vo.setIsDelete(AttendanceConstant.ATTENDANCE_ADD_DATA);
                        wifiTemps.add(vo);
                    }
                    // Rows are drawn only for entries that have both a MAC and a name; entries
                    // missing either are still kept in wifiTemps.
                    for (AttendanceGroupConfigurationVo vo:wifiTemps){
                        if (!TextUtils.isEmpty(vo.getWifiMac())&&!TextUtils.isEmpty(vo.getWifiName()))
                        addWifiItem(vo);
                    }
                    // Merges WiFi then GPS configs; the same merge runs again below for every
                    // request code.
                    mNewConfigs.clear();
                    for (AttendanceGroupConfigurationVo vos:wifiTemps){
                        mNewConfigs.add(vos);
                    }
                    for (AttendanceGroupConfigurationVo vos:gpsTemps){
                        mNewConfigs.add(vos);
                    }
                }
        }
        // Runs after every request code, so configs and any delete flags are always taken from
        // wifiTemps and gpsTemps.
        mNewConfigs.clear();
        for (AttendanceGroupConfigurationVo vos:wifiTemps){
            mNewConfigs.add(vos);
        }
        for (AttendanceGroupConfigurationVo vos:gpsTemps){
            mNewConfigs.add(vos);
        }
    }

    /**
     * Shared by both range popups; it only closes the popup, because the chosen value comes
     * through the Result listener set in onClick.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Uses the field set in onClick, which holds the popup opened last.
            menuWindow.dismiss();
            switch (v.getId()) {
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the view instead of the Editable and trims it, so a name made only of spaces counts as
     * empty in isReturn.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mGroupName=mName.getText().toString().trim();
    }

    /**
     * Adds one place row with a delete button, unless the entry is already flagged as deleted.
     */
    private void addGPSItem(final AttendanceGroupConfigurationVo info){
        // Skipping flagged entries keeps deleted places off the screen when rows are redrawn from
        // gpsTemps.
        if (info.getIsDelete()!= AttendanceConstant.ATTENDANCE_DELETE_DATA){
        final View item=View.inflate(getActivity(),R.layout.attendance_add_wifi_item,null);
        TextView wifiName=(TextView)item.findViewById(R.id.wifi_name);
        wifiName.setText(info.getAddress());
        ImageView  delete=(ImageView)item.findViewById(R.id.wifi_delete);
        mGpsLin.addView(item);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog mDialog= DialogUtils.createConfirmDialog(getActivity(), "提示框", "确定要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which){
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // The entry is flagged and removed from gpsTemps and mGpsS, so the
                                // same address can be added again; mNewConfigs picks up the
                                // removal at the next merge in onActivityResult.
                                info.setIsDelete(AttendanceConstant.ATTENDANCE_DELETE_DATA);
                                mGpsLin.removeView(item);
                                // Removal relies on the list's equals; it finds this entry because
                                // the listener holds the same object that is in gpsTemps.
                                gpsTemps.remove(info);
                                mGpsS.remove(info.getAddress());
                                dialog.dismiss();
                                break;
                        }

                    }
                });
                mDialog.show();

            }
        });
        }
    }

    /**
     * Adds one WiFi row with a delete button, unless the entry is already flagged as deleted.
     */
    private void addWifiItem(final AttendanceGroupConfigurationVo info) {
        if (info.getIsDelete()!= AttendanceConstant.ATTENDANCE_DELETE_DATA) {
            final View item = View.inflate(getActivity(), R.layout.attendance_add_wifi_item, null);
            TextView wifiName = (TextView) item.findViewById(R.id.wifi_name);
            ImageView delete = (ImageView) item.findViewById(R.id.wifi_delete);
            wifiName.setText(info.getWifiName());
            mWifiLin.addView(item);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog mDialog = DialogUtils.createConfirmDialog(getActivity(), "提示框", "确定要删除吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Only the row is removed and the entry flagged; it stays in
                                    // wifiTemps and mNewConfigs, so the flag travels with it and
                                    // the WiFi button leaves it out of the pre-selection.
                                    mWifiLin.removeView(item);
                                    info.setIsDelete(AttendanceConstant.ATTENDANCE_DELETE_DATA);
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                    mDialog.show();
                }
            });
        }
    }

    /**
     * Clears the first list and copies every element of the second into it; the first parameter
     * shadows the field of the same name.
     */
    private void addList(List<MyWifiInfo> mSelectedWifi, List<MyWifiInfo> mWifIList ) {
            mSelectedWifi.clear();
            mSelectedWifi.addAll(mWifIList);
        }

    /**
     * The id and name are stored even when the name is empty; in that case the label keeps its old
     * text and isReturn still blocks submission.
     */
    @Override
    public void onOrgSelected(Long orgId, String orgName) {
        mOrgId = orgId;
        mOrgNameText = orgName;
        // Only a non-empty name is shown and saved in shared preferences under "ORG_NAME".
        if (!TextUtils.isEmpty(orgName)) {
            mOrgName.setText(orgName);
            SharedPreferencesUtils.saveValue("ORG_NAME", mOrgNameText);
        }
        // Closes the picker if it is still showing, since the selection is complete.
        if (null != mSelectOrgDialog && mSelectOrgDialog.isShowing()){
            mSelectOrgDialog.dismiss();
        }
    }

    /**
     * Reuses one Toast, so a new message replaces the one on screen instead of waiting in a queue
     * behind it.
     */
    @Override
    protected void toast(CharSequence msg) {
        // The first call creates the Toast with the current activity; later calls only change its
        // text and duration.
        if (null == mToast) {
            mToast = Toast.makeText(getActivity(), msg,Toast.LENGTH_SHORT);
        }
        else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
