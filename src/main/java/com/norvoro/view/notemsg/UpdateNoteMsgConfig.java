/*
 * Builds the form parameters for editing an existing customer note message, prefilled from vo.
 * First-source options come from the init response, second-source options from level 2 resources,
 * and activity options from the response's activity list. Each dependent list is narrowed through
 * setInputParamType by the key chosen in the field above it. The change listener keeps that chain
 * consistent. The save button serializes the form, asks for confirmation and sends it with vo's
 * id; on success it ends the hosting activity with RESULT_OK.
 */
package com.norvoro.view.notemsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.CustomerNoteMessageVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UpdateNoteMsgConfig extends BaseConfig {
	public static InputListItemActivity.InputListItemActivityParams generateConfig(NewCardInitResp initResp, final CustomerNoteMessageVO vo) {
		final InputParamList firstSourceList = new InputParamList();

		// Each entry of getCsl1NewCard is cast to a string map; its "code" becomes the option key
		// and its "name" the shown text.
		for (Object obj : initResp.getCsl1NewCard()) {
			Map<String, String> map = (Map<String, String>) obj;
			firstSourceList.add(new InputParamListItem(map.get("code"), map.get("name")));
		}

		final InputParamList secondSourceList = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
				.queryCustomResourceByLevel("2"));

		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> noteInputItems = new ArrayList<InputListItem>();
		// Every field starts with vo's value; add attaches checkers to a field and setRequired
		// marks it as needing a value.
		addItem(new InputListItem(1, "noteMsgName", "客户姓名").setRequired(true)
				.add(new LenthChecker(50)).setText(vo.getNoteMsgName()), noteInputItems);
		addItem(
				new InputListItem(1, "noteMsgPhone", "客户手机").setRequired(true).add(new MobileChecker())
						.add(new NumberCheck()).add(new LenthChecker(11)).setText(vo.getNoteMsgPhone()),
				noteInputItems);
		addItem(new InputListItem(2, "detailPerception", "细节感知").setRequired(true)
				.add(new LenthChecker(4000)).setText(vo.getDetailPerception()), noteInputItems);
		addItem(new InputListItem(5, "ctmiSeries", "意向车系").setRequired(true)
				.setInputParamList(FixCodeDaoNew.querySeriesTypeList())
				.setSelectedByKeys(new String[] { StringUtils.valueOf(vo.getCtmiSeries()) }), noteInputItems);
		addItem(new InputListItem(5, "firstSource", "一级来源").setRequired(true)
				.setInputParamList(firstSourceList)
				.setSelectedByKeys(new String[] { StringUtils.valueOf(vo.getFirstSource()) }), noteInputItems);
		// Second source starts filtered by vo's first source and activity by vo's second source,
		// so the preselected keys belong to the lists shown.
		addItem(new InputListItem(5, "secondSource", "二级来源").setRequired(true)
				.setInputParamList(secondSourceList).setInputParamType(StringUtils.valueOf(vo.getFirstSource()))
				.setSelectedByKeys(new String[] { StringUtils.valueOf(vo.getSecondSource()) }), noteInputItems);
		addItem(new InputListItem(5, "activityId", "市场活动")
				.setInputParamList(
						InputListDataUtils.fromActivityListSecondSourceType(initResp.getActivityVOs()))
				.setInputParamType(StringUtils.trimToEmpty(StringUtils.valueOf(vo.getSecondSource())))
				.setSelectedByKeys(new String[] { StringUtils.valueOf(vo.getActivityId()) }), noteInputItems);

		params.setInputListItems(noteInputItems);
		params.setTitle("修改客户留资信息");
		params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
					Context context) {
				// Items without a key are skipped, since a switch on a null String throws
				// NullPointerException.
				if (item.getKey() == null) {
					return;
				}
				boolean updateUI = true;
				switch (item.getKey()) {
				// Changing second source clears the chosen activity and refilters activities by
				// the new key, or by an empty type when nothing is selected.
				case "secondSource": {
					String type = item.getOneSelectedKey();
					InputListItem activityItem = adapter.getInputListDataByKey("activityId");
					activityItem.clearSelected();

					if (type == null) {
						activityItem.setInputParamType("");
					} else {
						activityItem.setInputParamType(type);
					}
					break;
				}
				// Changing first source clears second source and refilters it, then reruns this
				// listener for that item so the activity field is reset as well; that nested call
				// passes a null holder and refreshes the adapter itself.
				case "firstSource": {
					String type = item.getOneSelectedKey();
					InputListItem itemToReset = adapter.getInputListDataByKey("secondSource");
					itemToReset.clearSelected();
					itemToReset.setInputParamType(type);
					OnInputListItemChanged(itemToReset, adapter, null, context);
					break;
				}
				// Saving needs no list refresh, and changes to any other field need none either.
				case "btn_save": {
					save(adapter, vo);
					updateUI = false;
					break;
				}
				default: {
					updateUI = false;
				}
				}
				if (updateUI) {
					adapter.notifyDataSetChanged();
				}
			}

			// Serializes all fields into a new map; a failed field check raises
			// EditorCheckException, whose message is shown, and the save stops before the confirm
			// dialog.
			private void save(final InputListAdapter adapter, final CustomerNoteMessageVO vo) {
				final Map<String, Object> params = new HashMap<String, Object>();
				try {
					InputListDataUtils.serializeDataToMap(params, adapter);
				} catch (EditorCheckException e) {
					toast(e.getMessage());
					e.printStackTrace();
					return;
				}
				DialogUtils.createConfirmDialog(adapter.getContext(), "提示",
						"是否保存该客户留资信息？", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == Dialog.BUTTON_POSITIVE) {
									final Dialog progressDialog = DialogUtils.createProgressDialog(adapter
											.getContext(), "正在保存，请稍候...");
									// The progress dialog cannot be cancelled, so it stays until
									// the request replies.
									progressDialog.setCancelable(false);
									progressDialog.show();
									// The id of the entry being edited is added to the request map
									// only after the user confirms.
									params.put("id", vo.getId());

									ctmAction.addCustNoteMsg(params, new CallBack<AppRespVo>() {
										@Override
										public void callback(AppRespVo obj) {
											// RESULT_OK makes the list screen, which started this
											// form for a result, reload from page 0; the casts
											// require the adapter's context to be an Activity.
											progressDialog.dismiss();
											toast("修改留资信息成功");
											((Activity) adapter.getContext()).setResult(Activity.RESULT_OK);
											((Activity) adapter.getContext()).finish();
										}

										@Override
										public void onFail(Throwable t, String errorStr) {
											progressDialog.dismiss();
											toast(errorStr);
										}
									});
								}
							}
						}).show();
			}
		});
		return params;
	}
}
