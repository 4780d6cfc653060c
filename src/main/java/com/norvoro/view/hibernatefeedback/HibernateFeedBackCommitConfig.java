/*
 * Builds the editable follow-up form for one hibernation application. It reuses
 * HibernateDetailConfig.voDetail for read-only context, adds the intention name, and then clears
 * the keys of all those rows. Rows added after that go through BaseConfig.addItem and stay
 * editable. A change listener reacts to the revisit type by showing or hiding three follow-up
 * rows, and to an item keyed btn_save by saving. Saving serialises the form, adds the record's ids
 * and statuses, asks for confirmation, and posts the data through ctmAction. On success it sets
 * RESULT_OK and goes back.
 */
package com.norvoro.view.hibernatefeedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.norvoro.view.hibernate.HibernateDetailConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HibernateFeedBackCommitConfig extends BaseConfig {

	public static InputListItemActivity.InputListItemActivityParams generateParams(final LoseApplyVO vo) {
		
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		List<InputListItem> list = new ArrayList<InputListItem>();
		params.setInputListItems(list);

		addItem(new InputListItem(11, null, "冬眠申请基本信息"),list);
		
		HibernateDetailConfig.voDetail(vo,list);
		
		addItem(new InputListItem(12, null, "意向名称").setText(vo.getCtmiName()), list);
		
		// This affects only the rows added so far. With null keys, the change listener returns at
		// once for these display rows.
		for(InputListItem item : list){
			item.setKey(null);
		}

		addItem(new InputListItem(11, null, "回访结果").setRequired(true), list);
		addItem(new InputListItem(5, "revisit_type", "回访结果").setInputParamList(
				getRevisitInputParamList()).setRequired(true), list);
		// The three follow-up rows start hidden but required, and they become visible only when
		// revisit type "2" is chosen.
		addItem(new InputListItem(5, "fa_reception_way", "接触方式").setVisiable(false).setInputParamList(
				InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9016)))).setRequired(true), list);
		addItem(new InputListItem(7, "fa_plan_date", "计划回访时间").setVisiable(false).setRequired(true), list);
		// The revisit reason is checked against a length limit of 250.
		addItem(new InputListItem(2, "fa_reason", "回访理由").setVisiable(false).add(new LenthChecker(250)).setRequired(true), list);

		params.setTitle("冬眠回访");
		params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
					Context context) {

				// This guard is needed because switching on a null String throws a
				// NullPointerException.
				if (item.getKey() == null) {
					return;
				}

				boolean notifyDataChanged = false;

				switch (item.getKey()) {
				case "revisit_type":
					notifyDataChanged = true;
					onRevisitTypeChanged(item, adapter);
					break;
				case "btn_save":
					save(adapter, context, vo);
					break;
				}

				if (notifyDataChanged) {
					adapter.notifyDataSetChanged();
				}
			}

			private void onRevisitTypeChanged(InputListItem item, InputListAdapter adapter) {
				// This is null when nothing is selected, and then no row changes.
				String revisitType = item.getOneSelectedKey();

				if (revisitType == null) {
					return;
				}

				InputListItem LI_receptionWay = adapter.getInputListDataByKey("fa_reception_way");
				InputListItem LI_planTime = adapter.getInputListDataByKey("fa_plan_date");
				InputListItem LI_reason = adapter.getInputListDataByKey("fa_reason");

				switch (revisitType) {

				// Choosing "1" hides the follow-up rows and also clears them, so values entered
				// under an earlier "2" choice do not remain in the form.
				case "1":
					LI_receptionWay.setVisiable(false);
					LI_planTime.setVisiable(false);
					LI_reason.setVisiable(false);

					LI_receptionWay.clearSelected();
					LI_planTime.setCalendar(null);
					LI_reason.setText(null);
					break;

				case "2":
					LI_receptionWay.setVisiable(true);
					LI_planTime.setVisiable(true);
					LI_reason.setVisiable(true);
					break;
				}
			}

			private void save(final InputListAdapter adapter, final Context context, final LoseApplyVO applyVo) {
				final Map<String, Object> params = new HashMap<String, Object>();
				try {
					// A failed field check throws EditorCheckException, which skips the dialog and
					// only shows the message. Keys put after this call overwrite any form keys
					// with the same name.
					InputListDataUtils.serializeDataToMap(params, adapter);
					params.put("id",applyVo.getId());
					params.put("orgType", applyVo.getOrgType());
					params.put("loseStatus",applyVo.getLoseStatus());
					params.put("revistId", applyVo.getRevistId());
					params.put("revistStatus", applyVo.getRevistStatus());
					params.put("isDearl", applyVo.getIsDearl());
					DialogUtils.createConfirmDialog(context, "注意", "确认保存?", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								final Dialog pd = DialogUtils.createProgressDialog(context, "正在保存,请稍候...");
								// The progress dialog cannot be cancelled, so it stays up until
								// the request reports success or failure.
								pd.setCancelable(false);
								pd.show();
								ctmAction.hibernateFeedBackCommit(params, new CallBack<AppRespVo>() {
									@Override
									public void callback(AppRespVo vo) {
										pd.dismiss();
										// A success casts the context to Activity, marks the
										// result as OK and leaves the screen. Otherwise the
										// server's message is shown.
										if (vo.isSuccess()) {
											toast("保存成功");
											((Activity) context).setResult(Activity.RESULT_OK);
											((Activity) context).onBackPressed();
										} else {
											toast(vo.getMsg());
										}
									}

									@Override
									public void onFail(Throwable t, final String msg) {
										// The progress dialog is dismissed on failure as well, so
										// the screen is never left blocked.
										pd.dismiss();
										toast(msg);
									}
								});
								break;
							}
						}
					}).show();
				} catch (EditorCheckException e) {
					toast(e.getMessage());
				}
			}
		});
		return params;
	}

	/**
	 * The keys "1" and "2" must match the cases in onRevisitTypeChanged.
	 */
	private static InputParamList getRevisitInputParamList() {
		InputParamList inputParamList = new InputParamList();

		inputParamList.add(new InputParamListItem("1", "新建意向"));
		inputParamList.add(new InputParamListItem("2", "新建回访计划"));

		return inputParamList;
	}

}
