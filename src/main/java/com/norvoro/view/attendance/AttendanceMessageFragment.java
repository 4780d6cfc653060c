/*
 * Shows how many attendance-group invitations are pending in the sent and received lists, and
 * opens the list screen for either one. Loading runs as a chain. initView shows a progress dialog
 * and requests the sent list, and that reply posts message 0 to mHandler, which counts pending
 * entries and requests the received list. That reply posts message 1, whose count step posts
 * message 2 to write both counts, reveal both items and close the dialog. mSendNum, mReceiveNum
 * and mDialog are shared across these steps, and an OK result from the list screen reruns the
 * chain.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceGroupInviteVo;
import com.norvoro.model.response.AttendanceGroupInviteListResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤消息
 *
 */
public class AttendanceMessageFragment extends BaseFragmentCx implements View.OnClickListener {
    /** 返回按钮*/
    private Button mBtnBack;
    /** 发出 item*/
    private LinearLayout mSendItem;
    /** 收到 item*/
    private LinearLayout mReceiveItem;
    /** 发出 message*/
    private TextView mSendMessageNum;
    /** 收到 message*/
    private TextView mReceiveMessageNum;

    /**
     * Progress dialog covering the whole query chain; created in initView and dismissed in handler
     * step 2 or when either query fails.
     */
    private CustomProgressDialog mDialog;
    /** 视图*/
    private View mCreatedView;
    /**
     * 收到的数量
     */
    private Integer mReceiveNum = 0;

    /**
     * 发出的数量
     */
    private Integer mSendNum = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * steps run in the order 0, 1, 2, because in the code shown each is posted only by the step
     * before it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resetting to 0 keeps a refresh from adding onto the last count. Example: three sent
            // invitations, two with status MESSAGE_PROGERSS, leave mSendNum at 2.
            if(msg.what == 0) {
                //发出的消息数量
                mSendNum = 0;
                List<AttendanceGroupInviteVo> sendMessage = (List<AttendanceGroupInviteVo>)msg.obj;
                if(sendMessage != null) {
                    for(int i = 0 ; i < sendMessage.size() ; i++) {
                        AttendanceGroupInviteVo message = sendMessage.get(i);
                        // TextUtils.equals does not throw on a null status, so an entry without a
                        // status is simply compared like any other.
                        if(TextUtils.equals(message.getInvitationStatus(), AttendanceConstant.MESSAGE_PROGERSS)) {
                            mSendNum = mSendNum + 1;
                        }
                    }
                    // The received query starts only here, after the sent count is known. A null
                    // reply list arrives here as an empty one.
                    queryReceiveMessageNum(AttendanceConstant.RECEIVE_MESSAGE_NUM);
                }
            }
            if(msg.what == 1) {
                //收到的消息数量
                mReceiveNum = 0;
                List<AttendanceGroupInviteVo> receiverMessage = (List<AttendanceGroupInviteVo>)msg.obj;
                if(receiverMessage != null) {
                    for(int i = 0 ; i < receiverMessage.size() ; i++) {
                        AttendanceGroupInviteVo message = receiverMessage.get(i);
                        if(TextUtils.equals(message.getInvitationStatus(), AttendanceConstant.MESSAGE_PROGERSS)) {
                            mReceiveNum = mReceiveNum + 1;
                        }
                    }
                    // The views are updated only in step 2, which reads both counters, so the
                    // display changes after both counts are final.
                    Message m = new Message();
                    m.what = 2;
                    mHandler.sendMessage(m);
                }
            }

