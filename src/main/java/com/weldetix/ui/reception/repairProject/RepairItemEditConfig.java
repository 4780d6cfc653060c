/*
 * Builds the configuration for an input-list screen that edits a new repair item and then submits
 * it to the server for one or more vehicle model groups. The parameters returned by createConfig
 * declare the fields and two listeners. The save button runs checkData, then queryModelGroup,
 * which fetches the model groups. copyToElseGroup then offers the other groups as checkboxes, and
 * buildParams turns the form plus the chosen group codes into a request body that addRepairItem
 * sends before finishing the activity. Focusing the name field opens showEditDialog, which fills
 * the name and its pinyin code; the isShow flag keeps a second dialog from opening meanwhile.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.reception.extendpo.ExtModelLabour;
import com.weldetix.model.reception.po.LabourGroupNewDB;
import com.weldetix.model.reception.po.ModelLabourDB;
import com.weldetix.model.response.ModelLabourQueryResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumSignTextChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairItemEditConfig extends BaseConfig{
	
	private static final String KEY_TXT_XMDM = "TXT_XMDM"; // 项目代码
	private static final String KEY_TXT_XMMC = "TXT_XMMC"; // 项目名称
	private static final String KEY_TXT_PYDM = "TXT_PYDM"; // 拼音代码
	private static final String KEY_TXT_XMFL = "TXT_XMFL"; // 项目分类
	private static final String KEY_TXT_XGDM = "TXT_XGDM"; // 行管项目代码
	private static final String KEY_TXT_XGMC = "TXT_XGMC"; // 行管项目名称
	private static final String KEY_SEL_GZ = "SEL_GZ"; // 工种
	private static final String KEY_TXT_BZGS = "TXT_BZGS"; // 标准工时
	private static final String KEY_SEL_XMCX = "TXT_XMCX"; // 项目车型
	private static final String KEY_TXT_SPDM = "TXT_SPDM"; // 索赔代码
	private static final String KEY_TXT_PGGS = "TXT_PGGS"; // 派工工时
	

	/**
	 * Lazily created shared instance with no locking; because the same object is reused, the
	 * isShow field keeps its value from one screen to the next.
	 */
	private static RepairItemEditConfig mInstance = null;

	public static RepairItemEditConfig getInstance() {
		if (mInstance == null) {
			mInstance = new RepairItemEditConfig();
		}
		return mInstance;
	}

	/**
	 * The xmcx argument preselects the model group in a read-only field and is later passed on as
	 * the current group code, so it must match one of the five keys listed below. The bean
	 * supplies the category text and the code prefix, and both are trimmed, so their getters must
	 * not return null.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(LabourGroupNewDB bean,String xmcx) {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		List<InputListItem> itemList = new ArrayList<InputListItem>();
		addItem(new InputListItem(11, "", "维修项目编辑"), itemList);
		
		InputParamList xmcxList = new InputParamList();
		xmcxList.add(new InputParamListItem("V80", "V80-大通V80"));
		xmcxList.add(new InputParamListItem("QT", "QT-其他车型"));
		xmcxList.add(new InputParamListItem("PDI", "PDI-商品车"));
		xmcxList.add(new InputParamListItem("YSTN", "YSTN-伊斯坦纳"));
		xmcxList.add(new InputParamListItem("G10", "G10-大通G10"));
		addItem(new InputListItem(5, KEY_SEL_XMCX, "项目车型组", xmcxList)
				.setSelectedByKeys(new String[]{xmcx}).setEditable(false),itemList);
		
		addItem(new InputListItem(12, KEY_TXT_XMFL, "项目分类").setText(bean.getChineseDesc().trim()),itemList);//项目分类
		
		// The code field shows the trimmed group code followed by four asterisks and is read-only.
		// buildParams later sends this exact text as both the group code and the labour code.
		addItem(new InputListItem(12, KEY_TXT_XMDM, "SMCV项目代码").setText(bean.getGroupCode().trim()+"****").setEditable(false), itemList);
		addItem(new InputListItem(
				1, KEY_TXT_XMMC, "SMCV项目名称").add(
						new SpaceChecker("SMCV项目名称")), itemList);
		addItem(new InputListItem(12, KEY_TXT_PYDM, "拼音代码"), itemList);// 拼音代码
		addItem(new InputListItem(1,KEY_TXT_XGDM, "行管项目代码").add(new SpaceChecker("行管项目代码")),itemList);//行管项目代码
		addItem(new InputListItem(1,KEY_TXT_XGMC, "行管项目名称").add(new SpaceChecker("行管项目名称")),itemList);//行管项目名称
		addItem(new InputListItem(1,KEY_TXT_SPDM, "索赔代码").add(new SpaceChecker("索赔代码")),itemList);//索赔代码
		
		InputParamList mInputList = new InputParamList();
		// A blank option is added first so the work-type list starts without a real choice.
		// checkData rejects a key made only of spaces, which forces the user to pick an actual
		// type.
		mInputList.add(new InputParamListItem(" ", " "));
		List<WorkerTypeQueryResp.WorkTpyes> data = CommonLoginInfo.getInstance().getWorkTpyes();
		// Work types come from the logged-in session; entries without a bean are skipped, so the
		// list may hold only the blank option.
		for(WorkerTypeQueryResp.WorkTpyes workTpyes:data){
			WorkerTypeQueryResp.WorkTpyes.Bean workerType = workTpyes.getBean();
			if(workerType == null){
				continue;
			}
			mInputList.add(new InputParamListItem(workerType.getWorkerTypeCode(),workerType.getWorkerTypeName()));
		}
		addItem(new InputListItem(5, KEY_SEL_GZ, "工种",mInputList), itemList);//工种

		addItem(new InputListItem(1, KEY_TXT_BZGS, "标准工时")
			  .setText("0.00")
		       .add(new NumSignTextChecker("标准工时")), itemList);
		
		addItem(new InputListItem(1, KEY_TXT_PGGS, "派工工时")
			  .setText("0.00")
		       .add(new NumSignTextChecker("派工工时")), itemList);	
		
		
		InputListDataUtils.setTextAndMextUppcase(itemList,"", KEY_SEL_XMCX,KEY_TXT_XMFL,KEY_TXT_XMDM,KEY_TXT_PYDM,
				                                          KEY_SEL_GZ,KEY_TXT_BZGS,KEY_TXT_PGGS);
		
		params.setTitle("维修项目编辑");
		params.setSaveBtnTitle("确定");
		// Only the save button's key leads anywhere: validation must pass before the model groups
		// are queried. The name key is matched but ignored here, because the name is edited
		// through its focus dialog.
		params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
			
			@Override
			public void OnInputListItemChanged(InputListItem item,
					InputListAdapter adapter, InputListViewHolder holder,
					Context context) {
				switch (item.getKey()) {
				case "TXT_XMMC":
					break;
				case "btn_save":
					if(checkData(adapter)){
						queryModelGroup(context, adapter,xmcx) ;
					}
				  break;
				default:
					break;
				}
				
			}

		
		});
		
		// Gaining focus on the name field can fire more than once. The isShow check lets only one
		// edit dialog open until a handler in showEditDialog clears the flag.
		params.setOnInputListItemFocusChangeListener(new InputListAdapter.OnInputListItemFocusChangeListener() {
			
			@Override
			public void OnInputListFocusChange(InputListItem item,
					InputListAdapter adapter, InputListViewHolder holder,
					Context context, boolean hasFocus) {
				switch (item.getKey()) {
				case "TXT_XMMC":
					if(hasFocus&&!isShow){
						showEditDialog(context, adapter);
						isShow = true;
					}
					break;
				}
				
			}
		});
		
		params.setInputListItems(itemList);
		return params;
	}
	
	/**
	 * 添加维修项目数据
	 */
	private void addRepairItem(Context context,Map<String,Object> body){
		// The progress dialog is handed to addProjectMain along with the callback. On success the
		// context is cast to an Activity, which returns RESULT_OK with its own intent and closes,
		// so the caller must pass an Activity context.
		Dialog createProgressDialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		RepairProjectImpl.getInstance().addProjectMain(body, new OnCallback() {
			
			@Override
			public void callback(Object result, String path) {
				((Activity) context).setResult(Activity.RESULT_OK, ((Activity) context).getIntent());
				((Activity) context).finish();
			}
			
			@Override
			public void onFail(Throwable throwable, String message) {
				super.onFail(throwable, message);
			}
		}, createProgressDialog);
	}
	
	/**
	 * 查询车型组数据
	 * @param context
	 * @param adapter 
	 * @param cxzCode 当前车型组代码
	 */
	private void queryModelGroup(final Context context, final InputListAdapter adapter,final String cxzCode) {
		// The query is sent with no parameters. A correct response moves on to the copy dialog
		// with the current group code; otherwise the server's error message is shown and nothing
		// is saved.
		RepairProjectImpl.getInstance().Model_Labour_Query(new OnCallback<ModelLabourQueryResp>() {

			@Override
			public void callback(ModelLabourQueryResp result, String path) {
				if (result.isCorrect()) {
					copyToElseGroup(adapter,cxzCode, result, context);
				} else {
					Tools.show(result.getErrmsg());
				}
			}
		}, ModelLabourQueryResp.class, null);
		
	}
	
	/**
	 * 复制到其他车型
	 * @param adapter
	 * @param cxzCode 当前车型组代码
	 * @param resp 车型组查询结果
	 * @param context 
	 */
	private void copyToElseGroup(final InputListAdapter adapter, final String cxzCode, final ModelLabourQueryResp resp, final Context context) {
		((Activity) context).runOnUiThread(new Runnable() {
			
			// Runs on the UI thread because it inflates views, creates checkboxes and shows a
			// dialog from inside the network callback.
			@Override
			public void run() {
				final ArrayList<CheckBox> list = new ArrayList<CheckBox>();
				final List<String> cxzList = new ArrayList<String>();
				list.clear();
				
				View view = LayoutInflater.from(adapter.getContext()).inflate(
						R.layout.model_group_select_addview, null);
				
				LinearLayout root = (LinearLayout) view.findViewById(R.id.ly_sel_modelGroup);
				root.removeAllViews();
				// A null response or group list leaves the container empty, and the dialog still
				// opens with no checkboxes.
				if(resp != null && resp.getExtModelLabours() != null){
					for(ExtModelLabour modelLabour:resp.getExtModelLabours()){
						final ModelLabourDB bean = modelLabour.getBean();
						if(bean==null){
							continue;
						}
						// The current group is left out by comparing trimmed codes, with a null
						// code treated as empty. For example, with cxzCode "V80", a bean code of
						// "V80 " is skipped, while "G10" gets a checkbox.
						if(cxzCode.equals(bean.getModelLabourCode()==null?"":bean.getModelLabourCode().trim())){
							continue;
						}
						final CheckBox checkBox = new CheckBox(context);
						checkBox.setText(bean.getModelLabourName());
						checkBox.setClickable(true);
						checkBox.setTextColor(context.getResources().getColor(R.color.black));
						root.addView(checkBox);
						list.add(checkBox);
						checkBox.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The checked state is mirrored into the bean, and the code is
								// added on check and removed on uncheck. Each click flips the
								// state, so a group's code appears at most once in cxzList.
								bean.setmIsChecked(checkBox.isChecked());
								if(checkBox.isChecked()){
									cxzList.add(bean.getModelLabourCode());
								}else{
									cxzList.remove(bean.getModelLabourCode());
								}
							}
						});
					}
				}
			
				final MaterialDialog dialog = new MaterialDialog(
						adapter.getContext());
				dialog.setTitle("复制到其他车型组").setContentView(view);
			
				// The current group is appended after any checked groups. For example, with G10
				// and QT checked on V80 the list becomes G10, QT, V80, and three records are
				// built.
				dialog.setPositiveButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						cxzList.add(cxzCode);
						Map<String, Object> body = buildParams(cxzList, adapter);
						if(body!=null){
							addRepairItem(adapter.getContext(),body);
						}
					}
				}).setNegativeButton("取消", new View.OnClickListener() {

					// The negative button repeats the positive button's steps, so either choice
					// submits the item for the current group plus every checked group.
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						cxzList.add(cxzCode);
						Map<String, Object> body = buildParams(cxzList, adapter);
						if(body!=null){
							addRepairItem(adapter.getContext(),body);
						}
					}
				}).show();
				
				
			}
		});
		
	}

	/**
	 * 设置参数
	 * @param cxzList 车型组代码
	 * @param adapter 
	 * @return
	 */
	private Map<String, Object> buildParams(List<String> cxzList, InputListAdapter adapter) {
		
		adapter.getInputListDataByKey(KEY_SEL_XMCX).getOneSelectedKey();//项目车型
		final String xmdm = adapter.getInputListDataByKey(KEY_TXT_XMDM).getText();////项目代码
		final String xmmc = adapter.getInputListDataByKey(KEY_TXT_XMMC).getText();//项目名称
		final String xgdm = adapter.getInputListDataByKey(KEY_TXT_XGDM).getText();//行管项目代码
		final String xgmc = adapter.getInputListDataByKey(KEY_TXT_XGMC).getText();//行管项目名称
		final String pydm = adapter.getInputListDataByKey(KEY_TXT_PYDM).getText();//拼音代码
		
		
		final String spdm = adapter.getInputListDataByKey(KEY_TXT_SPDM).getText();//索赔代码
		final String gzlx = adapter.getInputListDataByKey(KEY_SEL_GZ).getOneSelectedKey();//工种类型
		final String bzgs = adapter.getInputListDataByKey(KEY_TXT_BZGS).getText();//标准工时
		final String pggs = adapter.getInputListDataByKey(KEY_TXT_PGGS).getText();//派工工时
		
		Map<String, Object> body = new HashMap<String, Object>();
		// 每个车型组各生成一条维修项目记录
		List<String> repair_item_id = new ArrayList<String>();
		List<String> group_code = new ArrayList<String>();
		List<String> sgm_labour_code = new ArrayList<String>();
		List<String> labour_name_sgm = new ArrayList<String>();
        List<String> local_labour_code = new ArrayList<String>();
        List<String> labour_name_local = new ArrayList<String>();
	    List<String> std_labour_hour = new ArrayList<String>();
	    List<String> assign_labour_hour = new ArrayList<String>();
	    List<String> worker_type = new ArrayList<String>();
	    List<String> operation_code = new ArrayList<String>();
	    List<String> spell_code = new ArrayList<String>();
	    List<String> repair_item_status = new ArrayList<String>();
		
		for (int i = 0; i < cxzList.size(); i++) {
		    repair_item_id.add("");
		    group_code.add(xmdm);
		    sgm_labour_code.add(xmdm);
		    labour_name_sgm.add(xmmc);
		    local_labour_code.add(xgdm);
		    labour_name_local.add(xgmc);
		    std_labour_hour.add(bzgs);
		    assign_labour_hour.add(pggs);
		    worker_type.add(gzlx);
		    operation_code.add(spdm);
		    spell_code.add(pydm);
		    repair_item_status.add("A");
		}
		
		// Each field is sent as a list of equal length rather than a single value, and
		// MODEL_LABOUR_CODE carries cxzList itself, keeping the group codes aligned with the other
		// lists.
		body.put("REPAIR_ITEM_ID", repair_item_id);//标识ID
		body.put("GROUP_CODE", group_code);//项目代码
		body.put("SGM_LABOUR_CODE", sgm_labour_code);//SGM标准项目编码
		body.put("LABOUR_NAME_SGM", labour_name_sgm);//SGM标准项目名称
		body.put("LOCAL_LABOUR_CODE", local_labour_code);//本地项目编码
		body.put("LABOUR_NAME_LOCAL", labour_name_local);//项目名称
		body.put("STD_LABOUR_HOUR", std_labour_hour);//标准工时时间
		body.put("ASSIGN_LABOUR_HOUR", assign_labour_hour);//派工工时
		body.put("WORKER_TYPE", worker_type);//工种类型
		body.put("OPERATION_CODE", operation_code);//索赔代码
		body.put("SPELL_CODE", spell_code);//拼音代码
		body.put("REPAIR_ITEM_STATUS", repair_item_status);//维修项目状态
		body.put("MODEL_LABOUR_CODE", cxzList);//车型组代码列表
		
		return body;
	}
	
	/**
	 * Only the project name and work type are required. Empty means null or zero-length text, and
	 * a work type key made only of spaces counts as empty too.
	 */
	private boolean checkData(InputListAdapter adapter){
		// The name is checked before the work type, so at most one alert appears per save attempt.
		final String xmmc = adapter.getInputListDataByKey(KEY_TXT_XMMC).getText();
		final String gzlx = adapter.getInputListDataByKey(KEY_SEL_GZ).getOneSelectedKey();
		if (android.text.TextUtils.isEmpty(xmmc)) {
			Tools.showAlertDialog(adapter.getContext(), "请输入SMCV项目名称!");
			return false;
		} else if (android.text.TextUtils.isEmpty(gzlx) || gzlx.trim().isEmpty()) {
			Tools.showAlertDialog(adapter.getContext(), "工种不能为空!");
			return false;
		}
		return true;
	}
	/**
	 * Set when the name dialog opens; cleared by the back key, the confirm button and the dismiss
	 * listener, so a later focus can open the dialog again.
	 */
	private boolean isShow = false;
	/**
	 * 显示编辑dialog
	 * @param adapter
	 */
	private void showEditDialog(final Context context,  final InputListAdapter adapter){
		final EditText editText = new EditText(context);
		editText.setHint("SMCV项目名称");
		// The dialog starts from the name currently stored in the list, so editing again keeps
		// earlier input.
		editText.setText(adapter.getInputListDataByKey(KEY_TXT_XMMC).getText());
		editText.setHintTextColor(context.getResources().getColor(
				R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);// 设置成中间对齐
		editText.setTransformationMethod(new Small2bigUtils());
		
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		//监听事件
				mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// Back clears the flag and refreshes the list but returns false, so the
						// dialog still handles the key and closes as usual.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							isShow = false;
							adapter.notifyDataSetChanged();
						}
						return false;
					}
						
				});
				mMaterialDialog.setContentView(editText)
				.setPositiveButton("确定", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						isShow = false;
						String etTxt = editText.getText().toString();
						// The name is stored trimmed, but the pinyin initials are taken from the
						// untrimmed text and uppercased into the pinyin code field before the list
						// is refreshed.
						adapter.getInputListDataByKey(KEY_TXT_XMMC).setText(etTxt.trim());
						String firstSpell = Tools.getFirstSpell(etTxt);
						adapter.getInputListDataByKey(KEY_TXT_PYDM).setText(firstSpell.toUpperCase());// 从本地获取对于拼音首字母
						adapter.notifyDataSetChanged();
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener(){

					@Override
					public void onDismiss(DialogInterface dialog) {
						// Clears the flag for every way the dialog can close, covering dismissals
						// that the key and button handlers do not see.
						isShow = false;	
					}
					
				})
				.show();
	}

}
