/*
 * Builds the read-only work-order header rows for a negative-settlement detail view. createConfig
 * makes a fresh list and hands it to initView. initView creates thirteen non-editable items and
 * fills their text from the first balanced record of the response held by the shared
 * QuXiaoJieSuan_Data singleton. It then appends the items in display order, and createConfig
 * applies the uppercase helper and wraps the list in fragment params. The response must already be
 * stored in QuXiaoJieSuan_Data when createConfig runs; otherwise every item is appended with no
 * text set.
 */
package com.weldetix.ui.quxiaojiesuan;

import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class QuXiaoJieSuan_GD_Config extends BaseConfig {

	private static final String GDH = "GDH";
	private static final String CPH = "CPH";
	private static final String Y_JSD = "Y_JSD";
	private static final String CZ = "CZ";
	private static final String SXR = "SXR";
	private static final String JDY = "JDY";
	private static final String KDRQ = "KDRQ";
	private static final String WXLX = "WXLX";
	private static final String BRAND = "BRAND";
	private static final String CX = "CX";
	private static final String MODEL = "MODEL";
	private static final String LXDH = "LXDH";
	private static final String XSLC = "XSLC";



	/**
	 * Single shared instance, created on the first getInstance call and returned on every later
	 * call. It keeps no per-screen state, because each createConfig call builds a new list.
	 */
	private static QuXiaoJieSuan_GD_Config mQuXiaoJieSuan_GD_Config;

	public static  QuXiaoJieSuan_GD_Config getInstance(){
		if(mQuXiaoJieSuan_GD_Config==null){
			mQuXiaoJieSuan_GD_Config=new QuXiaoJieSuan_GD_Config();
		}
		return mQuXiaoJieSuan_GD_Config;
	}
	

	/** 填充本activity显示数据 */
	public InputListItemFragment.InputListItemActivityParams createConfig() {
		InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
		ArrayList<InputListItem> mData = new ArrayList<InputListItem>();
		initView(mData);
		// Runs after initView, so the items it walks already hold their text.
		InputListDataUtils.setTextAndMextUppcase(mData,CX);//输入数据强制大写
		params.setInputListItems(mData);
		return params;
	}

	/**
	 * All items are created before the response is checked, so all thirteen are appended even when
	 * there is no data; only their text depends on the response.
	 */
	private void initView(List<InputListItem> mData) 
	{
		InputListItem itemGdh=new InputListItem(1, GDH, "工单号").setEditable(false);
		InputListItem itemCph=new InputListItem(1, CPH, "车牌号").setEditable(false);
		InputListItem itemYsjs=new InputListItem(1, Y_JSD, "原结算单").setEditable(false);
		InputListItem itemCz=new InputListItem(1, CZ, "车主").setEditable(false);
		InputListItem itemSxr=new InputListItem(1, SXR, "送修人").setEditable(false);
		InputListItem itemJdy=new InputListItem(1, JDY, "接待员").setEditable(false);
		InputListItem itemKdrq=new InputListItem(1, KDRQ, "开单日期").setEditable(false);
		InputListItem itemWxlx=new InputListItem(1, WXLX, "维修类型").setEditable(false);
		InputListItem itemBRAND=new InputListItem(1, BRAND, "品牌").setEditable(false);
		InputListItem itemCX=new InputListItem(1, CX, "车系").setEditable(false);
		InputListItem itemMODEL=new InputListItem(1, MODEL, "车型").setEditable(false);
		InputListItem itemLXDM=new InputListItem(1, LXDH, "类型代号").setEditable(false);
		InputListItem itemXSLC=new InputListItem(1, XSLC, "行驶里程").setEditable(false);

		SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp=QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
		if(mSettlementNegFareQueryDetailResp!=null){
			List<ExtRoBalanced> mExtRoBalanced=mSettlementNegFareQueryDetailResp.getTtRoBalanced();
			// Each link in the chain is checked because only the first record's bean is read. A
			// null response, an empty list, a null first entry or a null bean leaves every item
			// blank.
			if(mExtRoBalanced!=null&&!mExtRoBalanced.isEmpty()&&mExtRoBalanced.get(0)!=null&&mExtRoBalanced.get(0).getBean()!=null){
				RoBalancedDB mRoBalancedBean=mExtRoBalanced.get(0).getBean();
				itemGdh.setText(Tools.getStringStr0(mRoBalancedBean.getRoNo()));
				itemCph.setText(Tools.getStringStr0(mRoBalancedBean.getLicense()));
				itemYsjs.setText(Tools.getStringStr0(mRoBalancedBean.getBalanceNo()));
				itemCz.setText(Tools.getStringStr0(mRoBalancedBean.getOwnerName()));
				itemSxr.setText(Tools.getStringStr0(mRoBalancedBean.getDeliverer()));
				itemJdy.setText(Tools.getStringStr0(mRoBalancedBean.getServiceAdvisorName()));
				// Concatenating with "" turns a null start time into the text "null" before it
				// reaches the helper; a non-null value becomes its toString form.
				String kdrq=Tools.getStringStr0(mRoBalancedBean.getStartTime()+"");
				// Text longer than 19 characters keeps only its first 19, so a 23-character value
				// loses its last 4. Shorter or empty text is set unchanged.
				if(!TextUtils.isEmpty(kdrq)&&kdrq.length()>19){
					itemKdrq.setText(kdrq.substring(0,19));

				}else {
					itemKdrq.setText(kdrq);
				}
				// The repair type code is normalised with the helper and then looked up in the
				// shared map from QuXiaoJieSuan_Data. A code with no map entry yields null, which
				// is passed through the helper before display.
				itemWxlx.setText(Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getWxlx_map().get(Tools.getStringStr0(mRoBalancedBean.getRepairType()))));
				itemBRAND.setText(Tools.getStringStr0(mRoBalancedBean.getBrand()));
				itemCX.setText(Tools.getStringStr0(mRoBalancedBean.getSeries()));
				itemMODEL.setText(Tools.getStringStr0(mRoBalancedBean.getModel()));
				itemLXDM.setText(Tools.getStringStr0(mRoBalancedBean.getModelLocal()));
				// Mileage goes through getNOStr rather than getStringStr0, after the same string
				// concatenation, so a null mileage arrives as "null".
				itemXSLC.setText(Tools.getNOStr(mRoBalancedBean.getInMileage()+""));

			}
		}


		// The append order here is the on-screen row order.
		mData.add(itemGdh);
		mData.add(itemCph);
		mData.add(itemYsjs);
		mData.add(itemCz);
		mData.add(itemSxr);
		mData.add(itemJdy);
		mData.add(itemKdrq);
		mData.add(itemWxlx);
		mData.add(itemBRAND);
		mData.add(itemCX);
		mData.add(itemMODEL);
		mData.add(itemLXDM);
		mData.add(itemXSLC);

	}

}
