/*
 * Shows a list of attendance members passed in through the fragment arguments, lets the user open
 * a search screen to add or drop members, and hands the edited lists back to the calling activity
 * when OK is pressed. All state is held by the MemberListAdapter: the user list, the lookup map
 * userInfoMap, the selected ids, the original ids taken from the arguments, and the ids added
 * since. initAdapterData fills the adapter once when the view is first built. onSearchMemberResult
 * then reconciles these sets with each search result. The OK button writes the current sets out as
 * the result.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.UserInfo;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.view.ViewInject;

public class AttendanceAddMemberFragment extends BaseFragmentCx implements View.OnClickListener {

    public static final String EXTRA_USER_LIST = "EXTRA_USER_LIST";
    public static final String EXTRA_SELECTED_USER_LIST = "EXTRA_SELECTED_USER_LIST";
    public static final String EXTRA_NEW_USER_LIST = "EXTRA_NEW_USER_LIST";

    public static final int REQUEST_FOR_ADD_MEMBER = 1;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    private Button mBtnBack;
    private Button mBtnAddMember;
    private Button mBtnOk;
    private MemberListAdapter adapter;
    private View mCreatedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a later onCreateView returns the same view and adapter
        // state, and initView runs only once.
        if (null == mCreatedView) {
            mCreatedView = inflater.inflate(R.layout.attendance_add_member_fragment, null);
            // Injection must come before initView, because initView uses recyclerView, which is
            // filled in only by the @ViewInject step.
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);
        }
        return mCreatedView;
    }

    private void initView(View view) {
        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mBtnOk = (Button) view.findViewById(R.id.btn_ok);
        mBtnAddMember = (Button) view.findViewById(R.id.btn_add_member);
        adapter = new MemberListAdapter(getActivity());
        adapter.setOnlyForChooseUser(false);
        initAdapterData();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mBtnBack.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnAddMember.setOnClickListener(this);
    }

    /**
     * Needs arguments holding a parcelable list under EXTRA_USER_LIST and a Serializable Set<Long>
     * under EXTRA_SELECTED_USER_LIST. Every user passed in counts as original, so users [1,2,3]
     * give orgUserIds {1,2,3}, whether or not they are selected.
     */
    private void initAdapterData() {
        adapter.setUserInfoList(getArguments().getParcelableArrayList(EXTRA_USER_LIST));
        adapter.setSelectedUserIds((Set<Long>) getArguments().getSerializable(EXTRA_SELECTED_USER_LIST));

        //设置为原始用户
        Set<Long> orgUserIds = new HashSet<>();
        List<UserInfo> userInfoList = adapter.getUserInfoList();
        for (UserInfo info : userInfoList) {
            orgUserIds.add(info.userId);
        }
        adapter.setOrgUserIds(orgUserIds);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_ok:
                Intent resultIntent = new Intent();
                // The new ids, the full user list and the selected ids go back under the same keys
                // used for input, and the activity finishes with RESULT_OK.
                resultIntent.putExtra(EXTRA_NEW_USER_LIST, (Serializable) adapter.getNewUserIds());
                resultIntent.putParcelableArrayListExtra(EXTRA_USER_LIST, (ArrayList) adapter.getUserInfoList());
                resultIntent.putExtra(EXTRA_SELECTED_USER_LIST, (Serializable) adapter.getSelectedUserIds());
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
                break;
            case R.id.btn_add_member:
                Intent intent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceSearchMemberFragment.class);
                // Only users that are selected or newly added are sent to the search screen. For
                // users 1,2,3 with selected {1} and new {3}, the list holds 1 and 3.
                ArrayList<UserInfo> list = new ArrayList<>();
                for (UserInfo info : adapter.getUserInfoList()) {
                    if (adapter.getSelectedUserIds().contains(info.userId) || adapter.getNewUserIds().contains(info.userId)) {
                        list.add(info);
                    }
                }
                intent.putExtra(AttendanceAddMemberFragment.EXTRA_USER_LIST, list);
                startActivityForResult(intent, REQUEST_FOR_ADD_MEMBER);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled searches, leave the adapter untouched.
        if (requestCode == REQUEST_FOR_ADD_MEMBER && resultCode == Activity.RESULT_OK) {
            onSearchMemberResult(data);
        }
    }

    /**
     * Treats the returned list as the full wanted set. Ids not yet in userInfoMap are added. Added
     * ids missing from the result are removed. Original ids are selected only if they come back.
     * For example, original {1,2}, new {5} and returned {1,6} give: 6 added, 5 removed, selection
     * {1}.
     */
    private void onSearchMemberResult(Intent data) {
        if (null != data) {
            List<UserInfo> userInfoList = data.getParcelableArrayListExtra(EXTRA_USER_LIST);
            Set<Long> userIds = new HashSet<>();
            Set<Long> selectedUserIds = new HashSet<>();
            for (UserInfo info : userInfoList) {
                userIds.add(info.userId);
                if (!adapter.userInfoMap.containsKey(info.userId)) {
                    //如果userInfoMap中没有,那么添加
                    adapter.addNewUser(info);
                }
                if (adapter.orgUserIds.contains(info.userId)) {
                    selectedUserIds.add(info.userId);
                }
            }
            // Ids are gathered before removeUserInfo is called, so nothing is removed while
            // adapter.newUserIds is being iterated.
            Set<Long> needRemoveUserInfoSet = new HashSet<>();
            for (Long id : adapter.newUserIds) {
                if (!userIds.contains(id)) {
                    needRemoveUserInfoSet.add(id);
                }
            }
            for (Long id : needRemoveUserInfoSet) {
                adapter.removeUserInfo(adapter.userInfoMap.get(id));
            }
            // The selection is replaced outright, so an original user left out of the search
            // result is unselected.
            adapter.setSelectedUserIds(selectedUserIds);
            adapter.notifyDataSetChanged();
        }
    }

}