            // Produces texts such as 待处理:2. Both items stay GONE from initView until here, so no
            // list can be opened before both counts are shown.
            if(msg.what == 2) {
                mReceiveMessageNum.setText("待处理:"+String.valueOf(mReceiveNum));
                mSendMessageNum.setText("待处理:"+String.valueOf(mSendNum));
                mReceiveItem.setVisibility(View.VISIBLE);
                mSendItem.setVisibility(View.VISIBLE);
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        };
    };


    /**
     * Inflates and wires the view only on the first call and then returns the cached mCreatedView.
     * As a result, initView and the first query run once per fragment instance, not on every view
     * recreation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_message_fragment, null);

            // 注入控件
            BaseFragmentActivityCx.initInjectedView(this,mCreatedView);
            initView(mCreatedView);

            ClientDataDao.getInstance().getLoginInfo();
        }

        return mCreatedView;
    }

    private void initView(View view) {
        mBtnBack = (Button)view.findViewById(R.id.btn_back);
        mSendMessageNum = (TextView)view.findViewById(R.id.send_message);
        mReceiveMessageNum = (TextView)view.findViewById(R.id.receive_message);
        mReceiveItem = (LinearLayout)view.findViewById(R.id.receive_item);
        mSendItem = (LinearLayout)view.findViewById(R.id.send_item);
        // Both items are hidden until handler step 2 has real counts to show in them.
        mReceiveItem.setVisibility(View.GONE);
        mSendItem.setVisibility(View.GONE);
        mBtnBack.setOnClickListener(this);
        mReceiveItem.setOnClickListener(this);
        mSendItem.setOnClickListener(this);
        // The dialog is already showing when querySendMessageNum runs, so its show check does
        // nothing on the first load.
        mDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在查询消息列表");
        mDialog.show();
        querySendMessageNum(AttendanceConstant.SEND_MESSAGE_NUM);
    }

    /**
     * 查询发出的消息列表
     */
    private void querySendMessageNum(final Integer target) {
        // Reopens the dialog when this runs again from a retry or from onActivityResult, because a
        // failure or an earlier step 2 has closed it.
        if(null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
        Map<String, Object> param = new HashMap<String, Object>();
        AttendanceGroupInviteVo attendanceGroupInviteVo = new AttendanceGroupInviteVo();
        attendanceGroupInviteVo.setGroupRole(target);

        // Requests page 1 with display length 100, so the count covers only the entries this
        // single request returns.
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        appPaginationParameter.setCurrentPage(1);
        appPaginationParameter.setDisplayLength(100);

        param.put("attendanceGroupInviteVo", attendanceGroupInviteVo);
        param.put("appPaginationParameter", appPaginationParameter);
        AttendanceActionImpl.getInstance().queryGroupInviteList(param, new CallBack<AttendanceGroupInviteListResp>() {
            @Override
            public void callback(AttendanceGroupInviteListResp resp) {
                // Both branches post message 0, so the chain goes on to the received query even
                // when the server sends no list.
                if(resp.getR() != null) {
                    Message m = new Message();
                    m.what = 0;
                    m.obj = resp.getR();
                    mHandler.sendMessage(m);
                }else {
                    Log.d("LOG_TAG", "querySendMessageNum 数据为空");
                    mHandler.obtainMessage(0, Collections.emptyList()).sendToTarget();
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                // After detach getActivity() returns null and there is nothing to show a dialog
                // on, so the failure is dropped.
                if (!isAdded()) {
                    return;
                }
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The positive button retries with the same target. Any other choice leaves the
                // dialog closed, and on a first load both items stay hidden.
                DialogUtils.createConfirmDialog(getActivity(), "注意", "链接失败，查询消息列表信息失败:"
                        + StringUtils.trimToEmpty(strMsg) + "\n是否重试?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            querySendMessageNum(target);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results from the list screen opened in onClick. RESULT_OK reruns the whole
        // chain from the sent query, while MESSAAGE_TO_GROUP finishes the host activity with
        // RESULT_OK.
        if(requestCode == AttendanceConstant.MESSAAGE_TO_LIST) {
            if(resultCode == Activity.RESULT_OK) {
                querySendMessageNum(AttendanceConstant.SEND_MESSAGE_NUM);
            }

            if(resultCode == AttendanceConstant.MESSAAGE_TO_GROUP) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * 查询收到的消息列表
     */
    private void queryReceiveMessageNum(final Integer target) {
        // Shows no dialog itself. It is called from handler step 0 while the dialog is still open,
        // or from a retry after a failure has closed it.
        Map<String, Object> param = new HashMap<String, Object>();
        AttendanceGroupInviteVo attendanceGroupInviteVo = new AttendanceGroupInviteVo();
        attendanceGroupInviteVo.setGroupRole(target);
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        appPaginationParameter.setCurrentPage(1);
        appPaginationParameter.setDisplayLength(100);

        param.put("attendanceGroupInviteVo", attendanceGroupInviteVo);
        param.put("appPaginationParameter", appPaginationParameter);

        AttendanceActionImpl.getInstance().queryGroupInviteList(param, new CallBack<AttendanceGroupInviteListResp>() {
            @Override
            public void callback(AttendanceGroupInviteListResp resp) {
                // Stops a reply that arrives after detach from driving step 1 and the view
                // updates.
                if (!isAdded()) {
                    return;
                }
                // Either branch posts message 1, which leads on to step 2 and closes the dialog.
                if(resp.getR() != null) {
                    Message m = new Message();
                    m.what = 1;
                    m.obj = resp.getR();
                    mHandler.sendMessage(m);
                }else {
                    Log.d("LOG_TAG", "queryReceiveMessageNum 数据为空");
                    mHandler.obtainMessage(1, Collections.emptyList()).sendToTarget();
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                if (!isAdded()) {
                    return;
                }
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                DialogUtils.createConfirmDialog(getActivity(), "注意", "链接失败，查询消息列表信息失败:"
                        + StringUtils.trimToEmpty(strMsg) + "\n是否重试?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Retries only the received query, and the sent count already in
                            // mSendNum is kept.
                            queryReceiveMessageNum(target);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, including back, but only the two item cases use it.
        // Its MESSAGE_TAG extra records which of the two lists was picked.
        Intent intent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceMessageListFragment.class);
        switch (v.getId()) {
            case R.id.receive_item:
                intent.putExtra("MESSAGE_TAG", "RECEIVE_MESSAGE");
                // The list screen is opened for a result so that onActivityResult can refresh the
                // counts or close this screen.
                startActivityForResult(intent, AttendanceConstant.MESSAAGE_TO_LIST);
                break;
            case R.id.send_item:
                intent.putExtra("MESSAGE_TAG", "SEND_MESSAGE");
                startActivityForResult(intent, AttendanceConstant.MESSAAGE_TO_LIST);
                break;
            // Finishes the host activity with RESULT_OK, the same outcome as the MESSAAGE_TO_GROUP
            // path in onActivityResult.
            case R.id.btn_back:
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }
}
