/*
 * Builds the settings for a fragment form that lists an estimate's order details. The rows cover
 * order and vehicle identifiers, owner and staff names, brand, series and model, dates and a time,
 * repair type, mileage and a remark. getInstance lazily creates the one shared instance.
 * createConfig fills a new list through initView, passes the keys of every row not created with
 * type code 1 to InputListDataUtils.setTextAndMextUppcase, then attaches three listeners. The
 * listeners are all empty and no row sets a json key, so the config only decides which rows show
 * and in what order.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiuLiGuJia_OrderInfo_Config extends BaseConfig {
	/**
	 * Row keys used by initView; each key appears on exactly one row of this form.
	 */
	private final static String GJDH = "GJDH";
	private final static String CPH = "CPH";
	private final static String VIN = "VIN";
	private final static String LXDH = "LXDH";
	private final static String DKH = "DKH";
	private final static String CZ = "CZ";
	private final static String BRAND = "BRAND";
	private final static String CX = "CX";
	private final static String MODEL = "MODEL";
	private final static String JDY = "JDY";
	private final static String SXR = "SXR";

	private final static String KD_RQ = "KD_RQ";
	private final static String JS_RQ = "JS_RQ";
	private final static String WXLX = "WXLX";
	private final static String XS_LC = "XS_LC";
	private final static String JC_RQ = "JC_RQ";
	private final static String JC_SJ = "JC_SJ";
	private final static String BZ = "BZ";

	/**
	 * Created lazily by getInstance and held in a static field, so its listener objects are the
	 * same in every config it builds.
	 */
	private static XiuLiGuJia_OrderInfo_Config mXiuLiGuJia_OrderInfo_Config;

	public static XiuLiGuJia_OrderInfo_Config getInstance() {
		if (mXiuLiGuJia_OrderInfo_Config == null) {
			mXiuLiGuJia_OrderInfo_Config = new XiuLiGuJia_OrderInfo_Config();
		}
		return mXiuLiGuJia_OrderInfo_Config;
	}

	/**
	 * An empty init-data callback; nothing on this form reacts when it fires.
	 */
	InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {

		}

	};

	/**
	 * Empty as well, so editing any row triggers nothing from this config.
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
			// The switch has no cases, so no button row has an action on this form.
			switch (item.getKey()) {
			}

		}
	};

	public XiuLiGuJia_OrderInfo_Config() {

	}

	/**
	 * Returns fragment parameters with no title; each call builds a new list of eighteen rows.
	 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
		ArrayList<InputListItem> items = new ArrayList<InputListItem>();
		initView(items);
		// These eight keys are every row that initView builds with type code 5, 7 or 8, for
		// example BRAND (5), KD_RQ (7) and JC_SJ (8); a new row of one of these kinds that should
		// be handled the same way needs its key listed here too.
		InputListDataUtils.setTextAndMextUppcase(items, BRAND, CX,MODEL,KD_RQ,JS_RQ,WXLX,JC_RQ,JC_SJ);
		params.setInputListItems(items);
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setInitDataListener(initDataListener);
		params.setOnInputListItemChangedListener(itemChangedListener);
		return params;
	}

	private void initView(List<InputListItem> items) {
		// The add calls below follow the variable numbering from item1 to item18, so the list
		// order is the same as the order of creation.
		InputListItem item1 = new InputListItem(1, GJDH, "估价单号");
		InputListItem item2 = new InputListItem(1, CPH, "车牌号");
		InputListItem item3 = new InputListItem(1, VIN, "VIN");
		InputListItem item4 = new InputListItem(1, LXDH, "类型代号");
		InputListItem item5 = new InputListItem(1, DKH, "大客户");
		InputListItem item6 = new InputListItem(1, CZ, "车主");
		InputListItem item7 = new InputListItem(5, BRAND, "品牌");
		InputListItem item8 = new InputListItem(5, CX, "车系");
		InputListItem item9 = new InputListItem(5, MODEL, "车型");
		InputListItem item10 = new InputListItem(1, SXR, "送修人");
		InputListItem item11 = new InputListItem(1, JDY, "接待员");
		InputListItem item12 = new InputListItem(7, KD_RQ, "开单日期");
		InputListItem item13 = new InputListItem(7, JS_RQ, "结算日期");
		InputListItem item14 = new InputListItem(5, WXLX, "维修类型");
		InputListItem item15 = new InputListItem(1, XS_LC, "行驶里程");
		InputListItem item16 = new InputListItem(7, JC_RQ, "接车日期");
		InputListItem item17 = new InputListItem(8, JC_SJ, "接车时间");
		InputListItem item18 = new InputListItem(1, BZ, "备注");
		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item4);
		items.add(item5);
		items.add(item6);
		items.add(item7);
		items.add(item8);
		items.add(item9);
		items.add(item10);
		items.add(item11);
		items.add(item12);
		items.add(item13);
		items.add(item14);
		items.add(item15);
		items.add(item16);
		items.add(item17);
		items.add(item18);

	}

}
