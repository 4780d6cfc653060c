/*
 * An Android fragment that lists the user's attendance groups from the server, with
 * pull-to-refresh, a per-row role label, a delete action for the owner, and navigation into a
 * group. Each time the fragment starts, queryGroupList runs and then calls querySendMessageNum.
 * Its result goes through mHandler, which counts pending sent invites, then fetches and counts
 * pending received invites. A final message shows or hides the red badge from the two counters and
 * dismisses the shared progress dialog. Deletion uses a soft-delete edit followed by a reload, and
 * the add and message screens reload on return.
 */
package com.norvoro.view.attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceGroupInviteVo;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceGroupInviteListResp;
import com.norvoro.model.response.AttendanceGroupListResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤-分组页
 */
public class AttendanceGroupFragment extends BaseFragmentCx implements View.OnClickListener {

    private Button mBtnBack;
    private Button mBtnMessage;
    private ImageView mBtnAttendanceAdd;

    private ListView mList;
    private MyAdapter mAdapter;

    /**
     * Shared progress dialog, created once in initView. It is shown again by onStart and
     * onActivityResult, and closed by the list callbacks, the failure handlers and the handler's
     * final badge message.
     */
    private CustomProgressDialog mDialog;

    /**
     * Red badge on the message button. It is visible only when the handler finds at least one sent
     * or received invite still in progress.
     */
    private TextView mRedIcon;
    /**
     * Caches the inflated root, so later onCreateView calls return the same view and skip
     * repeating initView and the login lookup.
     */
    private View mCreatedView;

    private Boolean isRed = false;

    /**
     * Request codes for startActivityForResult, so onActivityResult can tell a return from the
     * add-group screen apart from a return from the message screen.
     */
    public static final int REQUEST_FOR_ADD_GROUP = 1;
    public static final int REQUEST_FOR_MESSAGE = 2;

    //登陆用户信息
    private LoginResp mUserInfo;

