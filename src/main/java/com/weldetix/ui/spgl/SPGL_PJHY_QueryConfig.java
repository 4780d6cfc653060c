/*
 * Configures a generic input-list screen for querying claim parts returned over a date range and a
 * week range, and handles its two buttons. The button listener routes clicks by item key: a query
 * serializes the inputs into a map, checks the dates and then the weeks, and asks for
 * confirmation. Once confirmed, it locks the week fields and the query button, stores the map in
 * the Spgl_Data singleton and opens the list activity. A cancel re-enables those items and clears
 * the week texts. One shared instance supplies the same listener objects to every params object
 * built by createConfig.
 */
package com.weldetix.ui.spgl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.spgl.act.SPGL_PJHY_List_Activity;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The instance holds no per-screen state of its own, so all screen state lives in the adapter
 * passed to each callback.
 */
public class SPGL_PJHY_QueryConfig extends BaseConfig {

	/** 索赔配件回运查询字段名说明 */
	/** 处理日期 */
	private static final String CL_RQ = "CL_RQ";
	/** 开始日期 */
	private static final String KS_RQ = "KS_RQ";
	/** 结束日期 */
	private static final String JS_RQ = "JS_RQ";
	/** 处理周次 */
	private static final String CL_ZC = "CL_ZC";

	/** 开始 */
	private static final String START = "START";
	/** 结束 */
	private static final String END = "END";
	/** 查询 */
	private static final String QUERY = "QUERY";
	/** 处理状态 */
	private static final String CL_ZT = "CL_ZT";
	/** 取消 */
	private static final String CANCLE = "CANCLE";

	/** 索赔配件回运查询单例对象变量 */
	private static SPGL_PJHY_QueryConfig mSPGL_PJHY_QueryConfig;

