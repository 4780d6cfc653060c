/*
 * Shows a repair order's labour items next to the technician assignments for the selected item,
 * lets the user edit those assignments locally, and then submits them. initData loads labourList
 * and assignList from the query response in the ORDER_DATA extra. nowLabour holds the same
 * assignment objects as assignList, filtered by the selected item's repairItemId, and
 * selLabourItemAction rebuilds it after every change. Add, edit, reassign and completion go
 * through InputListItemActivity and are applied in onActivityResult, while removed assignments are
 * marked "D" and kept in delAssigns. Save sends everything through createParams and returns
 * ORDER_STATE and GONGWEI_DATA to the caller.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.ReceptionSheetQueryFinishAssignResp;
import com.weldetix.ui.reception.repairProject.PaiGongConfig;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分项派工
 */

public class FenXiangPaiGongActivity extends BaseActivity implements OnClickListener {
	
	/**
	 * Intent key whose value must be a ReceptionSheetQueryAssignResp; initData casts it and reads
	 * it without a null check.
	 */
	public static final String ORDER_DATA = "ORDER_DATA";
	private Button btn_back;
	private Button btn_right;
	private TextView text_title;
	private Button btn_flmx, btn_add, btn_update, btn_del, btn_xzpg, btn_xzsc, btn_save, btn_junG;
	private List<ExtRoLabour> labourList = new ArrayList<>();
	private List<ExtRoAssign> assignList = new ArrayList<>();
	private List<ExtRoAssign> nowLabour = new ArrayList<>();	// 维修项目中选择的那一项的个人派工列表
	/**
	 * Assignments taken out of assignList whose status was not "A"; each is set to "D" and kept
	 * only here, so that save can still send it.
	 */
	private List<ExtRoAssign> delAssigns = new ArrayList<>();
	private ListView listView1, listView2;
	private XListAdapter<ExtRoLabour> labourAdapter;
	private XListAdapter<ExtRoAssign> assignAdapter;
	private List<ExtRoRepairParts> partses;
	private ExtRepairOrder repairOrder;
	/**
	 * Index into labourList of the selected item; selLabourItemAction sets it and onActivityResult
	 * relies on it for every request code.
	 */
	private int labourSelIndex = 0;
	/**
	 * Index into nowLabour, not assignList; selLabourItemAction resets it to 0 each time so it
	 * stays inside the rebuilt list.
	 */
	private int assignSelIndex = 0;
	/**
	 * Set to true once an added assignment comes back; the back and completion buttons read it,
	 * and nothing shown resets it because a successful save finishes the activity.
	 */
	private boolean isAdd = false;
	private int isWFG = 0; //未派工的维修项目数
	/**
	 * Request codes that tell onActivityResult which input screen returned: add, edit, reassign or
	 * mark complete.
	 */
	private static final int ADD_CODE = 0x1010;
	private static final int UPDATE_CODE = 0x1020;
	private static final int XZPG_CODE = 0x1030;
	private static final int WG_CODE = 0x1040;
	private static final String FINISH_TAG = "1";	//完工标志
	private static final String UNDONE_TAG = "0"; //未完工标志
	/**
	 * ORDER_STATE carries one of the three state values below, and GONGWEI_DATA carries the
	 * station label built by getGongWei.
	 */
	public static final String ORDER_STATE = "ORDER_STATE";
	public static final String GONGWEI_DATA = "GONGWEI_DATA";
	public static final String JS_NAME = "JS_NAME";
	public static final String ORDER_STATE_ALL = "2";
	public static final String ORDER_STATE_PART = "5";
	public static final String ORDER_STATE_NEVER = "0";

	/**
	 * Read from the "isOutTime" extra and passed unchanged to the completion screen.
	 */
	private boolean mIsOuTime;

