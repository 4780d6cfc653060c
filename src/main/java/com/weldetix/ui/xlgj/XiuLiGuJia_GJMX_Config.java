/*
 * Builds the settings for a fragment form that shows an estimate's settlement details. The form
 * has three settlement rows, contract and invoice fields, two five-row fee groups introduced by
 * rows with an empty key, and the tax and total amounts. createConfig fills a new item list
 * through initView, passes the five keys of the type-5 rows to
 * InputListDataUtils.setTextAndMextUppcase and attaches the listeners. All three listeners are
 * empty, so this config sets out the rows and their order but adds no behavior of its own.
 * getInstance creates one shared instance lazily.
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

public class XiuLiGuJia_GJMX_Config extends BaseConfig {
	private final static String HT_H = "HT_H";
	private final static String HE_ZS = "HE_ZS";
	private final static String FP_BH = "FP_BH";
	private final static String FP_LX = "FP_LX";
	private final static String FK_FS = "FK_FS";
	/**
	 * The fee keys GS_F through FL_GL_F are each used by two rows, once in the group after 应收 and
	 * once in the group after 实收.
	 */
	private final static String GS_F = "GS_F";
	private final static String WX_CL_F = "WX_CL_F";
	private final static String XS_CL_F = "XS_CL_F";
	private final static String FJ_F = "FJ_F";
	private final static String FL_GL_F = "FL_GL_F";
	private final static String BHS_JE = "BHS_JE";
	private final static String S_E = "S_E";
	private final static String JS_JE = "JS_JE";
	private final static String QL = "QL";
	private final static String SL_JE = "SL_JE";
	private final static String JS_MS = "JS_MS";
	private final static String GS_DJ = "GS_DJ";
	private final static String YH_MS = "YH_MS";

	/**
	 * Holds the shared instance; the field has the same name as the one in
	 * XiuLiGuJia_OrderInfo_Config, but each class keeps its own static field.
	 */
	private static XiuLiGuJia_GJMX_Config mXiuLiGuJia_OrderInfo_Config;

	public static XiuLiGuJia_GJMX_Config getInstance() {
		if (mXiuLiGuJia_OrderInfo_Config == null) {
			mXiuLiGuJia_OrderInfo_Config = new XiuLiGuJia_GJMX_Config();
		}
		return mXiuLiGuJia_OrderInfo_Config;
	}

	/**
	 * An empty callback registered as the init-data listener; nothing on this form reacts when it
	 * fires.
	 */
	InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {

		}

	};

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
			// The switch has no cases, so a click on any button row is ignored here.
			switch (item.getKey()) {
			}

		}
	};

	public XiuLiGuJia_GJMX_Config() {

	}

	/**
	 * Returns fragment parameters rather than activity parameters and sets no title; each call
	 * wraps a new item list, while the listener objects are the same on every call.
	 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
		ArrayList<InputListItem> items = new ArrayList<InputListItem>();
		initView(items);
		// The five keys passed here are exactly the rows created with type code 5 in initView, so
		// any new row of that kind that should be handled the same way needs its key added to this
		// call.
		InputListDataUtils.setTextAndMextUppcase(items, JS_MS, GS_DJ,YH_MS,FP_LX,FK_FS);
		params.setInputListItems(items);
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setInitDataListener(initDataListener);
		params.setOnInputListItemChangedListener(itemChangedListener);
		return params;
	}

	private void initView(List<InputListItem> items) {
		// Rows appear in the order of the add calls at the end of this method, not in the order of
		// the variable numbers; for example item20 follows item8, and item28 comes before item26.
		InputListItem item1 = new InputListItem(5, JS_MS, "结算模式");
		InputListItem item2 = new InputListItem(5, GS_DJ, "工时单价");
		InputListItem item3 = new InputListItem(5, YH_MS, "优惠模式");
		
		InputListItem item4 = new InputListItem(1, HT_H, "合同号");
		InputListItem item5 = new InputListItem(1, HE_ZS, "合同证书");
		InputListItem item6 = new InputListItem(1, FP_BH, "发票编号");
		InputListItem item7 = new InputListItem(5, FP_LX, "发票类型");
		InputListItem item8 = new InputListItem(5, FK_FS, "付款方式");
		// Rows with an empty key, here and in item21 and item19, carry only a label (item19 not
		// even that) and sit between the row groups in the added order.
		InputListItem item20 = new InputListItem(11, "", "应收");

		InputListItem item9 = new InputListItem(1, GS_F, "工时费");
		InputListItem item10 = new InputListItem(1, WX_CL_F, "维修材料费");
		InputListItem item11 = new InputListItem(1, XS_CL_F, "销售材料费");
		InputListItem item12 = new InputListItem(1, FJ_F, "附加费");
		InputListItem item13 = new InputListItem(1, FL_GL_F, "辅料管理费");
		InputListItem item21 = new InputListItem(11, "", "实收");
		
		// This group repeats the keys and labels of the group added after item20; only its
		// position after item21 sets it apart.
		InputListItem item14 = new InputListItem(1, GS_F, "工时费");
		InputListItem item15 = new InputListItem(1, WX_CL_F, "维修材料费");
		InputListItem item16 = new InputListItem(1, XS_CL_F, "销售材料费");
		InputListItem item17 = new InputListItem(1, FJ_F, "附加费");
		InputListItem item18 = new InputListItem(1, FL_GL_F, "辅料管理费");
		InputListItem item19 = new InputListItem(11, "", "");

		InputListItem item23 = new InputListItem(1, BHS_JE, "不含税金额");
		InputListItem item24 = new InputListItem(1, S_E, "税额");
		InputListItem item25 = new InputListItem(1, JS_JE, "结算金额");
		// Added ahead of item26, so on screen it sits between the settlement amount and the
		// received amount.
		InputListItem item28 = new InputListItem(1, QL, "去零");
		InputListItem item26 = new InputListItem(1, SL_JE, "收款金额");
		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item4);
		items.add(item5);
		items.add(item6);
		items.add(item7);
		items.add(item8);
		items.add(item20);
		items.add(item9);
		items.add(item10);
		items.add(item11);
		items.add(item12);
		items.add(item13);
		items.add(item21);
		items.add(item14);
		items.add(item15);
		items.add(item16);
		items.add(item17);
		items.add(item18);
		items.add(item19);
		items.add(item23);
		items.add(item24);
		items.add(item25);
		items.add(item28);
		items.add(item26);

	}

}
