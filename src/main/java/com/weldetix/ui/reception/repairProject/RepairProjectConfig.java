/*
 * Builds the form definition for adding or editing one repair labour record (RoLabourDB) and
 * handles that form's button clicks, field changes and the results of the screens it opens.
 * createConfig must run first: it stores the record and the model group id in fields of this
 * shared instance, and all three listeners later read and change those fields. Buttons start child
 * screens with request codes 1 (fault lookup), RP_CODE (item picker, reached after three chained
 * queries), and 2 or 3 (technician assignment). activityResult copies what those screens return
 * into both the form fields and mLabourDB. The "btn_save" key validates the form with checkData
 * and hands the record back to the caller as the "labour" extra with RESULT_OK.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.reception.extendpo.ExtRepairItemDetail;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.TroubleDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.ModelLabourQueryResp;
import com.weldetix.model.response.ReceptionQueryItemTreeNewResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.IcustomerReceptionAction;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairProjectConfig extends BaseConfig{
	/**
	 * Request code for the repair item picker; it must differ from codes 1, 2 and 3, which
	 * activityResult also switches on.
	 */
	private static final int RP_CODE = 8;
	/**
	 * Created once and reused afterwards, so each createConfig call replaces the record and model
	 * group id that the listeners work on.
	 */
	private static RepairProjectConfig mInstace;
	/**
	 * Set by createConfig, filled in by checkData and the listeners, and replaced as a whole when
	 * request code 3 returns.
	 */
	private RoLabourDB mLabourDB;
	//模型组信息
	private ModelLabourQueryResp modelGroup;
	//车系信息
	private CommonVehicleParaResp model;
	/**
	 * Passed to queryRepairItemTree and forwarded to the picker as "MODEL_GROUP_ID".
	 */
	private String modelGroupId="";
	/**
	 * Keys name form items; the listeners look items up with getInputListDataByKey and switch on
	 * item.getKey() using these same strings.
	 */
	private static final String KEY_TXT_GZDM = "txt_gzdm";
	private static final String KEY_BTN_GZDM = "btn_gzdm";
	private static final String KEY_TXT_GZMS = "txt_gzms";
	private static final String KEY_TXT_GZYY = "txt_gzyy";
	private static final String KEY_TXT_MSPY = "txt_gzmspy";
	private static final String KEY_TXT_XMDM = "txt_xmdm";
	private static final String KEY_BTN_XMDM = "btn_xmdm";
	private static final String KEY_TXT_PGGS = "txt_pggs";
	private static final String KEY_TXT_BZGS = "txt_bzgs";
	private static final String KEY_TXT_FJGS = "txt_fjgs";
	private static final String KEY_TXT_XMMC = "txt_xmmc";
	private static final String KEY_TXT_JS = "txt_js";
	private static final String KEY_TXT_XGPY = "txt_xgmcpy";
	private static final String KEY_TXT_XGDM = "txt_xgxmdm";
	private static final String KEY_TXT_XGMC = "txt_xgxmmc";
	private static final String KEY_BTN_JS = "btn_js";
	private static final String KEY_SEL_GZ = "sel_gz";
	private static final String KEY_SEL_MFLX = "sel_mflx";
	protected IcustomerReceptionAction customerReceptionAction = CustomerReceptionImpl.getInstance();
	private RepairProjectAction repairProjectAction=RepairProjectImpl.getInstance();

	public static RepairProjectConfig getInstance() {
		if (mInstace == null) {
			mInstace = new RepairProjectConfig();
		}
		return mInstace;
	}

	/**
	 * A null labourDB starts a new record with status "A" and the default price Constants.sPrice.
	 * An existing record keeps its status unless it is empty, in which case it becomes "U". Null
	 * text values on the record are shown as empty fields.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(RoLabourDB labourDB,String modelId) {
		modelGroupId=modelId;
		mLabourDB=labourDB;
		if(mLabourDB==null){//新增
			mLabourDB=new RoLabourDB();
			mLabourDB.setRepairItemStatus("A");
			mLabourDB.setItem_price(Constants.sPrice);
		}else
		{
			if(TextUtils.isEmpty(mLabourDB.getRepairItemStatus())){//如果为空,就设置为修改状态
				mLabourDB.setRepairItemStatus("U");
			}
		}
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

		ArrayList<InputListItem> datas = new ArrayList<InputListItem>();
		addItem(new InputListItem(11, "", "维修项目新增及修改"),datas);

		addItem(new InputListItem(1, KEY_TXT_GZDM, "故障代码"), datas);
		addItem(new InputListItem(13, KEY_BTN_GZDM, "故障查询"), datas);
		addItem(new InputListItem(1, KEY_TXT_MSPY, "故障描述拼音"), datas);

		String strGZMS = (mLabourDB.getTroubleDesc() == null) ? ""
				: mLabourDB.getTroubleDesc();
		addItem(new InputListItem(1, KEY_TXT_GZMS, "故障描述")
		.setText(strGZMS), datas);
		String strGZYY = (mLabourDB.getTroubleCause() == null) ? ""
				: mLabourDB.getTroubleCause();


		addItem(new InputListItem(1, KEY_TXT_GZYY, "故障原因")
		.setText(strGZYY), datas);

		String strProjectCode = (mLabourDB.getSgmLabourCode() == null) ? ""
				: mLabourDB.getSgmLabourCode();
		addItem(new InputListItem(1, KEY_TXT_XMDM, "SMCV项目代码")
				.setText(strProjectCode), datas);
		addItem(new InputListItem(13, KEY_BTN_XMDM, "SMCV项目查询"), datas);
		addItem(new InputListItem(12, KEY_TXT_XMMC, "SMCV项目名称"), datas);
		addItem(new InputListItem(1, KEY_TXT_XGPY, "行管名称拼音"), datas);


		String strXgCode = (mLabourDB.getLocalLabourCode() == null) ? ""
				: mLabourDB.getLocalLabourCode();
		addItem(new InputListItem(1, KEY_TXT_XGDM, "行管项目代码")
				.setText(strXgCode), datas);

		String strXgName = (mLabourDB.getLocalLabourName() == null) ? ""
				: mLabourDB.getLocalLabourName();
		addItem(new InputListItem(1, KEY_TXT_XGMC, "行管项目名称")
				.setText(strXgName), datas);
		
		// A null or empty hour value is shown as "0.00" rather than as a blank field.
		String strBZGS = TextUtils.isEmpty(mLabourDB.getStdLabourHour()) ? "0.00" : mLabourDB.getStdLabourHour();
		String strFJGS = TextUtils.isEmpty(mLabourDB.getAddLabourHour()) ? "0.00" : mLabourDB.getAddLabourHour();
		String strPGGS = TextUtils.isEmpty(mLabourDB.getAssignLabourHour()) ? "0.00" : mLabourDB.getAssignLabourHour();
		//使用权限判断标准工时，附加工时，派工工时是否能被修改
		if(DMS_Permission.sOrder_GS) {
			//为TRUE，可以编辑
			addItem(new InputListItem(1, KEY_TXT_BZGS, "标准工时").setText(strBZGS),datas);
			addItem(new InputListItem(1, KEY_TXT_FJGS, "附加工时").setText(strFJGS),datas);
			addItem(new InputListItem(1, KEY_TXT_PGGS, "派工工时").setText(strPGGS),datas);
		} else {
			//为FALSE，不可以编辑
			addItem(new InputListItem(1, KEY_TXT_BZGS, "标准工时").setText(strBZGS).setEditable(false),datas);
			addItem(new InputListItem(1, KEY_TXT_FJGS, "附加工时").setText(strFJGS).setEditable(false),datas);
			addItem(new InputListItem(1, KEY_TXT_PGGS, "派工工时").setText(strPGGS).setEditable(false),datas);
		}

		InputParamList paramList = new InputParamList();
		// The first option has key " ", so the worker type can be left blank; work types whose
		// bean is null are skipped.
		paramList.add(new InputParamListItem(" ", " "));
		List<WorkerTypeQueryResp.WorkTpyes> list = CommonLoginInfo.getInstance().getWorkTpyes();
		for (WorkerTypeQueryResp.WorkTpyes workTypes : list) {
			WorkerTypeQueryResp.WorkTpyes.Bean bean = workTypes.getBean();
			if (bean == null) {
				continue;
			}
			InputParamListItem paramItem = new InputParamListItem(
					bean.getWorkerTypeCode(), bean.getWorkerTypeName());
			paramList.add(paramItem);
		}

		String strGongZhong = (mLabourDB.getWorkerType() == null) ? ""
				: mLabourDB.getWorkerType();
		addItem(new InputListItem(5, KEY_SEL_GZ, "工种", paramList)
				.setSelectedByKeys(new String[] { strGongZhong.trim() }), datas);
		// One assignment shows that technician's name, more than one shows "合派", and none shows an
		// empty field; for example, two assignments give "合派". Request code 3 in activityResult
		// applies the same rule.
		String strPaiGong= (mLabourDB.getPgInfo().size() == 1) ? mLabourDB.getPgInfo().get(0).getTechName(): "";
		strPaiGong=(mLabourDB.getPgInfo().size() >1) ? "合派" : strPaiGong;
		addItem(new InputListItem(12, KEY_TXT_JS, "技师").setText(strPaiGong), datas);
		addItem(new InputListItem(13, KEY_BTN_JS, "选择技师"), datas);
		
		InputParamList freebiesParamList = new InputParamList();

		// When Constants.sGongDanType is "S", the list holds only "S" and "S" is preselected
		// whatever the stored charge mode is. Otherwise it holds blank, "S" (left out when
		// sRS_Part is "1"), "R" and "M", and the stored charge mode, or " " if it is null, is
		// preselected after trimming.
		String chargeType = " ";
		if("S".equals(Constants.sGongDanType)){
			//维修工单类型为S时，只显示S-SMCV索赔
			freebiesParamList.add(new InputParamListItem("S", "S-SMCV索赔"));
			chargeType = "S";
		} else {
			freebiesParamList.add(new InputParamListItem(" ", ""));
			//免费类型
			//sRS_Part为1时不能选择SMCV索赔类型
			if(!"1".equals(Constants.sRS_Part)) {
				freebiesParamList.add(new InputParamListItem("S", "S-SMCV索赔"));
			}
			freebiesParamList.add(new InputParamListItem("R", "R-返工"));
			freebiesParamList.add(new InputParamListItem("M", "M-免单"));
			chargeType = (mLabourDB.getChargeMode() == null) ? " "
					: mLabourDB.getChargeMode();
		}
		//拥有权限"sOrder_MFLX"时才可更改
		if(DMS_Permission.getInstance().getPermission("sOrder_MFLX") != null){
			addItem(new InputListItem(5, KEY_SEL_MFLX, "免费类型", freebiesParamList).setCanClear(false)
					.setSelectedByKeys(new String[] {chargeType.trim() }), datas);
		} else {
			addItem(new InputListItem(5, KEY_SEL_MFLX, "免费类型", freebiesParamList).setEditable(false)
					.setSelectedByKeys(new String[] {chargeType.trim() }), datas);
		}
		
		addItem(new InputListItem(11, "", " "), datas);
		InputListDataUtils.setTextAndMextUppcase(datas,KEY_TXT_XMMC, KEY_TXT_BZGS, KEY_TXT_FJGS, KEY_TXT_PGGS,
				KEY_SEL_GZ, KEY_TXT_JS, KEY_SEL_MFLX);
		// These listeners are fields of this shared instance, so they act on the mLabourDB set at
		// the top of this method.
		params.setOnButtonClickedListener(btnClick);
		params.setOnActivityResultListener(activityResult);
		params.setOnInputListItemChangedListener(itemChangedListener);
		params.setInputListItems(datas);
		params.setTitle("维修项目新增及修改");
		params.setSaveBtnTitle("确定");
		return params;
	}

	/**
	 * With no assignments yet, opens the assignment form built by PaiGongConfig with the given
	 * hours under request code 2, whose result is appended to pgInfo. Otherwise it sends the whole
	 * record to the details screen under request code 3, whose result replaces mLabourDB.
	 */
	private void assignJS(Context context,String pggs) {

		if (mLabourDB.getPgInfo().size() == 0) {
			InputListItemActivity.InputListItemActivityParams params=PaiGongConfig.getInstance().createConfig(null, pggs,"");
			Activity activity=(Activity)context;
			activity.startActivityForResult(InputListItemActivity.generateInputListItemIntent(params, 2, activity), 2);

		} else {
			Intent intent_assign = new Intent(context,PaiGongDetailsActivity.class);
			intent_assign.putExtra("labour", mLabourDB);
			intent_assign.putExtra("tag", "RepairProjectConfig");
			((Activity) context).startActivityForResult(intent_assign, 3);

		}
	}
	/**
	 * First step of the chain started by the SMCV query button. Each step starts the next only on
	 * success, so the picker opens only when all three calls succeed.
	 */
	private void queryModelGroup(Context contex) {
		repairProjectAction.Model_Labour_Query(
				new OnCallback<ModelLabourQueryResp>() {

					@Override
					public void callback(ModelLabourQueryResp resp, String error) {
						// A successful result is stored in modelGroup and sent as an extra by
						// project_SMCV. On failure, the previous value stays and the chain stops.
						if (resp.isCorrect()) {
							modelGroup = resp;
							queryModel(contex);
						} else {
							Tools.show(resp.getErrmsg());
						}
					}
				}, ModelLabourQueryResp.class, null);
	}

	/**
	 * Second step: runs only after the model group query succeeds and leads to project_SMCV.
	 */
	private void queryModel(Context contex) {

		repairProjectAction.Common_VehiclePara(
				new OnCallback<CommonVehicleParaResp>() {

					@Override
					public void callback(CommonVehicleParaResp resp,
							String error) {
						// A successful result is stored in model and sent as an extra by
						// project_SMCV. On failure, the previous value stays and the chain stops.
						if (resp.isCorrect()) {
							model = resp;
							project_SMCV(contex);
						} else {
							Tools.show(resp.getErrmsg());
						}
					}
				}, CommonVehicleParaResp.class, null);
	}
	/*** 
	 * 手动点击获取项目代码
	 * 
	 * @param context
	 */
	private void project_SMCV(final Context context) {
		// The progress dialog is passed to the item tree query together with the callback.
		Dialog dialog=DialogUtils.createProgressDialog(context, "正在加载数据，请稍等");
		customerReceptionAction.queryRepairItemTree(
			this.modelGroupId,new OnCallback<ReceptionQueryItemTreeNewResp>() {
					@Override
					public void callback(ReceptionQueryItemTreeNewResp resp,String error) {
						if(resp.isCorrect()){
							// The picker gets the group id, both earlier responses and the item
							// tree. Its choice comes back under RP_CODE as
							// "REPAIR_DETAIL_EXTRA_REPAIR_ITEM".
							Intent intent = new Intent(context,RepairItemSelectActivity.class);
							intent.putExtra("MODEL_GROUP_ID", RepairProjectConfig.this.modelGroupId);
							intent.putExtra("modelGroup", modelGroup);
							intent.putExtra("model", model);
							intent.putExtra("obj", resp);
							((Activity) context).startActivityForResult(intent, RP_CODE);
						}else{
							Tools.show(resp.getErrmsg());
						}
					}
				}, ReceptionQueryItemTreeNewResp.class,dialog); 
	} 
	
	
	/***
	 * 故障描述、故障原因、项目代码至少一项不为空，工时必须为数值
	 * @return
	 */
	private boolean checkData(InputListAdapter adapter){
		String strGZMS = adapter.getInputListDataByKey(KEY_TXT_GZMS).getText();
		String strGzyy = adapter.getInputListDataByKey(KEY_TXT_GZYY).getText();
		String sProjectCode = adapter.getInputListDataByKey(KEY_TXT_XMDM).getText();
		String strGzCode =  adapter.getInputListDataByKey(KEY_TXT_XGMC).getText();
		String strBzgs = adapter.getInputListDataByKey(KEY_TXT_BZGS).getText();
		String strFjgs = adapter.getInputListDataByKey(KEY_TXT_FJGS).getText();
		String strPggs = adapter.getInputListDataByKey(KEY_TXT_PGGS).getText();
		String strMflx = adapter.getInputListDataByKey(KEY_SEL_MFLX).getOneSelectedKey();
		if(TextUtils.isEmpty(strGZMS) && TextUtils.isEmpty(strGzyy)  && TextUtils.isEmpty(sProjectCode)){
			Tools.showAlertDialog(adapter.getContext(), "故障描述,故障原因,SMCV项目代码必须存在一项,请输入!");
			return false;
		}
		if ((Tools.IsNumber(strBzgs) && Tools.IsNumber(strFjgs) && Tools.IsNumber(strPggs))) {
			mLabourDB.setTroubleDesc(strGZMS);
			mLabourDB.setTroubleCause(strGzyy);
			mLabourDB.setLocalLabourName(strGzCode);
			mLabourDB.setStdLabourHour(strBzgs);
			mLabourDB.setAddLabourHour(strFjgs);
			mLabourDB.setAssignLabourHour(strPggs);
			mLabourDB.setChargeMode(strMflx);
		} else {
			Tools.showAlertDialog(adapter.getContext(), "你输的入的工时数值不正确, 最小值不能小于0, 请重新输入!");
			return false;
		}
		return true;
	}
	/**
	 * Handles the fault query, SMCV query and technician buttons; the fault lookup's result
	 * returns under request code 1.
	 */
	InputListAdapter.OnButtonClickedListener btnClick=new InputListAdapter.OnButtonClickedListener() {
		
		@Override
		public void OnButtonClicked(InputListItem item, InputListViewHolder holder,
				InputListAdapter adapter, Context context) {
			switch (item.getKey()) {
			case KEY_BTN_GZDM:
				Intent faultIntent = new Intent(context, FaultDescriptionActivity.class);
				faultIntent.putExtra("tag", "RepairProjectConfig");
				((Activity) context).startActivityForResult(faultIntent, 1);
				break;
			case KEY_BTN_XMDM:
				// model groups, then vehicle parameters, then the item tree: the picker needs all three
				queryModelGroup(context);
				break;

			case KEY_BTN_JS:
				String pggs;
				// checkData also writes the current form values into mLabourDB, so the details
				// screen (request code 3) receives the edited record.
				if (checkData(adapter)) {
					pggs = adapter.getInputListDataByKey(KEY_TXT_PGGS).getText();
					// A blank value becomes "0". For example, "1.5" opens the assignment screens
					// directly, while "0" shows the alert first; confirming the alert still calls
					// assignJS.
					pggs=TextUtils.isEmpty(pggs)?"0":pggs;
					if (Float.parseFloat(pggs) > 0) {
						assignJS(context,pggs);
					}else {
						showAlertDialog("派工工时小于等于零!", context, pggs);
					}

				}
				break;
			}

		}
	};
	/**
	 * Some edits are written to mLabourDB as soon as they happen. The worker type selection stores
	 * its key as the worker type and its display text through setTechName.
	 */
	InputListAdapter.OnInputListItemChangedListener itemChangedListener=new InputListAdapter.OnInputListItemChangedListener() {
		
		@Override
		public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter,
				InputListViewHolder holder, Context context) {
			switch (item.getKey()) {
			case KEY_SEL_GZ:
				String selGZText = adapter.getInputListDataByKey(KEY_SEL_GZ).getOneSelectedText();
				String selGZKey = adapter.getInputListDataByKey(KEY_SEL_GZ).getOneSelectedKey();
				mLabourDB.setWorkerType(selGZKey);
				mLabourDB.setTechName(selGZText);
				break;
			case KEY_TXT_GZYY:
				String troubleCause = adapter.getInputListDataByKey(KEY_TXT_GZYY).getText();
				mLabourDB.setTroubleCause(troubleCause);
				break;
			case KEY_SEL_MFLX:
				String chargeMode = adapter.getInputListDataByKey(KEY_SEL_MFLX).getOneSelectedKey();
				mLabourDB.setChargeMode(chargeMode);
				break;
			// The save button arrives through this change listener under the key "btn_save".
			case "btn_save":
				// If validation fails, an alert is shown and the screen stays open; on success the
				// record is returned to the caller and this screen finishes.
				if (checkData(adapter)) {
					Intent intent = new Intent(context, CustomerReceptionActivity.class);
					intent.putExtra("labour",mLabourDB);
					Activity activity=(Activity)context;
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				break;
			}
			
		}
	};
	InputListItemActivity.OnActivityResultListener activityResult=new InputListItemActivity.OnActivityResultListener() {
		
		@Override
		public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent intent,InputListAdapter adapter) {
			// A null intent is ignored. resultCode is not checked, so any returned intent is
			// applied.
			if (intent==null) {
				return;
			}
			switch (requestCode) {
			// Code, spelling and description fill the form, but only the description is written to
			// mLabourDB here. checkData does not read the code or spelling fields either.
			case 1:
				TroubleDB troubldb = (TroubleDB) intent.getSerializableExtra("faultData");
				adapter.getInputListDataByKey(KEY_TXT_GZDM).setText(troubldb.getTroubleCode());
				adapter.getInputListDataByKey(KEY_TXT_MSPY).setText(troubldb.getTroubleSpell());
				adapter.getInputListDataByKey(KEY_TXT_GZMS).setText(troubldb.getTroubleDesc());
				adapter.notifyDataSetChanged();
				mLabourDB.setTroubleDesc(troubldb.getTroubleDesc());
				break;
			case RP_CODE:
				ExtRepairItemDetail item = (ExtRepairItemDetail) intent
						.getSerializableExtra("REPAIR_DETAIL_EXTRA_REPAIR_ITEM");

				// The code field shows the SGM labour code, which is also what mLabourDB stores.
				adapter.getInputListDataByKey(KEY_TXT_XMDM).setText(item.getSgmLabourCode());
				// Both the SMCV name field and the local name field show LabourNameLocal.
				adapter.getInputListDataByKey(KEY_TXT_XMMC).setText(item.getLabourNameLocal());
				adapter.getInputListDataByKey(KEY_TXT_XGPY).setText(item.getSpellCode());
				adapter.getInputListDataByKey(KEY_TXT_XGDM).setText(item.getLocalLabourCode());
				adapter.getInputListDataByKey(KEY_TXT_XGMC).setText(item.getLabourNameLocal());
				adapter.getInputListDataByKey(KEY_TXT_BZGS).setText(item.getStdLabourHour());
				adapter.getInputListDataByKey(KEY_TXT_PGGS).setText(item.getAssignLabourHour());
				//附加工时应该为0
				adapter.getInputListDataByKey(KEY_TXT_FJGS).setText("0.00");
				adapter.notifyDataSetChanged();
				// Stores the chosen item's codes, name and standard and assigned hours on the
				// record.
				mLabourDB.setSgmLabourCode(item.getSgmLabourCode());
				mLabourDB.setLocalLabourCode(item.getLocalLabourCode());
				mLabourDB.setLabourNameLocal(item.getLabourNameLocal());
				mLabourDB.setStdLabourHour(item.getStdLabourHour());
				mLabourDB.setAssignLabourHour(item.getAssignLabourHour());
				break;
			// This code is only requested when pgInfo was empty, so after the append it holds one
			// entry and the field shows that one technician's name.
			case 2:
				RoAssignDB assignDB = (RoAssignDB) intent.getSerializableExtra("assign");
				mLabourDB.getPgInfo().add(assignDB);
				adapter.getInputListDataByKey(KEY_TXT_JS).setText(assignDB.getTechName());
				adapter.notifyDataSetChanged();
				break;
			case 3:
				// Replaces the record with the one returned by the details screen; later edits and
				// the save use this new object.
				mLabourDB = (RoLabourDB) intent.getSerializableExtra("labour");
				String tchName = (mLabourDB.getPgInfo().size() == 1) ? mLabourDB.getPgInfo().get(0).getTechName(): "";
				tchName=(mLabourDB.getPgInfo().size() >1) ? "合派" : tchName;
				adapter.getInputListDataByKey(KEY_TXT_JS).setText(tchName);
				adapter.notifyDataSetChanged();
				break;
			}
			
		}
	};
	/**
	 * The dialog has only a confirm button; it closes the dialog and then opens the assignment
	 * screens with the same hours.
	 */
	private void showAlertDialog(String msg, Context content, final String pggs) {
		final MaterialDialog dialog = new MaterialDialog(content);
		dialog.setTitle("系统提示").setMessage(msg)
				.setPositiveButton("确定",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								assignJS(content, pggs);
							}
						}).show();
	}

}
