/*
 * Drives the owner-number search screen. createConfig builds three length-checked search fields
 * and a query button, hides the screen's save button when data is initialised, and routes button
 * clicks by item key. Pressing query checks that at least one criterion was typed, then opens
 * JSMX_Czbh_ListActivity for a result with request code CZBH_DETAIL_ODE. When that list returns an
 * owner, resultListener copies the owner name and number into this screen's own result and
 * finishes it, handing the choice back to the screen that opened the search.
 */
package com.weldetix.ui.jiesuanmixi.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.jiesuanmixi.JSMX_Czbh_ListActivity;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JSMX_Czbh_Query_Config extends BaseConfig {

	private static JSMX_Czbh_Query_Config mJSMX_Czbh_Query_Config;

	// 车主编号 CZBH
	private static String CZBH = "CZBH";
	// 车主拼音 CZPY
	private static String CZPY = "CZPY";
	// 车主名称 CZMC
	private static String CZMC = "CZMC";
	// 查询 CX
	private static String CX = "CX";
	
	/**
	 * Request code shared by the startActivityForResult call in query and the switch in
	 * resultListener; both must use this value for the chosen owner to be passed back.
	 */
	private static final int CZBH_DETAIL_ODE=256;

	public static JSMX_Czbh_Query_Config getInstance() {
		if (mJSMX_Czbh_Query_Config == null)
			mJSMX_Czbh_Query_Config = new JSMX_Czbh_Query_Config();
		return mJSMX_Czbh_Query_Config;
	}

	public InputListItemActivity.InputListItemActivityParams createConfig() {
		ArrayList<InputListItem> listItems = new ArrayList<InputListItem>();
		InputListItemActivity.InputListItemActivityParams activityParams = new InputListItemActivity.InputListItemActivityParams();
		initView(listItems);
		// 设置字母大写的key
		InputListDataUtils.setTextAndMextUppcase(listItems, CX);
		activityParams.setInputListItems(listItems);
		activityParams.setTitle("车主编号选择");
		activityParams.setInitDataListener(generateInitDataListener());
		activityParams.setOnActivityResultListener(resultListener);
		// Only the item keyed "CX" starts a search; the case literal must stay equal to the value
		// of the CX key.
		activityParams.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
			@Override
			public void OnButtonClicked(InputListItem listItem, InputListViewHolder holder, InputListAdapter adapter,
					Context activity) {
				String key = listItem.getKey();
				switch (key) {
				case "CX":
					query(adapter, activity);
					break;
				}
			}
		});
		return activityParams;
	}

	/**
	 * Static and keeps no state, so it can be made without an instance. The context must be an
	 * InputListItemActivity, because it is cast to one to find btn_save.
	 */
	public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
		return new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem listItem, InputListAdapter listAdapter,
					InputListViewHolder holder, Context context) {
				Button btnSure = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
				if (btnSure != null) {
					// Disabled and hidden so that the query button is the screen's only action.
					btnSure.setEnabled(false);
					btnSure.setVisibility(View.INVISIBLE);
				}
			}
		};
	}
	InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
				InputListAdapter listAdapter) {
			// A return with no Intent carries nothing to pass back, so it is ignored before the
			// result code is checked.
			if (data == null) {
				return;
			}
			if (resultCode == Activity.RESULT_OK) {
				// Any other request code passes through with no effect.
				switch (requestCode) {
				case CZBH_DETAIL_ODE:
					Intent intent = new Intent();
					String ownerName = data.getStringExtra("CAR_OWNER_NAME");
					String ownerNo = data.getStringExtra("CAR_OWNER_NO");
					intent.putExtra("CAR_OWNER_NAME", ownerName);
					intent.putExtra("CAR_OWNER_NO", ownerNo);
					// Setting RESULT_OK with the owner extras before finish lets the caller of
					// this search screen receive the selection.
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
					break;
				}
			} 
		}
	};

	private void query(InputListAdapter adapter, Context context) {
		String carOwnerNo = Tools.getStringStr0(adapter.getInputListDataByKey(CZBH).getText());
		String carOwnerPY = Tools.getStringStr0(adapter.getInputListDataByKey(CZPY).getText());
		String carOwnerName = Tools.getStringStr0(adapter.getInputListDataByKey(CZMC).getText());

		boolean isOk = true;
		// A search needs at least one of number, pinyin or name; with all three empty an alert is
		// shown and no activity is started.
		if (TextUtils.isEmpty(carOwnerNo) && TextUtils.isEmpty(carOwnerPY) && TextUtils.isEmpty(carOwnerName)) {
			Tools.showAlertDialog(context, "请输入一个查询条件！");
			isOk = false;
		}
		if (isOk) {
			// The current activity is recorded in ActivityList before the list screen opens.
			ActivityList.getInstance().activities.add((Activity) context);
			// 将根据车主编码,车主拼音,车主名称查询传递到车主编码选择页面。
			Intent targetActivity = new Intent(context, JSMX_Czbh_ListActivity.class);
			targetActivity.putExtra("CAR_OWNER_NO", carOwnerNo);
			targetActivity.putExtra("CAR_OWNER_PY", carOwnerPY);
			targetActivity.putExtra("CAR_OWNER_NAME", carOwnerName);
			((Activity) context).startActivityForResult(targetActivity, CZBH_DETAIL_ODE);
		}
	}

	private void initView(List<InputListItem> listItems) {
		// Attaches length checkers of 11, 20 and 40 to the three fields; the button item uses type
		// 13 where the fields use 1.
		InputListItem czbhItem = new InputListItem(1, CZBH, "车主编号").add(new LenthChecker(11));
		InputListItem czpyItem = new InputListItem(1, CZPY, "车主拼音").add(new LenthChecker(20));
		InputListItem czmcItem = new InputListItem(1, CZMC, "车主名称").add(new LenthChecker(40));
		InputListItem cxBtn = new InputListItem(13, CX, "查询");
		listItems.add(czbhItem);
		listItems.add(czpyItem);
		listItems.add(czmcItem);
		listItems.add(cxBtn);
	}

}
