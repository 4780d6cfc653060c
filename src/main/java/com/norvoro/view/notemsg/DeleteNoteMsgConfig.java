/*
 * Builds the form for voiding the customer note-message record given by msgId: a required reason
 * picker, plus province and city pickers that are shown only when the reason key 90301019 is
 * selected. A change listener dispatches on the changed item's key. A province change reloads the
 * city options, and a reason change shows the region fields or clears and hides them. btn_save
 * runs save, which serializes and checks the form, asks for confirmation, shows a progress dialog
 * and calls ctmAction.deleteCustNoteMsg; on success the hosting Activity returns RESULT_OK and
 * finishes.
 */
package com.norvoro.view.notemsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.RegionDao;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: DeleteNoteMsgConfig.java
 * @Package com.norvoro.view.notemsg
 */
public class DeleteNoteMsgConfig extends BaseConfig {
	public static InputListItemActivity.InputListItemActivityParams generateConfig(final long msgId) {
		InputListItemActivity.InputListItemActivityParams createParams = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> data = new ArrayList<InputListItem>();
		// Reason options come from two FixCodeDaoNew queries for code type 9030, one passing
		// 90301019 in the first array argument and one in the second; the results are merged into
		// a single picker list.
		addItem(new InputListItem(5, "loseReason", "作废理由")
				.setRequired(true)
				.setInputParamList(InputListDataUtils.mergeList(
						InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(
								new int[] { 90301019 }, null, 9030)),
						InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(
								null, new int[] { 90301019 }, 9030)))),
				data);
		// Province and city start hidden and are shown only by the loseReason branch below; the
		// province list is loaded up front, while city options are filled in only after a province
		// is chosen.
		addItem(
				new InputListItem(5, "provinceId", "省份")
						.setVisiable(false).setRequired(true)
						.setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE())),
				data);
		addItem(
				new InputListItem(5, "cityId", "城市").setVisiable(
						false).setRequired(true), data);
		createParams.setInputListItems(data);
		createParams.setTitle("客户留资信息作废");
		createParams.setSaveBtnTitle("作废");
		createParams
				.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
					@Override
					public void OnInputListItemChanged(InputListItem inputListItem,
							InputListAdapter adapter, InputListViewHolder holder,
							Context context) {
						// A null key is returned from early because switching on a null String
						// throws a NullPointerException.
						if (inputListItem.getKey() == null) {
							return;
						}
						// needUpdate decides whether the adapter redraws; save and unknown keys
						// clear it because they change no items.
						boolean needUpdate = true;
						switch (inputListItem.getKey()) {
						case "btn_save":// 保存
							needUpdate = false;
							save(adapter, msgId);
							break;
						case "provinceId":// 省份改变时连动城市变化
							InputListItem cityItem = adapter
									.getInputListDataByKey("cityId");
							String provinceId = inputListItem.getOneSelectedKey();
							// 刷新省下属区域
							cityItem.clearSelected();
							if (provinceId == null) {
								cityItem.setInputParamList(new InputParamList());
							} else {
								cityItem.setInputParamList(RegionDao
										.getRegionInputParamListByParentId(provinceId));
							}
							break;
						case "loseReason":// 理由末节级改变时联动城市
							cityItem = adapter.getInputListDataByKey("cityId");
							InputListItem provinceItem = adapter
									.getInputListDataByKey("provinceId");
							// Only the reason key 90301019 reveals the region fields; any other
							// reason clears both selections and the city options before hiding
							// them, so picks made earlier do not linger.
							if ("90301019".equals(inputListItem.getOneSelectedKey())) {
								cityItem.setVisiable(true);
								provinceItem.setVisiable(true);
							} else {
								cityItem.clearSelected();
								provinceItem.clearSelected();
								cityItem.setInputParamList(new InputParamList());
								cityItem.setVisiable(false);
								provinceItem.setVisiable(false);
							}
							break;
						default:
							needUpdate = false;
							break;
						}
						if (needUpdate) {
							adapter.notifyDataSetChanged();
						}
					}

					private void save(final InputListAdapter adapter,
							final Long msgId) {
						final Map params = new HashMap();
						try {
							// serializeDataToMap fills params from the adapter's items and throws
							// EditorCheckException when a check fails; the message is shown as a
							// toast and no confirmation dialog opens.
							InputListDataUtils.serializeDataToMap(params, adapter);
						} catch (EditorCheckException e) {
							toast(e.getMessage());
							e.printStackTrace();
							return;
						}

						Dialog dialog = DialogUtils.createConfirmDialog(
								adapter.getContext(), "提示", "是否将该客户留资信息作废？",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Only the positive button sends the request; any other
										// button just closes the dialog.
										if (which == DialogInterface.BUTTON_POSITIVE) {
											final Dialog pd = DialogUtils
													.createProgressDialog(
															adapter.getContext(),
															"正在保存，请稍候...");
											// The user cannot cancel the progress dialog, so it
											// stays up until onFail or callback dismisses it.
											pd.setCancelable(false);
											pd.show();
											ctmAction.deleteCustNoteMsg(msgId,
													params,
													new CallBack<AppRespVo>() {
														@Override
														public void onFail(
																Throwable err,
																String msg) {
															pd.dismiss();
															toast(msg);
														}

														@Override
														public void callback(
																AppRespVo response) {
															// The adapter's Context is cast to Activity, so this
															// form must be hosted by an Activity; RESULT_OK
															// tells the caller the record was voided.
															pd.dismiss();
															toast("留资信息作废成功");
															((Activity) adapter
																	.getContext())
																	.setResult(
																			Activity.RESULT_OK);
															((Activity) adapter
																	.getContext())
																	.finish();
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
