/*
 * Fills a ListView with coupon rows, one DiscountListDB per row, using the dms_discount_item
 * layout. getView reuses a recycled row when one is passed in and looks up its nine TextViews. It
 * writes each value through a Tools helper: text through getStringStr, the sequence number and
 * type through getStringStr0, and the amount through getJEStr.
 */
package com.weldetix.ui.reception;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 优惠券查询适配器
 */
public class DisCountAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The caller's list is kept by reference, so it must be non-null. getCount and getView read it
	 * live, so changes to it show once notifyDataSetChanged is called.
	 */
	private List<DiscountListDB> mList;

	/**
	 * 构造函数
	 * 
	 * @param mContext
	 * @param list
	 */
	public DisCountAdapter(Context mContext, List<DiscountListDB> list) {
		this.mContext = mContext;
		this.mList = list;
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
		// Row ids are just positions, so an id does not follow its item if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.dms_discount_item,
					null);
			// The background is applied only when a row is first inflated; recycled rows already
			// carry it.
			convertView.setBackgroundResource(R.drawable.login_edit_normal);
		}
		DiscountListDB bean = mList.get(position);

		TextView text_discount_xh = (TextView) convertView
				.findViewById(R.id.text_discount_xh);// 序号
		TextView text_discount_xz = (TextView) convertView
				.findViewById(R.id.text_discount_xz);// 选择
		TextView text_discount_qh = (TextView) convertView
				.findViewById(R.id.text_discount_qh);// 券号
		TextView text_discount_qsrq = (TextView) convertView
				.findViewById(R.id.text_discount_qsrq);// 起始日期
		TextView text_discount_jsrq = (TextView) convertView
				.findViewById(R.id.text_discount_jsrq);// 结束日期
		TextView text_discount_je = (TextView) convertView
				.findViewById(R.id.text_discount_je);// 金额
		TextView text_discount_hddm = (TextView) convertView
				.findViewById(R.id.text_discount_hddm);// 活动代码
		TextView text_discount_lx = (TextView) convertView
				.findViewById(R.id.text_discount_lx);// 类型
		TextView text_discount_sylx = (TextView) convertView
				.findViewById(R.id.text_discount_sylx);// 使用类型

		// Numbering is 1-based: position 0 shows "1" and position 4 shows "5".
		text_discount_xh.setText(Tools.getStringStr0("" + (position + 1)));
		// The selection and usage-type columns are always filled from an empty string, never from
		// the bean.
		text_discount_xz.setText(Tools.getStringStr(""));
		text_discount_qh.setText(Tools.getStringStr(bean.getDiscountNo()));
		text_discount_qsrq.setText(Tools.getStringStr(bean.getDateFrom()));
		text_discount_jsrq.setText(Tools.getStringStr(bean.getDateTo()));
		text_discount_je.setText(Tools.getJEStr(bean.getAmount()));
		text_discount_hddm.setText(Tools.getStringStr(bean.getCmpaignNo()));
		text_discount_lx.setText(Tools.getStringStr0(bean.getType()));
		text_discount_sylx.setText(Tools.getStringStr(""));
		return convertView;
	}

}
