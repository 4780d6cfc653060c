/*
 * Shows the members of one attendance group in three rows of circle views (all members, managers,
 * pending invitations) and lets the current user edit the group according to their role. initView
 * reads the group from the hosting activity's intent and starts queryMemberList, whose callback
 * passes the server rows to displayData; displayData fills the rows, mTempInfos and
 * mLocalUserInfos and sets mMyGroupRole. Adding members goes through another screen whose result
 * onActivityResult merges back into mTempInfos, and manager changes return through
 * onManagerSelected. The complete button sends mTempInfos through editGroupUser, which filters the
 * rows, picks the payload by role and finishes the activity with RESULT_OK on success.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceGroupRelationVo;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceMemberInfoResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.DensityUtil;
import com.norvoro.view.attendance.bean.TempInfo;
import com.norvoro.view.attendance.bean.UserInfo;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own click listener for the four buttons and as the listener for the manager dialog
 * it opens.
 */
public class AttendanceEditMemberFragment extends Fragment implements View.OnClickListener, ChangeManagerDialog.OnManagerSelectedListener {
	/**
	 * Collects the group id, the creator id from the first server row, and the three counts stored
	 * as strings.
	 */
	public Bundle mBundle = new Bundle();
	/**
	 * Users handed to the add-member screen; displayData adds only rows that are neither cancelled
	 * nor refused, and onActivityResult rebuilds the list.
	 */
	public ArrayList<UserInfo> mLocalUserInfos = new ArrayList<UserInfo>();
	/**
	 * Working rows that editGroupUser submits; displayData appends, onActivityResult clears and
	 * rebuilds, and onManagerSelected changes roles in place.
	 */
	public ArrayList<TempInfo> mTempInfos = new ArrayList<>();
	public ArrayList<Long> mToManagerID = new ArrayList<>();

