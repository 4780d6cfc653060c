/*
 * Feeds a RecyclerView of members, each row showing user and organization names plus either a
 * checkbox or a delete button. Rows are kept in order in userInfoList and looked up by userId
 * through userInfoMap, so each method that adds or removes members updates both. Checked state
 * lives in selectedUserIds, users added through addNewUser are tracked in newUserIds, and a
 * listener hears of each check change and each removal. Of the list-changing methods only
 * setUserInfoList and the delete confirmation refresh the view, so callers of the others must call
 * notifyDataSetChanged themselves.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvoro.view.attendance.bean.UserInfo;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberListHolder> {

    List<UserInfo> userInfoList;
    /**
     * IDs whose checkbox is checked. setSelectedUserIds stores the caller's own set, so later
     * clicks change that set.
     */
    Set<Long> selectedUserIds = new HashSet<>();
    /**
     * Users in this set get a checkbox. Everyone else gets a delete button, unless
     * onlyForChooseUser is on.
     */
    Set<Long> orgUserIds = new HashSet<>();
    /**
     * Filled only by addNewUser and emptied per user by removeUserInfo.
     */
    Set<Long> newUserIds = new HashSet<>();
    Map<Long, UserInfo> userInfoMap = new HashMap<>();
    boolean onlyForChooseUser = false;
    /**
     * IDs whose row and checkbox are disabled when bound.
     */
    private ArrayList<Long> cannotDeletes = new ArrayList<>();

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public boolean isOnlyForChooseUser() {
        return onlyForChooseUser;
    }

    public void setOnlyForChooseUser(boolean onlyForChooseUser) {
        this.onlyForChooseUser = onlyForChooseUser;
        notifyDataSetChanged();
    }

    /**
     * Creates the list even when the argument is null, then appends and indexes the new users. A
     * repeated userId maps to the last user added with it.
     */
    public void addUserInfoList(List userInfos) {
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }
        if (userInfos == null) return;
        userInfoList.addAll(userInfos);
        for (UserInfo userInfo : (List<UserInfo>) userInfos) {
            userInfoMap.put(userInfo.userId, userInfo);
        }
    }
    /**
     * The map is not cleared, so users from an earlier list can still be found by ID. Users with a
     * null ID are left out of the map.
     */
    public void setUserInfoList(List userInfoList) {
        this.userInfoList = userInfoList;
        if (userInfoList != null) {
            for (UserInfo userInfo : (List<UserInfo>) userInfoList) {
                if(userInfo.userId != null) {
                    userInfoMap.put(userInfo.userId, userInfo);
                }
            }
        }
        notifyDataSetChanged();
    }

    interface OnMemberSelectedStatusChangedListener {
        void onMemberSelected(UserInfo userInfo, boolean selected);
    }

    private OnMemberSelectedStatusChangedListener onMemberSelectedStatusChangedListener;

    public void setCannotDeletesList(ArrayList<Long> cannotDeletes) {
        this.cannotDeletes = cannotDeletes;
    }

    public static class MemberListHolder extends RecyclerView.ViewHolder {
        TextView tvOrgName;
        TextView tvUserName;
        CheckBox cbChooseUser;
        View rootView;
        Button deleteButton;

        public MemberListHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvOrgName = (TextView) itemView.findViewById(R.id.tv_org_name);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            cbChooseUser = (CheckBox) itemView.findViewById(R.id.cb_choose_user);
            deleteButton = (Button) itemView.findViewById(R.id.delete_btn);
        }
    }

    Context context;

    public MemberListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MemberListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.attendance_add_member_list_item, null);
        return new MemberListHolder(view);
    }

    /**
     * Goes through the map, so a row shows the UserInfo most recently registered under its ID.
     */
    public UserInfo getUserInfo(int position) {
        return userInfoMap.get(userInfoList.get(position).userId);
    }


    @Override
    public void onBindViewHolder(final MemberListHolder holder, int position) {
        final UserInfo userInfo = getUserInfo(position);
        ClientDataDao.getInstance().getLoginInfo().getUserId();
        // A missing edit tag is written back into the model as EDIT_TRUE, so the user counts as
        // editable from then on.
        if (TextUtils.isEmpty(userInfo.getEditTag())) {
            userInfo.setEditTag("EDIT_TRUE");
        }
        // Rows are recycled, so each branch sets the enabled state explicitly. EDIT_FALSE users
        // and users in cannotDeletes are disabled.
        if (TextUtils.equals(userInfo.getEditTag(), "EDIT_FALSE")) {
            holder.rootView.setEnabled(false);
            holder.cbChooseUser.setEnabled(false);

        } else if (cannotDeletes.contains(userInfo.getUserId())) {
            holder.rootView.setEnabled(false);
            holder.cbChooseUser.setEnabled(false);
        } else {
            holder.rootView.setEnabled(true);
            holder.cbChooseUser.setEnabled(true);
        }

        holder.tvUserName.setText(userInfo.userName);
        holder.tvOrgName.setText(userInfo.orgName);


        // With onlyForChooseUser off, a user in orgUserIds gets the checkbox and a user outside it
        // gets the delete button. With it on, every row gets the checkbox.
        boolean displayCheck = orgUserIds.contains(userInfo.userId) || onlyForChooseUser;
        boolean displayDelete = !displayCheck;
        // Detaching the old listener first keeps setChecked below from firing a recycled row's
        // listener for a different user.
        holder.cbChooseUser.setOnCheckedChangeListener(null);
        if (displayCheck) {
            holder.cbChooseUser.setVisibility(View.VISIBLE);


            boolean checked = selectedUserIds.contains(userInfo.userId);
            holder.cbChooseUser.setChecked(checked);
            holder.cbChooseUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is told before selectedUserIds changes, so it still sees the
                    // old selection.
                    if (onMemberSelectedStatusChangedListener != null) {
                        onMemberSelectedStatusChangedListener.onMemberSelected(userInfo, isChecked);
                    }
                    if (isChecked) {
                        selectedUserIds.add(userInfo.userId);
                    } else {
                        selectedUserIds.remove(userInfo.userId);
                    }
                }
            });
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggling the checkbox routes the row tap through the checked-change listener
                    // above.
                    holder.cbChooseUser.setChecked(!holder.cbChooseUser.isChecked());
                }
            });
        } else {
            // Clears a row tap handler left over from a recycled checkbox row.
            holder.rootView.setOnClickListener(null);
            holder.cbChooseUser.setVisibility(View.INVISIBLE);
        }

        holder.deleteButton.setVisibility(displayDelete ? View.VISIBLE : View.INVISIBLE);
        if (displayDelete) {
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removal happens only on the positive button, and then the whole list is
                    // redrawn.
                    DialogUtils.createConfirmDialog(context, "提示", "确定删除该用户?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                removeUserInfo(userInfo);
                                notifyDataSetChanged();
                            }
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Removes the list element equal to the mapped instance, then the map entry. selectedUserIds
     * keeps the ID, but getseletedUserInfos skips it because the map no longer has it. Does not
     * refresh the view.
     */
    public void removeUserInfo(UserInfo userInfo) {
        newUserIds.remove(userInfo.userId);
        userInfoList.remove(userInfoMap.get(userInfo.userId));
        userInfoMap.remove(userInfo.userId);
        if (onMemberSelectedStatusChangedListener != null) {
            onMemberSelectedStatusChangedListener.onMemberSelected(userInfo, false);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int count = 0;
        if (userInfoList == null) {
            count += 0;
        } else {
            count += userInfoList.size();
        }
        return count;
    }


    public Set<Long> getSelectedUserIds() {
        return selectedUserIds;
    }


    /**
     * Follows the set's iteration order, which for a HashSet is not insertion order, and skips IDs
     * with no map entry.
     */
    public ArrayList<UserInfo> getseletedUserInfos() {
        ArrayList<UserInfo> seletedUserInfos = new ArrayList<>();
        if (selectedUserIds == null || userInfoMap == null) return seletedUserInfos;
        for (Long userId : selectedUserIds) {
            UserInfo userInfo = userInfoMap.get(userId);
            if (userInfo != null) {
                seletedUserInfos.add(userInfo);
            }
        }
        return seletedUserInfos;
    }

    public void setSelectedUserIds(Set<Long> selectedUserIds) {
        this.selectedUserIds = selectedUserIds;
    }

    public Set<Long> getOrgUserIds() {
        return orgUserIds;
    }

    /**
     * Takes effect at the next bind; no refresh is triggered here.
     */
    public void setOrgUserIds(Set<Long> orgUserIds) {
        this.orgUserIds = orgUserIds;
    }

    /**
     * Expects userInfoList to exist already, as set by addUserInfoList or a non-null
     * setUserInfoList. The user is marked as new, and the view is not refreshed.
     */
    public void addNewUser(UserInfo userInfo) {
        if (userInfo == null) return;
        userInfoList.add(userInfo);
        userInfoMap.put(userInfo.userId, userInfo);
        newUserIds.add(userInfo.userId);
    }

    public Set<Long> getNewUserIds() {
        return newUserIds;
    }

    public OnMemberSelectedStatusChangedListener getOnMemberSelectedStatusChangedListener() {
        return onMemberSelectedStatusChangedListener;
    }

    public void setOnMemberSelectedStatusChangedListener(OnMemberSelectedStatusChangedListener onMemberSelectedStatusChangedListener) {
        this.onMemberSelectedStatusChangedListener = onMemberSelectedStatusChangedListener;
    }
}