	/**
	 * mTotalTime holds the assigned hours of the selected labour item and mSelTime holds those of
	 * the selected assignment. Both are set while the list rows are drawn or clicked, so they
	 * follow whatever row was last highlighted.
	 */
	private double mTotalTime;
	private double mUsedTime;
	private double mRemainTime;
	private double mSelTime;
	/**
	 * initView must run before initData, which enables btn_flmx, and showData must run last
	 * because it binds adapters to the lists that initData filled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fen_xiang_pai_gong_activity);
		initView();
		initData();
		showData();
	}
	
	private void showData() {
		// Besides filling the row, the highlighted row also writes mTotalTime, so newAdd uses the
		// hours of whichever item was drawn as selected.
		labourAdapter = new XListAdapter<ExtRoLabour>(this, labourList, R.layout.fxpg_labours_item) {
			@Override
			public void convert(XLViewHolder holder, ExtRoLabour item, int position) {
				String mAssignLabourHour = item.getBean().getAssignLabourHour();	//分项派工小时
				holder.setText(R.id.txt_gzms, Tools.getStringStr(item.getBean().getTroubleDesc()));	//故障描述
				holder.setText(R.id.txt_gzyy, Tools.getStringStr(item.getBean().getTroubleCause()));	//故障原因
				holder.setText(R.id.txt_xmdm, Tools.getStringStr(item.getBean().getSgmLabourCode()));	//项目代码
				holder.setText(R.id.txt_xmmc, Tools.getStringStr(item.getBean().getLocalLabourName()));	//项目名称
				holder.setText(R.id.txt_xgdm, Tools.getStringStr(item.getBean().getLocalLabourCode()));	//修改代码
				holder.setText(R.id.txt_xgmc, Tools.getStringStr(item.getBean().getLocalLabourName()));	//修改名称
				holder.setText(R.id.txt_sfgs, Tools.getStringStr(item.getBean().getStdLabourHour()));	//实付工数
				holder.setText(R.id.txt_gsf, Tools.getStringStr(item.getBean().getLabourAmount()));	//估时费
				holder.setText(R.id.txt_pggs, Tools.getStringStr(item.getBean().getAssignLabourHour()));	//派工工数
				String itemId = item.getBean().getRepairItemId();
				holder.setText(R.id.txt_js, getJsName(itemId));
				if (labourSelIndex != -1 && labourSelIndex == position) {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
					// An empty string would make parseDouble throw, so an empty hour counts as
					// 0.0.
					if(TextUtils.isEmpty(mAssignLabourHour)) {
						mTotalTime = Double.parseDouble("0.0");
					} else {
						mTotalTime = Double.parseDouble(mAssignLabourHour);
					}
				} else {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
				}
			}
		};
		
		// Bound to nowLabour, so this list shows only the assignments of the selected labour item,
		// and any change to nowLabour needs notifyDataSetChanged.
		assignAdapter = new XListAdapter<ExtRoAssign>(this, nowLabour, R.layout.fxpg_assign_item) {
			@Override
			public void convert(XLViewHolder holder, ExtRoAssign item, int position) {
				String assignLabourHour = item.getBean().getAssignLabourHour();
				holder.setText(R.id.txt_js, Tools.getStringStr(item.getBean().getTechName()));	//技师
				holder.setText(R.id.txt_pggw, Tools.getStringStr(item.getBean().getLabourPositionCode()));	//派工工位
				holder.setText(R.id.txt_fpgs, assignLabourHour);	//分配工时
				holder.setText(R.id.txt_pgsj, Tools.getStringStr(item.getBean().getAssignTime()));	//派工时间
				holder.setText(R.id.txt_kgsj, Tools.getStringStr(item.getBean().getItemStartTime()));	//开工时间
				holder.setText(R.id.txt_yjwg, Tools.getStringStr(item.getBean().getEstimateEndTime()));	//预计完工时间
				// Only "0" and "1" change the checkbox and completion fields; with any other value
				// the recycled row keeps what it showed before.
				final String finishTag = item.getBean().getFinishedTag();
				if(finishTag.equals(UNDONE_TAG)) {
					holder.getView(android.support.design.R.id.checkbox).setBackgroundResource(R.drawable.forum_thread_icon_checkbox_normal);
					holder.setText(R.id.txt_sjwg, "");
					holder.setText(R.id.txt_jyr, "");
				}
				if(finishTag.equals(FINISH_TAG)) {
					holder.getView(android.support.design.R.id.checkbox).setBackgroundResource(R.drawable.forum_thread_icon_checkbox_checked);
					holder.setText(R.id.txt_sjwg, item.getBean().getItemEndTime());	//实际完工
					holder.setText(R.id.txt_jyr, item.getBean().getCheckerName());	//检验人
				}
				// Tapping the checkbox first selects the row. An unfinished assignment then opens
				// the completion input (WG_CODE); a finished one asks whether to undo completion,
				// passing the row position to showAlert.
				holder.setOnClick(android.support.design.R.id.checkbox, new XLViewHolder.OnClick() {
					@Override
					public void OnClick(View convertView, XLViewHolder holder, int position) {
						assignSelIndex = position;
						assignAdapter.notifyDataSetChanged();
						if(finishTag.equals(UNDONE_TAG)) {
							Intent intent = InputListItemActivity.generateInputListItemIntent(
									WanGongConfig.getInstance().createConfig(item), 2, FenXiangPaiGongActivity.this);
							startActivityForResult(intent, WG_CODE);
						} else {
							showAlert(position,"是否确定对此项派工取消完工?");
						}
					}
				}, holder, position);
				// mSelTime is set here, as a side effect of drawing the selected row, and update
				// passes it on as the default hours.
				if (assignSelIndex == position) {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
					if(TextUtils.isEmpty(assignLabourHour)) {
						mSelTime = Double.parseDouble("0.0");
					} else {
						mSelTime = Double.parseDouble(assignLabourHour);
					}
				} else {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
				}
			}
		};
		
		// mTotalTime is set before the rebuild, so it is correct even before the adapter redraws
		// the row.
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String assignHour = labourList.get(position).getBean().getAssignLabourHour();
				if(TextUtils.isEmpty(assignHour)) {
					mTotalTime = Double.parseDouble("0.0");
				} else {
					mTotalTime = Double.parseDouble(assignHour);
				}
				selLabourItemAction(position);
			}
		});
		// Only moves the highlight; the lists themselves stay the same.
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				assignSelIndex = position;
				assignAdapter.notifyDataSetChanged();
			}
		});
		
		listView1.setAdapter(labourAdapter);
		listView2.setAdapter(assignAdapter);
		// labourSelIndex starts at 0, so the first item is selected on open; with no items nothing
		// is selected, and the update and delete buttons keep their layout state.
		if (labourList.size() > 0) {
			selLabourItemAction(labourSelIndex);
		}
	}

	/**
	 * Returns assignList without the entries queued for deletion. Anything counting live
	 * assignments uses this list.
	 */
	public List<ExtRoAssign> getRemainList(){
		List<ExtRoAssign> remainList = new ArrayList<>();
		remainList.addAll(assignList);
		remainList.removeAll(delAssigns);
		return remainList;
	}
	/**
	 * Counts labour items that have no remaining assignment, matched by repairItemId. Example:
	 * items A, B and C with assignments for A and C give 1. The count is also stored in isWFG.
	 */
	public int getIsWFG(){
		isWFG = 0;
		List<ExtRoAssign> assignList = getRemainList();
		for(int i=0;i<labourList.size();i++){
			List<ExtRoAssign> mList = new ArrayList<>();
			String labourItemId = labourList.get(i).getBean().getRepairItemId();
			for (ExtRoAssign assign: assignList) {
				if(labourItemId.equals(assign.getBean().getRepairItemId())){
					mList.add(assign);
				}
			}
			if(mList.size() == 0) {
				isWFG++;
			}
		}
		return isWFG;
	}
	/**
	 * Rebuilds nowLabour by filtering assignList by the item's id, then refreshes both adapters.
	 * Because nowLabour keeps the same objects, an edit through nowLabour also shows up in
	 * assignList.
	 */
	private void selLabourItemAction(int position) {
		labourSelIndex = position;
		assignSelIndex = 0;
		nowLabour.clear();
		String itemId = labourList.get(position).getBean().getRepairItemId();
		for (ExtRoAssign assign : assignList) {
			if(itemId.equals(assign.getBean().getRepairItemId())) {
				nowLabour.add(assign);
			}
		}
		labourAdapter.notifyDataSetChanged();
		assignAdapter.notifyDataSetChanged();
		// Edit and delete work on nowLabour.get(assignSelIndex), so they are turned off while the
		// item has no assignments.
		if(nowLabour.size() == 0) {
			btn_update.setEnabled(false);
			btn_del.setEnabled(false);
		} else {
			btn_update.setEnabled(true);
			btn_del.setEnabled(true);
		}
	}
	