	/** 索赔配件回运查询唯一public对外对象实例化方法 */
	public static SPGL_PJHY_QueryConfig getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (mSPGL_PJHY_QueryConfig == null) {
			mSPGL_PJHY_QueryConfig = new SPGL_PJHY_QueryConfig();
		}
		return mSPGL_PJHY_QueryConfig;
	}

	/** 创建索赔配件回运查询配置信息 */
	public InputListItemActivity.InputListItemActivityParams createConfig() {
		// Each call builds a fresh item list, so every screen opened gets its own InputListItem
		// objects while sharing this object's listeners.
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> list = new ArrayList<>();
		initView(list);
		params.setInputListItems(list);
		params.setTitle("索赔配件回运作业");
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		params.setInitDataListener(initlistener);
		params.setOnActivityResultListener(resultListener);
		return params;
	}

	/** 初始化查询条件项 */
	private void initView(List<InputListItem> list) {
		// 查询条件
		InputListItem it_CL_RQ = new InputListItem(11,
				"CL_RQ", "处理日期").add(new NumberCheck());
		InputListItem it_KS_RQ = new InputListItem(
				7, KS_RQ, "开始日期")
				.setCanClear(false);
		InputListItem it_JS_RQ = new InputListItem(
				7, JS_RQ, "结束日期")
				.setCanClear(false);
		InputListItem it_CL_ZC = new InputListItem(11,
				CL_ZC, "处理周次");

		// 自 LenthChecker 只能输入4位
		InputListItem it_START = new InputListItem(1,
				START, "自").add(new LenthChecker(4)).add(new NumberCheck());
		// 至 LenthChecker 只能输入4位
		InputListItem it_END = new InputListItem(1, END,
				"至").add(new LenthChecker(4)).add(new NumberCheck());
		InputListItem it_QUERY = new InputListItem(
				13, QUERY, "查询");

		InputListItem it_CL_ZT = new InputListItem(1,
				CL_ZT, "处理状态").setEditable(false);
		InputListItem it_CANCLE = new InputListItem(
				13, CANCLE, "取消");

		// 开始日期默认为上月第一天
		Calendar c = Calendar.getInstance();
		// The month is subtracted before the day is set to 1, so clamping on dates like the 31st
		// never matters: any day in March gives 1 February.
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DAY_OF_MONTH, 1);
		it_KS_RQ.setCalendar(c);

		// 结束日期默认为上月最后一天
		c = Calendar.getInstance();
		// Going to day 1 of the current month and then back one day lands on the last day of the
		// previous month, for example 28 or 29 February from March, or 31 December of the prior
		// year from January.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.DATE, -1);

		// Both defaults fall in the same month and year with start before end, so they pass
		// check_RQ unchanged.
		it_JS_RQ.setCalendar(c);

		// Only the two dates and the two week bounds get explicit JSON keys here.
		it_KS_RQ.setJsonKey("DEAL_BEGIN_DATE");
		it_JS_RQ.setJsonKey("DEAL_END_DATE");

		it_START.setJsonKey("CYCLE_NO_BEGIN");
		it_END.setJsonKey("CYCLE_NO_END");

		list.add(it_CL_RQ);
		list.add(it_KS_RQ);
		list.add(it_JS_RQ);
		list.add(it_CL_ZC);
		list.add(it_START);
		list.add(it_END);
		list.add(it_QUERY);
		list.add(it_CL_ZT);
		list.add(it_CANCLE);
	}

	/** 查询 */
	private void query(final InputListAdapter adapter, Context context) {
		HashMap<String, Object> params = new HashMap<>();
		try {
			// Serializing runs the item checkers and may throw EditorCheckException; in that case
			// the message is shown to the user and no check or dialog follows.
			InputListDataUtils.serializeDataToMap(params, adapter);
			// queryCheck runs only when serialization succeeded, and the filled map is kept for
			// the confirm button to send.
			queryCheck(context, adapter, params);
		} catch (EditorCheckException e) {
			e.printStackTrace();
			Tools.show(e.getMessage());
		}
	}

	/** 查询校验 */
	private void queryCheck(final Context context, final InputListAdapter adapter,
			final HashMap<String, Object> params) {
		// 日期校验
		String check_RQ = check_RQ(adapter);
		// 当check_RQ不为空就提示check_RQ，不走下面的
		if (!TextUtils.isEmpty(check_RQ)) {
			// The date check comes first, so a bad date hides any week error until the dates are
			// fixed.
			Tools.show(check_RQ);
			return;
		}

		// 周次校验
		String check_ZC = check_ZC(adapter);
		// 当check_ZC不为空就提示check_ZC，不走下面的
		if (!TextUtils.isEmpty(check_ZC)) {
			Tools.show(check_ZC);
			return;
		}

		// 弹出提示框
		final MaterialDialog dialog = new MaterialDialog(context);
		// The query goes ahead only through the positive button; the negative one just closes the
		// dialog and leaves the fields unlocked.
		dialog.setTitle("系统提示")
				.setMessage(
						"在导出装箱单之前，为避免遗漏，请确认【报表管理→索赔报表→索赔结算报表打印】中的索赔金额与财务报告一致。如有差异，请联系DMS热线。索赔开票金额以财务报告为准。");
		dialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// 点击查询后，查询按钮和周次不可用
				InputListItem itQUERY = adapter.getInputListDataByKey(QUERY);
				InputListItem itSTART = adapter.getInputListDataByKey(START);
				InputListItem itEND = adapter.getInputListDataByKey(END);
				if (itQUERY != null) {
					// The query button and week fields stay locked until the cancel flow sets them
					// editable again.
					itQUERY.setEditable(false);
				}
				if (itSTART != null) {
					itSTART.setEditable(false);
				}
				if (itEND != null) {
					itEND.setEditable(false);
				}
				// The list is refreshed so the changed editable flags show on screen.
				adapter.notifyDataSetChanged();
				// 保存查询参数并跳转到列表页
				params.put("action", "Warranty_QueClaimReturnPart");
				// The Intent carries no extras, so the query map reaches the list screen only
				// through the Spgl_Data singleton.
				Spgl_Data.getInstance().setParams(params);
				Intent intent = new Intent(
						context,
						SPGL_PJHY_List_Activity.class);
				context.startActivity(intent);
			}

		});
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** 周次校验 */
	private String check_ZC(InputListAdapter adapter) {
		String start = adapter.getInputListDataByKey(START).getText();
		String end = adapter.getInputListDataByKey(END).getText();

		// These locals shadow the START and END key constants, so from here on the names refer to
		// the parsed week numbers.
		int START = 0;
		int END = 0;
		// An empty field counts as 0. A start of 12 with an empty end fails (12 > 0), but an empty
		// start with an end of 5 passes.
		if (!TextUtils.isEmpty(start)) {
			START = Integer.parseInt(start);
		}
		if (!TextUtils.isEmpty(end)) {
			END = Integer.parseInt(end);

		}

		// Equal weeks pass, since only a strictly larger start is rejected.
		if (START > END) {
			return "请开始周次不能大于结束周次";
		}

		// 校验通过
		return "";
	}

	/**
	 * Returns an error message, or an empty string when the dates are acceptable, which queryCheck
	 * treats as passing.
	 */
	public String check_RQ(InputListAdapter adapter) {
		Calendar KS_RQ = adapter.getInputListDataByKey(SPGL_PJHY_QueryConfig.KS_RQ)
				.getCalendar();
		Calendar JS_RQ = adapter.getInputListDataByKey(SPGL_PJHY_QueryConfig.JS_RQ)
				.getCalendar();
		// If either calendar is null, every date rule is skipped and the dates pass.
		if (KS_RQ == null || JS_RQ == null) {
		} else {
			// 如果开始日期大于结束日期
			if (KS_RQ.after(JS_RQ)) {
				// after is strict, so the same day for start and end is accepted.
				return "您选择的结束时间不大于开始时间！";
			}

			// 年份是否相同
			if (KS_RQ.get(Calendar.YEAR) != JS_RQ.get(Calendar.YEAR)) {
				// A range like 1 January to 1 February fails here or on the month check, so a
				// valid range always stays inside one calendar month.
				return "开始日期和结束日期的年份和月份必须相同";
			}
			// 月份是否相同
			if (KS_RQ.get(Calendar.MONTH) != JS_RQ.get(Calendar.MONTH)) {
				return "开始日期和结束日期的年份和月份必须相同";
			}

		}
		return "";
	}

	/** 取消 */
	private void cancle(final InputListAdapter adapter, Context context) {
		// Unlike the query dialog, this one changes the items before it dismisses itself.
		final MaterialDialog dialog = new MaterialDialog(context);
		dialog.setTitle("系统提示").setMessage("您确定要取消？");
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击取消后，查询按钮和周次可用，并清空周次
				InputListItem itQUERY = adapter.getInputListDataByKey(QUERY);
				InputListItem itSTART = adapter.getInputListDataByKey(START);
				InputListItem itEND = adapter.getInputListDataByKey(END);
				if (itQUERY != null) {
					itQUERY.setEditable(true);
				}
				if (itSTART != null) {
					itSTART.setEditable(true);
					// Clearing the week texts makes the next check_ZC read both bounds as 0.
					itSTART.setText("");
				}
				if (itEND != null) {
					itEND.setEditable(true);
					itEND.setText("");
				}
				adapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		});
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** 初始化数据，隐藏保存按钮 */
	InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			// The cast relies on this listener being invoked with the input-list activity as its
			// context, which createConfig sets up by registering it as the init-data listener.
			Button btn = (Button) ((InputListItemActivity) context)
					.findViewById(R.id.btn_save);
			if (btn != null) {
				// INVISIBLE hides the save button but keeps its space in the layout.
				btn.setVisibility(View.INVISIBLE);
			}
		}
	};
	/** 索赔配件回运查询改变更新时通知 */
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {
		// Item changes have no effect on this screen.
		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
		}
	};

	/** 按钮点击事件 */
	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
		@Override
		public void OnButtonClicked(InputListItem item,
				InputListViewHolder holder, InputListAdapter adapter,
				Context context) {
			String key = item.getKey();

			// Only QUERY and CANCLE act; clicks on any other item key, such as the dates, do
			// nothing.
			switch (key) {
			case QUERY:
				query(adapter, context);
				break;// 查询
			case CANCLE:
				cancle(adapter, context);
				break; // 取消
			}
		}
	};

	/** activity返回结果 */
	InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
		// Results are ignored because the list activity is started with startActivity, not for a
		// result.
		@Override
		public void onActivityResult(Activity activity, int requestCode,
				int resultCode, Intent data, InputListAdapter adapter) {

		}
	};
}
