/*
 * Builds the same five read-only amount rows as QuXiaoJieSuan_SS_Config from the same accounts
 * bean, but may divide each amount by its matching discount before formatting. initView reads the
 * response from the shared QuXiaoJieSuan_Data and computes each row independently of the others.
 * It appends the rows whether or not any data was found.
 */
package com.weldetix.ui.quxiaojiesuan;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class QuXiaoJieSuan_YS_Config extends BaseConfig {

	private static final String GSF = "GSF";
	private static final String WXCL_F = "WXCL_F";
	private static final String XSCL_F = "XSCL_F";
	private static final String FJ_F = "FJ_F";
	private static final String FLGL_F = "FLGL_F";




	/**
	 * Holds this class's only instance, created on the first getInstance call and reused after.
	 */
	private static QuXiaoJieSuan_YS_Config mQuXiaoJieSuan_GD_Config;

	public static  QuXiaoJieSuan_YS_Config getInstance(){
		if(mQuXiaoJieSuan_GD_Config==null){
			mQuXiaoJieSuan_GD_Config=new QuXiaoJieSuan_YS_Config();
		}
		return mQuXiaoJieSuan_GD_Config;
	}
	

	/** 填充本activity显示数据 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
		ArrayList<InputListItem> mData = new ArrayList<InputListItem>();
		initView(mData);
		params.setInputListItems(mData);
		return params;
	}

	private void initView(List<InputListItem> mData) 
	{
		InputListItem itemGsf=new InputListItem(1, GSF, "工时费").setEditable(false);
		InputListItem itemWxclf=new InputListItem(1, WXCL_F, "维修材料费").setEditable(false);
		InputListItem itemXsclf=new InputListItem(1, XSCL_F, "销售材料费").setEditable(false);
		InputListItem itemFjf=new InputListItem(1, FJ_F, "附加费").setEditable(false);
		InputListItem itemFlgfl=new InputListItem(1, FLGL_F, "辅料管理费").setEditable(false);

		SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp=QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
		if(mSettlementNegFareQueryDetailResp!=null){
			ExtBalanceAccounts mExtBalanceAccounts=mSettlementNegFareQueryDetailResp.getTtBalanceAccounts();
			// When the response, accounts object or bean is missing, the rows are appended with no
			// text set.
			if(mExtBalanceAccounts!=null&&mExtBalanceAccounts.getBean()!=null){
				BalanceAccountsDB mBalanceAccBean=mExtBalanceAccounts.getBean();
				Double labourAmount=mBalanceAccBean.getLabourAmount();
				Double labourAmountDiscount=mBalanceAccBean.getLabourAmountDiscount();
				// The null checks come first because comparing a Double with 0 unboxes it.
				// Division happens only when amount and discount are both present and non-zero.
				// For example, amount 50 with discount 0.5 gives 100.0, while a null or zero
				// discount leaves 50 as is, and a zero amount stays 0.
				if(labourAmountDiscount!=null&&labourAmountDiscount!=0&&labourAmount!=null&&labourAmount!=0){
					labourAmount=labourAmount/labourAmountDiscount;
				}
				// A null amount is concatenated into the text "null" before getJEStr formats it.
				itemGsf.setText(Tools.getJEStr(labourAmount+""));
				Double repairPartAmount=mBalanceAccBean.getRepairPartAmount();
				Double repairPartDiscount=mBalanceAccBean.getRepairPartDiscount();
				// Same rule as for labour: the amount is divided only when it and its discount are
				// both non-null and non-zero.
				if(repairPartDiscount!=null&&repairPartDiscount!=0&&repairPartAmount!=null&&repairPartAmount!=0){
					repairPartAmount=repairPartAmount/repairPartDiscount;
				}
				itemWxclf.setText(Tools.getJEStr(repairPartAmount+""));
				Double salePartAmount=mBalanceAccBean.getSalePartAmount();
				Double salePartDiscount=mBalanceAccBean.getSalePartDiscount();
				if(salePartDiscount!=null&&salePartDiscount!=0&&salePartAmount!=null&&salePartAmount!=0){
					salePartAmount=salePartAmount/salePartDiscount;
				}
				itemXsclf.setText(Tools.getJEStr(salePartAmount+""));
				Double addItemAmount=mBalanceAccBean.getAddItemAmount();
				Double addItemDiscount=mBalanceAccBean.getAddItemDiscount();
				// Additional-charge and management-fee rows below follow the same
				// divide-only-when-both-present rule with their own discount fields.
				if(addItemDiscount!=null&&addItemDiscount!=0&&addItemAmount!=null&&addItemAmount!=0){
					addItemAmount=addItemAmount/addItemDiscount;
				}
				itemFjf.setText(Tools.getJEStr(addItemAmount+""));
				Double overItemAmount=mBalanceAccBean.getOverItemAmount();
				Double overItemDiscount=mBalanceAccBean.getOverItemDiscount();
				if(overItemDiscount!=null&&overItemDiscount!=0&&overItemAmount!=null&&overItemAmount!=0){
					overItemAmount=overItemAmount/overItemDiscount;
				}
				itemFlgfl.setText(Tools.getJEStr(overItemAmount+""));
			}
		}
		// Rows are appended in the same order and with the same keys as in
		// QuXiaoJieSuan_SS_Config.
		mData.add(itemGsf);
		mData.add(itemWxclf);
		mData.add(itemXsclf);
		mData.add(itemFjf);
		mData.add(itemFlgfl);

	}

}
