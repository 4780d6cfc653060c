/*
 * Sets up an activity form with rows for warehouse, part code, pinyin, name, category, bin
 * location and model, plus a query row. A click on the query row opens
 * XiuLiGuJia_PJFL_ListActivity. getInstance lazily creates one shared instance. createConfig
 * builds a new row list with initView, passes the CK, MODEL and QUERY keys to
 * InputListDataUtils.setTextAndMextUppcase and attaches the listeners. The init-data listener
 * hides the activity's save button, and the query handler opens the list without reading any
 * entered value.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_PJFL_ListActivity;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 配件分类查询Config页面 <br/>
 */
public class XiuLiGuJia_Pjfl__Query_Config extends BaseConfig {
	private final static String QUERY = "QUERY";
	private final static String CK = "CK";
	private final static String PJDM = "PJDM";
	private final static String PY = "PY";
	private final static String NAME = "NAME";
	private final static String KIND = "KIND";
	private final static String KW = "KW";
	private final static String MODEL = "MODEL";

	/**
	 * Shared instance, null until the first getInstance call and reused after that.
	 */
	private static XiuLiGuJia_Pjfl__Query_Config mXiuLiGuJia_Pjfl__Query_Config;

	public static XiuLiGuJia_Pjfl__Query_Config getInstance() {
		if (mXiuLiGuJia_Pjfl__Query_Config == null) {
			mXiuLiGuJia_Pjfl__Query_Config = new XiuLiGuJia_Pjfl__Query_Config();
		}
		return mXiuLiGuJia_Pjfl__Query_Config;
	}

	InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			// The cast means this listener works only when hosted by an InputListItemActivity; any
			// other context throws ClassCastException.
			InputListItemActivity activity     =     (InputListItemActivity) context;
			Button button=(Button) activity.findViewById(R.id.btn_save);
			// The null check covers layouts without btn_save; INVISIBLE hides the button but keeps
			// its space in the layout.
			if(button!=null)
			{
			button.setVisibility(View.INVISIBLE);}

		}

	};
	
	
	/**
	 * Empty, so editing a row triggers nothing from this config.
	 */
	InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {

		}

	};

	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

		@Override
		public void OnButtonClicked(InputListItem item,
				InputListViewHolder holder, InputListAdapter adapter,
				Context context) {
			switch (item.getKey()) {
			// QUERY is the only key handled, so clicks on any other row do nothing.
			case QUERY:
				 Tools.show("QUERY");
				 // The Intent carries no extras and nothing is read from the adapter, so the list
				 // activity starts without the values typed into this form.
				 context.startActivity(new Intent(context,
				 		XiuLiGuJia_PJFL_ListActivity.class));
				break;
			}
			
		}
	};

	public XiuLiGuJia_Pjfl__Query_Config() {

	}

	/**
	 * Each call returns new params around a new item list, while the listener objects are fields
	 * of the shared instance and so are the same in every result.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig() {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> items = new ArrayList<InputListItem>();
		initView(items);
		// Only these three keys are passed on; the other five rows stay as initView created them.
		InputListDataUtils.setTextAndMextUppcase(items, CK, MODEL,QUERY);
		params.setInputListItems(items);
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setInitDataListener(initDataListener);
		params.setOnInputListItemChangedListener(itemChangedListener);
		params.setTitle("导入工单");
		return params;
	}

	private void initView(List<InputListItem> items) {
		InputListItem item1 = new InputListItem(1, CK, "仓库");
		InputListItem item2 = new InputListItem(1, PJDM, "配件代码");
		InputListItem item3 = new InputListItem(1, PY, "拼音");
		InputListItem item4 = new InputListItem(1, NAME, "名称");
		InputListItem item5 = new InputListItem(1, KIND, "类别");
		InputListItem item6 = new InputListItem(1, KW, "库位");
		InputListItem item7 = new InputListItem(1, MODEL, "车型");
		// The last row added, keyed QUERY, which is the key the button listener acts on; unlike
		// the query row in XiuLiGuJia_GJD_Config, it is created with type code 1.
		InputListItem item8 = new InputListItem(1, QUERY, "查询");
		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item4);
		items.add(item5);
		items.add(item6);
		items.add(item7);
		items.add(item8);

	}

}
