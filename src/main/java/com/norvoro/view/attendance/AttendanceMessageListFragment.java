/*
 * Lists the attendance-group invitations the user received or sent. A received invitation that is
 * still pending can be accepted or refused. Which list is shown comes from the activity intent's
 * message tag and is fixed when the view is first built. queryMessageList fills the adapter;
 * processInvite sends the decision and, on success, reloads the list so statuses and buttons
 * refresh. mResultCode is pushed to the activity at creation and again after an acceptance, so the
 * result is set whether the user leaves by the back button or by the system.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceGroupInviteVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceGroupInviteListResp;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤消息列表: the invitations sent (MESSAGE_TAG SEND_MESSAGE) or received (RECEIVE_MESSAGE).
 * A pending received invitation can be accepted or declined (request 10087). Back returns
 * RESULT_OK; after an invitation is accepted the result is 201, so the group list reloads.
 */
public class AttendanceMessageListFragment extends BaseFragmentCx implements View.OnClickListener {
    /**
     * Kept after the first inflation, so a later onCreateView returns the same view without
     * querying again.
     */
    private View mCreatedView;
    private TextView mEmpty;
    private MessageAdapter mAdapter = new MessageAdapter();
    private boolean isReceive;
    /**
     * Result reported to the caller; it only changes when an invitation is accepted.
     */
    private int mResultCode = Activity.RESULT_OK;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_message_list_fragment, null);
            // Any tag other than RECEIVE_MESSAGE, including a missing one, shows the sent list.
            isReceive = TextUtils.equals(AttendanceConstant.RECEIVE_MESSAGE,
                    getActivity().getIntent().getStringExtra(AttendanceConstant.MESSAGE_TAG));
            ((TextView) mCreatedView.findViewById(R.id.text_title)).setText(isReceive ? "收到的邀请" : "发出的邀请");
            mCreatedView.findViewById(R.id.btn_back).setOnClickListener(this);
            mEmpty = (TextView) mCreatedView.findViewById(R.id.attendance_message_empty);
            ((ListView) mCreatedView.findViewById(R.id.attendance_message_list)).setAdapter(mAdapter);
            // Setting the result now means the activity reports RESULT_OK even if it is closed
            // without the back button.
            getActivity().setResult(mResultCode);
            queryMessageList();
        }
        return mCreatedView;
    }

    @Override
    public void onClick(View v) {
        getActivity().setResult(mResultCode);
        getActivity().finish();
    }

    private void queryMessageList() {
        Map<String, Object> param = new HashMap<String, Object>();
        AttendanceGroupInviteVo attendanceGroupInviteVo = new AttendanceGroupInviteVo();
        // The group role value selects received or sent invitations in the query.
        attendanceGroupInviteVo.setGroupRole(isReceive ? AttendanceConstant.RECEIVE_MESSAGE_NUM : AttendanceConstant.SEND_MESSAGE_NUM);
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        // Only the first page of up to 100 invitations is requested; any beyond that are not
        // shown.
        appPaginationParameter.setCurrentPage(1);
        appPaginationParameter.setDisplayLength(100);
        param.put("attendanceGroupInviteVo", attendanceGroupInviteVo);
        param.put("appPaginationParameter", appPaginationParameter);
        AttendanceActionImpl.getInstance().queryGroupInviteList(param, new CallBack<AttendanceGroupInviteListResp>() {
            @Override
            public void callback(AttendanceGroupInviteListResp resp) {
                // A reply that arrives after the fragment is detached is dropped, since its views
                // and getActivity can no longer be used.
                if (!isAdded()) {
                    return;
                }
                // A null list is replaced by an empty one, so the adapter and the empty-text check
                // never see null.
                mAdapter.list = resp.getR() == null ? new ArrayList<AttendanceGroupInviteVo>() : resp.getR();
                mAdapter.notifyDataSetChanged();
                // The empty text is shown exactly when the list has no rows.
                mEmpty.setVisibility(mAdapter.list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                // Failures are toasted only while attached, for the same reason as in callback.
                if (isAdded()) {
                    toast("查询消息列表失败:" + StringUtils.trimToEmpty(strMsg));
                }
            }
        });
    }

    /**
     * 接受或拒绝邀请
     */
    private void processInvite(AttendanceGroupInviteVo vo, final String invitationStatus) {
        // Only the invitation id and the new status are sent, as a plain map under the same key
        // the list query uses.
        Map<String, Object> invite = new HashMap<String, Object>();
        invite.put("id", vo.getId());
        invite.put("invitationStatus", invitationStatus);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("attendanceGroupInviteVo", invite);
        AttendanceActionImpl.getInstance().processGroupInvite(param, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo resp) {
                if (!isAdded()) {
                    return;
                }
                if (resp.isSuccess()) {
                    toast("成功");
                    // Only acceptance changes the result code; refusing leaves RESULT_OK. The
                    // result is set at once, so closing by any route carries it.
                    if (TextUtils.equals(AttendanceConstant.MESSAGE_RECEIVE, invitationStatus)) {
                        mResultCode = AttendanceConstant.MESSAAGE_TO_GROUP;
                        getActivity().setResult(mResultCode);
                    }
                    // Reloading shows the new status and hides the buttons of the handled
                    // invitation.
                    queryMessageList();
                } else {
                    toast("处理邀请失败:" + StringUtils.trimToEmpty(resp.getMsg()));
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                if (isAdded()) {
                    toast("处理邀请失败:" + StringUtils.trimToEmpty(strMsg));
                }
            }
        });
    }

    /**
     * Maps a status code to its label; an unknown or null status gives an empty label.
     */
    private static String statusName(String status) {
        if (TextUtils.equals(AttendanceConstant.MESSAGE_PROGERSS, status)) return "待处理";
        if (TextUtils.equals(AttendanceConstant.MESSAGE_RECEIVE, status)) return "已接受";
        if (TextUtils.equals(AttendanceConstant.MESSAGE_REFUSED, status)) return "已拒绝";
        if (TextUtils.equals(AttendanceConstant.MESSAGE_CANCLE, status)) return "已取消";
        return "";
    }

    /**
     * Adapter over the current invitations; each query reply replaces list as a whole.
     */
    class MessageAdapter extends BaseAdapter {
        List<AttendanceGroupInviteVo> list = new ArrayList<AttendanceGroupInviteVo>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a view is inflated only when none is passed in. Every field
            // and listener is set again below, so a reused row shows and acts on the current
            // invitation.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.attendance_message_list_item, null);
            }
            final AttendanceGroupInviteVo vo = list.get(position);
            ((TextView) convertView.findViewById(R.id.groupName)).setText(vo.getGroupName());
            ((TextView) convertView.findViewById(R.id.attendance_message_user)).setText(vo.getUserName());
            ((TextView) convertView.findViewById(R.id.attendance_message_status)).setText(statusName(vo.getInvitationStatus()));
            // Buttons appear only in the received list and only for pending invitations; sent and
            // already handled ones show none.
            boolean pending = isReceive && TextUtils.equals(AttendanceConstant.MESSAGE_PROGERSS, vo.getInvitationStatus());
            Button accept = (Button) convertView.findViewById(R.id.attendance_message_accept);
            Button refuse = (Button) convertView.findViewById(R.id.attendance_message_refuse);
            accept.setVisibility(pending ? View.VISIBLE : View.GONE);
            refuse.setVisibility(pending ? View.VISIBLE : View.GONE);
            // Listeners are rebound on each call because vo changes when the view is reused.
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processInvite(vo, AttendanceConstant.MESSAGE_RECEIVE);
                }
            });
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processInvite(vo, AttendanceConstant.MESSAGE_REFUSED);
                }
            });
            return convertView;
        }
    }
}