	/**
	 * Requires the ORDER_DATA extra and a non-empty ttRepaidOrder list, since element 0 is read
	 * directly. Assignments are loaded only when there is at least one labour item.
	 */
	private void initData() {
	    ReceptionSheetQueryAssignResp response = (ReceptionSheetQueryAssignResp)this.getIntent().getSerializableExtra(ORDER_DATA);
		mIsOuTime = this.getIntent().getBooleanExtra("isOutTime", false);
		List<ExtRoLabour> labours = response.getTtRoLabour();
		if(labours != null && labours.size() > 0) {
		    labourList.addAll(labours);
            List<ExtRoAssign> assigns = response.getTtRoAssign();
            if(assigns != null && assigns.size() > 0) {
                assignList.addAll(assigns);
                String labourItemId = labourList.get(0).getBean().getRepairItemId();
                for (ExtRoAssign assign : assignList) {
                    if(labourItemId.equals(assign.getBean().getRepairItemId())) {
                        nowLabour.add(assign);
                    }
                }
            }
        }
        // The parts list is passed to the parts detail screen; the button is enabled only when it
        // has entries.
        partses = response.getTtRoRepairParts();
        if(partses != null && partses.size() > 0) {
            btn_flmx.setEnabled(true);
        }
        repairOrder = response.getTtRepaidOrder().get(0);
	}

