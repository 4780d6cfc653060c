package com.weldetix.ui.reception;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

public class CustomerReceptionConfig extends BaseConfig {
	private static CustomerReceptionConfig crConfig;
	/**
	 * There is one shared instance, created on the first call.
	 */
	public static CustomerReceptionConfig getInstance() {
		if (crConfig == null) {
			crConfig = new CustomerReceptionConfig();
		}
		return crConfig;
	}
	private Activity activity;

	private ReceptionSheetInitResp mReception;

	// Reacts to changes of the input items on the customer reception form
	InputListAdapter.OnInputListItemChangedListener listItemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder, Context context) {
			switch (item.getKey()) {
			// 品牌
			case "brand":
				// mReception must be set before brand or series events arrive, since it is
				// dereferenced without a check.
				selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
				break;
			// 车系
			case "cheXi":
				selSeries(mReception.getTmModel(), item, adapter);
				break;
			case "gongDanType":
				// getOneSelectedText must not be null, because it is trimmed below. Every
				// recognised type sets TYPE_CHANGE. Only a claim sets Is_Sp.
				String type = adapter.getInputListDataByKey("gongDanType").getOneSelectedText();
				if ("维修".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
					adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
					((CustomerReceptionActivity) context).weiXiuGongDanStatus(true);
					adapter.notifyDataSetChanged();
				}
				if ("销售".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
					// Sales orders have no repair type, so the field is cleared and locked.
					adapter.getInputListDataByKey("weiXiuType").setEditable(false).clearSelected();
					((CustomerReceptionActivity) context).XS_FIRST = false;
					((CustomerReceptionActivity) context).xiaoShouGongDanStatus();
					adapter.notifyDataSetChanged();
				}
				if ("返工".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					// Only rework orders let the user pick an old order number.
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(true);
					adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
					((CustomerReceptionActivity) context).weiXiuGongDanStatus(true);
					adapter.notifyDataSetChanged();
				}
				if ("索赔".equals(type.trim())) {
					// Claim orders need the sOrder_SP permission to equal 1. Otherwise the user is
					// alerted and the type falls back to the first entry, leaving the flags
					// untouched.
					if(DMS_Permission.getInstance().getPermission("sOrder_SP")!=null
							&& DMS_Permission.getInstance().getPermission("sOrder_SP").intValue()==1){
						CommonLoginInfo.getInstance().setIs_Sp(true);
						CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
						adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
						adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
						((CustomerReceptionActivity) context).suoPeiGongDanStatus();
						adapter.notifyDataSetChanged();
					}else{
						Tools.showAlertDialog(context, "您没有权限开索赔类型的工单！");
						adapter.getInputListDataByKey("gongDanType").setSelectedByPositions(0);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "gongJia":
				univalentUpdate(adapter, (CustomerReceptionActivity) context);
				break;
			case "carNumber":
				// When the plate is emptied, the history date button is re-enabled if
				// lastHistoryEnable allows it. notifyDataSetChanged runs only when a flag changes.
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("carNumber").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				// Any plate edit unlocks the lookup and VIN check buttons again.
				if(!adapter.getInputListDataByKey("btn_selCarNumber").isEditable()){
					adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);
					adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
					adapter.notifyDataSetChanged();
				}
				break;
			// The same empty-field rule as the plate applies to the VIN, owner and engine number
			// fields.
			case "vin":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("vin").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "cheZhuNO":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("cheZhuNO").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "faDongJiNO":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("faDongJiNO").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			}
		}

	};

}
