/*
 * Builds five read-only rows from the settlement accounts bean: labour, repair material, sales
 * material, additional charges and auxiliary-material management. initView reads the bean from the
 * response stored in QuXiaoJieSuan_Data and formats each amount with Tools.getJEStr as stored.
 * QuXiaoJieSuan_YS_Config, by contrast, divides each of the same amounts by its discount.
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

public class QuXiaoJieSuan_SS_Config extends BaseConfig {

	private static final String GSF = "GSF";
	private static final String WXCL_F = "WXCL_F";
	private static final String XSCL_F = "XSCL_F";
	private static final String FJ_F = "FJ_F";
	private static final String FLGL_F = "FLGL_F";




	/**
	 * Holds this class's single instance despite the field name, created on the first getInstance
	 * call.
	 */
	private static QuXiaoJieSuan_SS_Config mQuXiaoJieSuan_GD_Config;

	public static  QuXiaoJieSuan_SS_Config getInstance(){
		if(mQuXiaoJieSuan_GD_Config==null){
			mQuXiaoJieSuan_GD_Config=new QuXiaoJieSuan_SS_Config();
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
			// A null response, accounts object or bean leaves all five rows without text, but they
			// are still appended below.
			if(mExtBalanceAccounts!=null&&mExtBalanceAccounts.getBean()!=null){
				BalanceAccountsDB mBalanceAccBean=mExtBalanceAccounts.getBean();
				// Each Double is concatenated with "", so a null amount reaches getJEStr as the
				// text "null". No discount is applied to any amount here.
				itemGsf.setText(Tools.getJEStr(mBalanceAccBean.getLabourAmount()+""));
				itemWxclf.setText(Tools.getJEStr(mBalanceAccBean.getRepairPartAmount()+""));
				itemXsclf.setText(Tools.getJEStr(mBalanceAccBean.getSalePartAmount()+""));
				itemFjf.setText(Tools.getJEStr(mBalanceAccBean.getAddItemAmount()+""));
				itemFlgfl.setText(Tools.getJEStr(mBalanceAccBean.getOverItemAmount()+""));
			}
		}


		// Rows use the same order and keys as in QuXiaoJieSuan_YS_Config.
		mData.add(itemGsf);
		mData.add(itemWxclf);
		mData.add(itemXsclf);
		mData.add(itemFjf);
		mData.add(itemFlgfl);

	}

}
