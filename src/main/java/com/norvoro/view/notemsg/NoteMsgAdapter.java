/*
 * Shows FollowCtmListData rows in the notemsg_adapter layout: three text cells on the first line
 * and two on the second, held in a FollowCtmViewHolder cached as the view's tag. Rows are appended
 * by addItem, which spreads up to six strings over the cells and stores a key, and are later found
 * by position or by key through getKey, getKeyBoolean and getPosByKey. Padding, text sizes, text
 * colour and the selected position live in fields and are applied again on every getView call. In
 * the size, colour and selection fields, -1 means the value is unset.
 */
package com.norvoro.view.notemsg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.view.query.adapter.FollowCtmListData;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 留资列表显示适配器
 */
public class NoteMsgAdapter extends BaseAdapter {
	/**
	 * 列表数据集
	 */
	ArrayList<FollowCtmListData> list_data = new ArrayList<FollowCtmListData>();
	/**
	 * 默认图片BITMAP
	 */
	Bitmap default_image = null;
	/**
	 * A value of -1 keeps the size set by the layout; setTextSize never stores -1, so once a size
	 * is set it cannot be returned to unset.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	/**
	 * -1 means unset; because opaque white (0xFFFFFFFF) equals -1 as an int, that colour is
	 * treated as unset by setTextColor and getView.
	 */
	private int text_color = -1;
	private Vector<Integer> background_res = null;
	private int background_color = -1;
	private String background_filepath = "";
	private float height_of_text = 1.0f;
	/**
	 * 项目最大高度限制
	 */
	private int max_height = -1;
	/**
	 * 项目内容顶部内边距
	 */
	private int padding_top = 0;
	/**
	 * 项目内容底部内边距
	 */
	private int padding_bottom = 0;
	/**
	 * 图片点击响应
	 */
	private View.OnClickListener image_clickListener = null;
	private int font_style;
	private int line_spacing;

	/**
	 * Empties the rows without calling notifyDataSetChanged, so the caller must refresh the list.
	 */
	public void clear() {
		this.list_data.clear();
	}

	/**
	 * 设置图片点击监听器
	 * 
	 * @param image_clickListener
	 */
	public void setOnImageClickListener(View.OnClickListener image_clickListener) {
		this.image_clickListener = image_clickListener;
	}

	public int getPadding_top() {
		return padding_top;
	}

	public void setPadding_top(int padding_top) {
		this.padding_top = padding_top;
	}

	public int getPadding_bottom() {
		return padding_bottom;
	}

	/**
	 * The selected row skips its own bgcolor in getView; -1 selects no row.
	 */
	public void setSelected_position(int selected_position) {
		this.selected_position = selected_position;
	}

	public void setPadding_bottom(int padding_bottom) {
		this.padding_bottom = padding_bottom;
	}

	/**
	 * 列表项视图格式
	 */
	private int ID_RES_VIEW = R.layout.notemsg_adapter;
	/**
	 * 第一行第一列标题
	 */
	private int ID_RES_TV_1_1 = R.id.followCtmAdapter_text_r_first_c_first;
	/**
	 * 第一行第二列标题
	 */
	private int ID_RES_TV_1_2 = R.id.followCtmAdapter_text_r_first_c_second;
	/**
	 * 第一行第三列标题
	 */
	private int ID_RES_TV_1_3 = R.id.followCtmAdapter_text_r_first_c_third;
	/**
	 * 第二行第一列标题
	 */
	private int ID_RES_TV_2_1 = R.id.followCtmAdapter_text_r_second_c_first;
	/**
	 * 第二行第二列标题
	 */
	private int ID_RES_TV_2_2 = R.id.followCtmAdapter_text_r_second_c_second;
	/**
	 * String keys used for boolean rows: getPosByKey(boolean) searches for them, and getKeyBoolean
	 * compares against FALSE.
	 */
	public static final String TRUE = "1";
	public static final String FALSE = "0";
	private int selected_position = -1;
	private LayoutInflater mInflater;
	Context context;

	public NoteMsgAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public int getMax_height() {
		return max_height;
	}

	public void setMax_height(int max_height) {
		this.max_height = max_height;
	}

	public float getHeight_of_text() {
		return height_of_text;
	}

	public void setHeight_of_text(float height_of_text) {
		this.height_of_text = height_of_text;
	}

	public void setDefaultImage(Bitmap default_image) {
		this.default_image = default_image;
	}

	public int getLine_spacing() {
		return line_spacing;
	}

	public void setLine_spacing(int line_spacing) {
		this.line_spacing = line_spacing;
	}

	public int getFont_style() {
		return font_style;
	}

	public void setFont_style(int font_style) {
		this.font_style = font_style;
	}

	public Vector<Integer> getBackground_res() {
		return background_res;
	}

	public void setBackground_res(Vector<Integer> background_res) {
		this.background_res = background_res;
	}

	/**
	 * Cycles through the resources by position: with 3 resources, position 4 uses index 4 % 3 = 1.
	 * The vector must be set and non-empty, since a size of 0 makes % throw ArithmeticException.
	 */
	public int getBackground_res(int pos) {
		return background_res.get(pos % background_res.size());
	}

	public int getBackground_color() {
		return background_color;
	}

	public void setBackground_color(int background_color) {
		this.background_color = background_color;
	}

	public String getBackground_filepath() {
		return background_filepath;
	}

	public void setBackground_filepath(String background_filepath) {
		this.background_filepath = background_filepath;
	}

