/*
 * Backs an Android list whose rows each show six text cells, laid out as two rows of three and
 * filled from one FollowCtmListData record. Callers add records with addItem and set text size,
 * text color and vertical padding through setters. The list then reads counts and views through
 * getCount and getView. getView reuses inflated rows through a FollowCtmViewHolder kept in the
 * view's tag, and it reapplies the shared styling on every call. Each record also carries an
 * arbitrary key, which can be read by position or searched by value, and a Bundle of extras.
 */
package com.norvoro.view.query.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.Vector;

public class FollowCtmListAdapter extends BaseAdapter {
	/**
	 * These are the key values used by the boolean overloads: getPosByKey(true) searches for "1",
	 * and getKeyBoolean treats only "0" as false.
	 */
	final public static String TRUE = "1";
	final public static String FALSE = "0";

	ArrayList<FollowCtmListData> list_data = new ArrayList<FollowCtmListData>();
	Bitmap default_image = null;
	/**
	 * A value of -1 means the setting is not set, and getView then leaves the inflated row's own
	 * text size or color as it is.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	private Vector<Integer> background_res = null;
	private int background_color = -1;
	private String background_filepath = "";
	private float height_of_text = 1.0f;
	private int max_height = -1;
	private int padding_top = 0;
	private int padding_bottom = 0;
	private int line_spacing;
	private int font_style;
	private android.view.View.OnClickListener image_clickListener = null;
	private LayoutInflater mInflater;
	/**
	 * These are the layout and the six cell ids. The layout's root must be a LinearLayout, because
	 * getView casts the inflated view to one.
	 */
	private int ID_RES_VIEW = R.layout.follow_ctm_adapter;
	private int ID_RES_TV_1_1 = R.id.followCtmAdapter_text_r_first_c_first;
	private int ID_RES_TV_1_2 = R.id.followCtmAdapter_text_r_first_c_second;
	private int ID_RES_TV_1_3 = R.id.followCtmAdapter_text_r_first_c_third;
	private int ID_RES_TV_2_1 = R.id.followCtmAdapter_text_r_second_c_first;
	private int ID_RES_TV_2_2 = R.id.followCtmAdapter_text_r_second_c_second;
	private int ID_RES_TV_2_3 = R.id.followCtmAdapter_text_r_second_c_third;
	Context context;

	/**
	 * Empties the records without calling notifyDataSetChanged, so the caller must notify the list
	 * afterwards.
	 */
	public void clear()
	{
		list_data.clear();
	}
	
	public FollowCtmListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setOnImageClickListener(View.OnClickListener listener) {
		image_clickListener = listener;
	}

	public int getPadding_top() {
		return padding_top;
	}

	public void setPadding_top(int padding_top) {
		this.padding_top = padding_top;
	}

	/**
	 * A value of -1 means no row is selected.
	 */
	private int selected_position = -1;

	public void setSelected_position(int pos) {
		selected_position = pos;
	}

	public int getPadding_bottom() {
		return padding_bottom;
	}

