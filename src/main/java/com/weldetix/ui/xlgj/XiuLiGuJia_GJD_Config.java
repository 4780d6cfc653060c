/*
 * Builds the settings for a query form and opens a result list when its query button is clicked.
 * The form's rows are work order number, plate number, key-account work order number, a status row
 * and a query button. createConfig calls initView to fill a new item list, then attaches the three
 * listener fields. Those listeners belong to the one lazily created instance, so every config it
 * returns shares them. On query, the form values are serialized into a map and stored in the
 * shared XiuLIGuJia_Data instance before XiuLiGuJia_GJD_ListActivity is started.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_GJD_ListActivity;
import com.weldetix.ui.xlgj.data.XiuLIGuJia_Data;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiuLiGuJia_GJD_Config extends BaseConfig {
	private final static String GDH = "GDH";
	private final static String CPH = "CPH";
	private final static String DKH_GDH = "DKH_GDH";
	private final static String ZT = "ZT";
	private final static String QUERY = "QUERY";
	/**
	 * Holds the single instance handed out by getInstance; it stays null until the first call.
	 */
	private static XiuLiGuJia_GJD_Config mXiuLiGuJia_GD_Config;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static XiuLiGuJia_GJD_Config getInstance() {
		if (mXiuLiGuJia_GD_Config == null) {
			mXiuLiGuJia_GD_Config = new XiuLiGuJia_GJD_Config();
		}
		return mXiuLiGuJia_GD_Config;
	}

	InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			// The cast requires the hosting context to be an InputListItemActivity; any other
			// context throws ClassCastException here.
			InputListItemActivity activity=(InputListItemActivity) context;
			Button button=(Button) activity.findViewById(R.id.btn_save);
			// findViewById returns null when the layout has no btn_save, so the button is hidden
			// only when it exists; INVISIBLE keeps the space it takes in the layout.
			if(button!=null)
			{
				button.setVisibility(View.INVISIBLE);
			}
		}

	};
	
	InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			switch (item.getKey()) {
			case "btn_save":
				break;
			}
		}

	};

	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

		@Override
		public void OnButtonClicked(InputListItem item,
				InputListViewHolder holder, InputListAdapter adapter,
				Context context) {
			switch (item.getKey()) {
			case QUERY:
				// ESTIMATE_NO and RONO are seeded with empty strings so both keys are present even
				// if serialization writes nothing for them; a value that serializeDataToMap puts
				// under either key replaces the seed, because HashMap.put overwrites.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ESTIMATE_NO", "");
				map.put("RONO", "");
				try {
					InputListDataUtils.serializeDataToMap(map, adapter);
					// Whatever status serialization produced is dropped and replaced by an empty
					// string, so the status chosen on the form never reaches the stored
					// parameters.
					map.remove("STATUS");
					map.put("STATUS", "");
					// The map is handed over through the XiuLIGuJia_Data singleton, not through
					// the Intent, so it has to be stored before startActivity runs.
					XiuLIGuJia_Data.getInstance().setParams(map);
					Intent intent = new Intent(context,
							XiuLiGuJia_GJD_ListActivity.class);
					context.startActivity(intent);
				} catch (EditorCheckException e) {
					e.printStackTrace();
				}
				break;
			}
			
		}
	};

	public XiuLiGuJia_GJD_Config() {

	}

	public InputListItemActivity.InputListItemActivityParams createConfig() {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> items = new ArrayList<InputListItem>();
		// initView must run first, because the helper call below is given the filled list together
		// with the ZT and QUERY keys; each call builds a new list, so returned configs do not
		// share rows.
		initView(items);
		InputListDataUtils.setTextAndMextUppcase(items, ZT, QUERY);
		params.setInputListItems(items);
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setInitDataListener(initDataListener);
		params.setOnInputListItemChangedListener(itemChangedListener);
		params.setTitle("估价单选择");
		return params;
	}

	private void initView(List<InputListItem> items) {
		InputListItem item1 = new InputListItem(1, GDH, "工单号");
		InputListItem item2 = new InputListItem(1, CPH, "车牌号");
		InputListItem item3 = new InputListItem(1, DKH_GDH, "大客户工单号");
		InputListItem item5 = new InputListItem(3, ZT, "状态");
		InputListItem item6 = new InputListItem(13, QUERY, "查询");
		// These json keys match the map keys that the query handler seeds or overrides (RONO,
		// ESTIMATE_NO, STATUS); the QUERY row gets no json key.
		item1.setJsonKey("RONO");
		item2.setJsonKey("LICENSE");
		item3.setJsonKey("ESTIMATE_NO");
		item5.setJsonKey("STATUS");
		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item5);
		items.add(item6);
	}

}
