/*
 * Shows the signed-in user's view of one attendance group. It fills the group name, member count,
 * owner and role labels from a bundle in the host activity's intent. Its buttons open the rule and
 * member screens, passing mBundle, which holds the selected group object mvo. When member editing
 * returns OK, queryGroupList fetches the group list again, finds this group by mGroupId, refreshes
 * the labels, updates mvo and mBundle, and broadcasts the new name. A result from the rule screen
 * only sets a static flag on AttendanceHistoryFragment.
 */
package com.norvoro.view.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceGroupVo;
import com.norvoro.model.response.AttendanceGroupListResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.GroupNameObservable;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 我的出勤
 *
 */
public class AttendanceMineFragment extends BaseFragmentCx implements View.OnClickListener {
	/**
	 * Compared as text with AttendanceConstant.MANAGER_ROLE to choose between the manager and
	 * member labels.
	 */
	private   Long        mGroupRole;//角色
	private   int         mGroupNumStr;//成员数量
	private   String      mGroupNameStr;
	private   String      mOwnerName;//负责人
	private   Long        mGroupId;
	private View mCreatedView;
	private Button   mBtnBack;//后退按钮
	private TextView mGroupName;//群名称
	private TextView mGroupNum ;//群成员数量
	private TextView mGroupChar ;//我的角色
	private TextView mLeader ;//群负责人
	private Button mBtnRule ;//修改规则按钮
	private Button mBtnMember ;//修改成员按钮
	/**
	 * Group object shared with the child screens; queryGroupList updates its name and user count
	 * and stores it in mBundle again.
	 */
	private AttendanceGroupVo mvo;//考勤群组对象
	/**
	 * Extras handed to both child screens; the only key put here is "SELECTED_GROUP_INFOS".
	 */
	private Bundle            mBundle=new Bundle();
	private        int   mSelectedId=0;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated and initialised once and then reused, so initView does not run
		// again when the fragment's view is recreated.
		if (null == mCreatedView) {
			mCreatedView=inflater.inflate(R.layout.attendance_mine_fragment,null);
			BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
			initView(mCreatedView);
		}
		return mCreatedView;
	}

	private void initView(View view) {
		mBtnBack=(Button) view.findViewById(R.id.btn_back);
		mGroupName=(TextView)view.findViewById(R.id.attendance_mine_groupName);
		mGroupNum=(TextView)view.findViewById(R.id.attendance_mine_groupNum);
		mGroupChar=(TextView)view.findViewById(R.id.attendance_mine_character);
		mLeader=(TextView)view.findViewById(R.id.attendance_mine_leader);
		mBtnRule=(Button)view.findViewById(R.id.attendance_mine_btn_changeRule);
		mBtnMember=(Button)view.findViewById(R.id.attendance_mine_btn_changeMember);
		mBtnBack.setOnClickListener(this);
		mBtnRule.setOnClickListener(this);
		mBtnMember.setOnClickListener(this);

		// Group details come from the activity's intent, not from fragment arguments, so the
		// activity must be attached at this point.
		Intent intent=getActivity().getIntent();
		if(intent!=null){
			Bundle bundle = intent.getBundleExtra("SELECTED_GROUP_INFOS_BUNLE");
			if(bundle!=null){
				mvo = (AttendanceGroupVo)bundle.getSerializable("SELECTED_GROUP_INFOS");
				mBundle.putSerializable("SELECTED_GROUP_INFOS",mvo);
				// Bundle getters return 0 for missing numeric keys, so an absent group id or
				// member count shows as 0.
				mGroupRole = bundle.getLong("GROUP_ROLE");
				mGroupNumStr = bundle.getInt("GROUP_MEMEBER_NUM");
				mGroupNameStr = bundle.getString("GROUP_NAME");
				mOwnerName = bundle.getString("GROUP_OWNER_NAME");
				mGroupId = bundle.getLong("GROUP_ID");
				this.mGroupName.setText(mGroupNameStr);
				this.mGroupNum.setText("成员数量："+mGroupNumStr+"人");
				this.mLeader.setText("负责人："+mOwnerName);
			}
		}
		// The owner is found by matching the login name against the owner name, not by role; only
		// the owner gets the "modify rules" label, and everyone else gets "view rules".
		if(TextUtils.equals(ClientDataDao.getInstance().getLoginInfo().getName(), mOwnerName)) {
				this.mBtnRule.setText("修改规则");
				this.mGroupChar.setText("角色:负责人");
		}else {
			this.mBtnRule.setText("查看规则");
			// Both sides are turned into strings, so a Long role of 5 and a constant 5 both become
			// "5" and match; a null role becomes "null" and shows as a member.
			if(TextUtils.equals(""+mGroupRole,""+AttendanceConstant.MANAGER_ROLE)) {
				this.mGroupChar.setText("角色:管理员");
			}else {
				this.mGroupChar.setText("角色:组员");
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_back:
				//后退
				((AttendanceDefaultFragmentActivity) getActivity()).goBack();
				break;
			case R.id.attendance_mine_btn_changeRule:
				//修改规则
				intent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceRuleFragment.class);
				// Both buttons pass the same mBundle, so after a refresh the child screens receive
				// the updated mvo.
				intent.putExtra("SELECTED_GROUP_INFOS_BUNLE", mBundle);
				// Each button uses its own request code, which onActivityResult uses to tell the
				// results apart.
				startActivityForResult(intent, AttendanceConstant.REQUEST_FOR_CHANGE_RULE);
				break;
			case R.id.attendance_mine_btn_changeMember:
				//修改成员
				intent = AttendanceDefaultFragmentActivity.generateFragmentIntent(getActivity(), AttendanceEditMemberFragment.class);
				intent.putExtra("SELECTED_GROUP_INFOS_BUNLE", mBundle);
				startActivityForResult(intent, AttendanceConstant.MINE_TO_EDIT_MEMBER);
				break;
			default:
				break;
		}
	}
	
	
	private void queryGroupList() {
		// The progress dialog is shown before the request and dismissed in both callbacks.
		final CustomProgressDialog progressDialogVar = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在查询组信息");
		progressDialogVar.show();
		Map<String, Object> args = new HashMap<String, Object>();
		// An empty filter object with page 1 and a page size of 100 means only the first 100
		// groups returned are searched for mGroupId.
		AttendanceGroupVo vo = new AttendanceGroupVo();
		AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
		appPaginationParameter.setCurrentPage(1);
		appPaginationParameter.setDisplayLength(100);
		args.put("attendanceGroupVo", vo);
		args.put("appPaginationParameter", appPaginationParameter);
		AttendanceActionImpl.getInstance().queryGroupList(args, new CallBack<AttendanceGroupListResp>() {
			@Override
			public void callback(final AttendanceGroupListResp obj) {
				progressDialogVar.dismiss();
				// Stops if the fragment is no longer attached, because getActivity is needed
				// below.
				if (!isAdded()) return;
				if(obj.getR()!=null){
					for (int i = 0; i < obj.getR().size(); i++) {
						final AttendanceGroupVo vo = obj.getR().get(i);
						// Ids are compared as text, so a mGroupId of 12L matches a returned id of
						// 12 whatever the id's type.
						if(TextUtils.equals(""+String.valueOf(mGroupId), ""+vo.getId())){
							// All label and field updates for the matched group run together on
							// the UI thread.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mGroupName.setText(vo.getGroupName());
									// Tells observers of GroupNameObservable about the group's new
									// name.
									GroupNameObservable.getInstance().postMessage(vo.getGroupName());
									mvo.setGroupName(vo.getGroupName());
									mGroupNum.setText("成员数量："+vo.getUserCount()+"人");
									mvo.setUserCount(vo.getUserCount());
									mLeader.setText("负责人："+vo.getOwnerName());
									mOwnerName = vo.getOwnerName();
									// Uses the same owner and role rules as initView, but with the
									// returned owner name and groupRole instead of the values from
									// the intent.
									if(TextUtils.equals(ClientDataDao.getInstance().getLoginInfo().getName(), mOwnerName)) {
										mBtnRule.setText("修改规则");
										mGroupChar.setText("角色:负责人");
									}else {
										mBtnRule.setText("查看规则");
										if(TextUtils.equals(""+vo.getGroupRole(),""+AttendanceConstant.MANAGER_ROLE)) {
											mGroupChar.setText("角色:管理员");
										}else {
											mGroupChar.setText("角色:组员");
										}
									}
									// Stores the changed mvo in mBundle again so the next child
									// screen sees it.
									mBundle.putSerializable("SELECTED_GROUP_INFOS", mvo);
								}
							});
						}
					}
				}
				else{
					Log.d("LOG_TAG", "queryGroupList 数据为空");
				}
			}
			@Override
			public void onFail(Throwable throwable, final String msg) {
				if (!isAdded()) return;
				progressDialogVar.dismiss();
				DialogUtils.createConfirmDialog(getActivity(), "注意",
						"链接失败，查询组信息失败:"+ StringUtils.trimToEmpty(msg)+"\n是否重试?",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									// Only the positive button retries; a retry starts a new
									// progress dialog, and another failure asks again.
									queryGroupList();
								}
							}
						}).show();
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode) {
		case AttendanceConstant.REQUEST_FOR_CHANGE_RULE://修改规则
			// Cancel clears the rule-changed flag and OK sets it; any other result code leaves it
			// as it was.
			if (resultCode == Activity.RESULT_CANCELED) {
				AttendanceHistoryFragment.setIsRuleChanged(false);
			} else if (resultCode == Activity.RESULT_OK) {
				AttendanceHistoryFragment.setIsRuleChanged(true);
			}
			break;
		case AttendanceConstant.MINE_TO_EDIT_MEMBER://编辑成员
			if (resultCode == Activity.RESULT_CANCELED) {
			} else if (resultCode == Activity.RESULT_OK) {
				// Only a successful member edit reloads the group; a cancelled edit does nothing.
				queryGroupList();
			}
			break;
		default:
			break;
		}
	}
}
