/*
 * Lets the user pick members for attendance. A search text and an optional organisation chosen in
 * SelectOrgDialog drive queryUserList, whose results become UserInfo rows in MemberListAdapter.
 * Ticking a row adds it to SelectedUserListAdapter, and unticking removes it; that adapter feeds a
 * horizontal strip that is hidden while empty. Users passed in through EXTRA_USER_LIST start out
 * selected and are recorded in cannotDeletes. The OK button returns the strip's list to the
 * caller. initView must run before initData, because initData fills the adapters that initView
 * creates.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.GroupUser;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.UserInfo;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class AttendanceSearchMemberFragment extends BaseFragmentCx implements View.OnClickListener {

    /**
     * Key used twice: for the starting list of selected users in the fragment arguments, and for
     * the list put into the result intent on OK.
     */
    public static final String EXTRA_USER_LIST = "EXTRA_USER_LIST";

    @ViewInject(id = R.id.member_list)
    private RecyclerView rvMemberList;
    @ViewInject(id = R.id.rv_selected_user_list)
    private RecyclerView rvSelectedUserList;
    @ViewInject(id = R.id.tv_org_name)
    private TextView tvOrgName;
    @ViewInject(id = R.id.img_org)
    private ImageView orgImg;

    private Button mBtnBack;
    private Button mBtnOk;
    private Button mSearchBtn;

    private EditText mSearchText;
    /**
     * Trimmed copy of the search box text, kept current by afterTextChanged. The search button and
     * the clear-organisation icon read this field; the keyboard search action reads the raw,
     * untrimmed text instead.
     */
    private String mSearchStr;

    private View mCreatedView;

    private MemberListAdapter memberListAdapter;
    private SelectedUserListAdapter selectedUserListAdapter;

    private SelectOrgDialog selectOrgDialog;
    /**
     * Default organisation id, also handed to SelectOrgDialog as its starting group. It is sent as
     * the organisation filter only while isOrgSelected is true, and is overwritten by each dialog
     * choice.
     */
    private Long orgId = 1000000000L;
    private String orgName = "示例集团";

    /** 标志一个组织是否已经被选择了 **/
    private boolean isOrgSelected = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and cached, so on later calls the same view, with its
        // adapters and selections, is returned without running initView or initData again.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_search_member_fragment, null);
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);
            //拿到默认的或者别人传递过来的用户信息
            initData();
        }
        return mCreatedView;
    }

    /**
     * A null orgId is passed through unchanged as the organisation argument. Results and errors
     * are applied only while isAdded(), because the callback can arrive after the fragment has
     * left its activity, when toast or adapter updates would have no host.
     */
    private void queryUserList(Long orgId, String userName) {
        AttendanceActionImpl.getInstance().queryUserListByOrgId(orgId, userName, new CallBack<List<GroupUser>>() {
            @Override
            public void callback(List<GroupUser> groupUserList) {
                if (isAdded()) {
                    onRefreshGroupUsers(groupUserList);
                }
            }

            @Override
            public void onFail(Throwable throwable, String errorDesc) {
                if (isAdded()) {
                    toast(errorDesc);
                }
            }
        });
    }

    /**
     * Copies userId, userName and orgName from each GroupUser into a new UserInfo. The whole new
     * list replaces the adapter's data, even when the result is empty.
     */
    private void onRefreshGroupUsers(List<GroupUser> groupUserList) {
        List<UserInfo> userList = new ArrayList<>();
        for (GroupUser groupUser : groupUserList) {
            UserInfo userInfo = new UserInfo();
            userInfo.userId = groupUser.getUserId();
            userInfo.userName = groupUser.getUserName();
            userInfo.orgName = groupUser.getOrgName();
            userList.add(userInfo);
        }
        memberListAdapter.setUserInfoList(userList);
    }


    /**
     * Ids of the users that came in through the arguments. Tapping their names in the strip does
     * nothing, and memberListAdapter receives the same list.
     */
    private ArrayList<Long> cannotDeletes = new ArrayList<Long>();

    /**
     * Each passed-in user is put into memberListAdapter.userInfoMap, the selected-id set, the
     * strip list and cannotDeletes. The fields are written directly, without notify calls. The
     * strip, hidden by initView, is shown only if at least one user came in. Throws if the
     * fragment was created without an arguments Bundle, since getArguments() then returns null.
     */
    private void initData() {
        Bundle bundle = getArguments();
        List<UserInfo> parcelableList = bundle.getParcelableArrayList(EXTRA_USER_LIST);
        if (parcelableList != null) {

            HashSet<Long> selectedUserIds = new HashSet<>();
            for (UserInfo userInfo : parcelableList) {
                selectedUserIds.add(userInfo.getUserId());
                memberListAdapter.userInfoMap.put(userInfo.getUserId(), userInfo);
                selectedUserListAdapter.userinfos.add(userInfo);
                cannotDeletes.add(userInfo.getUserId());
            }
            memberListAdapter.setSelectedUserIds(selectedUserIds);
            memberListAdapter.setCannotDeletesList(cannotDeletes);
            if (!selectedUserListAdapter.userinfos.isEmpty()) {
                rvSelectedUserList.setVisibility(View.VISIBLE);
            }
        }


    }

    private void initView(View view) {
        isOrgSelected = false;

        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mBtnOk = (Button) view.findViewById(R.id.btn_ok);
        mSearchText = (EditText) view.findViewById(R.id.search_text);
        mSearchBtn = (Button) view.findViewById(R.id.search_btn);

        //为输入框添加特殊字符过滤器
        InputFilter[] filters = mSearchText.getFilters();
        // Appends EmojiFilter to any filters the EditText already has, so limits set in the layout
        // are kept. For example, one existing filter becomes an array of two, with EmojiFilter
        // last.
        if (filters != null) {
            InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
            newFilters[newFilters.length - 1] = new EmojiFilter();
            mSearchText.setFilters(newFilters);
        } else {
            mSearchText.setFilters(new InputFilter[]{new EmojiFilter()});
        }
        tvOrgName.setText("请选择组织");
        mBtnBack.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);

        memberListAdapter = new MemberListAdapter(getActivity());
        memberListAdapter.setOnlyForChooseUser(true);
        rvMemberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMemberList.setAdapter(memberListAdapter);

        rvSelectedUserList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        selectedUserListAdapter = new SelectedUserListAdapter();


        // Each strip item except the first gets a 5 px top offset.
        rvSelectedUserList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.top = 5;
                }
            }
        });
        rvSelectedUserList.setAdapter(selectedUserListAdapter);
        // Hidden until a user is selected.
        rvSelectedUserList.setVisibility(View.GONE);

        // The strip is shown first, then hidden again if a removal left the list empty, so its
        // visibility ends up matching whether any user is selected. addUserInfo and removeUserInfo
        // do not notify, hence the explicit notifyDataSetChanged calls.
        memberListAdapter.setOnMemberSelectedStatusChangedListener(new MemberListAdapter.OnMemberSelectedStatusChangedListener() {
            @Override
            public void onMemberSelected(UserInfo userInfo, boolean selected) {
                rvSelectedUserList.setVisibility(View.VISIBLE);
                if (selected) {
                    selectedUserListAdapter.addUserInfo(userInfo);
                    selectedUserListAdapter.notifyDataSetChanged();
                } else {
                    selectedUserListAdapter.removeUserInfo(userInfo);
                    selectedUserListAdapter.notifyDataSetChanged();
                }
                if (selectedUserListAdapter.userinfos.size() == 0) {
                    rvSelectedUserList.setVisibility(View.GONE);
                }
            }
        });

        // The keyboard search key queries with the raw text, including an empty one, filtering by
        // organisation only when one is chosen. Returning false leaves the event unconsumed.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isOrgSelected) {
                        queryUserList(orgId, textView.getText().toString());
                    } else {
                        queryUserList(null, textView.getText().toString());
                    }
                }
                return false;
            }
        });

        addSearchBtn(mSearchText, mSearchBtn);

        // The dialog is built once, with a GroupUser holding the default organisation. Width and
        // height of -1 are MATCH_PARENT, so the dialog fills the window.
        GroupUser groupUser = new GroupUser();
        groupUser.setOrgId(orgId);
        groupUser.setOrgName(orgName);
        selectOrgDialog = new SelectOrgDialog(getActivity(), groupUser);
        WindowManager.LayoutParams param = selectOrgDialog.getWindow().getAttributes();
        param.height = -1;
        param.width = -1;
        selectOrgDialog.getWindow().setAttributes(param);
        // Stores the choice and switches the icon to the delete drawable, so the next tap on
        // orgImg clears the selection. It then re-queries with the current text;
        // StringUtils.trimToNull is applied to that text.
        selectOrgDialog.setOnOrgSelectedListener(new SelectOrgDialog.OnOrgSelectedListener() {
            @Override
            public void onOrgSelected(Long orgId, String orgName) {
                AttendanceSearchMemberFragment.this.orgId = orgId;
                AttendanceSearchMemberFragment.this.orgName = orgName;
                isOrgSelected = true;
                tvOrgName.setText(orgName);
                orgImg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.attendance_delete));
                queryUserList(orgId, StringUtils.trimToNull(mSearchText.getText().toString()));
            }
        });
        ((View) tvOrgName.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrgDialog.show();
            }
        });
        // Clears the selection: restores the placeholder text and the arrow icon and resets the
        // flag. The orgId field keeps its last value but is ignored while the flag is false. With
        // an empty search string, the query uses the fixed id 1000000000L and no name; otherwise
        // it uses no organisation and the text.
        orgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOrgName.setText("请选择组织");
                orgImg.setImageResource(R.drawable.right);
                isOrgSelected = false;
                if (TextUtils.isEmpty(mSearchStr)) {
                    queryUserList(1000000000L, null);
                } else {
                    queryUserList(null, mSearchStr);
                }
            }
        });
    }

    /**
     * 添加搜索栏
     */
    private void addSearchBtn(final EditText editText, final Button searchButton) {
        // Only afterTextChanged does anything; it keeps mSearchStr trimmed on every edit.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchStr = editText.getText().toString().trim();
            }
        });
        // Hides the keyboard before checking the text. An empty trimmed string, such as "  "
        // trimming to "", shows a toast and sends no query.
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goneKeyboard(editText);
                if (TextUtils.isEmpty(mSearchStr)) {
                    toast("搜索的文本不能为空");
                } else {
                    if (isOrgSelected) {
                        queryUserList(orgId, mSearchStr);
                    } else {
                        queryUserList(null, mSearchStr);
                    }
                }
            }
        });
    }

    /**
     * Back requires the host activity to be an AttendanceDefaultFragmentActivity because of the
     * cast. OK puts the strip adapter's own list into the intent as the result and finishes the
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                ((AttendanceDefaultFragmentActivity) getActivity()).goBack();
            }
            break;
            case R.id.btn_ok: {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(EXTRA_USER_LIST, selectedUserListAdapter.getUserinfos());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            break;
            default: {

            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private void goneKeyboard(EditText editText) {
        // Hides the soft keyboard using the window token of the given EditText.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Holds the name and delete views of one item in the selected-user strip.
     */
    private class SelectedUserViewHoler extends RecyclerView.ViewHolder {

        private TextView tvUserName;
        private ImageView ivDelete;

        public SelectedUserViewHoler(View itemView) {
            super(itemView);
            this.tvUserName = (TextView) itemView.findViewById(R.id.user_name);
            this.ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Owns the list of selected users. onClick hands this same list object to the result intent.
     * addUserInfo and removeUserInfo do not notify, so callers must call notifyDataSetChanged.
     */
    private class SelectedUserListAdapter extends RecyclerView.Adapter<SelectedUserViewHoler> {

        private ArrayList<UserInfo> userinfos = new ArrayList<>();

        public ArrayList<UserInfo> getUserinfos() {
            return userinfos;
        }

        public void setUserinfos(ArrayList<UserInfo> userinfos) {
            this.userinfos = userinfos;
            notifyDataSetChanged();
        }

        public void addUserInfo(UserInfo info) {
            if (info == null) {
                return;
            }
            userinfos.add(info);
        }

        public void removeUserInfo(UserInfo info) {
            if (info == null) {
                return;
            }
            // Removes the first element equal to info, as decided by UserInfo's equals.
            userinfos.remove(info);
        }

        @Override
        public SelectedUserViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectedUserViewHoler(View.inflate(parent.getContext(), R.layout.selected_user_item, null));
        }

        @Override
        public void onBindViewHolder(SelectedUserViewHoler holder, final int position) {
            final UserInfo userInfo = userinfos.get(position);
            holder.tvUserName.setText(userInfo.userName);

            // Tapping a name opens a confirmation dialog, except for users in cannotDeletes. On
            // the positive button, it removes the entry at the position captured when the item was
            // bound. It also drops the user's id from memberListAdapter.selectedUserIds, and both
            // lists are refreshed so the member row becomes unticked.
            holder.tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cannotDeletes.contains(userInfo.getUserId())) {
                        return;
                    }
                    if (userinfos.size() == position) {
                        return;
                    } else if (userinfos.size() >= position) {
                        DialogUtils
                                .createConfirmDialog(v.getContext(), "注意", "确认删除?", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            userinfos.remove(position);
                                            notifyDataSetChanged();
                                            memberListAdapter.selectedUserIds.remove(userInfo.userId);
                                            memberListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }).show();

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards against null because setUserinfos accepts any list reference.
            return userinfos == null ? 0 : userinfos.size();
        }
    }
}
