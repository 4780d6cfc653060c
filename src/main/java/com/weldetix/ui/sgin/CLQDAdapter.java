/*
 * Feeds a ListView with one row per RoRepairParts entry of the settlement's parts list. Each row
 * fills the dms_sign_commit_clqd layout with part code, name, unit, quantity, unit price, amount,
 * part type and charge mode. The adapter holds the caller's list reference rather than a copy, so
 * edits to that list show once the list view is refreshed.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 
 * 结算清单的
 * 配件清单适配器
 */
public class CLQDAdapter extends BaseAdapter{

	private Context mContext;
	private List<RoRepairParts> mList;

	public CLQDAdapter(Context context, List<RoRepairParts> List) {
		this.mContext = context;
		this.mList = List;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated without a parent and reused when the ListView hands back a recycled
		// view. No holder is kept, so the TextViews are looked up again on every call.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dms_sign_commit_clqd, null);
		}
		
		RoRepairParts rrp=mList.get(position);
		
		TextView pjdm = (TextView) convertView.findViewById(R.id.pjdm);
		TextView pjxm = (TextView) convertView.findViewById(R.id.pjxm);
		TextView dw = (TextView) convertView.findViewById(R.id.dw);
		TextView sl = (TextView) convertView.findViewById(R.id.sl);
		TextView dwy = (TextView) convertView.findViewById(R.id.dwy);
		TextView jey = (TextView) convertView.findViewById(R.id.jey);
		TextView pjlx = (TextView) convertView.findViewById(R.id.pjlx);
		TextView spbz = (TextView) convertView.findViewById(R.id.spbz);
		
		pjdm.setText(rrp.getPartNo());
		pjxm.setText(rrp.getPartName());
		dw.setText(rrp.getUnit());
		sl.setText(Tools.getJEStr(rrp.getPartQuantity()));
		dwy.setText(Tools.getJEStr(rrp.getSalePrice()));
		// The amount is shown as stored on the part, not recomputed from quantity and price.
		jey.setText(Tools.getJEStr(rrp.getPartSaleAmount()));
		// Only storage code "0001" is labelled 原厂件; a null, empty or any other code falls to 非原厂件.
		if(!TextUtils.isEmpty(rrp.getStorageCode()) && TextUtils.equals("0001", rrp.getStorageCode()))
			pjlx.setText("原厂件");
		else
			pjlx.setText("非原厂件");
		
		spbz.setText(rrp.getChargeMode());
		
		return convertView;
	}

}
