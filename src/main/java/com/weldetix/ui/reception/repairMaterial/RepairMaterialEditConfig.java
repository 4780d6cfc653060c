/*
 * Builds the settings for a generic input-list screen that edits one RoRepairParts record, then
 * writes the edited values back into that same record when the user saves. createConfig lays out a
 * fixed sequence of keyed items, most of them read-only. Whether the free-type and main-part
 * choices can be edited, and which options they offer, depends on Constants.sGongDanType and
 * Constants.sRS_Part. The listener attached to the config captures the model; on save it calls
 * getFinalData, which reads every key back from the adapter and updates the model in place before
 * returning it as the activity result.
 */
package com.weldetix.ui.reception.repairMaterial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.Constants;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;

/**
 * @description 维修材料
 */
public class RepairMaterialEditConfig extends BaseConfig{
	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static RepairMaterialEditConfig mInstance = null;

	public static RepairMaterialEditConfig getInstance() {
		if (mInstance == null) {
			mInstance = new RepairMaterialEditConfig();
		}
		return mInstance;
	}

	public InputListItemActivity.InputListItemActivityParams createConfig(RoRepairParts model) {
		InputListItemActivity.InputListItemActivityParams config = new InputListItemActivity.InputListItemActivityParams();

		ArrayList<InputListItem> data = new ArrayList<InputListItem>();
		InputListItem item;

		// The first entry carries an empty key, so getFinalData never reads it back.
		this.addItem(new InputListItem(11, "", "维修材料编辑"), data);
		// Storage code and part number are shown but locked, yet getFinalData still reads their
		// text back, so whatever the item holds is written to the model.
		this.addItem(new InputListItem(1, "key_ck", "仓库").setText(model.getStorageCode()).setEditable(false), data);
		this.addItem(new InputListItem(1, "key_pjdm", "配件代码").setText(model.getPartNo()).setEditable(false), data);
		// Part name is the only free-text field left editable.
		this.addItem(new InputListItem(1, "key_pjmc", "配件名称").setText(model.getPartName()), data);

		// A shared "0"/"1" option list for the main-part item; the selected key, not the label,
		// ends up in isMainPart.
		InputParamList chargeModeList = new InputParamList();
		chargeModeList.add(new InputParamListItem("0", "否"));
		chargeModeList.add(new InputParamListItem("1", "是"));

		InputParamList mfTypeList = new InputParamList();
		// When sGongDanType is "S", the free type is locked to its single option "S" (position 0)
		// and the main-part choice is editable; otherwise the free type is editable and the
		// main-part choice is locked.
		if ("S".equals(Constants.sGongDanType)){
			mfTypeList.add(new InputParamListItem("S", "S-SMCV索赔"));
			item = new InputListItem(5, "key_mflx", "免费类型", mfTypeList).setEditable(false);
			this.addItem(item.setSelectedByPositions(0), data);
			this.addItem(new InputListItem(5, "key_zsj", "主损件", chargeModeList), data);
		}else{
			mfTypeList.add(new InputParamListItem(" ", ""));
			// When sRS_Part is "1" the S option is omitted, giving " ", R, M; any other value
			// gives " ", S, R, M.
			if(!"1".equals(Constants.sRS_Part)){  //(权限)否
				mfTypeList.add(new InputParamListItem("S", "S-SMCV索赔"));
			}
			mfTypeList.add(new InputParamListItem("R", "R-返工"));
			mfTypeList.add(new InputParamListItem("M", "M-免单"));

			// Example: a charge mode that comes back empty becomes " " and selects the first
			// option, while "R" selects the R entry.
			String ChargeMode = TextUtils.isEmpty(Tools.getStringStr(model.getChargeMode())) ?" ":Tools.getStringStr(model.getChargeMode());
			item = new InputListItem(5, "key_mflx", "免费类型", mfTypeList);
			this.addItem(item.setSelectedByKeys(new String[]{ChargeMode}), data);
			this.addItem(new InputListItem(5, "key_zsj", "主损件", chargeModeList).setEditable(false), data);
		}

		// Quantity, price, unit and amount are display-only and pass back to the model unchanged
		// through getFinalData.
		this.addItem(new InputListItem(1, "key_sl", "数量").setText(model.getPartQuantity()).setEditable(false), data);
		this.addItem(new InputListItem(1, "key_dj", "单价").setText(model.getSalePrice()).setEditable(false), data);
		this.addItem(new InputListItem(1, "key_dw", "单位").setText(model.getUnit()).setEditable(false), data);
		this.addItem(new InputListItem(1, "key_je", "金额").setText(model.getPartSaleAmount()).setEditable(false), data);

		config.setTitle("维修材料编辑");
		config.setSaveBtnTitle("确定");
		config.setInputListItems(data);
		config.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder vh,
					Context _this) {

				// A save item with key btn_save puts the updated model under "result" in the
				// activity's own intent, returns RESULT_OK and closes the screen.
				if (item.getKey().equals("btn_save")) {
					RoRepairParts repairParts = getFinalData(adapter,model);
					// The cast requires that the listener be called with an Activity as its
					// context.
					Activity ac = (Activity) _this;
					Intent i = ac.getIntent();
					i.putExtra("result", repairParts);
					ac.setResult(Activity.RESULT_OK, i);
					ac.finish();
				}
				// Changing the free type marks a record whose status is empty as "U"; a status
				// that is already set is kept.
				if (item.getKey().equals("key_mflx")&&TextUtils.isEmpty(model.getRepairPartStatus())){
					model.setRepairPartStatus("U");
				}
			}
		});

		return config;
	}

	/**
	 * Each key read here must have been added by createConfig, so the two methods have to keep the
	 * same set of keys.
	 */
	private RoRepairParts getFinalData(InputListAdapter adapter, RoRepairParts model){
		String ck = adapter.getInputListDataByKey("key_ck").getText();
		String pjdm = adapter.getInputListDataByKey("key_pjdm").getText();
		String pjmc = adapter.getInputListDataByKey("key_pjmc").getText();
		// The two choice items are read by their selected key rather than by their text.
		String mflx = adapter.getInputListDataByKey("key_mflx").getOneSelectedKey();
		String zsj = adapter.getInputListDataByKey("key_zsj").getOneSelectedKey();
		String sl = adapter.getInputListDataByKey("key_sl").getText();
		String dj = adapter.getInputListDataByKey("key_dj").getText();
		String dw = adapter.getInputListDataByKey("key_dw").getText();
		String je = adapter.getInputListDataByKey("key_je").getText();

		model.setStorageCode(ck);
		model.setPartNo(pjdm);
		model.setPartName(pjmc);
		model.setChargeMode(mflx);
		model.isMainPart = zsj;
		model.setPartQuantity(sl);
		model.setSalePrice(dj);
		model.setUnit(dw);
		model.setPartSaleAmount(je);

		//维修配件状态
		if (TextUtils.isEmpty(model.getRepairPartStatus())){
			// This applies the same default as the listener, so the status is non-empty even if
			// the free type was never touched.
			model.setRepairPartStatus("U");
		}

		return model;
	}

}