    /**
     * One Bundle reused by every row's enter button. Each click overwrites the same keys with the
     * clicked group's values before the bundle is attached to the intent.
     */
    Bundle mBundle = new Bundle();

    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The views and mUserInfo are set up only on first inflation. setItemData reads mUserInfo,
        // so it must be loaded before any row is bound.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_group_fragment, null);
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);
            mUserInfo = ClientDataDao.getInstance().getLoginInfo();
        }

        return mCreatedView;
    }

    /**
     * Looks up the views, hides the badge until counts are known, wires the click handlers, shows
     * the progress dialog and routes pull-to-refresh to queryGroupList.
     */
    private void initView(View mCreatedView) {

        mBtnBack = (Button) mCreatedView.findViewById(R.id.btn_back);
        mBtnMessage = (Button) mCreatedView.findViewById(R.id.btn_message);

        mBtnAttendanceAdd = (ImageView) mCreatedView.findViewById(R.id.btn_attendance_add);

        mList = (ListView) mCreatedView.findViewById(R.id.query_attendance_list);

        mRedIcon = (TextView) mCreatedView.findViewById(R.id.attendance_message_red);

        swipeRefreshLayout = (SwipeRefreshLayout) mCreatedView.findViewById(
                R.id.attendance_group_fragment_swipe_refresh_layout);

        // The badge starts hidden and only the handler's final message decides whether to show it.
        mRedIcon.setVisibility(View.GONE);

        mBtnBack.setOnClickListener(this);
        mBtnMessage.setOnClickListener(this);
        mBtnAttendanceAdd.setOnClickListener(this);

        // The dialog is shown right away because onStart will start a group-list request next, and
        // that request's callbacks dismiss it.
        mDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在查询消息列表");
        mDialog.show();

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reloads the whole list, and the list callbacks stop the spinner
                // on both success and failure.
                queryGroupList();
            }
        });
    }


    @Override
    public void onStart() {
        //为了保证每次重新进入该页面可以重新显示进度条
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }

        // The group list is reloaded on every start, so returning from any other screen refreshes
        // the rows and the badge.
        queryGroupList();
        super.onStart();

    }

    /**
     * Holds one inflated row and its child views. The holder is stored as the row's tag so
     * recycled rows skip inflation and lookups.
     */
    class MyViweHolder {
        private View itemView;
        private TextView groupName, groupNum, groupLeader, character;
        private Button delete, into;
        private List list;

        public MyViweHolder(int position, List list) {
            this.list = list;
            this.itemView = View.inflate(getActivity(), R.layout.attendance_group_item, null);
            initV();
        }

        private void initV() {
            groupName = (TextView) itemView.findViewById(R.id.groupName);
            groupNum = (TextView) itemView.findViewById(R.id.groupNum);
            groupLeader = (TextView) itemView.findViewById(R.id.groupLeader);
            character = (TextView) itemView.findViewById(R.id.character);
            delete = (Button) itemView.findViewById(R.id.delete);
            into = (Button) itemView.findViewById(R.id.into);
        }

        /**
         * Rebinds text, role, delete visibility and click listeners on every getView call, because
         * a recycled row still carries the previous group's state. The role is owner if the user's
         * name matches the owner name or the ids match as text, otherwise manager or member by
         * groupRole.
         */
        public void setItemData(final AttendanceGroupVo info) {
            groupName.setText(info.getGroupName());
            groupNum.setText("成员数量：" + info.getUserCount());
            groupLeader.setText("负责人：" + info.getOwnerName());

            if (TextUtils.equals(mUserInfo.getName(), info.getOwnerName()) ||
                    TextUtils.equals("" + info.getOwner(), "" + mUserInfo.getUserId())) {
                character.setText("角色:负责人");
            } else {
                // The group role is compared as text against MANAGER_ROLE. Any other value,
                // including another role, is shown as a plain member.
                if (TextUtils.equals(info.getGroupRole() + "",
                        AttendanceConstant.MANAGER_ROLE + "")) {
                    character.setText("角色:管理员");
                } else {
                    character.setText("角色:组员");
                }
            }

            // Only the owner-name check decides delete rights, not the id check used for the role
            // label. The GONE branch matters because recycled rows may have been made visible
            // earlier.
            if (TextUtils.equals(mUserInfo.getName(), info.getOwnerName())) {

                delete.setVisibility(View.VISIBLE);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.createConfirmDialog(getActivity(), "提示框",
                                "确定要删除" + info.getGroupName() + "考勤组", new DialogInterface.
                                OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Any button other than the positive one just closes the
                                        // dialog. Positive starts the server delete.
                                        if (which != DialogInterface.BUTTON_POSITIVE) {
                                            dialog.dismiss();
                                        } else {
                                            deleteGroup(info.getId());
                                            // The adapter's list is unchanged at this point. The
                                            // row disappears only after deleteGroup succeeds and
                                            // queryGroupList builds a new adapter.
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }).show();
                    }
                });
            } else {
                delete.setVisibility(View.GONE);
            }

            // Copies the clicked group's fields into mBundle and opens the group screen hosting
            // AttendanceFragment. getGroupRole and getOwner are unboxed here, so both must be
            // non-null or the click throws.
            into.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //标识自身的角色-管理员还是普通成员
                    mBundle.putLong("GROUP_ROLE", info.getGroupRole().intValue());
                    mBundle.putLong("GROUP_ID", info.getId());


                    mBundle.putString("GROUP_OWNER_NAME", info.getOwnerName());
                    mBundle.putString("GROUP_NAME", info.getGroupName());
                    mBundle.putInt("GROUP_MEMEBER_NUM", info.getUserCount());
                    mBundle.putLong("GROUP_OWNER_ID", info.getOwner());

                    Intent intent = AttendanceDefaultFragmentActivity.generateFragmentIntent
                            (getActivity(), AttendanceFragment.class);

                    // The whole group object also travels in the bundle, alongside the separate
                    // fields.
                    mBundle.putSerializable("SELECTED_GROUP_INFOS", info);
                    // The target screen reads everything from this single bundle extra, not from
                    // top-level intent extras.
                    intent.putExtra("SELECTED_GROUP_INFOS_BUNLE", mBundle);

                    startActivity(intent);

                }
            });
        }
    }

    /**
     * Wraps the raw list from the response without copying it. getItemId returns the position, so
     * ids are not stable across reloads.
     */
    class MyAdapter extends BaseAdapter {
        public Context mContext;
        public List mList;


        public MyAdapter(Context context, int textViewResourceId, List objects) {
            this.mContext = context;
            this.mList = objects;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so a new holder is inflated
            // and tagged. Otherwise the existing holder is taken back from the tag.
            MyViweHolder holder = null;
            //convertView为null的时候初始化convertView。
            if (convertView == null) {
                holder = new MyViweHolder(position, mList);
                convertView = holder.itemView;
                convertView.setTag(holder);
            } else {
                holder = (MyViweHolder) convertView.getTag();
            }
            // Every element must be an AttendanceGroupVo, or this cast throws while the list is
            // drawn.
            holder.setItemData((AttendanceGroupVo) mList.get(position));
            return convertView;
        }
    }

    /**
     * 查询分组列表
     */
    private void queryGroupList() {

        // This only keeps a spinner running that a pull gesture already started. A call from
        // onStart or from a retry does not turn the spinner on.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }

        //封装参数
        Map<String, Object> params = new HashMap<String, Object>();

        // The group filter is sent with no fields set, and the page asks for page 1 with up to 100
        // entries. Only that first page is ever requested.
        AttendanceGroupVo reqData = new AttendanceGroupVo();

        AppPaginationParameter reqPage = new AppPaginationParameter();
        reqPage.setCurrentPage(1);
        reqPage.setDisplayLength(100);

        params.put("attendanceGroupVo", reqData);
        params.put("appPaginationParameter", reqPage);

        AttendanceActionImpl.getInstance().queryGroupList(
                params,
                new CallBack<AttendanceGroupListResp>() {
                    @Override
                    public void callback(final AttendanceGroupListResp resp) {

                        // Callbacks can arrive after the fragment is detached, when getActivity
                        // returns null. Returning early avoids touching dialogs or the activity.
                        if (!isAdded()) {
                            return;
                        }

                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        // A null list keeps the previous adapter and skips the badge query. Only
                        // the spinner is stopped and the empty result is logged.
                        if (null != resp.getR()) {

                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // The adapter is replaced on the UI thread, since the thread this
                            // callback runs on is not fixed by the code shown here.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter = new MyAdapter(getActivity(), R.layout.attendance_group_item, resp.getR());
                                    mList.setAdapter(mAdapter);
                                }
                            });
                            // The badge count chain only starts after a successful list load.
                            querySendMessageNum(AttendanceConstant.SEND_MESSAGE_NUM);
                        } else {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            Log.d("LOG_TAG", "queryGroupList 数据为空");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String strMsg) {
                        if (!isAdded()) {
                            return;
                        }

                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // On failure, the positive button of the confirm dialog reruns the same
                        // query. Any other button leaves the list as it was.
                        DialogUtils.createConfirmDialog(
                                getActivity(),
                                "注意",
                                "链接失败，查询组列表信息失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            queryGroupList();
                                        }
                                    }
                                }
                        ).show();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Add and message open screens for a result, so onActivityResult can refresh. Back
        // finishes the host activity.
        switch (v.getId()) {
            case R.id.btn_attendance_add:
                startActivityForResult(
                        AttendanceDefaultFragmentActivity.generateFragmentIntent(
                                getActivity(), AttendanceAddGroupFragment.class), REQUEST_FOR_ADD_GROUP);
                break;

            case R.id.btn_back:
                getActivity().finish();
                break;

            case R.id.btn_message:
                startActivityForResult(
                        AttendanceDefaultFragmentActivity.generateFragmentIntent(
                                getActivity(), AttendanceMessageFragment.class), REQUEST_FOR_MESSAGE);
                break;

            default:
                break;
        }
    }

    /**
     * 删除分组
     */
    private void deleteGroup(Long groupId) {
        // Uses its own local progress dialog, separate from mDialog, so a delete does not disturb
        // the list-loading dialog.
        final CustomProgressDialog dialog = (CustomProgressDialog) DialogUtils.createProgressDialog(
                getActivity(), "正在删除组");
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        AttendanceGroupVo vo = new AttendanceGroupVo();
        vo.setId(groupId);
        // The delete is an edit that sends only the id and the delete flag, not a separate remove
        // call.
        vo.setIsDelete(AttendanceConstant.ATTENDANCE_DELETE_DATA);

        params.put("attendanceGroupVo", vo);
        AttendanceActionImpl.getInstance().editGroup(params, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo resp) {
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                // On success the list is reloaded from the server. The following
                // notifyDataSetChanged acts on the old adapter until the reload replaces it.
                if (resp.isSuccess()) {
                    toast("成功");
                    queryGroupList();
                    mAdapter.notifyDataSetChanged();
                } else {
                    DialogUtils.createConfirmDialog(getActivity(), "注意", "链接成功，修改规则失败:" + StringUtils.trimToEmpty(resp.getMsg())
                            + "\n是否重试?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // A retry calls deleteGroup again with the same id, which opens a
                                // fresh progress dialog and sends a fresh request.
                                deleteGroup(groupId);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onFail(Throwable throwable, String strMsg) {
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                DialogUtils.createConfirmDialog(
                        getActivity(),
                        "注意",
                        "链接失败，删除组失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    deleteGroup(groupId);
                                }
                            }
                        }
                ).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The add-group result is checked against AttendanceConstant.RESULT_OK, while the message
        // result uses Activity.RESULT_OK. Any other result code causes no reload.
        switch (requestCode) {
            case REQUEST_FOR_ADD_GROUP:
                if (AttendanceConstant.RESULT_OK == resultCode) {

                    //为了保证每次重新进入该页面可以重新显示进度条
                    if (null != mDialog && !mDialog.isShowing()) {
                        mDialog.show();
                    }

                    // After a group is added, the whole list and the badge are refreshed.
                    queryGroupList();
                }
                break;

            case REQUEST_FOR_MESSAGE:
                if (Activity.RESULT_OK == resultCode) {

                    //为了保证每次重新进入该页面可以重新显示进度条
                    if (null != mDialog && !mDialog.isShowing()) {
                        mDialog.show();
                    }

                    // After the message screen, only the badge counts are refreshed and the group
                    // list is left as it is.
                    querySendMessageNum(AttendanceConstant.SEND_MESSAGE_NUM);
                }
                break;
        }
    }

    //查询发出的消息列表
    private void querySendMessageNum(final Integer userNumber) {

        //封装参数
        Map<String, Object> params = new HashMap<>();

        AttendanceGroupInviteVo reqData = new AttendanceGroupInviteVo();
        // The argument is stored as the invite's group role. SEND_MESSAGE_NUM selects the sent
        // invites, page 1 with up to 100 entries.
        reqData.setGroupRole(userNumber);

        AppPaginationParameter reqPage = new AppPaginationParameter();
        reqPage.setCurrentPage(1);
        reqPage.setDisplayLength(100);

        params.put("attendanceGroupInviteVo", reqData);
        params.put("appPaginationParameter", reqPage);

        AttendanceActionImpl.getInstance().queryGroupInviteList(
                params,
                new CallBack<AttendanceGroupInviteListResp>() {
                    @Override
                    public void callback(AttendanceGroupInviteListResp resp) {

                        // The list is handed to mHandler as message 0 to be counted there. A null
                        // list posts nothing, so the badge keeps its last state.
                        if (null != resp.getR()) {
                            Message message = new Message();
                            message.what = 0;
                            message.obj = resp.getR();
                            mHandler.sendMessage(message);
                        } else {
                            Log.d("LOG_TAG", "querySendMessageNum 数据为空");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String strMsg) {
                        // Only the failure path checks that the fragment is attached. Retrying
                        // resends with the same role value.
                        if (!isAdded()) {
                            return;
                        }

                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        DialogUtils.createConfirmDialog(
                                getActivity(),
                                "注意",
                                "链接失败，查询消息列表信息失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            querySendMessageNum(userNumber);
                                        }
                                    }
                                }
                        ).show();
                    }
                }
        );
    }

    //查询收到的消息列表
    private void queryReceiveMessageNum(final Integer userNumber) {

        //封装参数
        Map<String, Object> params = new HashMap<>();

        AttendanceGroupInviteVo reqData = new AttendanceGroupInviteVo();
        // Same request as querySendMessageNum, but with RECEIVE_MESSAGE_NUM, and the result goes
        // to the handler as message 1.
        reqData.setGroupRole(userNumber);

        AppPaginationParameter reqPage = new AppPaginationParameter();
        reqPage.setCurrentPage(1);
        reqPage.setDisplayLength(100);

        params.put("attendanceGroupInviteVo", reqData);
        params.put("appPaginationParameter", reqPage);

        AttendanceActionImpl.getInstance().queryGroupInviteList(
                params,
                new CallBack<AttendanceGroupInviteListResp>() {
                    @Override
                    public void callback(AttendanceGroupInviteListResp resp) {

                        if (null != resp.getR()) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = resp.getR();
                            mHandler.sendMessage(message);
                        } else {
                            Log.d("LOG_TAG", "queryReceiveMessageNum 数据为空");
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String strMsg) {
                        if (!isAdded()) {
                            return;
                        }

                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        DialogUtils.createConfirmDialog(
                                getActivity(),
                                "注意",
                                "链接失败，查询消息列表信息失败:" + StringUtils.trimToEmpty(strMsg) + "\n是否重试?",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            queryReceiveMessageNum(userNumber);
                                        }
                                    }
                                }
                        ).show();
                    }
                }
        );

    }

    /**
     * Counters shared between handler messages. Message 0 fills mSendNum and message 1 fills
     * mReceiveNum, and message 2 reads both, so the order is send, then receive, then badge.
     */
    private Integer mReceiveNum = 0;
    private Integer mSendNum = 0;

    /**
     * A Handler built with no arguments binds to the creating thread's Looper, which here is the
     * main thread, so handleMessage may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Counts the sent invites whose status equals MESSAGE_PROGERSS. For example, three
            // invites with two in progress set mSendNum to 2. The receive query only starts after
            // this count is done.
            if (msg.what == 0) {
                mSendNum = 0;
                List<AttendanceGroupInviteVo> sendMessageList = (List) msg.obj;
                if (sendMessageList != null) {
                    for (int i = 0; i < sendMessageList.size(); i++) {
                        if (TextUtils.equals(sendMessageList.get(i).getInvitationStatus(),
                                AttendanceConstant.MESSAGE_PROGERSS)) {
                            mSendNum = mSendNum + 1;
                        }
                    }

                    queryReceiveMessageNum(AttendanceConstant.RECEIVE_MESSAGE_NUM);
                }
            }

            // Counts pending received invites the same way, then queues message 2 so the badge
            // update runs as a separate step after this one.
            if (msg.what == 1) {
                mReceiveNum = 0;
                List<AttendanceGroupInviteVo> receiveMessageList = (List) msg.obj;

                if (receiveMessageList != null) {
                    for (int i = 0; i < receiveMessageList.size(); i++) {
                        if (TextUtils.equals(receiveMessageList.get(i).getInvitationStatus(),
                                AttendanceConstant.MESSAGE_PROGERSS)) {
                            mReceiveNum = mReceiveNum + 1;
                        }
                    }

                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                }
            }

            // The badge shows if either count is non-zero, for example 0 sent and 1 received makes
            // it visible. This is also where the chain started by onStart finally dismisses the
            // progress dialog.
            if (msg.what == 2) {
                if (mReceiveNum == 0 && mSendNum == 0) {
                    mRedIcon.setVisibility(View.GONE);
                } else {
                    mRedIcon.setVisibility(View.VISIBLE);
                }

                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    };

}
