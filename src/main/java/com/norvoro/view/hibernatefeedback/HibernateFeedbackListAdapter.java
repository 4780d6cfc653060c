/*
 * Holds rows for the feedback lists, each a HibernateFeedbackListdata with an opaque key and six
 * display strings. It binds them to the hibernate_feedback_adapter row layout through a view
 * holder cached in each row's tag. addItem and clear do not notify the list; callers call
 * notifyDataSetChanged themselves, and only setExtras notifies on its own. Of the styling values,
 * getView applies only the top and bottom padding.
 */
package com.norvoro.view.hibernatefeedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.Vector;

/*
 * Hibernate List table
 */
public class HibernateFeedbackListAdapter extends BaseAdapter {

	/**
	 * String keys used by the boolean key helpers: true maps to "1" and false to "0".
	 */
	public static final String TRUE = "1";
	public static final String FALSE = "0";

	/*
	 * textCtmName: customerName;
	 * textLmMobileOne: customer contact mobile;
	 * textCtmLevel: customer level;
	 * firstReason:apply one, two reason;
	 * loseStatus: apply status;
	 * applyName: apply person name
	 */
	private LayoutInflater mInflater;
	Context context;
	ArrayList<HibernateFeedbackListdata> list_data = new ArrayList<HibernateFeedbackListdata>();

	/**
	 * A value of -1 means "not set". setTextSize and setTextColor ignore -1, so a caller can
	 * change one value and leave the other.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	private int font_style;
	private int background_color = -1;
	private String background_filepath = "";
	private float height_of_text = (float) 1;
	private int max_height = -1;
	private int padding_top = 0;
	private int padding_bottom = 0;
	private int line_spacing;
	private View.OnClickListener image_clickListener = null;
	private int selected_position = -1;

	public HibernateFeedbackListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void clear() {
		list_data.clear();
	}

	public void setOnImageClickListener(View.OnClickListener listener) {
		this.image_clickListener = listener;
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

	public void setSelected_position(int selected_position) {
		this.selected_position = selected_position;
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

	Bitmap default_image = null;

	public void setDefaultImage(Bitmap bmp) {
		default_image = bmp;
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

	/*
	 * vector for setting background image
	 */
	private Vector<Integer> background_res = null;

	public Vector<Integer> getBackground_res() {
		return background_res;
	}

	public void setBackground_res(Vector<Integer> res) {
		background_res = res;
	}

	/**
	 * Cycles through the vector by modulo, so with 3 entries, i = 4 returns entry 1. It throws if
	 * the vector was never set or is empty.
	 */
	public int getBackground_res(int i) {
		return background_res.get(i % background_res.size());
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

	public void setTextSize(int title_text_size, int text_text_size) {
		if (title_text_size != -1)
			this.title_text_size = title_text_size;
		if (text_text_size != -1)
			this.text_text_size = text_text_size;
	}

	public void setTextColor(int text_color) {
		if (text_color != -1)
			this.text_color = text_color;
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public HibernateFeedbackListdata getItem(int arg0) {
		// Positions come straight from list_data. The fragment subtracts its two leading non-data
		// positions before calling this.
		return list_data.get(arg0);
	}

	/**
	 * Replaces the row's extras and refreshes the list, unlike addItem and clear.
	 */
	public void setExtras(int idx, Bundle hm) {
		HibernateFeedbackListdata vd = list_data.get(idx);
		vd.extras = hm;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int arg0) {
		// A row's id is simply its position, so ids shift when rows are cleared or reordered.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int pos = position;
		HibernateFeedBackViewHolder holder;
		// The row is inflated only for a new view. Recycled views reuse the holder kept in their
		// tag and skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.hibernate_feedback_adapter,
					null);
			holder = new HibernateFeedBackViewHolder();

			//customer contact mobile
			holder.textLmMobileOne = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_mobile);
			//customer level
			holder.textCtmLevel = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_ctmlevel);
			//customer name
			holder.textCtmName = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_ctmname);

			holder.applyName = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_apply_person);

			holder.firstReason = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_first_reason);

			holder.loseStatus = (TextView) convertView
					.findViewById(R.id.hibernate_feedback_adapter_lose_status);


			// Casts the inflated root, so the row layout's root must be a ViewGroup.
			holder.layout = (ViewGroup) convertView;

			convertView.setTag(holder);
		} else {
			holder = (HibernateFeedBackViewHolder) convertView.getTag();
		}

		// Padding is set on every bind, so rows pick up any change to padding_top or
		// padding_bottom; the layout's own left and right padding is kept.
		holder.layout.setPadding(holder.layout.getPaddingLeft(), padding_top,
				holder.layout.getPaddingRight(), padding_bottom);

		HibernateFeedbackListdata vd = list_data.get(pos);


		holder.textLmMobileOne.setText(vd.textLmMobileOne);
		holder.textCtmLevel.setText(vd.textCtmLevel);
		holder.textCtmName.setText(vd.textCtmName);
		holder.applyName.setText(vd.applyName);
		holder.firstReason.setText(vd.firstReason);
		holder.loseStatus.setText(vd.loseStatus);
		return convertView;
	}

	/**
	 * Appends without notifying. It returns the new row so the caller can set the fields that have
	 * no parameter here.
	 */
	public HibernateFeedbackListdata addItem(Object key, String textCtmName,
					     String textLmMobiles,
					     String textCtmLevel,
					     String firstReason,
					     String loseStatus,
					     String applyName) {
		HibernateFeedbackListdata vd = new HibernateFeedbackListdata();
		vd.key = key;
		vd.textCtmName = textCtmName;
		vd.textLmMobileOne = textLmMobiles;
		vd.textCtmLevel = textCtmLevel;
		vd.firstReason = firstReason;
		vd.loseStatus = loseStatus;
		vd.applyName = applyName;
		list_data.add(vd);
		return vd;
	}

	public String getKey(int idx) {
		HibernateFeedbackListdata vd = list_data.get(idx);
		// Works only for String keys. Rows added by the fragment carry a LoseApplyVO, so this
		// cast, and the one in getKeyInteger, throws for them.
		return (String) vd.key;
	}

	public int getKeyInteger(int idx) {
		HibernateFeedbackListdata vd = list_data.get(idx);
		// Throws NumberFormatException if the string key is not a decimal integer.
		return Integer.parseInt((String) vd.key);
	}

	public boolean getKeyBoolean(int idx) {
		HibernateFeedbackListdata vd = list_data.get(idx);
		// Any key other than "0" counts as true, including keys that are not strings.
		return !vd.key.equals(FALSE);
	}

	public Bundle getExtras(int idx) {
		HibernateFeedbackListdata vd = list_data.get(idx);
		return vd.extras;
	}

	public int getPosByKey(String key) {
		for (int i = 0; i < list_data.size(); i++) {
			// Linear scan that returns the first matching index, or -1. A row with a null key
			// makes the equals call throw.
			if (list_data.get(i).key.equals(key))
				return i;
		}
		return -1;
	}

	public int getPosByKey(boolean key) {
		return getPosByKey(key ? TRUE : FALSE);
	}

}
