/*
 * Builds the form for adding a customer note-message record: name, phone and detail text fields
 * with checkers, then series, first-source, second-source and activity pickers. First-source
 * options come from respdata.getCsl1NewCard(), second-source options from level-2 custom
 * resources, and activity options from respdata.getActivityVOs(). The change listener cascades
 * filters down that chain: the first source sets the second source's param type, and the second
 * source sets the activity's. btn_save serializes the form, asks for confirmation and calls
 * ctmAction.addCustNoteMsg, finishing the Activity with RESULT_OK on success.
 */
package com.norvoro.view.notemsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: NewNoteMsgConfig.java
 * @Package com.norvoro.view.notemsg
 */
public class NewNoteMsgConfig extends BaseConfig {
	public static InputListItemActivity.InputListItemActivityParams generateConfig(NewCardInitResp respdata) {
		InputParamList firstResources = new InputParamList();

		// Each element is cast to a String map, and its code and name entries become the key and
		// label of one option; an element of another type throws ClassCastException.
		for (Object obj : respdata.getCsl1NewCard()) {
			Map<String, String> m = (Map<String, String>) obj;
			firstResources.add(new InputParamListItem(m.get("code"), m.get("name")));
		}
		InputParamList data = InputListDataUtils.fromCustomerResources(FixCodeDaoNew.queryCustomResourceByLevel("2"));
		InputListItemActivity.InputListItemActivityParams createParams = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> newCardInitData = new ArrayList<InputListItem>();
		addItem(new InputListItem(1, "noteMsgName", "客户姓名") 
				.setRequired(true).add(new LenthChecker(50)), newCardInitData);
		// The phone must pass three checks in turn: mobile format, digits only, and a length limit
		// of 11.
		addItem(new InputListItem(1, "noteMsgPhone", "客户手机").setRequired(true)
				.add(new MobileChecker()).add(new NumberCheck()).add(new LenthChecker(11)), newCardInitData);
		addItem(
				new InputListItem(2, "detailPerception", "细节感知").setRequired(true)
						.add(new LenthChecker(250)), newCardInitData);
		addItem(new InputListItem(5, "ctmiSeries", "意向车系").setRequired(true)
				.setInputParamList(FixCodeDaoNew.querySeriesTypeList()).setSelectedByPositions(0), newCardInitData);
		// The first option is preselected, and the second source's param type is set from
		// firstResources.get(0), so the initial second-source filter matches that preselected
		// first source.
		addItem(new InputListItem(5, "firstSource", "一级来源").setRequired(true)
				.setInputParamList(firstResources).setSelectedByPositions(0), newCardInitData);
		addItem(new InputListItem(5, "secondSource", "二级来源").setRequired(true)
				.setInputParamList(data).setInputParamType(firstResources.get(0).getKey()), newCardInitData);
		// The activity picker is optional and starts with an empty param type, the same value the
		// secondSource branch sets when no second source is selected.
		addItem(new InputListItem(5, "activityId", "市场活动")
				.setInputParamList(InputListDataUtils.fromActivityListSecondSourceType(
						respdata.getActivityVOs())).setInputParamType(""), newCardInitData);

		createParams.setInputListItems(newCardInitData);
		createParams.setTitle("新增客户留资信息");
		createParams.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter,
					InputListViewHolder holder, Context context) {
				// A null key is returned from early because switching on a null String throws a
				// NullPointerException.
				if (inputListItem.getKey() == null)
					return;
				// updaed decides whether the adapter redraws; save and unknown keys clear it.
				boolean updaed = true;
				switch (inputListItem.getKey()) {
				case "btn_save":
					updaed = false;
					save(adapter);
					break;
				case "firstSource":
					String firstSourceType = inputListItem.getOneSelectedKey();
					InputListItem secondSourcelItem = adapter.getInputListDataByKey("secondSource");
					// Clearing the second source's selection before changing its type keeps a
					// choice made under the old first source from staying selected.
					secondSourcelItem.clearSelected();
					secondSourcelItem.setInputParamType(firstSourceType);
					// The listener calls itself for the reset secondSource item, so the activity
					// picker is cleared and refiltered in the same pass; holder is passed as null
					// because that branch does not read it.
					this.OnInputListItemChanged(secondSourcelItem, adapter, null, context);
					break;
				case "secondSource":
					// The variable reuses the first-source name but holds the selected
					// second-source key, which becomes the activity picker's filter type.
					firstSourceType = inputListItem.getOneSelectedKey();
					InputListItem item = adapter.getInputListDataByKey("activityId");
					item.clearSelected();
					if (firstSourceType == null) {
						item.setInputParamType("");
					} else {
						item.setInputParamType(firstSourceType);
					}
					break;
				default:
					updaed = false;
					break;
				}
				if (updaed) {
					adapter.notifyDataSetChanged();
				}
			}

			private void save(final InputListAdapter adapter) {
				final Map params = new HashMap();
				try {
					// serializeDataToMap fills params from the form and throws
					// EditorCheckException when a checker fails; the message is shown as a toast
					// and nothing is saved.
					InputListDataUtils.serializeDataToMap(params, adapter);
				} catch (EditorCheckException e) {
					e.printStackTrace();
					toast(e.getMessage());
					return;
				}
				final Dialog dialog = DialogUtils.createConfirmDialog(adapter.getContext(), "提示", "是否保存该客户留资信息？",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only the positive button sends the request; any other button
								// just closes the dialog.
								if (which == DialogInterface.BUTTON_POSITIVE) {
									final Dialog pd = DialogUtils.createProgressDialog(adapter
											.getContext(), "正在保存，请稍候...");
									// The user cannot cancel the progress dialog, so it stays up
									// until onFail or callback dismisses it.
									pd.setCancelable(false);
									pd.show();
									ctmAction.addCustNoteMsg(params, new CallBack<AppRespVo>() {
										@Override
										public void onFail(Throwable err, String msg) {
											pd.dismiss();
											toast(msg);
										}

										@Override
										public void callback(AppRespVo response) {
											// The adapter's Context is cast to Activity, so this
											// form must be hosted by one; RESULT_OK tells the
											// caller that a record was added.
											pd.dismiss();
											toast("新增留资信息成功");
											((Activity) adapter.getContext()).setResult(Activity.RESULT_OK);
											((Activity) adapter.getContext()).finish();
										}
									});
								}

							}
						});
				dialog.show();
			}
		});
		return createParams;
	}
}