	/**
	 * btn_right is hidden but still gets the listener; its id has no case in onClick, so a click
	 * does nothing.
	 */
	private void initView() {
		text_title = (TextView) this.findViewById(R.id.text_title);
		text_title.setText("分项派工");
		btn_back = (Button) this.findViewById(R.id.btn_back);
		btn_right = (Button) this.findViewById(R.id.btn_right);
		btn_right.setVisibility(View.INVISIBLE);
		btn_flmx = (Button) this.findViewById(R.id.btn_flmx);
		btn_add = (Button) this.findViewById(R.id.btn_add);
		btn_update = (Button) this.findViewById(R.id.btn_update);
		btn_del = (Button) this.findViewById(R.id.btn_del);
		btn_xzpg = (Button) this.findViewById(R.id.btn_xzpg);
		btn_xzsc = (Button) this.findViewById(R.id.btn_xzsc);
		btn_save = (Button) this.findViewById(R.id.btn_save);
		btn_junG = (Button) this.findViewById(R.id.btn_junG);
		
		listView1 = (ListView) this.findViewById(R.id.listView1);
		listView2 = (ListView) this.findViewById(R.id.listView2);
		
		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		btn_flmx.setOnClickListener(this);
		btn_add.setOnClickListener(this);
		btn_update.setOnClickListener(this);
		btn_del.setOnClickListener(this);
		btn_xzpg.setOnClickListener(this);
		btn_xzsc.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_junG.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			newAdd();
			break;
		// After confirmation, deletes the highlighted assignment of the selected item. The button
		// is disabled when that item has none.
		case R.id.btn_del:
			if (labourSelIndex == -1) {
				Tools.showAlertDialog(FenXiangPaiGongActivity.this, "请选择维修项目!");
				return;
			}
			final MaterialDialog dialog1 = new MaterialDialog(this);
			dialog1
			.setTitle("系统提示")
			.setMessage(
					"是否确定要删除选择项目的派工信息？")
			.setPositiveButton("是", new OnClickListener() {
				@Override
				public void onClick(View v) {
					delete(assignSelIndex);
					dialog1.dismiss();
				}
			})
			.setNegativeButton("否", new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
				}
			}).show();
			break;
		case R.id.btn_update:
			if (labourSelIndex == -1) {
				Tools.showAlertDialog(FenXiangPaiGongActivity.this, "请选择维修项目!");
				return;
			}
			// With no assignments there is nothing to edit, so this returns without a message.
			if (nowLabour.size() == 0) {
				return;
			}
			update(nowLabour.get(assignSelIndex).getBean());
			break;
		// Reassigning replaces every assignment of the selected item with one new one, so a
		// confirmation comes first.
		case R.id.btn_xzpg:
			if (labourSelIndex == -1) {
				Tools.showAlertDialog(FenXiangPaiGongActivity.this, "请选择维修项目!");
				return;
			}
			showAlertDialog();
			break;
		// The parts list goes under "PARTS_DATA" as a Serializable; the detail screen is not
		// opened for a result.
		case R.id.btn_flmx:
			Intent intent1 = new Intent(FenXiangPaiGongActivity.this,
					FaLiaoMingXiActivity.class);
			intent1.putExtra("PARTS_DATA", (Serializable)partses);
			startActivity(intent1);
			break;
		// Deleted assignments are appended back here so that their "D" status reaches the server.
		// They are added to a copy of assignList, so assignList itself never holds them.
		case R.id.btn_save:
			List<ExtRoAssign> saveAssigns = new ArrayList<>(assignList);
			if(delAssigns.size() > 0) {
				saveAssigns.addAll(delAssigns);
			}
			Map<String, Object> saveParams = createParams(repairOrder.getBean().getRoNo(), labourList, saveAssigns);
			saveGongDan(saveParams);
			break;
		case R.id.btn_back:
			if (isAdd) {
				final MaterialDialog dialog2 = new MaterialDialog(this);
				dialog2
				.setTitle("系统提示")
				.setMessage(
						"是否要放弃保存维修派工编辑信息？")
				.setPositiveButton("是", new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
						dialog2.dismiss();
					}
				})
				.setNegativeButton("否", new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
					}
				}).show();
			} else {
				finish();
			}
			break;
		// Checks in order: every item must have an assignment, there must be no unsaved additions,
		// and finally the server check in isNotAssign.
		case R.id.btn_junG:
			if (getIsWFG() >0) {				
					Tools.showAlertDialog(FenXiangPaiGongActivity.this,"存在未派工的维修项目，请派工后竣工！");
					return;
			}
			if (isAdd) {
				Tools.showAlertDialog(FenXiangPaiGongActivity.this,"存在未保存的项目派工，请保存后竣工！");
			} else {
				isNotAssign(repairOrder.getBean().getRoNo());
			}
			break;
		// After confirmation, removes all assignments of the selected labour item through
		// selDelete.
		case R.id.btn_xzsc:
			if (labourSelIndex == -1) {
				Tools.showAlertDialog(FenXiangPaiGongActivity.this, "请选择维修项目!");
				return;
			}
			final MaterialDialog dialog3 = new MaterialDialog(this);
			dialog3
			.setTitle("系统提示")
			.setMessage(
					"是否确定要删除选择项目的派工信息？")
			.setPositiveButton("是", new OnClickListener() {
				@Override
				public void onClick(View v) {
					selDelete(labourSelIndex);
					dialog3.dismiss();
				}
			})
			.setNegativeButton("否", new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog3.dismiss();
				}
			}).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Sums the assigned hours of the given assignments, counting empty ones as 0, and also stores
	 * the sum in mUsedTime. Example: "1.5", "" and "1.0" give 2.5.
	 */
	public double getUsedTime(List<ExtRoAssign> assigns) {
		mUsedTime = 0.0;
		for(ExtRoAssign assign : assigns) {
			String hour = assign.getBean().getAssignLabourHour();
			mUsedTime += Double.parseDouble(TextUtils.isEmpty(hour) ? "0.0" : hour + "");
		}
		return mUsedTime;
	}

	/**
	 * The default hours for a new assignment are what is left of the item's total. Example: a
	 * total of 2.0 with 2.5 already used gives -0.5, which is clamped to 0.0 and passed as "0.0".
	 */
	private void newAdd() {
		mRemainTime = mTotalTime - getUsedTime(nowLabour);
		if(mRemainTime < 0.0){
			mRemainTime = 0.0;
		}
		Intent intent = InputListItemActivity
				.generateInputListItemIntent(
						PaiGongConfig.getInstance().createConfig(null, "" + mRemainTime, ""),
						2, this);
		startActivityForResult(intent, ADD_CODE);
	}

	/**
	 * Opens the input screen filled from the existing assignment, with mSelTime as its hours; the
	 * result comes back under UPDATE_CODE.
	 */
	private void update(RoAssignDB assign) {
		Intent intent = InputListItemActivity
				.generateInputListItemIntent(
						PaiGongConfig.getInstance().createConfig(assign, ""+mSelTime,""),
						2, this);
		startActivityForResult(intent, UPDATE_CODE);
	}

	/**
	 * Removes the assignment at the given nowLabour position from assignList. One with status "A"
	 * is dropped without being queued, so no "D" record is sent for it; any other gets "D" and
	 * goes to delAssigns. selLabourItemAction then rebuilds nowLabour and resets the selection to
	 * 0.
	 */
	private void delete(int position) {
		if (assignList.contains(nowLabour.get(position))) {
			if (!"A".equals(nowLabour.get(position).getBean().getAssignStatus())) {
				nowLabour.get(position).getBean().setAssignStatus("D");	//加D标记
				delAssigns.add(nowLabour.get(position));
			}
			assignList.remove(nowLabour.get(position));
		}
		nowLabour.remove(position);
		selLabourItemAction(labourSelIndex);
	}

	/**
	 * Passes the item's own assigned hours and "1" to the input config; the result is applied
	 * under XZPG_CODE.
	 */
	private void selPaiGong() {
		String labourHour = labourList.get(labourSelIndex).getBean().getAssignLabourHour();
		Intent intent = InputListItemActivity
				.generateInputListItemIntent(
						PaiGongConfig.getInstance().createConfig(null, labourHour, "1"),
						2, this);
		startActivityForResult(intent, XZPG_CODE);
	}

	/**
	 * Marks the labour item "U" so that createParams puts it in LABOUR_ID. The loop walks a copy
	 * because removing from assignList while iterating it would throw
	 * ConcurrentModificationException.
	 */
	private void selDelete(int position) {
		labourList.get(position).getBean().setRepairItemStatus("U");	//删除维修项目后加U标记
		String itemId = labourList.get(position).getBean().getRepairItemId();
		List<ExtRoAssign> list = new ArrayList<>();
		list.addAll(assignList);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getBean().getRepairItemId().equals(itemId)) {
				if(!"A".equals(list.get(i).getBean().getAssignStatus())) {
					list.get(i).getBean().setAssignStatus("D");
					delAssigns.add(list.get(i));
				}
				assignList.remove(list.get(i));
			}
		}
		list.clear();
		nowLabour.clear();
		selLabourItemAction(position);
	}

	/*** 查询未派工项目, 全部派工后竣工 ****/
	private void isNotAssign(String roNo) {
		// Asks the server again before completion. A correct response with a null ttRoLabour means
		// no item is left unassigned, and only then does the completion input open.
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		RepairAssignImpl.getInstance().Reception_SheetQueryFinishAssign(roNo, new OnCallback<ReceptionSheetQueryFinishAssignResp>() {
			@Override
			public void callback(ReceptionSheetQueryFinishAssignResp response, String e) {
				if (response.isCorrect()) {
					if (response.getTtRoLabour() == null) {
						junGong(repairOrder.getBean(), mIsOuTime);
					} else {
						Tools.showAlertDialog(FenXiangPaiGongActivity.this,"存在未派工的维修项目, 请派工后竣工!");
					}
				} else {
					Tools.show(response.getErrmsg());
				}
			}
		}, ReceptionSheetQueryFinishAssignResp.class, dialog);
	}

	/**
	 * Opens the completion input with the order and the out-time flag; it is started without a
	 * request code, so nothing comes back here.
	 */
	private void junGong(RepairOrderDB bean, boolean isOutTime) {
		Intent intent = InputListItemActivity.generateInputListItemIntent(JunGongConfig.getInstance().createConfig(bean, isOutTime), 2, this);
		startActivity(intent);
	}

	/**
	 * On success, sets ORDER_STATE from the number of unassigned items. Example: with 4 items, 0
	 * unassigned gives "2", 1 to 3 give "5" and 4 give "0"; with no items at all the count is 0,
	 * which gives "2". The activity then finishes with RESULT_OK.
	 */
	private void saveGongDan(Map<String, Object> params) {
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍后 ..");
		RepairAssignImpl.getInstance().Workshop_RepairAssign(params, new com.weldetix.utlis.OnCallback<BaseResponse>() {
			@Override
			public void callback(BaseResponse bean, String error) {
				if (bean.isCorrect()) {
					Intent intent = new Intent();
					int isLabourList = labourList.size();
					int isAssginLabour = getIsWFG();
					if(isAssginLabour == 0) {
						intent.putExtra(ORDER_STATE, ORDER_STATE_ALL);
					} else if(isAssginLabour <isLabourList && isAssginLabour > 0) {
						intent.putExtra(ORDER_STATE, ORDER_STATE_PART);
					} else if (isLabourList == isAssginLabour) {
						intent.putExtra(ORDER_STATE, ORDER_STATE_NEVER);
					}
					intent.putExtra(GONGWEI_DATA, getGongWei());
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Tools.show(bean.getErrmsg());
				}
			}
		}, dialog);
	}
	/*** 获取工位信息 ****/
	public String getGongWei(){
			// Collects the distinct station codes of the remaining assignments. A single code " ",
			// "0001", "0002" or "0003" maps to its label, any other single code or no assignment
			// leaves " ", and more than one distinct code gives the multi-station label.
			List<ExtRoAssign> assignList = getRemainList();
			String strGongWei = " ";
			List<String> mList = new ArrayList<>();
			String labourPositionCode = "";
			for (ExtRoAssign assign: assignList) {
				labourPositionCode = assign.getBean().getLabourPositionCode();
				if(mList.contains(labourPositionCode)){
				} else{
					mList.add(labourPositionCode);
				}
			}
			if(mList.size()==1){
				switch(mList.get(0)){
					case " ":
						strGongWei = " ";
						break;
					case "0001":
						strGongWei = "工位一";
						break;
					case "0002":
						strGongWei = "工位二";
						break;
					case "0003":
						strGongWei = "工位三";
						break;
				}
			}
			if(mList.size()>1){
				strGongWei = "多工位";
			}
		return strGongWei;
	}

	/*** 获取技师名字 ****/
	public String getJsName(String ItemId){
			// Collects one technician name per assignment of the item, duplicates included. One
			// assignment gives that name, two or more give the joint label even if the same
			// technician appears twice, and none gives "".
			String jsName = "";	//检测单项项目参与的技师,显示在项目栏位置
			List<String> mList = new ArrayList<>();
			if(assignList.size()>0){
				for(ExtRoAssign assign: assignList){	//遍历分配列表
					if(TextUtils.equals(ItemId, assign.getBean().getRepairItemId())){
						mList.add(assign.getBean().getTechName());
					}
				}
			}
			if(mList.size()==1){
				jsName = mList.get(0);
			}
			if(mList.size()>1){
				jsName = "合派";
			}
		return jsName;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without result data nothing is applied.
		if (data == null) {
			return;
		}
		// Only the add, edit and reassign cases use this bean; completion reads its own string
		// extras.
		RoAssignDB bean = (RoAssignDB) data.getSerializableExtra("assign");
		switch (requestCode) {
		// The new assignment takes the selected item's id and goes into both lists; the item is
		// marked "U" and isAdd records that there is unsaved work.
		case ADD_CODE:	//新增
			labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
			bean.setRepairItemId(labourList.get(labourSelIndex).getBean().getRepairItemId());
			ExtRoAssign assign = new ExtRoAssign();
			assign.setBean(bean);
			assignList.add(assign);
			nowLabour.add(assign);
			selLabourItemAction(labourSelIndex);
			isAdd = true;
			break;
		// Replaces the bean inside the shared wrapper, so assignList sees the edit without being
		// touched directly.
		case UPDATE_CODE:	//修改
			labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
			nowLabour.get(assignSelIndex).setBean(bean);
			selLabourItemAction(labourSelIndex);
			break;
		// Clears the item's existing assignments the same way selDelete does, then adds the
		// returned one as the only assignment.
		case XZPG_CODE:	//重新派工
			labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
			String itemId = labourList.get(labourSelIndex).getBean().getRepairItemId();
			List<ExtRoAssign> list = new ArrayList<>();
			list.addAll(assignList);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getBean().getRepairItemId().equals(itemId)) {
					if(!"A".equals(list.get(i).getBean().getAssignStatus())) {
						list.get(i).getBean().setAssignStatus("D");
						delAssigns.add(list.get(i));
					}
					assignList.remove(list.get(i));
				}
			}
			list.clear();
			nowLabour.clear();
			bean.setRepairItemId(itemId);
			ExtRoAssign assign1 = new ExtRoAssign();
			assign1.setBean(bean);
			nowLabour.add(assign1);
			assignList.add(assign1);
			selLabourItemAction(labourSelIndex);
			break;
		case WG_CODE:	//完工
			String zjyCode = data.getStringExtra("zjyCode");
			String zjyName = data.getStringExtra("zjyName");
			String nowTime = data.getStringExtra("wgTime");
			// An assignment already marked "A" keeps that status instead of becoming "U"; the
			// completion fields are set in both cases.
			if(!"A".equals(nowLabour.get(assignSelIndex).getBean().getAssignStatus())) {
				nowLabour.get(assignSelIndex).getBean().setAssignStatus("U");
				labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
			}
			nowLabour.get(assignSelIndex).getBean().setChecker(zjyCode);
			nowLabour.get(assignSelIndex).getBean().setCheckerName(zjyName);
			nowLabour.get(assignSelIndex).getBean().setItemEndTime(nowTime);
			nowLabour.get(assignSelIndex).getBean().setFinishedTag(FINISH_TAG);	//保存传给后台完工标志
			assignAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * The reassign input opens only after confirmation, through selPaiGong.
	 */
	private void showAlertDialog() {
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog
		.setTitle("系统提示")
		.setMessage(
				"是否要确定要对选择的项目进行重新派工?");
		dialog.setPositiveButton("确定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				selPaiGong();
			}
		}).setNegativeButton("取消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * finishTag is a row position in nowLabour, not a tag value. The status update uses
	 * assignSelIndex, which the checkbox click has already set to that same position. Confirming
	 * clears the finish tag, end time and checker.
	 */
	private void showAlert(final int finishTag,String title) {
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog
		.setTitle("系统提示")
		.setMessage(title);
		dialog.setPositiveButton("确定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(!"A".equals(nowLabour.get(assignSelIndex).getBean().getAssignStatus())) {
					nowLabour.get(assignSelIndex).getBean().setAssignStatus("U");
					labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
				}
				nowLabour.get(finishTag).getBean().setFinishedTag(UNDONE_TAG);
				nowLabour.get(finishTag).getBean().setItemEndTime("");
				nowLabour.get(finishTag).getBean().setCheckerName("");
				nowLabour.get(finishTag).getBean().setChecker("");
				assignAdapter.notifyDataSetChanged();
			}
		}).setNegativeButton("取消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).show();
	}


	/**
	 * Builds parallel lists in which index i of every assignment list refers to the same
	 * assignment. Only labour items marked "U" and assignments with a non-empty status are sent.
	 * Example: assignments with statuses "", "U" and "D" give two entries in each list.
	 * LABOUR_HOUR_CONVERT and LABOUR_FACTOR are both filled from getLabourFactor, with "0.00" when
	 * it is empty.
	 */
	private Map<String, Object> createParams(String roNo, List<ExtRoLabour> labours, List<ExtRoAssign> assigns) {
		Map<String, Object> params = new HashMap<>();
		List<String> LABOUR_ID = new ArrayList<>(); //工时ID
		List<String> LABOUR_TECHNICIAN = new ArrayList<>(); //工时技师
		List<String> REPAIR_ITEM_ID = new ArrayList<>(); //派工维修项目ID
		List<String> ASSIGN_TIME = new ArrayList<>(); //派工时间
		List<String> TECHNICIAN = new ArrayList<>(); //派工技师
		List<String> ASSIGN_LABOUR_HOUR = new ArrayList<>(); //派工工时
		List<String> LABOUR_HOUR_CONVERT = new ArrayList<>(); //工时折合数
		List<String> LABOUR_POSITION_CODE = new ArrayList<>(); //工位代码
		List<String> LABOUR_FACTOR = new ArrayList<>(); //大修系数
		List<String> ITEM_START_TIME = new ArrayList<>(); //开工时间
		List<String> ITEM_END_TIME = new ArrayList<>(); //完工时间
		List<String> ESTIMATE_END_TIME = new ArrayList<>(); //预计完工时间
		List<String> ASSIGN_ID = new ArrayList<>(); //派工ID
		List<String> ASSIGN_STATUS = new ArrayList<>(); //派工状态
		List<String> FINISHED_TAG = new ArrayList<>(); //完工标记
		List<String> CHECKER = new ArrayList<>(); //检验人
		List<String> WORKER_TYPE = new ArrayList<>(); //工种
		
		for (ExtRoLabour labour : labours) {
			if("U".equals(labour.getBean().getRepairItemStatus())) {	//保存U标记的工时
				LABOUR_ID.add(labour.getBean().getRepairItemId().trim());
				LABOUR_TECHNICIAN.add(TextUtils.isEmpty(labour.getBean().getTechnician()) ? "" : labour.getBean().getTechnician().trim());
			}
		}
		for (ExtRoAssign assign : assigns) {
			if(!TextUtils.isEmpty(assign.getBean().getAssignStatus())) {	//保存AUD标记的派工
				REPAIR_ITEM_ID.add(TextUtils.isEmpty(assign.getBean().getRepairItemId()) ? "" : assign.getBean().getRepairItemId().trim());
				ASSIGN_TIME.add(assign.getBean().getAssignTime());
				TECHNICIAN.add(TextUtils.isEmpty(assign.getBean().getTechnician()) ? "" : assign.getBean().getTechnician().trim());
				ASSIGN_LABOUR_HOUR.add(TextUtils.isEmpty(assign.getBean().getAssignLabourHour()) ? "" : assign.getBean().getAssignLabourHour());
				LABOUR_HOUR_CONVERT.add(TextUtils.isEmpty(assign.getBean().getLabourFactor()) ? "0.00" : assign.getBean().getLabourFactor());
				LABOUR_POSITION_CODE.add(assign.getBean().getLabourPositionCode());
				LABOUR_FACTOR.add(TextUtils.isEmpty(assign.getBean().getLabourFactor()) ? "0.00" : assign.getBean().getLabourFactor());
				ITEM_START_TIME.add(assign.getBean().getItemStartTime());
				ITEM_END_TIME.add(TextUtils.isEmpty(assign.getBean().getItemEndTime()) ? "" : assign.getBean().getItemEndTime());
				ESTIMATE_END_TIME.add(assign.getBean().getEstimateEndTime());
				ASSIGN_ID.add(TextUtils.isEmpty(assign.getBean().getAssignId()) ? "" : assign.getBean().getAssignId());
				ASSIGN_STATUS.add(assign.getBean().getAssignStatus());
				FINISHED_TAG.add(assign.getBean().getFinishedTag());
				CHECKER.add(TextUtils.isEmpty(assign.getBean().getChecker()) ? "" : assign.getBean().getChecker());
				WORKER_TYPE.add(TextUtils.isEmpty(assign.getBean().getWorkerType()) ? "" : assign.getBean().getWorkerType());
			}
		}
		
		// The server receives each list under its column-style key, together with the order
		// number.
		params.put("RO_NO", roNo);
		params.put("LABOUR_ID", LABOUR_ID);
		params.put("LABOUR_TECHNICIAN", LABOUR_TECHNICIAN);
		params.put("REPAIR_ITEM_ID", REPAIR_ITEM_ID);
		params.put("ASSIGN_TIME", ASSIGN_TIME);
		params.put("TECHNICIAN", TECHNICIAN);
		params.put("ASSIGN_LABOUR_HOUR", ASSIGN_LABOUR_HOUR);
		params.put("LABOUR_HOUR_CONVERT", LABOUR_HOUR_CONVERT);
		params.put("LABOUR_POSITION_CODE", LABOUR_POSITION_CODE);
		params.put("LABOUR_FACTOR", LABOUR_FACTOR);
		params.put("ITEM_START_TIME", ITEM_START_TIME);
		params.put("ITEM_END_TIME", ITEM_END_TIME);
		params.put("ESTIMATE_END_TIME", ESTIMATE_END_TIME);
		params.put("ASSIGN_ID", ASSIGN_ID);
		params.put("ASSIGN_STATUS", ASSIGN_STATUS);
		params.put("FINISHED_TAG", FINISHED_TAG);
		params.put("CHECKER", CHECKER);
		params.put("WORKER_TYPE", WORKER_TYPE);
		return params;
	}
}
