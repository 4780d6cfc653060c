/*
 * Builds the setup for a generic input-list form that collects filters for demotion applications
 * and opens QueryDemotionResultActivity with them. generateParams assembles the fields in display
 * order. One anonymous listener then serves both as the init-data listener and as the change
 * listener. It reloads the hall choices when the dealer changes, keeps the start and end dates in
 * order, and on the save button packs every field into a Bundle for the result screen. The data
 * scope in the login response decides whether the hall field can be edited.
 */
package com.norvoro.view.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.response.LoginResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryDemotionListConfig extends BaseConfig{

	public static InputListItemActivity.InputListItemActivityParams generateParams(LoginResp resp) {

		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		resp.isDealer();
		// A data scope above 2 (for example 3) lets the user pick any hall of the dealer. A null
		// scope, or one of 2 or less, locks the hall field to the login hall.
		boolean isAllHalls = (resp.getDataScope() != null && resp.getDataScope() > 2) ? true : false;

		// Each field's key is what the listener's switch below matches on, so renaming a key here
		// means renaming it there too.
		ArrayList<InputListItem> inputListItems = new ArrayList<InputListItem>();
		// 经销商
		addItem(new InputListItem(5, "dlr_company_id", "经销商")
				.setInputParamList(getDealerList(resp, false))
				.setEditable(false)
				.setSelectedByPositions(0), inputListItems);
		// 展厅
		addItem(new InputListItem(5, "showRoom_id", "展厅")
				.setInputParamList(getHallList(resp, isAllHalls, false))
				.setEditable(isAllHalls)
				.setSelectedByPositions(0), inputListItems);
		// 降级状态
		addItem(new InputListItem(5, "reduce_status", "申请状态")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9038))), inputListItems);
		// 客户名称
		addItem(new InputListItem(1, "ctm_name", "客户名称"), inputListItems);
		// 客户电话
		addItem(new InputListItem(1, "mobile", "客户电话"), inputListItems);
		// 申请时间
		addItem(new InputListItem(7, "startdate", "申请时间"), inputListItems);
		addItem(new InputListItem(7, "enddate", "至"), inputListItems);
		
		params.setInputListItems(inputListItems);

		params.setTitle("降级申请管理");
		// Every field change arrives here, and the save button arrives under the key "btn_save".
		InputListAdapter.OnInputListItemChangedListener listener = new InputListAdapter.OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(final InputListItem item, final InputListAdapter adapter, InputListViewHolder holder, final Context context) {
				switch (item.getKey()) {
				case "btn_save":
					query(adapter.getInputListDataList(), adapter.getContext());
					break;
				case "dlr_company_id":
					// A new dealer triggers a fetch of that dealer's halls only when halls are
					// selectable. An empty selection is skipped, so Long.parseLong never receives
					// an empty id.
					if (isAllHalls) {
						String dealerId = item.getOneSelectedKey();
						if (StringUtils.isNotEmpty(dealerId)) {
							ctmAction.queryHallList(Long.parseLong(dealerId), new CallBack<List<OrgVo>>() {
								@Override
								public void callback(List<OrgVo> t) {
									InputListItem hallItem = adapter.getInputListDataByKey("showRoom_id");
									// The old hall selection is cleared before the choices are
									// swapped, so a hall from the previous dealer cannot stay
									// selected.
									hallItem.clearSelected();
									hallItem.setInputParamList(InputListDataUtils.fromOrgVo(t));
									adapter.notifyDataSetChanged();
								}

								@Override
								public void onFail(Throwable t, String errorMsg) {
									toast(errorMsg);
								}
							});
						}
					}
					break;
				case "startdate":
					Calendar c1 = item.getCalendar();
					InputListItem dateItem = adapter.getInputListDataByKey("enddate");
					Calendar dateItemCalendar = dateItem.getCalendar();
					if (c1 != null) {
						// The end date is pushed forward to the new start when it is unset or
						// earlier. A start of 10 Mar with an end of 5 Mar leaves both on 10 Mar.
						if (dateItemCalendar == null || dateItemCalendar.getTimeInMillis() < c1.getTimeInMillis()) {
							dateItem.setCalendar(c1);
							adapter.notifyDataSetChanged();
						}
					}
					break;
				case "enddate":
					Calendar c2 = item.getCalendar();
					InputListItem startDateItem = adapter.getInputListDataByKey("startdate");
					Calendar startDateItemCalendar = startDateItem.getCalendar();
					if (c2 != null) {
						// This mirrors the start-date rule: an end date earlier than the start, or
						// an end date with no start set, pulls the start date back to match it.
						if (startDateItemCalendar == null || c2.getTimeInMillis() < startDateItemCalendar.getTimeInMillis()) {
							startDateItem.setCalendar(c2);
							adapter.notifyDataSetChanged();
						}
					}
					break;
				}
			}

			// Each item writes its own value into one shared Bundle, which the result activity
			// turns into the conditions sent with every page request.
			private void query(List<InputListItem> inputListDataList, Context context) {
				Bundle bundle = new Bundle();
				for (InputListItem data : inputListDataList) {
					data.toBundle(bundle);
				}
				Intent intent = new Intent(context, QueryDemotionResultActivity.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		};
		// The same listener instance handles initial data and later edits, so the switch above
		// must cope with both.
		params.setInitDataListener(listener);
		params.setOnInputListItemChangedListener(listener);
		params.setSaveBtnTitle("查询");

		return params;
	}

	/**
	 * Here it is only called with false, so the list holds exactly one entry: the login dealer,
	 * with its org id attached as the item object.
	 */
	private static InputParamList getDealerList(LoginResp resp, boolean isAllDealers) {
		if (isAllDealers) {
			return new InputParamList();
		} else {
			InputParamList list = new InputParamList();
			list.add(new InputParamListItem(StringUtils.valueOf(resp.getDealerId()), resp.getDealerName()).setObj(resp.getDealerOrgId()));
			return list;
		}
	}
	
	/**
	 * Without hall-wide scope the list holds the login hall alone. With it, the list starts empty
	 * and is filled by the dealer listener's hall query.
	 */
	private static InputParamList getHallList(LoginResp resp, boolean isAllHalls, boolean isVolcustomer){
		if (!isAllHalls) {
			InputParamList list = new InputParamList();
			list.add(new InputParamListItem(StringUtils.valueOf(resp.getHallId()), resp.getHallName()));
			return list;
		}else if(isVolcustomer){
			return new InputParamList();
		}else {
			return new InputParamList();
		}
	}

}
