/*
 * Shows CustomerPartDB sale parts in the dms_sign_commit_clqd row layout, one row per list entry.
 * The rows match those of the repair-parts adapter, but quantity and price are converted to
 * Strings before formatting.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.customer.po.CustomerPartDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class RoSalePartsAdapter extends BaseAdapter {

	private Context mContext;
	private List<CustomerPartDB> mList;

	public RoSalePartsAdapter(Context context, List<CustomerPartDB> List) {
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
		// Views are inflated only when no recycled row is supplied; setting every field below
		// keeps a reused row from showing the previous part.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dms_sign_commit_clqd, null);
		}
		CustomerPartDB model = mList.get(position);
		
		TextView pjdm = (TextView) convertView.findViewById(R.id.pjdm);
		TextView pjxm = (TextView) convertView.findViewById(R.id.pjxm);
		TextView dw = (TextView) convertView.findViewById(R.id.dw);
		TextView sl = (TextView) convertView.findViewById(R.id.sl);
		TextView dwy = (TextView) convertView.findViewById(R.id.dwy);
		TextView jey = (TextView) convertView.findViewById(R.id.jey);
		TextView pjlx = (TextView) convertView.findViewById(R.id.pjlx);
		TextView spbz = (TextView) convertView.findViewById(R.id.spbz);
		
		pjdm.setText(model.getPartNo());
		pjxm.setText(model.getPartName());
		dw.setText(model.getUnit());
		// Prefixing "" turns quantity and price into Strings for Tools.getJEStr, so a null
		// reference would be passed on as the text "null".
		sl.setText(Tools.getJEStr(""+model.getPartQuantity()));
		dwy.setText(Tools.getJEStr(""+model.getPartSalePrice()));
		// The line amount is quantity times unit price, computed here. For example, quantity 3 at
		// 10 gives 30 before BigDecimalUtils formats it.
		jey.setText(BigDecimalUtils.multiply2String(2, ""+model.getPartQuantity(), ""+model.getPartSalePrice()));
		// Only storage code "0001" is labelled 原厂件.
		if(!TextUtils.isEmpty(model.getStorageCode()) && TextUtils.equals("0001", model.getStorageCode()))
			pjlx.setText("原厂件");
		else
			pjlx.setText("非原厂件");
		
		spbz.setText(model.getChargeMode());
		
		return convertView;
	}

}
