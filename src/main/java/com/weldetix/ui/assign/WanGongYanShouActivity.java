/*
 * Runs the completion-acceptance screen for a repair order. A ViewPager holds a repair-item tab
 * and a parts tab, both built from the ORDER_DATA extra. Both save buttons take the final data
 * from the first tab, flatten it into parallel lists with createParams and submit it through
 * Reception_SheetAllFinish. After a successful save, the plain button unlocks the order and
 * finishes with RESULT_OK. The other button checks that every repair item is assigned and then
 * opens the handover form from JunGongConfig. orderDB is set in onClick before the request and
 * read later in its callbacks.
 */
package com.weldetix.ui.assign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.ReceptionSheetQueryFinishAssignResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.GradientTextView;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WanGongYanShouActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{

	/**
	 * Key of the serialized ReceptionSheetQueryAssignResp that initFragments reads.
	 */
	public static final String ORDER_DATA = "ORDER_DATA";

	private FragmentPagerAdapter mAdapter;
	

	
	private TextView text_title;
	private Button btn_back;
	private Button btn_right;

	private Button btn_save;//完工验收
	private Button btn_saveAndJG;//保存并竣工
	
	/**
	 * Index 0 is the repair-item tab and index 1 the parts tab, matching the positions in mTabs
	 * that onClick and onPageScrolled rely on.
	 */
	private List<GradientTextView> mTabTextIndicator = new ArrayList<GradientTextView>();

	private GradientTextView id_wxxm_tView;//维修项目
	private GradientTextView id_flmx_tView;//辅料明细

	private ViewPager mViewPager;

	private List<Fragment> mTabs = new ArrayList<Fragment>();
	
	/**
	 * Taken from the "isOutTime" extra (false when absent) and passed on to junGong.
	 */
	private boolean mIsOutTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wan_gong_yan_shou_activity);
		initView();
	}


	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		text_title = (TextView) findViewById(R.id.text_title);
		text_title.setText("完工验收");

		btn_right = (Button) findViewById(R.id.btn_right);
		// Hidden, and onClick has no case for it, so its listener never acts.
		btn_right.setVisibility(View.GONE);
		
		mViewPager = (ViewPager) findViewById(R.id.id_content_vp);

		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		id_wxxm_tView = (GradientTextView) findViewById(R.id.id_wxxm_tView);
		// The pager starts on page 0, so the first tab label starts fully shown.
		id_wxxm_tView.setTextViewAlpha(1.0f);
		id_wxxm_tView.setOnClickListener(this);
		mTabTextIndicator.add(id_wxxm_tView);
		
		id_flmx_tView = (GradientTextView) findViewById(R.id.id_flmx_tView);
		id_flmx_tView.setOnClickListener(this);
		mTabTextIndicator.add(id_flmx_tView);
		

		btn_saveAndJG = (Button) findViewById(R.id.btn_saveAndJG);
		btn_saveAndJG.setOnClickListener(this);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		
		initFragments();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_saveAndJG:
			// mTabs.get(0) is always the RepairPorjectFragment added first in initFragments; the
			// first repair order in the response is used.
			ReceptionSheetQueryAssignResp respData2 = ((RepairPorjectFragment) mTabs.get(0)).getFinalData();
			// Kept in a field because the async callbacks after saving need the order again.
			orderDB = respData2.getTtRepaidOrder().get(0).getBean();
			Map<String, Object> params2 = createParams(orderDB.getRoNo(),
					respData2.getTtRoLabour(), respData2.getTtRoAssign());

			// The button id travels with the request so the callback can choose the follow-up
			// step.
			saveGongDan(params2, R.id.btn_saveAndJG);
			break;
		case R.id.btn_save:

			ReceptionSheetQueryAssignResp respData = ((RepairPorjectFragment) mTabs.get(0)).getFinalData();
			orderDB = respData.getTtRepaidOrder().get(0).getBean();
			Map<String, Object> params = createParams(orderDB.getRoNo(),
					respData.getTtRoLabour(), respData.getTtRoAssign());

			saveGongDan(params, R.id.btn_save);
			break;
		case R.id.id_wxxm_tView:
			// Hides every label, then shows the tapped one; false jumps to the page without
			// animation.
			resetOtherTabText();
			mTabTextIndicator.get(0).setTextViewAlpha(1.0f);
			mViewPager.setCurrentItem(0, false);
			break;
		case R.id.id_flmx_tView:
			resetOtherTabText();
			mTabTextIndicator.get(1).setTextViewAlpha(1.0f);
			mViewPager.setCurrentItem(1, false);
			break;
		}
	}

	private RepairOrderDB orderDB;

	private void initFragments() {
		// When the extra is missing, only the repair-item fragment is added, so the pager has one
		// page.
		ReceptionSheetQueryAssignResp data = (ReceptionSheetQueryAssignResp)getIntent().getSerializableExtra(ORDER_DATA);
		mIsOutTime = getIntent().getBooleanExtra("isOutTime",false);
		mTabs.add(RepairPorjectFragment.newInstance(data, ""));
		if (data != null) {
			mTabs.add(RepairPartsFragment.newInstance(data.getTtRoRepairParts(), ""));
		}
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mTabs.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabs.get(position);
			}
		};
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Sets every tab label's alpha to 0; callers then raise the selected one.
	 */
	private void resetOtherTabText() {
		for(int i = 0;i<mTabTextIndicator.size();i++){
			mTabTextIndicator.get(i).setTextViewAlpha(0.0f);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int position, float offset, int index) {
		// offset is the fraction moved from page position toward position + 1. For offset 0.25 the
		// left label gets alpha 0.75 and the right 0.25; at rest (offset 0) the labels are left as
		// they are.
		if (offset > 0) {
			GradientTextView left = mTabTextIndicator.get(position);
			GradientTextView right = mTabTextIndicator.get(position + 1);

			left.setTextViewAlpha(1-offset);
			right.setTextViewAlpha(offset);
		}
	}

	@Override
	public void onPageSelected(int arg0) {}
	
	/**
	 * Submits the whole order with a progress dialog; only btn_saveAndJG and btn_save have a
	 * follow-up, and a failed response just shows its error text.
	 */
	private void saveGongDan(Map<String, Object> params, final int btn_Id){
		Dialog dialog = DialogUtils.createProgressDialog(WanGongYanShouActivity.this, "正在加载, 请稍后 ..");
		RepairAssignImpl.getInstance().Reception_SheetAllFinish(params, new OnCallback(){

			@Override
			public void callback(Object data, String msg) {
				BaseResponse res = (BaseResponse)data;
				if (res.isCorrect()) {
					
					if (btn_Id == R.id.btn_saveAndJG) {//跳入竣工
						isNotAssign(orderDB);
					}
					if (btn_Id == R.id.btn_save) {//完工验收
						//解锁工单
						unLockerGD(orderDB.getRoNo());
					}
				} else {
					Tools.show(res.getErrmsg());
				}
			}
		}, dialog);
	}
	
	//解锁工单
	private void unLockerGD(String roNo){
		// Runs without a progress dialog; on success it returns an empty intent with RESULT_OK and
		// closes this screen.
		RepairAssignImpl.getInstance().UnLocker(roNo, new OnCallback(){

			@Override
			public void callback(Object data, String msg) {
				BaseResponse res = (BaseResponse)data;
				if (res.isCorrect()) {
					setResult(Activity.RESULT_OK, new Intent());
					finish();
				} else {
					Tools.show(res.getErrmsg());
				}
			}
		},null);
	}
	
	/**
	 * 判断是否全部派工, 全部派工后进入竣工
	 * @param orderDB
	 */
	private void isNotAssign(final RepairOrderDB orderDB) {
		Dialog dialog = DialogUtils.createProgressDialog(WanGongYanShouActivity.this, "正在加载, 请稍候 ..");
		// A response whose TtRoLabour is null means no unassigned repair items remain, so the
		// handover form opens; otherwise an alert asks for assignment first.
		RepairAssignImpl.getInstance().Reception_SheetQueryFinishAssign(orderDB.getRoNo(), new OnCallback<ReceptionSheetQueryFinishAssignResp>(){

			@Override
			public void callback(ReceptionSheetQueryFinishAssignResp data, String msg) {
				if (data.isCorrect()) {
					if (data.getTtRoLabour() == null) {//全部派工
						junGong(orderDB, mIsOutTime);
					} else {
						Tools.showAlertDialog(WanGongYanShouActivity.this, "存在未派工的维修项目, 请派工后竣工!");
					}
				} else {
					Tools.show(data.getErrmsg());
				}
			}
			
		}, ReceptionSheetQueryFinishAssignResp.class, dialog);
	}
	
	private void junGong(RepairOrderDB order, boolean timeout){
		// Started without a result, so this screen stays open underneath the handover form.
		startActivity(InputListItemActivity.generateInputListItemIntent(JunGongConfig.getInstance().createConfig(order, timeout), 2, this));
	}
	
	/**
	 * Each assignment list gets one entry per kept assignment, so index i in every assignment list
	 * describes the same assignment. Labour rows with an empty repair-item status and assignments
	 * with an empty assign status are skipped. For example, three assignments with one empty
	 * status give two entries in each assignment list.
	 */
	private Map<String, Object> createParams(String roNo, List<ExtRoLabour> roLabour ,List<ExtRoAssign> assigns){
		Map<String, Object> params = new HashMap<String, Object>();
		
		List<String> LABOUR_ID = new ArrayList<String>();
		List<String> LABOUR_TECHNICIAN = new ArrayList<String>();
		List<String> REPAIR_ITEM_ID = new ArrayList<String>();
		List<String> ASSIGN_TIME = new ArrayList<String>();
		
		List<String> TECHNICIAN = new ArrayList<String>();
		List<String> ASSIGN_LABOUR_HOUR = new ArrayList<String>();
		List<String> LABOUR_POSITION = new ArrayList<String>();
		List<String> LABOUR_FACTOR = new ArrayList<String>();
		List<String> ITEM_END_TIME = new ArrayList<String>();
		List<String> ASSIGN_ID = new ArrayList<String>();
		List<String> ASSIGN_STATUS = new ArrayList<String>();
		List<String> FINISHED_TAG = new ArrayList<String>();
		List<String> CHECKER = new ArrayList<String>();
		List<String> WORKER_TYPE = new ArrayList<String>();
		
		for (ExtRoLabour labour : roLabour) {
			if(TextUtils.isEmpty(labour.getBean().getRepairItemStatus())) continue;
			LABOUR_ID.add(labour.getBean().getRepairItemId().trim());
			LABOUR_TECHNICIAN.add(TextUtils.isEmpty(labour.getBean().getTechnician())?"":labour.getBean().getTechnician().trim());
		}
		
		for (ExtRoAssign roAssign : assigns) {
			if(TextUtils.isEmpty(roAssign.getBean().getAssignStatus())) continue;
			REPAIR_ITEM_ID.add(TextUtils.isEmpty(roAssign.getBean().getRepairItemId())?"":roAssign.getBean().getRepairItemId().trim());
			ASSIGN_TIME.add(roAssign.getBean().getAssignTime());
			
			TECHNICIAN.add(TextUtils.isEmpty(roAssign.getBean().getTechnician())?"":roAssign.getBean().getTechnician().trim());
			ASSIGN_LABOUR_HOUR.add(TextUtils.isEmpty(roAssign.getBean().getAssignLabourHour())?"":roAssign.getBean().getAssignLabourHour());
			LABOUR_POSITION.add(roAssign.getBean().getLabourPositionCode());
			// An empty labour factor is sent as "0.00", and other empty text fields are sent as
			// "".
			LABOUR_FACTOR.add(TextUtils.isEmpty(roAssign.getBean().getLabourFactor())?"0.00":roAssign.getBean().getLabourFactor());
			
			// An assignment whose finished tag is "0" sends an empty end time and checker,
			// whatever values it holds.
			if(roAssign.getBean().getFinishedTag().trim().equals("0")){
				ITEM_END_TIME.add("");
				CHECKER.add("");
			}else {
				ITEM_END_TIME.add(TextUtils.isEmpty(roAssign.getBean().getItemEndTime())?"":roAssign.getBean().getItemEndTime());
				CHECKER.add(TextUtils.isEmpty(roAssign.getBean().getChecker())?"":roAssign.getBean().getChecker());
			}
			
			ASSIGN_ID.add(TextUtils.isEmpty(roAssign.getBean().getAssignId())?"":roAssign.getBean().getAssignId());
			ASSIGN_STATUS.add(roAssign.getBean().getAssignStatus());
			
			FINISHED_TAG.add(roAssign.getBean().getFinishedTag());
			WORKER_TYPE.add(TextUtils.isEmpty(roAssign.getBean().getWorkerType())?"":roAssign.getBean().getWorkerType());
		}
		
		// BALANCE_NO is always sent as an empty string.
		params.put("RO_NO", roNo);
		params.put("BALANCE_NO", "");
		params.put("LABOUR_ID",LABOUR_ID);
		params.put("LABOUR_TECHNICIAN",LABOUR_TECHNICIAN);
		params.put("REPAIR_ITEM_ID",REPAIR_ITEM_ID);
		params.put("ASSIGN_TIME",ASSIGN_TIME);
		
		params.put("TECHNICIAN",TECHNICIAN);
		params.put("ASSIGN_LABOUR_HOUR",ASSIGN_LABOUR_HOUR);
		params.put("LABOUR_POSITION",LABOUR_POSITION);
		params.put("LABOUR_FACTOR",LABOUR_FACTOR);
		params.put("ITEM_END_TIME",ITEM_END_TIME);
		params.put("ASSIGN_ID",ASSIGN_ID);
		params.put("ASSIGN_STATUS",ASSIGN_STATUS);
		params.put("FINISHED_TAG",FINISHED_TAG);
		params.put("CHECKER",CHECKER);
		params.put("WORKER_TYPE",WORKER_TYPE);
		
		return params;
	}
	
}