	private Button mBtnBack;
	private Button mBtnComplete;
	private TextView mAddMember;
	private TextView mAddManager;
	private View mCreatedView;
	private TextView mMemberNum;
	private TextView mLeaderNum;
	private TextView mWaitingNum;
	private LinearLayout mMemeberLin;
	private LinearLayout mLeaderLin;
	private LinearLayout mWaitingLin;
	/**
	 * One shared 45dp-square layout, centred, used for every circle added to the three rows.
	 */
	private LinearLayout.LayoutParams params;
	/**
	 * Group id copied into every row sent by editGroupUser.
	 */
	private long mGroupID;
	private String mGroupName;
	private EditText mGroupNameView;
	private Long mOwnerId;
	private String mOwnerName;
	private List<AttendanceGroupRelationVo> mMemberList;
	/**
	 * Stays MEMBER_ROLE until displayData runs; with that role editGroupUser puts no member list
	 * into its request map.
	 */
	private Long mMyGroupRole = AttendanceConstant.MEMBER_ROLE;
	private LoginResp mLoginInfo;
	/**
	 * Trimmed group name, refreshed by the text watcher and read again when the form is submitted.
	 */
	private String mEditGroupNameStr;
	/**
	 * Kept so that an open dialog can be dismissed before a new one is created.
	 */
	private ChangeManagerDialog mChangeManagerDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated once and stored, so later calls return the same view and initView
		// and the login lookup run only once per fragment instance.
		if (mCreatedView == null) {
			mCreatedView = inflater.inflate(R.layout.attendance_edit_member_fragment, null);
			initView(mCreatedView);
			// Cached for onManagerSelected, which puts the logged-in user's name first in the
			// manager row.
			mLoginInfo = ClientDataDao.getInstance().getLoginInfo();
		}
		return mCreatedView;
	}

	private void initView(View mCreatedView) {
		mBtnBack = (Button) mCreatedView.findViewById(R.id.edit_memeber_back);
		mGroupNameView = (EditText) mCreatedView.findViewById(R.id.edit_memeber_Group_name);
		mMemberNum = (TextView) mCreatedView.findViewById(R.id.member_num);
		mAddMember = (TextView) mCreatedView.findViewById(R.id.cicle_group_add);
		mLeaderNum = (TextView) mCreatedView.findViewById(R.id.leader_num);
		mWaitingNum = (TextView) mCreatedView.findViewById(R.id.waiting_num);
		mAddManager = (TextView) mCreatedView.findViewById(R.id.cicle_leader_add);
		mBtnComplete = (Button) mCreatedView.findViewById(R.id.btn_complete);
		mMemeberLin = (LinearLayout) mCreatedView.findViewById(R.id.cicle_group_lin);
		mLeaderLin = (LinearLayout) mCreatedView.findViewById(R.id.cicle_leader_lin);
		mWaitingLin = (LinearLayout) mCreatedView.findViewById(R.id.cicle_waiting_lin);
		mBtnBack.setOnClickListener(this);
		mAddMember.setOnClickListener(this);
		mBtnComplete.setOnClickListener(this);
		mAddManager.setOnClickListener(this);
		// Both add buttons stay hidden until displayData knows the role; only the owner gets both
		// back, and a manager gets only the add-member button.
		mAddMember.setVisibility(View.GONE);
		mAddManager.setVisibility(View.GONE);
		// dip2px turns 45dp into pixels for the screen density, so the circles keep the same
		// physical size on every device.
		params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 45), DensityUtil.dip2px(getActivity(), 45));
		params.gravity = Gravity.CENTER;
		// The group arrives as an AttendanceGroupVo under SELECTED_GROUP_INFOS inside the bundle
		// extra SELECTED_GROUP_INFOS_BUNLE; if any level is missing, no fields are set and no
		// query starts.
		Intent mIntent = getActivity().getIntent();
		if (null != mIntent) {
			Bundle data = mIntent.getBundleExtra("SELECTED_GROUP_INFOS_BUNLE");
			if (null != data) {
				AttendanceGroupVo mpmberInfos = (AttendanceGroupVo) data.getSerializable("SELECTED_GROUP_INFOS");
				if (null != mpmberInfos) {
					mGroupID = mpmberInfos.getId();
					if (mpmberInfos.getId() != null) {
						// The query starts before mOwnerId and mGroupName are assigned below, and
						// displayData reads both, so it needs the callback to arrive after
						// initView returns.
						queryMemberList(mpmberInfos.getId());
						mBundle.putLong("GROUP_ID", mpmberInfos.getId());
					}
					if (!TextUtils.isEmpty(mpmberInfos.getOwnerName())) {
						mOwnerName = mpmberInfos.getOwnerName();
					}
					if (mpmberInfos.getOwner() != null) {
						mOwnerId = mpmberInfos.getOwner();
					}
					if (!TextUtils.isEmpty(mpmberInfos.getGroupName())) {
						mGroupName = mpmberInfos.getGroupName();
					}
				}
			}
		}
	}

	/**
	 * Asks the server for page 1 with a page length of 10; no later pages are requested, so only
	 * the rows of that one page are shown and edited.
	 */
	private void queryMemberList(long groupId) {
		// When called from onCreateView this is already the UI thread, so the block runs at once;
		// the retry path goes through the same wrapper.
		getActivity().runOnUiThread(() -> {
			CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在加载组员信息");
			progressDialog.show();
			AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
			appPaginationParameter.setCurrentPage(1);
			appPaginationParameter.setDisplayLength(10);
			AttendanceGroupRelationVo attendanceGroupRelationVo = new AttendanceGroupRelationVo();
			attendanceGroupRelationVo.setGroupId(groupId);

			Map<String, Object> params = new HashMap<>();
			params.put("appPaginationParameter", appPaginationParameter);
			params.put("attendanceGroupRelationVo", attendanceGroupRelationVo);

			AttendanceActionImpl.getInstance().queryMemberList(params, new CallBack<AttendanceMemberInfoResp>() {
				@Override
				public void callback(AttendanceMemberInfoResp result) {
					progressDialog.dismiss();
					// The progress dialog is dismissed first, and the detach check then keeps
					// displayData and the dialogs from calling a null getActivity().
					if (!isAdded()) return;
					if (result.getR() != null) {
						mMemberList = result.getR();
						if (mMemberList.size() > 0) {
							displayData(mMemberList);
							// The first row's creator is taken as the group creator; displayData
							// reads the same row and stops early when it is null.
							if (mMemberList.get(0).getCreateBy() != null) {
								mBundle.putLong("createBy", mMemberList.get(0).getCreateBy());
							}
						} else {
							Log.d("LOG_TAG", "queryMemberList组员数据为空");
						}
					} else {
						Log.d("LOG_TAG", "queryMemberList组员数据为空");
					}
				}

				@Override
				public void onFail(Throwable ex, String msg) {
					progressDialog.dismiss();
					if (!isAdded()) return;
					DialogUtils.createConfirmDialog(getActivity(),
							"注意",
							"链接失败，加载组规则信息失败:" + StringUtils.trimToEmpty(msg) + "\n是否重试?",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										// Retrying repeats the whole query with the same group id,
										// including a new progress dialog.
										queryMemberList(groupId);
									}
								}
							}).show();
				}
			});
		});
	}

	/**
	 * Rebuilds the three rows from the server rows and derives the user's role. For example, a row
	 * with MANAGER_ROLE and status MESSAGE_PROGERSS gets a circle in all three rows and ends with
	 * edit tag EDIT_FALSE.
	 */
	private void displayData(List<AttendanceGroupRelationVo> route) {
		Long mGroupCreatePerson = route.get(0).getCreateBy();
		Long mCurrentUserID = new NorvoroData().getLoginInfo().getUserId();
		// With no creator the method returns before drawing, so the buttons stay hidden and the
		// role stays MEMBER_ROLE.
		if (null == mGroupCreatePerson) {
			toast("组创建者为空");
			return;
		}
		mMemeberLin.removeAllViews();
		mLeaderLin.removeAllViews();
		mWaitingLin.removeAllViews();
		mLocalUserInfos.clear();
		for (int i = 0; i < route.size(); i++) {
			AttendanceGroupRelationVo mMemberInfo = route.get(i);
			TextView mGroupCicle;
			// Rows with no invitation status use the green circle layout; every other row uses the
			// plain one.
			if (null == mMemberInfo.getInvitationStatus()) {
				mGroupCicle = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
			} else {
				mGroupCicle = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_item, null);
			}
			mGroupCicle.setText(mMemberInfo.getUserName());
			UserInfo mLocalUserInfo = new UserInfo();
			mLocalUserInfo.setUserId(mMemberInfo.getUserId());
			mLocalUserInfo.setUserName(mMemberInfo.getUserName());
			// Every user starts as EDIT_TRUE and becomes EDIT_FALSE below when the row is a
			// manager or pending; the tag travels to the add-member screen.
			mLocalUserInfo.setEditTag("EDIT_TRUE");
			TempInfo temp = new TempInfo();
			temp.setInvitationStatus(mMemberInfo.getInvitationStatus());
			// Every row gets a member circle, including cancelled and refused ones, but only the
			// others reach mTempInfos. For example, five rows with one refused give five circles,
			// while the count text shows 4.
			mMemeberLin.addView(mGroupCicle, params);

			// Roles are compared as strings, so a null role becomes "null" and never matches.
			if (TextUtils.equals(mMemberInfo.getGroupRole() + "", AttendanceConstant.MANAGER_ROLE + "")) {
				TextView mGroupCircleManager = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
				mGroupCircleManager.setText(mMemberInfo.getUserName());
				mLocalUserInfo.setEditTag("EDIT_FALSE");
				mLeaderLin.addView(mGroupCircleManager, params);
			}
			if (TextUtils.equals(mMemberInfo.getInvitationStatus(), AttendanceConstant.MESSAGE_PROGERSS)) {
				TextView mGroupCicleWaiting = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_item, null);
				mGroupCicleWaiting.setText(mMemberInfo.getUserName());
				mLocalUserInfo.setEditTag("EDIT_FALSE");
				mWaitingLin.addView(mGroupCicleWaiting, params);
			}
			// Cancelled and refused rows go into neither list, so they are neither submitted nor
			// passed to the add-member screen.
			if (!TextUtils.equals(mMemberInfo.getInvitationStatus(), AttendanceConstant.MESSAGE_CANCLE) && !TextUtils.equals(mMemberInfo.getInvitationStatus(), AttendanceConstant.MESSAGE_REFUSED)) {
				temp.setUserId(mMemberInfo.getUserId());
				temp.setUserName(mMemberInfo.getUserName());
				temp.setGroupRole(mMemberInfo.getGroupRole());
				temp.setMainId(mMemberInfo.getId());
				temp.setInvitationStatus(mMemberInfo.getInvitationStatus());
				temp.setGroupName(mGroupName);
				mTempInfos.add(temp);
				mLocalUserInfos.add(mLocalUserInfo);
			}
		}
		Long mLocalManager = 0L;
		String mCurrentName = "";
		for (int i = 0; i < route.size(); i++) {
			AttendanceGroupRelationVo mMemberInfo = route.get(i);
			// Ids are compared as strings. If the current user is not among the rows, the role
			// stays 0L and the name stays empty.
			if (TextUtils.equals(mMemberInfo.getUserId() + "", mCurrentUserID + "")) {
				mLocalManager = mMemberInfo.getGroupRole();
				mCurrentName = mMemberInfo.getUserName();
			}
		}
		// Ownership is decided by comparing user ids. Only the owner can rename the
		// group and add managers.
		if (mOwnerId != null && mOwnerId.equals(mCurrentUserID)) {
			mAddMember.setVisibility(View.VISIBLE);
			mAddManager.setVisibility(View.VISIBLE);
			mBtnComplete.setVisibility(View.VISIBLE);
			mGroupNameView.setEnabled(true);
			mMyGroupRole = AttendanceConstant.OWNER_ROLE;
		} else {
			mGroupNameView.setEnabled(false);
			// A manager who is not the owner may add members and submit, but may not add managers
			// or rename the group.
			if (TextUtils.equals(mLocalManager + "", AttendanceConstant.MANAGER_ROLE + "")) {
				mAddMember.setVisibility(View.VISIBLE);
				mAddManager.setVisibility(View.GONE);
				mBtnComplete.setVisibility(View.VISIBLE);
				mMyGroupRole = AttendanceConstant.MANAGER_ROLE;
			} else {
				mAddMember.setVisibility(View.GONE);
				mAddManager.setVisibility(View.GONE);
				mBtnComplete.setVisibility(View.GONE);
				mMyGroupRole = AttendanceConstant.MEMBER_ROLE;
			}
		}
		// The member count comes from mTempInfos, while the manager and waiting counts come from
		// the number of circles in those rows.
		mMemberNum.setText(mTempInfos.size() + "人");
		mGroupNameView.setText(mGroupName);
		mLeaderNum.setText(mLeaderLin.getChildCount() + "人");
		mWaitingNum.setText(mWaitingLin.getChildCount() + "人");
		// The counts are stored as strings, through putSerializable.
		mBundle.putSerializable("GROUP_MEMEBER_NUM", mTempInfos.size() + "");
		mBundle.putSerializable("GROUP_LEADER_NUM", mLeaderLin.getChildCount() + "");
		mBundle.putSerializable("GROUP_WAITTING_NUM", mWaitingLin.getChildCount() + "");

		// Keeps mEditGroupNameStr current while the owner types; editGroupUser also reads the
		// field directly when the form is submitted.
		mGroupNameView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mEditGroupNameStr = mGroupNameView.getText().toString().trim();
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.edit_memeber_back) {
			// Leaving through the back button reports RESULT_CANCELED, so the caller can tell that
			// nothing was saved.
			getActivity().setResult(Activity.RESULT_CANCELED);
			getActivity().finish();
		} else if (id == R.id.cicle_group_add) {
			// Passes a copy of the current users plus the set of their ids; the result returns to
			// onActivityResult under REQUEST_FOR_ADD_DELETE_MEMBER.
			Intent lAddMemberIntent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceAddMemberFragment.class);
			ArrayList<UserInfo> userInfos = new ArrayList<>();
			userInfos.addAll(mLocalUserInfos);
			HashSet<Long> selectedUserList = new HashSet<>();
			for (UserInfo userInfo : mLocalUserInfos) {
				selectedUserList.add(userInfo.userId);
			}
			lAddMemberIntent.putParcelableArrayListExtra("EXTRA_USER_LIST", userInfos);
			lAddMemberIntent.putExtra("EXTRA_SELECTED_USER_LIST", selectedUserList);
			startActivityForResult(lAddMemberIntent, AttendanceConstant.REQUEST_FOR_ADD_DELETE_MEMBER);
		} else if (id == R.id.cicle_leader_add) {
			// Only one manager dialog is shown at a time, and each new one gets the live
			// mTempInfos list.
			if (mChangeManagerDialog != null && mChangeManagerDialog.isShowing()) {
				mChangeManagerDialog.dismiss();
			}
			mChangeManagerDialog = new ChangeManagerDialog(getActivity(), mTempInfos);
			mChangeManagerDialog.setOnManagerSelectedListener(this);
			mChangeManagerDialog.show();
		} else if (id == R.id.btn_complete) {
			// Submission runs on the UI thread because editGroupUser opens a progress dialog.
			getActivity().runOnUiThread(() -> editGroupUser(mTempInfos));
		}
	}

	/**
	 * Uses the application context, so it still works when the fragment is no longer attached.
	 */
	protected void toast(CharSequence s) {
		Toast.makeText(App.getINSTANCE(), s, Toast.LENGTH_LONG).show();
	}

	/**
	 * Merges the add-member screen's result into mTempInfos and redraws all three rows; it expects
	 * mMemberList to be loaded already, since every returned user is matched against it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 80) {

		} else if (requestCode == AttendanceConstant.REQUEST_FOR_ADD_DELETE_MEMBER) {

			if (resultCode == Activity.RESULT_OK) {
				boolean isOK = !TextUtils.isEmpty(mGroupID + "");
				if (isOK) {
					// The full user list, the ids that were already selected, and the ids that are
					// new in this selection.
					List<UserInfo> userList = data.getParcelableArrayListExtra("EXTRA_USER_LIST");
					Set<Long> selectedUserList = (Set<Long>) data.getSerializableExtra("EXTRA_SELECTED_USER_LIST");
					Set<Long> newSelectedUserList = (Set<Long>) data.getSerializableExtra("EXTRA_NEW_USER_LIST");
					mMemeberLin.removeAllViews();
					mWaitingLin.removeAllViews();
					mLeaderLin.removeAllViews();
					mLocalUserInfos.clear();
					mTempInfos.clear();
					// For each returned user, the server row with the same id (compared as
					// strings) supplies the main id, name, role and status. Existing non-managers
					// are first marked ATTENDANCE_DELETE_DATA and managers ATTENDANCE_ADD_DATA;
					// users not on the server get no flag here.
					for (int i = 0; i < userList.size(); i++) {
						UserInfo user = userList.get(i);
						TempInfo tempInfo = new TempInfo();
						tempInfo.setUserId(user.getUserId());
						tempInfo.setUserName(user.getUserName());
						tempInfo.setOrgName(user.getOrgName());
						tempInfo.setEditTag(user.getEditTag());
						for (int j = 0; j < mMemberList.size(); j++) {
							AttendanceGroupRelationVo mMemberInfo = mMemberList.get(j);
							if (TextUtils.equals(user.getUserId() + "", mMemberInfo.getUserId() + "")) {
								tempInfo.setMainId(mMemberInfo.getId());
								tempInfo.setGroupName(mMemberInfo.getGroupName());
								tempInfo.setGroupRole(mMemberInfo.getGroupRole());
								tempInfo.setInvitationStatus(mMemberInfo.getInvitationStatus());
								if (!TextUtils.equals(AttendanceConstant.MANAGER_ROLE + "", mMemberInfo.getGroupRole() + "")) {
									tempInfo.setIsDelete(AttendanceConstant.ATTENDANCE_DELETE_DATA);
								} else {
									tempInfo.setIsDelete(AttendanceConstant.ATTENDANCE_ADD_DATA);
								}
							}
						}
						mTempInfos.add(tempInfo);
					}
					// Users found in either id set get circles and are marked ATTENDANCE_ADD_DATA.
					// For example, with server members A and B and selected {A}, A is drawn and
					// kept, while B stays marked for deletion, gets no circle, yet still goes into
					// mLocalUserInfos.
					for (int i = 0; i < mTempInfos.size(); i++) {
						TempInfo user = mTempInfos.get(i);
						String userName = user.getUserName();
						boolean isContains = selectedUserList.contains(user.userId) || newSelectedUserList.contains(user.userId);
						if (isContains) {
							if (TextUtils.equals(user.getGroupRole() + "", AttendanceConstant.MANAGER_ROLE + "")) {
								TextView mGroupCircleManager = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
								mGroupCircleManager.setText(userName);
								mLeaderLin.addView(mGroupCircleManager, params);
								TextView mGroupCircleMember = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
								mGroupCircleMember.setText(userName);
								mMemeberLin.addView(mGroupCircleMember, params);
							} else {
								// An existing accepted member (no status and a main id) gets only
								// a green circle; new users or rows with a status get a plain
								// circle plus one in the waiting row.
								if (null == user.getInvitationStatus() && null != user.getMainId()) {
									TextView mGroupCircleMember = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
									mGroupCircleMember.setText(userName);
									mMemeberLin.addView(mGroupCircleMember, params);
								} else {
									TextView mGroupCircleMember = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_item, null);
									mGroupCircleMember.setText(userName);
									mMemeberLin.addView(mGroupCircleMember, params);
									TextView mGroupCircleWaiting = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_item, null);
									mGroupCircleWaiting.setText(userName);
									mWaitingLin.addView(mGroupCircleWaiting, params);
								}
							}
							user.setIsDelete(AttendanceConstant.ATTENDANCE_ADD_DATA);
						}
						UserInfo mLocalUserInfo = new UserInfo();
						mLocalUserInfo.setUserId(user.getUserId());
						mLocalUserInfo.setUserName(user.getUserName());
						mLocalUserInfo.setOrgName(user.getOrgName());
						mLocalUserInfo.setEditTag(user.getEditTag());
						mLocalUserInfos.add(mLocalUserInfo);
					}
					// Here the member count comes from the circles rather than from mTempInfos, so
					// unselected users are not counted.
					mMemberNum.setText(mMemeberLin.getChildCount() + "人");
					mWaitingNum.setText(mWaitingLin.getChildCount() + "人");
					mLeaderNum.setText(mLeaderLin.getChildCount() + "人");
				}
			}
		}
	}

	/**
	 * Turns the working rows into relation objects and sends them in a payload chosen by role,
	 * then finishes on success or offers a retry.
	 */
	private void editGroupUser(final ArrayList<TempInfo> mTempInfos) {
		CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在加载组员信息");
		progressDialog.show();
		List<AttendanceGroupRelationVo> mEditMemberList = new ArrayList<>();
		mEditGroupNameStr = mGroupNameView.getText().toString().trim();
		for (TempInfo temp : mTempInfos) {
			// A row is kept when it is new (no main id) or its status is not MESSAGE_PROGERSS;
			// existing pending invitations are left out of the request.
			if ((temp.getMainId() == null) || !AttendanceConstant.MESSAGE_PROGERSS.equals(temp.getInvitationStatus())) {
				AttendanceGroupRelationVo mRelationVo = new AttendanceGroupRelationVo();
				mRelationVo.setUserName(temp.getUserName());
				if (temp.getMainId() != null) {
					mRelationVo.setId(temp.getMainId());
				}
				// When the name field is empty, the rows carry no group name.
				if (!TextUtils.isEmpty(mEditGroupNameStr)) {
					mRelationVo.setGroupName(mEditGroupNameStr);
				}
				if (null != temp.getGroupRole()) {
					mRelationVo.setGroupRole(temp.getGroupRole());
				} else {
					// Rows without a role, such as newly added users, are sent as MEMBER_ROLE.
					mRelationVo.setGroupRole(AttendanceConstant.MEMBER_ROLE);
				}
				mRelationVo.setGroupId(mGroupID);
				mRelationVo.setIsDelete(temp.getIsDelete());
				mRelationVo.setUserId(temp.getUserId());
				mEditMemberList.add(mRelationVo);
			}
		}
		Map<String, Object> params = new HashMap<>();
		// The owner sends every kept row unchanged, including role changes made in the manager
		// dialog.
		if (TextUtils.equals(mMyGroupRole + "", AttendanceConstant.OWNER_ROLE + "")) {
			params.put("attendanceGroupRelationVoList", mEditMemberList);
		}
		List<AttendanceGroupRelationVo> mNeopolitanMember = new ArrayList<>();
		// A manager sends only non-manager rows, each forced to MEMBER_ROLE, so a manager cannot
		// change roles; any other role leaves the map without a list.
		if (TextUtils.equals(mMyGroupRole + "", AttendanceConstant.MANAGER_ROLE + "")) {
			mNeopolitanMember.clear();
			for (int i = 0; i < mEditMemberList.size(); i++) {
				AttendanceGroupRelationVo mMemberInfo = mEditMemberList.get(i);
				if (!TextUtils.equals(mMemberInfo.getGroupRole() + "", AttendanceConstant.MANAGER_ROLE + "")) {
					AttendanceGroupRelationVo mEditGroupMember = new AttendanceGroupRelationVo();
					mEditGroupMember.setUserName(mMemberInfo.getUserName());
					mEditGroupMember.setGroupId(mMemberInfo.getGroupId());
					mEditGroupMember.setGroupRole(AttendanceConstant.MEMBER_ROLE);
					mEditGroupMember.setIsDelete(mMemberInfo.getIsDelete());
					mEditGroupMember.setUserId(mMemberInfo.getUserId());
					if (mMemberInfo.getId() != null) {
						mEditGroupMember.setId(mMemberInfo.getId());
					}
					mNeopolitanMember.add(mEditGroupMember);
				}
			}
		}
		// This list is filled only on the manager path, so the owner's list put above is never
		// replaced.
		if (mNeopolitanMember.size() > 0) {
			params.put("attendanceGroupRelationVoList", mNeopolitanMember);
		}
		AttendanceActionImpl.getInstance().editGroupUser(params, new CallBack<AppRespVo>() {
			@Override
			public void callback(AppRespVo result) {
				// The dialog is dismissed before the detached check, so it cannot linger.
				progressDialog.dismiss();
				if (!isAdded()) return;
				// Success reports RESULT_OK to the calling activity and closes it.
				if (result.isSuccess()) {
					toast("成功");
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				} else {
					progressDialog.dismiss();
					DialogUtils.createConfirmDialog(getActivity(),
							"注意",
							"链接成功，修改组信息失败:" + StringUtils.trimToEmpty(result.getMsg()) + "\n是否重试?",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										// Retrying reuses the same rows and reads the name field
										// again.
										editGroupUser(mTempInfos);
									}
								}
							}).show();
				}
			}

			@Override
			public void onFail(Throwable ex, String msg) {
				progressDialog.dismiss();
				if (!isAdded()) return;
				// The retry dialog is posted to the UI thread before it is shown.
				getActivity().runOnUiThread(() -> DialogUtils.createConfirmDialog(getActivity(),
						"注意",
						"链接失败，修改组信息失败:" + StringUtils.trimToEmpty(msg) + "\n是否重试?",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									editGroupUser(mTempInfos);
								}
							}
						}).show());
			}
		});
	}

	/**
	 * Replaces the whole contents of resultList with the elements of tempList.
	 */
	private void addList(List resultList, List tempList) {
		resultList.clear();
		resultList.addAll(tempList);
	}

	@Override
	public void onManagerSelected(ArrayList<Long> mSelectedManagerIds, ArrayList<Long> mNeopolitanManagerIds) {
		mLeaderLin.removeAllViews();
		mAddManager.setEnabled(true);
		TextView mGroupCircleManager = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
		mGroupCircleManager.setText(mLoginInfo.getName());
		mLeaderLin.addView(mGroupCircleManager, params);
		for (int i = 0; i < mSelectedManagerIds.size(); i++) {
			Long SelectedManagerIds = mSelectedManagerIds.get(i);
			for (int j = 0; j < mTempInfos.size(); j++) {
				TempInfo temp = mTempInfos.get(j);
				if (TextUtils.equals(temp.getUserId() + "", SelectedManagerIds + "")) {
					TextView mNewGroupCircleManager = (TextView) View.inflate(getActivity(), R.layout.attendance_add_group_cicle_green_item, null);
					mNewGroupCircleManager.setText(temp.getUserName());
					mLeaderLin.addView(mNewGroupCircleManager, params);
					temp.setGroupRole(AttendanceConstant.MANAGER_ROLE);
				}
			}
		}
		// The count is taken before the demotions below and comes only from the circles drawn
		// above.
		mLeaderNum.setText(mLeaderLin.getChildCount() + "人");
		for (int i = 0; i < mNeopolitanManagerIds.size(); i++) {
			Long mNeopolitanManager = mNeopolitanManagerIds.get(i);
			for (int j = 0; j < mTempInfos.size(); j++) {
				TempInfo temp = mTempInfos.get(j);
				if (TextUtils.equals(temp.getUserId() + "", mNeopolitanManager + "")) {
					temp.setGroupRole(AttendanceConstant.MEMBER_ROLE);
				}
			}
		}
	}

	@Override
	public void onBack() {
		mAddManager.setEnabled(true);
	}
}