	/**
	 * 改变列表文字大小
	 * 
	 * @param text_text_size
	 */
	public void setTextSize(int title_text_size, int text_text_size) {
		// A -1 argument leaves that size unchanged, so setTextSize(-1, 14) changes only the four
		// non-title cells.
		if (title_text_size != -1)
			this.title_text_size = title_text_size;
		if (text_text_size != -1)
			this.text_text_size = text_text_size;
	}

	/**
	 * 改变列表文字颜色
	 * 
	 * @param text_color
	 */
	public void setTextColor(int text_color) {
		if (text_color != -1)
			this.text_color = text_color;
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public FollowCtmListData getItem(int position) {
		return list_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the row's Bundle and redraws immediately; the position must be within range.
	 */
	public void setExtras(int position, Bundle data) {
		list_data.get(position).extras = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FollowCtmViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(ID_RES_VIEW, null);
			holder = new FollowCtmViewHolder();
			holder.text11 = (TextView) convertView.findViewById(ID_RES_TV_1_1);
			holder.text12 = (TextView) convertView.findViewById(ID_RES_TV_1_2);
			holder.text13 = (TextView) convertView.findViewById(ID_RES_TV_1_3);
			holder.text21 = (TextView) convertView.findViewById(ID_RES_TV_2_1);
			holder.text22 = (TextView) convertView.findViewById(ID_RES_TV_2_2);
			// The layout's root view must be a LinearLayout, since it is cast to one and used for
			// padding and background.
			holder.layout = (LinearLayout) convertView;
			convertView.setTag(holder);
		} else {
			holder = (FollowCtmViewHolder) convertView.getTag();
		}
		// Top and bottom padding come from the adapter's fields on every bind, while left and
		// right keep the layout's own values.
		holder.layout.setPadding(holder.layout.getPaddingLeft(), padding_top, holder.layout.getPaddingRight(),
				padding_bottom);

		// The title size applies only to text11; the text size covers the other four cells.
		if (this.title_text_size != -1)
			holder.text11.setTextSize(this.title_text_size);
		if (this.text_text_size != -1) {
			holder.text12.setTextSize(this.text_text_size);
			holder.text13.setTextSize(this.text_text_size);
			holder.text21.setTextSize(this.text_text_size);
			holder.text22.setTextSize(this.text_text_size);
		}
		if (this.text_color != -1) {
			holder.text11.setTextColor(this.text_color);
			holder.text12.setTextColor(this.text_color);
			holder.text13.setTextColor(this.text_color);
			holder.text21.setTextColor(this.text_color);
			holder.text22.setTextColor(this.text_color);
		}
		// The selected row and rows whose bgcolor is -1 skip setBackgroundColor, so a recycled
		// view keeps the background it last had.
		int rowBackground = -1;
		// 非选中项取背景色
		if (position != this.selected_position) {
			rowBackground = list_data.get(position).bgcolor;
		}
		if (rowBackground != -1)
			holder.layout.setBackgroundColor(rowBackground);

		FollowCtmListData data = list_data.get(position);
		holder.text11.setText(data.tv11);
		holder.text12.setText(data.tv12);
		holder.text13.setText(data.tv13);
		holder.text21.setText(data.tv21);
		holder.text22.setText(data.tv22);
		return convertView;
	}

	/**
	 * 添加一项内容
	 * 
	 * @param key
	 * @param items
	 */
	public FollowCtmListData addItem(Object key, String... items) {
		FollowCtmListData data = new FollowCtmListData();
		data.key = key;
		// At most six strings are used: indexes 0 to 2 fill the first line, 3 and 4 the second,
		// and 5 goes to tv23, which getView does not bind. Fewer strings leave the remaining cells
		// unset.
		for (int i = 0; i < items.length && i < 6; i++) {
			switch (i) {
			case 0:
				data.tv11 = items[i];
				break;
			case 1:
				data.tv12 = items[i];
				break;
			case 2:
				data.tv13 = items[i];
				break;
			case 3:
				data.tv21 = items[i];
				break;
			case 4:
				data.tv22 = items[i];
				break;
			case 5:
				data.tv23 = items[i];
				break;
			}
		}
		list_data.add(data);
		return data;
	}

	/**
	 * 获取项目关键信息
	 * 
	 * @param position
	 * @return
	 */
	public Object getKey(int position) {
		return list_data.get(position).key;
	}

	/**
	 * 将关键字转换为布尔型
	 * 
	 * @param position
	 * @return
	 */
	public boolean getKeyBoolean(int position) {
		// Any key other than FALSE ("0") counts as true, including keys that are not "1"; the key
		// must be non-null because equals is called on it.
		return !list_data.get(position).key.equals(FALSE);
	}

	/**
	 * 获取扩展信息
	 * 
	 * @param position
	 * @return
	 */
	public Bundle getExtras(int position) {
		return list_data.get(position).extras;
	}

	/**
	 * A linear scan returns the first row whose key equals the argument, so with duplicate keys
	 * the earliest row wins; -1 means no match.
	 */
	public int getPosByKey(String key) {
		for (int i = 0; i < list_data.size(); i++) {
			if (list_data.get(i).key.equals(key)) {
				return i;
			}
		}
		return -1;
	}

	public int getPosByKey(boolean key) {
		// Maps the flag to TRUE or FALSE, so getPosByKey(true) finds the first row keyed "1".
		String value = key ? TRUE : FALSE;
		for (int i = 0; i < list_data.size(); i++) {
			if (list_data.get(i).key.equals(value)) {
				return i;
			}
		}
		return -1;
	}

}
