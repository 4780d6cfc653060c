/*
 * Binds a list of BalanceLabourDB labour records to ListView rows, one row per element, inflating
 * dms_sign_item1 when no recycled view is given. getView finds ten text fields and fills each with
 * a Chinese label followed by a bean value passed through Tools.getStringStr. The first field
 * shows the row's 1-based position. The list is kept as passed in, so changes to it appear only
 * after the caller calls notifyDataSetChanged.
 */
package com.weldetix.ui.wxyw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class Info_Wxxm_Adapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing list stored by reference; getCount, getItem and getView all read it directly, so a
	 * null list makes getCount throw.
	 */
	private List<BalanceLabourDB> mList;

	public Info_Wxxm_Adapter(Context mContext, List<BalanceLabourDB> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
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
		// The id is the position itself, so ids follow the row's place in the list and change if
		// the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the ListView offers no recycled row; the lookups below still run on
		// every call because no view holder is cached.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dms_sign_item1, null);
		}
		TextView tvXh = (TextView) convertView.findViewById(R.id.xh);
		TextView tvXmdmCzdm = (TextView) convertView.findViewById(R.id.xmdm_czdm);
		TextView tvKhgzms = (TextView) convertView.findViewById(R.id.khgzms);
		TextView tvJcjgGzyy = (TextView) convertView.findViewById(R.id.jcjg_gzyy);
		TextView tvXmmcWxcs = (TextView) convertView.findViewById(R.id.xmmc_wxcs);
		TextView tvBzgs = (TextView) convertView.findViewById(R.id.bzgs);
		TextView tvFjgs = (TextView) convertView.findViewById(R.id.fjgs);
		TextView tvGsf = (TextView) convertView.findViewById(R.id.gsf);
		TextView tvJs = (TextView) convertView.findViewById(R.id.js);
		TextView tvSpbz = (TextView) convertView.findViewById(R.id.spbz);

		BalanceLabourDB bean = mList.get(position);
		// Numbering is 1-based: position 0 is shown as item 1.
		tvXh.setText("维修项目: " + (position + 1));
		tvXmdmCzdm.setText("项目代码: " + Tools.getStringStr(bean.getLocalLabourCode()));
		tvKhgzms.setText("故障描述: " + Tools.getStringStr(bean.getTroubleDesc()));
		tvJcjgGzyy.setText("故障原因: " + Tools.getStringStr(bean.getTroubleCause()));
		tvXmmcWxcs.setText("维修措施: " + Tools.getStringStr(bean.getLocalLabourName()));
		tvBzgs.setText("标准工时: " + Tools.getStringStr(bean.getStdLabourHour()));
		tvFjgs.setText("附加工时: " + Tools.getStringStr(bean.getAddLabourHour()));
		tvGsf.setText("工时费: " + Tools.getStringStr(bean.getLabourAmount()));
		tvJs.setText("技师: " + Tools.getStringStr(bean.getTechnician()));
		tvSpbz.setText("索赔标志: " + Tools.getStringStr(bean.getChargeMode()));

		return convertView;
	}
}
