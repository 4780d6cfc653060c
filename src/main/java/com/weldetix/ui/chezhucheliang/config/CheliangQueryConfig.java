/*
 * Builds the vehicle search form as a list of input items, reacts to its edits and button, and
 * starts the vehicle list screen with the chosen criteria. createConfig assembles plate, VIN and
 * engine text fields, a filing-date dropdown, two read-only date pickers and a query button, then
 * wires the two listener fields into the returned params. Choosing Y in the dropdown makes the
 * pickers editable. Pressing the button runs toSearch, which checks the input, builds a request
 * map, stores it in the CheLiangData singleton and starts CheLiangListActivity.
 */
package com.weldetix.ui.chezhucheliang.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.chezhucheliang.CheLiangListActivity;
import com.weldetix.ui.chezhucheliang.data.CheLiangData;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CheliangQueryConfig extends BaseConfig
{
	/**
	 * Item keys: every form item is looked up by one of these strings, and the listener switch
	 * cases compare against the same constants, so renaming one must keep them in step.
	 */
	private static final String CX = "CX";     // 查询
	private static final String CPH = "CPH";    // 车牌号
	private static final String VIN = "VIN"; // VIN
	private static final String FDJ = "FDJ";   // 发动机
	private static final String JDRQ = "JDRQ"; // 建档日期
	private static final String JDKSRQ = "JDKSRQ"; // 建档开始日期
	private static final String JDJSRQ = "JDJSRQ"; // 建档结束日期
	private static final String CZMC = "CZMC"; // 车主名称

	private static CheliangQueryConfig mCheLiangQueryConfig;
	/**
	 * Created on the first call and returned unchanged on every later call.
	 */
	public static CheliangQueryConfig getInstance()
	{
		if (mCheLiangQueryConfig == null)
		{
			mCheLiangQueryConfig = new CheliangQueryConfig();
		}
		return mCheLiangQueryConfig;
	}

	public CheliangQueryConfig() {
	}

	/**
	 * sysDate must begin with a yyyy-MM-dd day, and its first 10 characters seed both date
	 * pickers. A null or shorter string throws outside the try. A 10-character prefix that fails
	 * to parse falls back to the current time.
	 */
	public InputListItemFragment.InputListItemActivityParams createConfig(String sysDate)
	{

		InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
		ArrayList<InputListItem> inputLis = new ArrayList<>();

		// 车牌号
		addItem(new InputListItem(1, CPH, "车牌号").add(new LenthChecker(15)), inputLis);
		// VIN
		addItem(new InputListItem(1, VIN, "VIN").add(new LenthChecker(17)), inputLis);
		addItem(new InputListItem(1, FDJ, "发动机").add(new LenthChecker(17)), inputLis);

		// 建档日期
		InputParamList inputParamList = new InputParamList();
		// -1 with a blank label is the default entry, so the form opens with no filing-date
		// filter; only Y turns the date range on.
		inputParamList.add(new InputParamListItem("-1", " "));
		inputParamList.add(new InputParamListItem("Y", "是"));
		inputParamList.add(new InputParamListItem("N", "否"));
		// Clearing is disabled so a key stays selected; toSearch and the change listener compare
		// that key against -1, Y and N.
		addItem(new InputListItem(5,
				JDRQ, "建档日期", inputParamList).setCanClear(false).setSelectedByKeys("-1"), inputLis);

		// 开始建档日期
		Calendar cale = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			// Only the day part is parsed, so the pickers start at midnight of that day; the same
			// Calendar object is passed to both items.
			cale.setTime(df1.parse(sysDate.substring(0, 10)));
			// The pickers start non-editable and only become editable once the dropdown changes to
			// Y.
			addItem(new InputListItem(7, JDKSRQ, "建档开始日期").setCanClear(false).setCalendar(cale)
					.setEditable(false), inputLis);
			addItem(new InputListItem(7, JDJSRQ, "建档结束日期").setCanClear(false).setCalendar(cale)
					.setEditable(false), inputLis);
			
		}
		catch (ParseException e)
		{
			// Fallback when the prefix is not a valid day: both pickers start at the current
			// moment instead.
			e.printStackTrace();
			addItem(new InputListItem(7, JDKSRQ,
					"建档开始日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), inputLis);
			addItem(new InputListItem(7, JDJSRQ,
					"建档结束日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), inputLis);
		}
		// 查询按钮
		addItem(new InputListItem(13, CX, "查询"), inputLis);
		InputListDataUtils.setTextAndMextUppcase(inputLis, "", JDRQ, JDKSRQ, JDJSRQ, CX);
		params.setInputListItems(inputLis);

		// Field initializers run before any constructor body, so both listener fields are already
		// non-null here.
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		return params;
	}
	
	/**
	 * Only the CX key is handled; clicks on any other button item do nothing.
	 */
	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
		
		@Override
		public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder,
				InputListAdapter mInputListAdapter, Context context) {
			final String key = inputListItem.getKey();
			switch (key) {
			case CX:
				toSearch(mInputListAdapter, context);
				break;
			}
		}
	};
	
	/**
	 * Keeps the pickers' editability in step with the dropdown: Y enables both, and any other key,
	 * including -1, N or none, disables them, then the adapter redraws.
	 */
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {
		
		@Override
		public void OnInputListItemChanged(InputListItem listItem, InputListAdapter mInputListAdapter,
				InputListViewHolder mInputListViewHolder, Context context) {
			final String key = listItem.getKey();
			switch (key) {
			case JDRQ:
				// Calling equals on the literal tolerates a null selected key, which falls to the
				// disable branch.
				if ("Y".equals(listItem.getOneSelectedKey())) {
					mInputListAdapter.getInputListDataByKey(JDKSRQ).setEditable(true);
					mInputListAdapter.getInputListDataByKey(JDJSRQ).setEditable(true);
					mInputListAdapter.notifyDataSetChanged();
				} else {
					mInputListAdapter.getInputListDataByKey(JDKSRQ).setEditable(false);
					mInputListAdapter.getInputListDataByKey(JDJSRQ).setEditable(false);
					mInputListAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	/**
	 * 查询
	 *
	 * @param context
	 */
	private void toSearch(InputListAdapter listAdapter, Context context)
	{
		// Values are read from the live adapter by item key, so they reflect what is on screen at
		// click time.
		final String CPH_str = Tools.getStringStr(listAdapter.getInputListDataByKey(CPH).getText()); // 车牌号
		final String VIN_str = Tools.getStringStr(listAdapter.getInputListDataByKey(VIN).getText()); // VIN
		final String FDJ_str = Tools.getStringStr(listAdapter.getInputListDataByKey(FDJ).getText()); // 发动机
		String JDRQ_str = listAdapter.getInputListDataByKey(JDRQ).getOneSelectedKey(); // 建档日期

        // Rejects a search with no text and a date filter of -1 or N; for example, all fields
        // blank plus N shows the alert. A null dropdown key fails both equals checks, so that case
        // goes ahead with all-empty criteria.
        if(TextUtils.isEmpty(CPH_str) && TextUtils.isEmpty(VIN_str) && TextUtils.isEmpty(FDJ_str) && ("-1".equals(JDRQ_str) || "N".equals(JDRQ_str))){
            Tools.showAlertDialog(context, "请输入一个查询条件 !");
            return;
        }
		// Dates stay empty unless the dropdown is Y, so in every other case BEGIN_TIME and
		// END_TIME are sent as empty strings.
		String JDKSRQ_str = "";
		String JDJSRQ_str = "";
		if ("Y".equals(listAdapter.getInputListDataByKey(JDRQ).getOneSelectedKey()))
		{
			java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
			// The yyyy-MM-dd pattern gives exactly 10 characters for a four-digit year, so the
			// substring keeps the whole day string.
			String time_calendar = format.format((listAdapter.getInputListDataByKey(JDKSRQ).getCalendar().getTimeInMillis()));
			if(!TextUtils.isEmpty(Tools.getStringStr(time_calendar))){
				JDKSRQ_str = time_calendar.substring(0, 10);
			}
			
			java.text.SimpleDateFormat format1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
			String time_calendar1 = format1.format((listAdapter.getInputListDataByKey(JDJSRQ).getCalendar().getTimeInMillis()));
			
			if(!TextUtils.isEmpty(Tools.getStringStr(time_calendar1))){
				JDJSRQ_str = time_calendar1.substring(0, 10);
			}
		}

		// clear() nulls the singleton, so the getInstance() call below creates a fresh
		// CheLiangData holding only this new map, and the cached responses of the old instance are
		// dropped.
		CheLiangData.getInstance().clear();
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Every key is put even when its value is empty, so the map always holds these six
		// entries.
		params.put("action", "Customer_SelectbyCar");
		params.put("LICENSE", CPH_str); // 车牌号
		params.put("VIN", VIN_str); // VIN
		params.put("ENGINE_NO", FDJ_str); // 发动机
		params.put("BEGIN_TIME", JDKSRQ_str); // 开始建档日期
		params.put("END_TIME", JDJSRQ_str); // 结束建档日期
		CheLiangData.getInstance().setmParams(params);

		// The list screen is started only after the criteria are stored, so they are already in
		// place when it opens.
		context.startActivity(new Intent(context, CheLiangListActivity.class));
	}

}
