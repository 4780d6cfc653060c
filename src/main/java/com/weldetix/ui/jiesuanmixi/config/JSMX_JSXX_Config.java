/*
 * Builds the read-only settlement information panel of the settlement detail view from the
 * balance-accounts record in the shared JSMX_Data response. createConfig calls initView to create
 * and fill the items, then marks every item non-editable and non-clearable and wraps them in
 * fragment parameters. Coded fields such as invoice type, payment type, settlement mode, discount
 * mode and settlement handler are translated through code-to-name maps from JSMX_Data when a map
 * is present. The data must be loaded into JSMX_Data before createConfig runs, because the items
 * read it only when they are created.
 */
package com.weldetix.ui.jiesuanmixi.config;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JSMX_JSXX_Config extends BaseConfig {

	/**
	 * Shared instance, created lazily by getInstance.
	 */
	private static JSMX_JSXX_Config mJSMX_JSXX_Config;
	// 结算单号 JS_DH
	private static String JS_DH = "JS_DH";
	// 结算时间 JS_SJ
	private static String JS_SJ = "JS_SJ";
	// 合同号 HTH
	private static String HTH = "HTH";
	// 合同证书 HTZS
	private static String HTZS = "HTZS";
	// 原结算单 YJSD
	private static String YJSD = "YJSD";
	// 发票编号 FPBH
	private static String FPBH = "FPBH";
	// 发票类型 FPLX
	private static String FPLX = "FPLX";
	// 付款方式 FKFS
	private static String FKFS = "FKFS";
	// 结算模式 JS_MS
	private static String JS_MS = "JS_MS";
	// 优惠模式 YH_MS
	private static String YH_MS = "YH_MS";
	// 工时费 GS_F
	private static String GS_F = "GS_F";
	// 维修材料费 WXCL_F
	private static String WXCL_F = "WXCL_F";
	// 销售材料费 XSCL_F
	private static String XSCL_F = "XSCL_F";
	// 附加费 FJ_F
	private static String FJ_F = "FJ_F";
	// 辅料管理费 FLGL_F
	private static String FLGL_F = "FLGL_F";
	// 不含税金额 BHS_JE
	private static String BHS_JE = "BHS_JE";
	// 税额 S_E
	private static String S_E = "S_E";
	// 结算金额 JS_JE
	private static String JS_JE = "JS_JE";
	// 应收金额 YS_JE
	private static String YS_JE = "YS_JE";
	// 结算员 JSY
	private static String JSY = "JSY";
	// 收款金额 SK_JE
	private static String SK_JE = "SK_JE";
	// 减免金额 JM_JE
	private static String JM_JE = "JM_JE";
	// 材料费进销差价率 CLFJXCJL
	private static String CLFJXCJL = "CLFJXCJL";
	// 保险公司 BXGS
	private static String BXGS = "BXGS";

	/**
	 * The first call creates the instance and later calls return it; createConfig still rebuilds
	 * the items on every call.
	 */
	public static JSMX_JSXX_Config getInstance() {
		if (mJSMX_JSXX_Config == null)
			mJSMX_JSXX_Config = new JSMX_JSXX_Config();
		return mJSMX_JSXX_Config;
	}

	/**
	 * A new list on each call means the panel reflects the data JSMX_Data holds at that moment;
	 * the loop then makes every row display-only.
	 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams activityParams = new InputListItemFragment.InputListItemActivityParams();
		List<InputListItem> listItems = new ArrayList<InputListItem>();
		initView(listItems);
		for (InputListItem inputListItem : listItems) {
			inputListItem.setCanClear(false);
			inputListItem.setEditable(false);
		}
		activityParams.setInputListItems(listItems);
		return activityParams;
	}

	/**
	 * All items are created first and appended in a fixed order at the end, so the panel shows the
	 * same rows whether or not the balance record exists; without the record no item gets text.
	 */
	private void initView(List<InputListItem> listItems) {
		InputListItem itemJsDh = new InputListItem(1, JS_DH, "结算单号");
		InputListItem itemJsSj = new InputListItem(1, JS_SJ, "结算时间");
		InputListItem itemHth = new InputListItem(1, HTH, "合同号");
		InputListItem itemHtzs = new InputListItem(1, HTZS, "合同证书");
		InputListItem itemYjsd = new InputListItem(1, YJSD, "原结算单");
		InputListItem itemFpbh = new InputListItem(1, FPBH, "发票编号");
		InputListItem itemFplx = new InputListItem(1, FPLX, "发票类型");
		InputListItem itemFkfs = new InputListItem(1, FKFS, "付款方式");
		InputListItem itemJsms = new InputListItem(1, JS_MS, "结算模式");
		InputListItem itemYhms = new InputListItem(1, YH_MS, "优惠模式");
		InputListItem itemGsf = new InputListItem(1, GS_F, "工时费");
		InputListItem itemClf1 = new InputListItem(1, WXCL_F, "维修材料费");
		InputListItem itemClf2 = new InputListItem(1, XSCL_F, "销售材料费");
		InputListItem itemFjf = new InputListItem(1, FJ_F, "附加费");
		InputListItem itemBlgl = new InputListItem(1, FLGL_F, "辅料管理费");
		InputListItem itemBxje = new InputListItem(1, BHS_JE, "不含税金额");
		InputListItem itemSe = new InputListItem(1, S_E, "税额");
		InputListItem itemJsje = new InputListItem(1, JS_JE, "结算金额");
		InputListItem itemYsje = new InputListItem(1, YS_JE, "应收金额");
		InputListItem itemJsy = new InputListItem(1, JSY, "结算员");
		InputListItem itemSkje = new InputListItem(1, SK_JE, "收款金额");
		InputListItem itemJmje = new InputListItem(1, JM_JE, "减免金额");
		InputListItem itemClfjxcjl = new InputListItem(1, CLFJXCJL, "材料费进销差价率");
		InputListItem itemBxgs = new InputListItem(1, BXGS, "保险公司");

		JSMX_Data jsmx_Data = JSMX_Data.getInstance();
		// jdysALL is the same map the vehicle panel uses for service advisors; here it names the
		// settlement handler.
		HashMap<String, String> jdysALL = jsmx_Data.getJdysALL();
		HashMap<String, String> fkfssALL = jsmx_Data.getFkfss();
		HashMap<String, String> fplxsALL = jsmx_Data.getFplxs();
		HashMap<String, String> jsmssALL = jsmx_Data.getJsmss();
		HashMap<String, String> yhmssALL = jsmx_Data.getYhmss();
		BalanceAccountsDB dbBlanceAccounts = null;
		SettlementNegFareQueryDetailResp settlementResp = jsmx_Data.getmData();
		// Every field below depends on this one record; a missing response, wrapper or bean skips
		// the whole block.
		if (settlementResp != null && settlementResp.getTtBalanceAccounts() != null
				&& settlementResp.getTtBalanceAccounts().getBean() != null) {
			dbBlanceAccounts = settlementResp.getTtBalanceAccounts().getBean();
			itemJsDh.setText(dbBlanceAccounts.getBalanceNo());
			itemJsSj.setText(dbBlanceAccounts.getBalanceTime() + "");
			itemHth.setText(dbBlanceAccounts.getContractNo());
			itemHtzs.setText(dbBlanceAccounts.getContractCard());
			itemYjsd.setText(dbBlanceAccounts.getLastBalanceNo());
			itemFpbh.setText(dbBlanceAccounts.getInvoiceNo());
			// With no map the raw code is shown. With a map the code is looked up: a code the map
			// holds shows its name, and an unknown code makes get return null, which is passed to
			// setText as it is.
			itemFplx.setText(fplxsALL == null ? dbBlanceAccounts.getInvoiceType()
					: fplxsALL.get(Tools.getStringStr0(dbBlanceAccounts.getInvoiceType())));
			itemFkfs.setText(fkfssALL == null ? dbBlanceAccounts.getPaymentType()
					: fkfssALL.get(Tools.getStringStr0(dbBlanceAccounts.getPaymentType())));
			itemJsms.setText(jsmssALL == null ? dbBlanceAccounts.getBalanceModeCode()
					: jsmssALL.get(Tools.getStringStr0(dbBlanceAccounts.getBalanceModeCode())));
			itemYhms.setText(yhmssALL == null ? dbBlanceAccounts.getDiscountMode()
					: yhmssALL.get(Tools.getStringStr0(dbBlanceAccounts.getDiscountMode())));
			// Amounts are turned into text with + "", which shows the value's default string form
			// with no formatting.
			itemGsf.setText(dbBlanceAccounts.getLabourAmount() + "");
			itemClf1.setText(dbBlanceAccounts.getRepairPartAmount() + "");
			itemClf2.setText(dbBlanceAccounts.getSalePartAmount() + "");
			itemFjf.setText(dbBlanceAccounts.getAddItemAmount() + "");
			itemBlgl.setText(dbBlanceAccounts.getOverItemAmount() + "");

			itemBxje.setText(dbBlanceAccounts.getNetAmount() + "");

			itemSe.setText(dbBlanceAccounts.getTax() + "");

			// The settlement amount row reads getZeroBalanced, while the receivable amount row
			// reads getTotalAmount.
			itemJsje.setText(dbBlanceAccounts.getZeroBalanced() + "");

			itemYsje.setText(dbBlanceAccounts.getTotalAmount() + "");

			// The handler follows the same rule: the raw code when the map is null, the looked-up
			// name otherwise.
			itemJsy.setText(jdysALL == null ? dbBlanceAccounts.getBalanceHandler()
					: jdysALL.get(Tools.getStringStr0(dbBlanceAccounts.getBalanceHandler())));

			itemSkje.setText(dbBlanceAccounts.getReceiveAmount() + "");

			itemJmje.setText(dbBlanceAccounts.getDerateAmount() + "");

			// The rate is fixed text, not read from the record, and the insurer is always set to
			// an empty string; both are set only when the record exists.
			itemClfjxcjl.setText("30.00%");

			itemBxgs.setText("");
		}

		// This add order sets the row order on screen.
		listItems.add(itemJsDh);
		listItems.add(itemJsSj);
		listItems.add(itemHth);
		listItems.add(itemHtzs);
		listItems.add(itemYjsd);
		listItems.add(itemFpbh);
		listItems.add(itemFplx);
		listItems.add(itemFkfs);
		listItems.add(itemJsms);
		listItems.add(itemYhms);
		listItems.add(itemGsf);
		listItems.add(itemClf1);
		listItems.add(itemClf2);
		listItems.add(itemFjf);
		listItems.add(itemBlgl);
		listItems.add(itemBxje);
		listItems.add(itemSe);
		listItems.add(itemJsje);
		listItems.add(itemYsje);
		listItems.add(itemJsy);
		listItems.add(itemSkje);
		listItems.add(itemJmje);
		listItems.add(itemClfjxcjl);
		listItems.add(itemBxgs);
	}

}
