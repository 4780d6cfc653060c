/*
 * Shows the sale parts of the current repair business as a numbered list, read from the shared
 * WxywDataObserver singleton each time the view is built. The static WxywDataObserver.isCommit
 * flag picks the source: when set, BalanceSalePartDB beans come from getCommitData, otherwise
 * RoSalePartsDB beans come from getZxData. Both kinds go into one Object list, and the adapter's
 * convert checks each item's type to fill the row columns. Data is read only in onCreateView, so
 * later changes to the singleton appear only when the view is created again.
 */
package com.weldetix.ui.wxyw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class Info_Xscl_Fragment3 extends Fragment {

	/**
	 * Holds BalanceSalePartDB or RoSalePartsDB beans, never both at once, because initView clears
	 * it and then fills it from only one branch; it is typed Object so that one adapter serves
	 * both kinds.
	 */
	private List<Object> mData = new ArrayList<>();

	private XListAdapter<Object> mAdapter;

	private ListView listView;
	public Info_Xscl_Fragment3() {
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container,
				false);

		// 初始化控件
		initView(view);

		return view;
	}

	private void initView(View view) {

		// mData is a field that outlives the view, and onCreateView runs again when the view is
		// recreated; without this clear, the parts would be listed twice.
		mData.clear();

		listView = (ListView) view.findViewById(R.id.listView);

		// The flag is read when the view is built, so the flag and its matching response must be
		// set before then; a null response or an empty part list leaves the list empty.
		if(WxywDataObserver.isCommit){
			SettlementNegFareQueryDetailResp resp = WxywDataObserver.getInstance().getCommitData();
			if (resp != null && resp.getTtBalanceSalePart() != null && resp.getTtBalanceSalePart().size()>0){


				List<ExtBalanceSalePart> ttBalanceSalePart = resp .getTtBalanceSalePart();
				if(ttBalanceSalePart!=null  && ttBalanceSalePart.size()>0){
					for (ExtBalanceSalePart roSaleParts : ttBalanceSalePart) {
						// Only the wrapped bean is kept, not the Ext wrapper, because convert's
						// instanceof checks test for the bean types.
						BalanceSalePartDB roSalePartsDB = roSaleParts.getBean();
						mData.add(roSalePartsDB);
					}
				}
			}
		}else{
			ReceptionSheetQueryDetailNoLockResp resp = WxywDataObserver.getInstance().getZxData();
			if (resp != null && resp.getTtRoSaleParts() != null && resp.getTtRoSaleParts().size()>0){


				List<ExtRoSaleParts> ttRoSaleParts = resp .getTtRoSaleParts();
				if(ttRoSaleParts!=null  && ttRoSaleParts.size()>0){
					for (ExtRoSaleParts roSaleParts : ttRoSaleParts) {
						RoSalePartsDB roSalePartsDB = roSaleParts.getBean();
						mData.add(roSalePartsDB);
					}
				}
			}
		}


		mAdapter = new XListAdapter<Object>(getActivity(), mData,
				R.layout.wxyw_info_xscl_item) {
			@Override
			public void convert(XLViewHolder holder, final Object item, int position) {

				// Row numbers are 1-based: position 0 shows "1" and position 4 shows "5".
				holder.setText(R.id.tv_xh, "" + (position+1));

				// The two checks are separate ifs, so an item of neither type gets only its row
				// number filled in.
				if(item instanceof BalanceSalePartDB){
					BalanceSalePartDB balancesSaleParts = (BalanceSalePartDB)item;
					holder.setText(R.id.tv_ck, Tools.getStringStr(balancesSaleParts.getStorageCode()));
					holder.setText(R.id.tv_pjdm, Tools.getStringStr(balancesSaleParts.getPartNo()));
					holder.setText(R.id.tv_pjmc, Tools.getStringStr(balancesSaleParts.getPartName()));
					holder.setText(R.id.tv_dw, Tools.getStringStr(balancesSaleParts.getUnit()));
					holder.setText(R.id.tv_sl, Tools.getStringStr(balancesSaleParts.getPartQuantity()));
					holder.setText(R.id.tv_dj, Tools.getStringStr(balancesSaleParts.getPartSalePrice()));
					holder.setText(R.id.tv_je, Tools.getStringStr(balancesSaleParts.getPartSaleAmount()));
				}

				if(item instanceof RoSalePartsDB){
					RoSalePartsDB roSalePartsDB = (RoSalePartsDB)item;
					holder.setText(R.id.tv_ck, Tools.getStringStr(roSalePartsDB.getStorageCode()));
					holder.setText(R.id.tv_pjdm, Tools.getStringStr(roSalePartsDB.getPartNo()));
					holder.setText(R.id.tv_pjmc, Tools.getStringStr(roSalePartsDB.getPartName()));
					holder.setText(R.id.tv_dw, Tools.getStringStr(roSalePartsDB.getUnit()));
					// In this branch each getter result is concatenated with "" and so becomes a
					// String before Tools.getStringStr receives it.
					holder.setText(R.id.tv_sl, Tools.getStringStr(roSalePartsDB.getPartQuantity() + ""));
					holder.setText(R.id.tv_dj, Tools.getStringStr(roSalePartsDB.getPartSalePrice() + ""));
					holder.setText(R.id.tv_je, Tools.getStringStr(roSalePartsDB.getPartSaleAmount() + ""));
				}
			}
		};

		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
}
