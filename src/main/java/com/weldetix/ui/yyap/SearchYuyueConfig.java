/*
 * Shared BaseConfig that builds the booking-query form (category picker, arrival-date field,
 * search button) for an InputListItemFragment and handles its search button. createConfig reduces
 * the caller's Calendar to a day-precision Date and preselects the given tag in the category list.
 * On click, btnClick reads the category and date back from the adapter by key and sends them to
 * YuYueAnPaiImpl.getyuyuemessage. On a non-empty result it stores the category item in TempData
 * and opens ShowYuYueResult with the result JSON.
 */
package com.weldetix.ui.yyap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

//预约安排类型界面
public class SearchYuyueConfig extends BaseConfig {
	private static SearchYuyueConfig mSearchYuyueConfig;

	/**
	 * Lazily creates the single instance on first call; every config it builds shares the same
	 * btnClick and mGson.
	 */
	public static SearchYuyueConfig getInstance() {
		if (mSearchYuyueConfig == null) {
			mSearchYuyueConfig = new SearchYuyueConfig();
		}
		return mSearchYuyueConfig;
	}

	/**
	 * These keys link item creation in createConfig to the lookups in btnClick, so each pair must
	 * stay identical.
	 */
	private static final String bsearch = "tsearch";
	private static final String syuyueanpei = "yuyueanpei";
	private static final String tyuyuetime = "jinchangtime";
	Gson mGson = new Gson();

	// 按钮点击事件
	InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
		@Override
		public void OnButtonClicked(final InputListItem inputListItem,
				InputListViewHolder holder, final InputListAdapter adapter,
				Context context) {
			String key = inputListItem.getKey();
			// Only the search key is handled; clicks on any other button item fall through with no
			// effect.
			switch (key) {
			case bsearch:

				// 读取参数
				Calendar calendar = adapter
						.getInputListDataByKey(tyuyuetime).getCalendar();

				// A missing selection gives null, which the map entry below turns into an empty
				// string.
				String BOOKING_TYPE = adapter
						.getInputListDataByKey(syuyueanpei).getOneSelectedKey();
				final InputListItem yuyue = adapter
						.getInputListDataByKey(syuyueanpei);

				// Produces zero-padded fields, so month 3 and day 5 appear as 03 and 05.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				String BOOKING_COME_TIME = formatter.format(calendar.getTime());

				// 录入参数
				HashMap<String, Object> map2 = new HashMap<String, Object>();
				map2.put("BOOKING_TYPE", BOOKING_TYPE == null ? "" : BOOKING_TYPE);
				map2.put("BOOKING_COME_TIME", BOOKING_COME_TIME);
				final Dialog progressDialog = DialogUtils.createProgressDialog(
						adapter.getmFragment().getActivity(), "正在加载, 请稍候 ..");
				YuYueAnPaiImpl.getInstance().getyuyuemessage(map2,
						new OnCallback() {

							@Override
							public void callback(Object object, String obj) {
								BaseResponse rest = (BaseResponse) object;
								if (rest.isCorrect()) {
									// An empty body on a correct response does nothing: no message
									// and no navigation.
									if (!TextUtils.isEmpty(obj)) {
										// The category item is saved under "yuyue" before the next
										// activity starts, so it is already stored when that
										// screen opens.
										TempData.getInstace()
												.tempSave("yuyue", yuyue);
										Intent intent = new Intent(adapter
												.getmFragment().getActivity(),
												ShowYuYueResult.class);
										intent.putExtra("yuyueinfo", obj);
										adapter.getmFragment().startActivity(
												intent);
									}
								} else {
									Tools.show(adapter.getmFragment().getActivity(),"查询出错");
								}
							}

							@Override
							public void onFail(Throwable t, String strMsg) {
								adapter.getmFragment().getActivity().runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										Tools.show(adapter.getmFragment().getActivity(),"服务器错误");
									}
								});
								super.onFail(t, strMsg);
							}
						}, null, progressDialog);

				break;
			}
		}
	};

	public InputListItemFragment.InputListItemActivityParams createConfig
	(
			Activity activity, String tag,
			InputParamList inputParamList, Calendar calendar
	)
	{
		ArrayList<InputListItem> mList = new ArrayList<InputListItem>();

		InputListItemFragment.InputListItemActivityParams config = new InputListItemFragment.InputListItemActivityParams();

		// Builds an unpadded year-month-day string with the 0-based month shifted by one, so month
		// index 2 and day 5 give "-3-5". The parse below accepts unpadded fields, and the round
		// trip drops the time of day.
		String Time = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)
				+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		
		Date date = null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd") ;
		
		
		// If parsing fails, date stays null and the arrival-date item is left out of the form.
		try {
			date = formatter.parse(Time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Preselects the category entry whose key equals tag.
		addItem(
				new InputListItem(5, syuyueanpei, "预约类别",
						inputParamList).setSelectedByKeys(new String[]{tag}), mList);
		
		if (date != null) {
			addItem(new InputListItem(7, tyuyuetime,
					"进厂日期").setDate(date).setCanClear(false), mList);
		}
		addItem(new InputListItem(13, bsearch, "查询"), mList);


		// Every config built here shares this one listener instance.
		config.setOnButtonClickedListener(btnClick);
		config.setInputListItems(mList);
		return config;
	}

}
