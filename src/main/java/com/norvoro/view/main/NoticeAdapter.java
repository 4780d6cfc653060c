/*
 * Binds a list of NoticeVO notices to rows of the notice_item layout, showing each notice's title,
 * content and a creation date formatted by DateFormatPattern.formatyyyyMMdd. The list is replaced
 * as a whole through setTtNoticePOs, and getView reads rows through getItem. Rows are recycled
 * through a ViewHolder stored as the view's tag, so the three TextViews are looked up only when a
 * row is first inflated.
 */
package com.norvoro.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvoro.model.data.NoticeVO;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表适配器
 * 
 * @Title: NoticeAdapter.java
 * @Package com.norvoro.view.main
 */
public class NoticeAdapter extends BaseAdapter {
	private List<NoticeVO> ttNoticePOs = new ArrayList<NoticeVO>();
	private LayoutInflater inflater;

	public NoticeAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		try {
			return ttNoticePOs.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only if size() threw, in which case the list is reported as empty.
		return 0;
	}

	@Override
	public NoticeVO getItem(int position) {
		try {
			return ttNoticePOs.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An out-of-range position makes ArrayList.get throw, and the catch turns that into a null
		// result instead of an exception.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled convertView already carries its ViewHolder in its tag, so inflating and
		// findViewById run only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.notice_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.notice_item_title);
			holder.content = (TextView) convertView.findViewById(R.id.notice_item_content);
			holder.time = (TextView) convertView.findViewById(R.id.notice_item_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NoticeVO noticeVO = getItem(position);
		holder.title.setText(noticeVO.getTitle());
		try {
			holder.time.setText(DateFormatPattern.formatyyyyMMdd(noticeVO.getCreate_time()));
		} catch (Exception e) {
			holder.time.setText("");
			e.printStackTrace();
		}
		holder.content.setText(noticeVO.getContent());
		return convertView;
	}

	private class ViewHolder {
		public TextView title;
		public TextView time;
		public TextView content;
	}

	public List<NoticeVO> getTtNoticePOs() {
		return ttNoticePOs;
	}

	public void setTtNoticePOs(List<NoticeVO> result) {
		// Null becomes a new empty list, so getCount and getItem never see null; this setter does
		// not call notifyDataSetChanged, so callers must do so.
		this.ttNoticePOs = result==null?new ArrayList<NoticeVO>():result;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

}
