/*
 * Feeds a ListView with one row per RoLabourDB entry of the settlement's labour-fee list. Each row
 * uses the dms_sign_commit_gsf layout for labour code, name, charged hours, hourly price, amount
 * and charge mode. The caller's list is kept as given and read on every count and row request.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 
 * 结算清单的
 * 工时费适配器
 */
public class GSFAdapter extends BaseAdapter{

	private Context mContext;
	private List<RoLabourDB> mList;

	public GSFAdapter(Context context, List<RoLabourDB> List) {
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
		// Recycled rows are reused as they are; every TextView is refilled below, so stale text
		// from an earlier position is overwritten.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dms_sign_commit_gsf, null);
		}
		
		TextView xmdm = (TextView) convertView.findViewById(R.id.xmdm);
		TextView wxxm = (TextView) convertView.findViewById(R.id.wxxm);
		TextView jsgs = (TextView) convertView.findViewById(R.id.jsgs);
		TextView gsdj = (TextView) convertView.findViewById(R.id.gsdj);
		TextView je = (TextView) convertView.findViewById(R.id.je);
		TextView sp = (TextView) convertView.findViewById(R.id.sp);
		TextView bz = (TextView) convertView.findViewById(R.id.bz);
		
		RoLabourDB rld =mList.get(position);
		
		xmdm.setText(rld.getLocalLabourCode());
		wxxm.setText(rld.getLocalLabourName());
		// Charged hours are the sum of standard and added hours, with BigDecimalUtils doing the
		// addition and formatting. For example, 1.5 standard plus 0.5 added hours shows a total of
		// 2.
		jsgs.setText(BigDecimalUtils.add2Sring(2, new String[]{rld.getStdLabourHour(),rld.getAddLabourHour()}));
		gsdj.setText(Tools.getJEStr(rld.getItem_price()));
		// The amount comes from the record itself rather than hours times price.
		je.setText(Tools.getJEStr(rld.getLabourAmount()));
		sp.setText(rld.getChargeMode());
		
		return convertView;
	}

}
