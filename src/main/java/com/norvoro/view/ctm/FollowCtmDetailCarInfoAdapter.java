/*
 * A ListView adapter showing delivered-vehicle records, one row each with customer name, delivery
 * date, VIN and model. Rows are held in list_data: setData replaces it with a copy of the given
 * list, and addData builds a new list of the old rows plus the new ones. Both call
 * notifyDataSetChanged. getView reuses row views through FollowCtmDetailCarInfoListViewHolder kept
 * in each view's tag. The other fields are styling values held behind getters and setters.
 */
package com.norvoro.view.ctm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvoro.model.data.DeliverVelVO;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FollowCtmDetailCarInfoAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private int font_style;
	Context context;

	/**
	 * Starts empty, so getCount is 0 until setData or addData is called.
	 */
	ArrayList<DeliverVelVO> list_data = new ArrayList<DeliverVelVO>();

	/**
	 * Empties the list in place without notifying, so callers must call notifyDataSetChanged for
	 * the list view to refresh.
	 */
	public void clear() {
		list_data.clear();
	}

	public FollowCtmDetailCarInfoAdapter(Context context) {
		super();
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public final static String TRUE = "1";
	public final static String FALSE = "0";

	Bitmap default_image = null;

	/**
	 * -1 marks a value as unset; setTextSize and setTextColor skip -1, so setTextSize(-1, 14)
	 * changes only text_text_size.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	private int line_spacing;
	private Vector<Integer> background_res = null;

	private int background_color = -1;

	private String background_filepath = "";

	public void setOnImageClickListener(View.OnClickListener l) {
		image_clickListener = l;
	}

	private float height_of_text = 1.0f;

	private int max_height = -1;
	private int padding_top = 0;
	private int padding_bottom = 0;

	public int getPadding_top() {

		return padding_top;
	}

	public void setPadding_top(int padding_top) {
		this.padding_top = padding_top;
	}

	public int getPadding_bottom() {
		return padding_bottom;
	}

	private View.OnClickListener image_clickListener = null;

	/**
	 * Row layout and child view ids that getView inflates and looks up.
	 */
	private int ID_RES_VIEW = R.layout.follow_ctm_detail_carinfo_adapter;

	private int ID_RES_SV_BUY_MATERIAL = R.id.follow_ctm_detail_carinfo_adapter_SV_BUY_MATERIAL;

	private int ID_RES_LM_NAME = R.id.follow_ctm_detail_carinfo_adapter_LM_NAME;

	private int ID_RES_CREATE_TIME = R.id.follow_ctm_detail_carinfo_adapter_create_time;

	private int ID_RES_SV_VIN = R.id.follow_ctm_detail_carinfo_adapter_SV_VIN;

	/**
	 * -1 means no row is selected.
	 */
	private int selected_position = -1;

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
	 * Cycles through the resources by index: with 3 entries, index 4 gives entry 1. A null vector
	 * throws NullPointerException, and an empty one throws ArithmeticException from the modulo by
	 * zero.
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

	public void setTextSize(int title_text_size, int text_text_size) {
		if (title_text_size != -1) {
			this.title_text_size = title_text_size;
		}
		if (text_text_size != -1) {
			this.text_text_size = text_text_size;
		}
	}

	public void setTextColor(int text_color) {
		if (text_color != -1) {
			this.text_color = text_color;
		}
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public DeliverVelVO getItem(int index) {
		return list_data.get(index);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when data is replaced.
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewgroup) {

		FollowCtmDetailCarInfoListViewHolder holder;
		// Child views are looked up only when a new row is inflated; a recycled row gets its
		// holder back from the tag set below.
		if (convertView == null) {
			convertView = mInflater.inflate(ID_RES_VIEW, null);

			holder = new FollowCtmDetailCarInfoListViewHolder();

			holder.SV_BUY_MATERIAL = (TextView) convertView
					.findViewById(ID_RES_SV_BUY_MATERIAL);

			holder.LM_NAME = (TextView) convertView
					.findViewById(ID_RES_LM_NAME);

			holder.SV_VIN = (TextView) convertView
					.findViewById(ID_RES_SV_VIN);
			
			holder.CREATE_TIME = (TextView) convertView
					.findViewById(ID_RES_CREATE_TIME);

			convertView.setTag(holder);
		} else {
			holder = (FollowCtmDetailCarInfoListViewHolder) convertView.getTag();
		}

		// Every field is rewritten for each bind, so a recycled row never keeps text from its
		// previous item.
		DeliverVelVO vo = list_data.get(index);
		holder.LM_NAME.setText(vo.getCtmName());
		// The delivery date is formatted with DateFormatPattern.formatyyyyMMdd before display.
		holder.CREATE_TIME.setText(DateFormatPattern.formatyyyyMMdd(vo.getDeliverDate()));
		holder.SV_VIN.setText(vo.getVin());
		holder.SV_BUY_MATERIAL.setText(vo.getCtmiModel());
		
		return convertView;

	}

	public void setData(List<DeliverVelVO> list) {
		// A null list is treated as empty, so the adapter then shows no rows.
		if (list == null) {
			list = new ArrayList<DeliverVelVO>();
		}
		// Copies the caller's list, so later changes to it do not affect the adapter until setData
		// is called again.
		list_data = new ArrayList<DeliverVelVO>(list);
		notifyDataSetChanged();
	}

	public void addData(List<DeliverVelVO> list) {
		if (list == null) {
			list = new ArrayList<DeliverVelVO>();
		}
		// Copies the current rows into a fresh list before appending, so new rows show after the
		// existing ones.
		list_data = new ArrayList<DeliverVelVO>(list_data);
		list_data.addAll(list);
		notifyDataSetChanged();
	}

}
