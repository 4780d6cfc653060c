/*
 * Lists the parts sold on a settlement, reading from the WxlsDataObserver singleton the same way
 * as the repair item list. When isCommit is set, the rows are BalanceSalePartDB beans from the
 * committed settlement detail; otherwise they are RoSalePartsDB beans from the reception query.
 * Each row shows its number, storage code, part number and name, unit, quantity, unit price and
 * amount. The beans are added as they are, with no defaults filled in.
 */
package com.weldetix.ui.reception.wxls;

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
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Class: 结算 -- 销售材料
 * 
 */
public class Wxls_Xscl_Fragment3 extends Fragment {

	private XListAdapter<Object> mAdapter;
	private List<Object> mData = new ArrayList<Object>();
	private ListView listView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container, false);
		initView(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initView(View view) {
		// mData outlives the view, so it is cleared to keep a recreated view from duplicating
		// rows.
		mData.clear();
		listView = (ListView) view.findViewById(R.id.listView);
		// The flag is read only when the view is built, so later changes show only after the view
		// is recreated.
		if(WxlsDataObserver.getInstance().isCommit) {
			SettlementNegFareQueryDetailResp resp = WxlsDataObserver.getInstance().getCommitData();
			if(resp != null && resp.getTtBalanceSalePart() != null && resp.getTtBalanceSalePart().size() > 0) {
				List<ExtBalanceSalePart> ttBalanceLabour = resp.getTtBalanceSalePart() ; 
				if (ttBalanceLabour != null && ttBalanceLabour.size() > 0) {
					for (ExtBalanceSalePart item : ttBalanceLabour) {
						BalanceSalePartDB bean = item.getBean();
						mData.add(bean);
					}
				}
			}
		} else {
			ReceptionSheetQueryAssignResp resp = WxlsDataObserver.getInstance().getZxData();
			if (resp != null && resp.getTtRoSaleParts() != null && resp.getTtRoSaleParts().size() > 0) {
				List<ExtRoSaleParts> ttRoSaleParts = resp.getTtRoSaleParts();
				if(ttRoSaleParts != null && ttRoSaleParts.size()>0) {
					for(ExtRoSaleParts item : ttRoSaleParts ){
						RoSalePartsDB bean = item.getBean();
						mData.add(bean);
					}
				}
			}
		}
		
		// This item layout is specific to parts, while the list layout is the one shared with the
		// repair item screen.
		mAdapter = new XListAdapter<Object>(getActivity(), mData,
				R.layout.wxyw_info_xscl_item) {

			@Override
			public void convert(XLViewHolder viewHolder, final Object item2, final int position) {

				// The zero-based position is shown plus one, so numbering starts at 1.
				viewHolder.setText(R.id.tv_xh, "" + (position + 1));

				// The two type checks are independent, so a row of any other type shows only its
				// number.
				if (item2 instanceof BalanceSalePartDB) {
					final BalanceSalePartDB item = (BalanceSalePartDB) item2;
					
					viewHolder.setText(R.id.tv_ck, Tools.getStringStr((item.getStorageCode())));
					viewHolder.setText(R.id.tv_pjdm, Tools.getStringStr((item.getPartNo())));
					viewHolder.setText(R.id.tv_pjmc, Tools.getStringStr((item.getPartName())));
					viewHolder.setText(R.id.tv_dw, Tools.getStringStr((item.getUnit())));
					viewHolder.setText(R.id.tv_sl, Tools.getStringStr(item.getPartQuantity()));
					viewHolder.setText(R.id.tv_dj, Tools.getStringStr(item.getPartSalePrice()));
					viewHolder.setText(R.id.tv_je, Tools.getStringStr(item.getPartSaleAmount()));
				}
				
				if (item2 instanceof RoSalePartsDB) {
					final RoSalePartsDB item = (RoSalePartsDB) item2;
					
					viewHolder.setText(R.id.tv_ck, Tools.getStringStr(item.getStorageCode()));
					viewHolder.setText(R.id.tv_pjdm, Tools.getStringStr(item.getPartNo()));
					viewHolder.setText(R.id.tv_pjmc, Tools.getStringStr(item.getPartName()));
					viewHolder.setText(R.id.tv_dw, Tools.getStringStr(item.getUnit()));
					// These numbers are joined to "" before getStringStr, so a null value reaches
					// it as the text "null". In the committed branch above, the values are passed
					// directly.
					viewHolder.setText(R.id.tv_sl, Tools.getStringStr(""+item.getPartQuantity()));
					viewHolder.setText(R.id.tv_dj, Tools.getStringStr(""+item.getPartSalePrice()));
					viewHolder.setText(R.id.tv_je, Tools.getStringStr(""+item.getPartSaleAmount()));
				}
			}
		};
		// The adapter is set after mData is filled, and notifyDataSetChanged asks the list to
		// redraw with every row.
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
}
