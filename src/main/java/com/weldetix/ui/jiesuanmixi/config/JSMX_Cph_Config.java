/*
 * Builds the read-only vehicle and work-order panel of the settlement detail view. createConfig
 * asks initView to fill a new list of labelled items, then locks every item against editing and
 * clearing and wraps the list in fragment parameters. initView reads the settlement response and
 * the code-to-name maps held by the shared JSMX_Data instance, so that data must be loaded there
 * before createConfig is called. Vehicle and order fields come from the first balanced
 * repair-order record, and the classify code comes from the balance-accounts record; each part is
 * filled only when its record is present.
 */
package com.weldetix.ui.jiesuanmixi.config;

import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JSMX_Cph_Config extends BaseConfig {

	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static JSMX_Cph_Config mJSMX_Cph_Config;

	// 车牌号 CPH
	private static String CPH = "CPH";
	// vin VIN
	private static String VIN = "VIN";
	// 发动机号 FDJH
	private static String FDJH = "FDJH";
	// 品牌 BRAND
	private static String BRAND = "BRAND";
	// 车型 MODEL
	private static String MODEL = "MODEL";
	// 工单号 GDH
	private static String GDH = "GDH";
	// 工单类型 GDLX
	private static String GDLX = "GDLX";
	// 维修类型 WXLX
	private static String WXLX = "WXLX";
	// 业务接待 YWJD
	private static String YWJD = "YWJD";
	// 开单时间 KDSJ
	private static String KDSJ = "KDSJ";
	// 进厂里程 JCLC
	private static String JCLC = "JCLC";
	// 出厂里程 CCLC
	private static String CCLC = "CCLC";
	// 送修人 SXR
	private static String SXR = "SXR";
	// 送修人电话 SXR_DH
	private static String SXR_DH = "SXR_DH";
	// 送修人手机 SXR_SJ
	private static String SXR_SJ = "SXR_SJ";
	// 工时单价 GSDJ
	private static String GSDJ = "GSDJ";
	// 车主名称 CZMC
	private static String CZMC = "CZMC";
	// 保修开始日期 BXKS_RQ
	private static String BXKS_RQ = "BXKS_RQ";
	// 备注 BZ
	private static String BZ = "BZ";
	// 分类代号 FLDH
	private static String FLDH = "FLDH";
	/**
	 * Every call after the first returns the same object, but createConfig still rebuilds the
	 * items from the current data each time it runs.
	 */
	public static JSMX_Cph_Config getInstance() {
		if (mJSMX_Cph_Config == null)
			mJSMX_Cph_Config = new JSMX_Cph_Config();
		return mJSMX_Cph_Config;
	}

	/**
	 * Each call creates new items, so a later call picks up any data stored in JSMX_Data since the
	 * earlier one.
	 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams activityParams = new InputListItemFragment.InputListItemActivityParams();
		List<InputListItem> listItems = new ArrayList<InputListItem>();
		initView(listItems);
		// Runs after initView so that every item, filled or not, is locked the same way and the
		// whole panel is display-only.
		for (InputListItem inputListItem : listItems) {
			inputListItem.setCanClear(false);
			inputListItem.setEditable(false);
		}
		activityParams.setInputListItems(listItems);
		return activityParams;
	}

	/**
	 * Creates all twenty items first and fills those it can from the data. It appends them in a
	 * fixed order at the end, so the panel keeps the same rows and order even when no settlement
	 * data is loaded.
	 */
	private void initView(List<InputListItem> listItems) {

		InputListItem itemCpzh = new InputListItem(1, CPH, "车牌号");
		InputListItem itemVin = new InputListItem(1, VIN, "vin");
		InputListItem itemFdjh = new InputListItem(1, FDJH, "发动机号");
		InputListItem itemPp = new InputListItem(1, BRAND, "品牌");
		InputListItem itemCx = new InputListItem(1, MODEL, "车型");
		InputListItem itemGdh = new InputListItem(1, GDH, "工单号");
		InputListItem itemGdlx = new InputListItem(1, GDLX, "工单类型");
		InputListItem itemWxlx = new InputListItem(1, WXLX, "维修类型");
		InputListItem itemYwjd = new InputListItem(1, YWJD, "业务接待");
		InputListItem itemKdsj = new InputListItem(1, KDSJ, "开单时间");
		InputListItem itemJclc = new InputListItem(1, JCLC, "进厂里程");
		InputListItem itemCclc = new InputListItem(1, CCLC, "出厂里程");
		InputListItem itemSxr = new InputListItem(1, SXR, "送修人");
		InputListItem itemSxrdh = new InputListItem(1, SXR_DH, "送修人电话");
		InputListItem itemSxrsj = new InputListItem(1, SXR_SJ, "送修人手机");
		InputListItem itemGsdj = new InputListItem(1, GSDJ, "工时单价");
		InputListItem itemCzmc = new InputListItem(1, CZMC, "车主名称");
		InputListItem itemBxkssj = new InputListItem(1, BXKS_RQ, "保修开始日期");
		InputListItem itemBz = new InputListItem(1, BZ, "备注");
		InputListItem itemFlXh = new InputListItem(1, FLDH, "分类代号");

		// These maps turn stored codes into display names for order type, repair type and service
		// advisor; the map value is shown, not the code.
		JSMX_Data jsmx_Data = JSMX_Data.getInstance();
		HashMap<String, String> gdlxALL = jsmx_Data.getGdlxs();
		HashMap<String, String> wxlxALL = jsmx_Data.getWxlxs();
		HashMap<String, String> jdysALL = jsmx_Data.getJdysALL();

		RoBalancedDB dbRoBanaecd = null;
		SettlementNegFareQueryDetailResp settlementResp = jsmx_Data.getmData();
		// The balanced list is read only when the response and the list both exist; otherwise the
		// vehicle and order items are left with no text set.
		if (settlementResp != null && settlementResp.getTtRoBalanced() != null) {
			List<ExtRoBalanced> ttRoBalanced = settlementResp.getTtRoBalanced();
			// Only the first record is used. An empty list, a null first entry or a first entry
			// without a bean leaves every vehicle and order item unfilled.
			if (ttRoBalanced != null && !ttRoBalanced.isEmpty() && ttRoBalanced.get(0) != null
					&& ttRoBalanced.get(0).getBean() != null) {
				dbRoBanaecd = ttRoBalanced.get(0).getBean();

				itemCpzh.setText(Tools.getStringStr0(dbRoBanaecd.getLicense()));
				itemVin.setText(Tools.getStringStr0(dbRoBanaecd.getVin()));
				itemFdjh.setText(Tools.getStringStr0(dbRoBanaecd.getEngineNo()));
				itemPp.setText(Tools.getStringStr0(dbRoBanaecd.getBrand()));
				itemCx.setText(Tools.getStringStr0(dbRoBanaecd.getModel()));
				itemGdh.setText(Tools.getStringStr0(dbRoBanaecd.getRoNo()));
				// The order type is made into a string with + "" so that it can serve as the key
				// for the order-type map.
				itemGdlx.setText(Tools.getStringStr0(gdlxALL.get(Tools.getStringStr0(dbRoBanaecd.getRoType() + ""))));
				itemWxlx.setText(Tools.getStringStr0(wxlxALL.get(Tools.getStringStr0(dbRoBanaecd.getRepairType()))));
				itemYwjd.setText(Tools.getStringStr0(jdysALL.get(Tools.getStringStr0(dbRoBanaecd.getServiceAdvisor()))));
				itemKdsj.setText(Tools.getStringStr0(dbRoBanaecd.getStartTime() + ""));
				itemJclc.setText(Tools.getStringStr0(dbRoBanaecd.getInMileage() + ""));
				itemCclc.setText(Tools.getStringStr0(dbRoBanaecd.getOutMileage() + ""));
				itemSxr.setText(Tools.getStringStr0(dbRoBanaecd.getDeliverer()));
				// The phone row joins area code and number. With area code 021 and number 5550000
				// it shows 021-5550000; an empty area code shows the number alone.
				String delivererDddCode = Tools.getStringStr(dbRoBanaecd.getDelivererDddCode());
				if (TextUtils.isEmpty(delivererDddCode))
					itemSxrdh.setText(Tools.getStringStr0(dbRoBanaecd.getDelivererPhone()));
				else
					itemSxrdh.setText(delivererDddCode + "-" + Tools.getStringStr0(dbRoBanaecd.getDelivererPhone()));
				itemSxrsj.setText(Tools.getStringStr0(dbRoBanaecd.getDelivererMobile()));
				itemGsdj.setText(Tools.getStringStr0(dbRoBanaecd.getLabourPrice() + ""));
				itemCzmc.setText(Tools.getStringStr0(dbRoBanaecd.getOwnerName()));
				itemBxkssj.setText(Tools.getStringStr0(dbRoBanaecd.getWrtBeginDate() + ""));
				itemBz.setText(Tools.getStringStr0(dbRoBanaecd.getRemark()));
			}
		}
		// Checked apart from the repair-order record, so the classify code can appear even when
		// the balanced list is missing, and the other way round.
		if (settlementResp != null && settlementResp.getTtBalanceAccounts() != null
				&& settlementResp.getTtBalanceAccounts().getBean() != null) {
			BalanceAccountsDB balanceAccountsDB = settlementResp.getTtBalanceAccounts().getBean();
			itemFlXh.setText(balanceAccountsDB.getClassifyCode());
		}
		// This add order, not the order in which the items were created, sets the row order on
		// screen.
		listItems.add(itemCpzh);
		listItems.add(itemVin);
		listItems.add(itemFdjh);
		listItems.add(itemPp);
		listItems.add(itemCx);
		listItems.add(itemGdh);
		listItems.add(itemGdlx);
		listItems.add(itemWxlx);
		listItems.add(itemYwjd);
		listItems.add(itemKdsj);
		listItems.add(itemJclc);
		listItems.add(itemCclc);
		listItems.add(itemSxr);
		listItems.add(itemSxrdh);
		listItems.add(itemSxrsj);
		listItems.add(itemGsdj);
		listItems.add(itemCzmc);
		listItems.add(itemBxkssj);
		listItems.add(itemBz);
		listItems.add(itemFlXh);

	}

}