	public void setPadding_bottom(int padding_bottom) {
		this.padding_bottom = padding_bottom;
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

	public void setDefaultImage(Bitmap image) {
		default_image = image;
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
	 * Cycles through the resource list by index: with three resources, index 5 gives the one at 5
	 * % 3 = 2. An empty or null list throws.
	 */
	public int getBackground_res(int index) {
		return background_res.get(index % background_res.size());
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
	 * Passing -1 keeps the current value of that size. The title size goes only to the top-left
	 * cell, and the other size goes to the remaining five cells.
	 */
	public void setTextSize(int title, int text) {
		if (title != -1)
			title_text_size = title;
		if (text != -1)
			text_text_size = text;
	}

	/**
	 * Because -1 is the unset marker, opaque white (0xFFFFFFFF, which is -1 as an int) can't be
	 * chosen here.
	 */
	public void setTextColor(int text_c) {
		if (text_c != -1)
			text_color = text_c;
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
	 * Replaces the record's extras and refreshes the list. An out-of-range position throws.
	 */
	public void setExtras(int position, Bundle extras) {
		list_data.get(position).extras = extras;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowCtmViewHolder holder;
		// A new row is inflated without a parent, and its cells are looked up only once. Recycled
		// rows get them back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(ID_RES_VIEW, null);
			holder = new FollowCtmViewHolder();
			holder.text11 = (TextView) convertView.findViewById(ID_RES_TV_1_1);
			holder.text12 = (TextView) convertView.findViewById(ID_RES_TV_1_2);
			holder.text13 = (TextView) convertView.findViewById(ID_RES_TV_1_3);
			holder.text21 = (TextView) convertView.findViewById(ID_RES_TV_2_1);
			holder.text22 = (TextView) convertView.findViewById(ID_RES_TV_2_2);
			holder.text23 = (TextView) convertView.findViewById(ID_RES_TV_2_3);
			holder.layout = (LinearLayout) convertView;
			convertView.setTag(holder);
		} else {
			holder = (FollowCtmViewHolder) convertView.getTag();
		}

		// Padding, size and color are set on every call because a recycled row keeps whatever the
		// previous position gave it. Only the left and right padding come from the layout.
		holder.layout.setPadding(holder.layout.getPaddingLeft(), padding_top,
				holder.layout.getPaddingRight(), padding_bottom);

		if (title_text_size != -1) {
			holder.text11.setTextSize(title_text_size);
		}
		if (text_text_size != -1) {
			holder.text12.setTextSize(text_text_size);
			holder.text13.setTextSize(text_text_size);
			holder.text21.setTextSize(text_text_size);
			holder.text22.setTextSize(text_text_size);
			holder.text23.setTextSize(text_text_size);
		}

		if (text_color != -1) {
			holder.text11.setTextColor(text_color);
			holder.text12.setTextColor(text_color);
			holder.text13.setTextColor(text_color);
			holder.text21.setTextColor(text_color);
			holder.text22.setTextColor(text_color);
			holder.text23.setTextColor(text_color);
		}

		if (position == selected_position) {
		} else {
			int bgc = list_data.get(position).bgcolor;
		}

		// The cell texts are always set, so a null field clears any text left over from the
		// recycled row.
		FollowCtmListData data = list_data.get(position);
		holder.text11.setText(data.tv11);
		holder.text12.setText(data.tv12);
		holder.text13.setText(data.tv13);
		holder.text21.setText(data.tv21);
		holder.text22.setText(data.tv22);
		holder.text23.setText(data.tv23);

		return convertView;
	}

	/**
	 * Maps the strings to cells in reading order, first row then second. Strings past the sixth
	 * are dropped, and missing ones leave their cells null. For example, addItem(k, "a", "b", "c",
	 * "d") fills tv11 through tv21 and leaves tv22 and tv23 null. The list is not notified.
	 */
	public FollowCtmListData addItem(Object key, String... str) {
		FollowCtmListData fad = new FollowCtmListData();
		fad.key = key;
		for (int i = 0; i < str.length && i < 6; i++) {
			switch (i) {
			case 0:
				fad.tv11 = str[i];
				break;
			case 1:
				fad.tv12 = str[i];
				break;
			case 2:
				fad.tv13 = str[i];
				break;
			case 3:
				fad.tv21 = str[i];
				break;
			case 4:
				fad.tv22 = str[i];
				break;
			case 5:
				fad.tv23 = str[i];
				break;
			}
		}
		list_data.add(fad);
		return fad;
	}

	public Object getKey(int pos) {
		return list_data.get(pos).key;
	}

	/**
	 * Any key other than the string "0" counts as true, and a null key throws.
	 */
	public boolean getKeyBoolean(int pos) {
		return !list_data.get(pos).key.equals(FALSE);
	}

	public Bundle getExtras(int pos) {
		return list_data.get(pos).extras;
	}

	/**
	 * Returns the first position whose key equals the given string, or -1 if none does. A null key
	 * in any record checked before a match throws.
	 */
	public int getPosByKey(String key) {
		for (int i = 0; i < list_data.size(); i++) {
			if (list_data.get(i).key.equals(key))
				return i;
		}
		return -1;
	}

	/**
	 * Turns the boolean into the "1" or "0" key and searches the same way.
	 */
	public int getPosByKey(boolean key) {
		String key_s = FALSE;
		if (key)
			key_s = TRUE;
		for (int i = 0; i < list_data.size(); i++) {
			if (list_data.get(i).key.equals(key_s))
				return i;
		}
		return -1;
	}
}
