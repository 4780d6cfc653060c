/*
 * Feeds follow-up records to an Android list. addItem turns raw fields into a
 * FollowCtmDetailFollowRecord, formats its dates as text and appends it to list_data. getView
 * binds six of that record's text fields into a row inflated from the follow-record layout. Row
 * views are recycled through a FollowCtmDetailFollowRecordListViewHolder kept as the view's tag,
 * so findViewById runs once per inflated row. list_data is the one store behind getCount, getItem
 * and getView. clear and addItem change it without notifying the list, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.norvoro.view.ctm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvoro.model.data.FollowCtmDetailFollowRecord;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

public class FollowCtmDetailFollowRecordAdapter extends BaseAdapter {
	private static final String TAG = "FollowCtmDetailFollowRecordAdapter";
	/**
	 * Backing list in display order; a row's position is its index here, and getItemId returns
	 * that same index.
	 */
	ArrayList<FollowCtmDetailFollowRecord> list_data = new ArrayList<FollowCtmDetailFollowRecord>();
	Bitmap default_image = null;
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	private int line_spacing;
	private int font_style;
	private Vector<Integer> background_res = null;
	private int background_color = -1;
	private String background_filepath = "";
	private float height_of_text = 1.0f;
	private int max_height = -1;
	private int padding_top = 0;
	private int padding_bottom = 0;
	private View.OnClickListener image_clickListener = null;
	/**
	 * Layout and view ids read by getView; each id must exist inside the ID_RES_VIEW layout,
	 * because getView calls setText on whatever findViewById returns.
	 */
	private int ID_RES_VIEW = R.layout.follow_ctm_detail_follow_record_adapter;
	private int ID_RES_FA_PLAN_DATE  = R.id.follow_ctm_detail_follow_record_adapter_FA_PLAN_DATE;
	private int ID_RES_FA_DO_DATE    = R.id.follow_ctm_detail_follow_record_adapter_FA_DO_DATE;
	private int ID_RES_FA_PROPERTY   = R.id.follow_ctm_detail_follow_record_adapter_FA_PROPERTY;
	private int ID_RES_FA_RECEPTION_WAY = R.id.follow_ctm_detail_follow_record_adapter_FA_RECEPTION_WAY;
	private int ID_RES_FA_STATUS     = R.id.follow_ctm_detail_follow_record_adapter_FA_STATUS;
	private int ID_RES_FA_RESULT     = R.id.follow_ctm_detail_follow_record_adapter_FA_RESULT;
	public static final String TRUE = "1";
	public static final String FALSE = "0";
	private int selected_position = -1;
	

	private LayoutInflater mInflater;

	Context context;

	public FollowCtmDetailFollowRecordAdapter(Context context) {
		// The inflater is taken once from the context given here and reused for every new row.
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must do that after clearing.
	 */
	public void clear(){
		list_data.clear();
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
	 * Cycles through background_res by position modulo its size, e.g. size 3 and position 4 give
	 * index 1; background_res must be set and non-empty before this is called.
	 */
	public int getBackground_res(int position) {
		int size = background_res.size();
		return background_res.get(position % size);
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
	 * A value of -1 leaves the matching size unchanged, so one size can be set alone, e.g.
	 * setTextSize(-1, 14) changes only text_text_size.
	 */
	public void setTextSize(int title_text_size, int text_text_size){
		if(title_text_size != -1) this.title_text_size = title_text_size;
		if(text_text_size != -1) this.text_text_size = text_text_size;		
	}
	
	/**
	 * A value of -1 leaves text_color as it was.
	 */
	public void setTextColor(int title_text_color){
		if(title_text_color != -1) this.text_color = title_text_color;		
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public FollowCtmDetailFollowRecord getItem(int position) {
		return list_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowCtmDetailFollowRecordListViewHolder holder = null;
		// A null convertView means there is no recycled row, so one is inflated, its six text
		// views are looked up once, and they are stored in a holder on the view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(ID_RES_VIEW, null);
			
			holder = new FollowCtmDetailFollowRecordListViewHolder();
			holder.FA_PLAN_DATE = (TextView) convertView.findViewById(ID_RES_FA_PLAN_DATE);
			holder.FA_DO_DATE = (TextView) convertView.findViewById(ID_RES_FA_DO_DATE);	
			holder.FA_PROPERTY = (TextView) convertView.findViewById(ID_RES_FA_PROPERTY);
			holder.FA_RECEPTION_WAY = (TextView) convertView.findViewById(ID_RES_FA_RECEPTION_WAY);
			holder.FA_STATUS = (TextView) convertView.findViewById(ID_RES_FA_STATUS);
			holder.FA_RESULT = (TextView) convertView.findViewById(ID_RES_FA_RESULT);
			
			convertView.setTag(holder);
			
		}else {
			// A recycled row already carries its holder, so its views are reused and only their
			// text is replaced below.
			holder = (FollowCtmDetailFollowRecordListViewHolder) convertView.getTag();
		}

		// Every field is set on every call, because a recycled row still holds the text of the
		// record it showed before.
		FollowCtmDetailFollowRecord follow_record = list_data.get(position);
		holder.FA_PLAN_DATE.setText(follow_record.FA_PLAN_DATE);
		holder.FA_DO_DATE.setText(follow_record.FA_DO_DATE);
		holder.FA_PROPERTY.setText(follow_record.FA_PROPERTY);
		holder.FA_RECEPTION_WAY.setText(follow_record.FA_RECEPTION_WAY);
		holder.FA_STATUS.setText(follow_record.FA_STATUS);
		holder.FA_RESULT.setText(follow_record.FA_RESULT);
		
		return convertView;
	}
	
	
	/**
	 * Builds a record and appends it to the end of list_data. It returns the same instance the
	 * list holds, so edits to it show on the next redraw. It stores the key, FA_ID, both dates as
	 * text and the four display strings, and it does not notify the list.
	 */
	public FollowCtmDetailFollowRecord addItem(String key
										  ,String FA_ID
										  ,Date FA_PLAN_DATE
										  ,Date FA_DO_DATE
										  ,String FA_PROPERTY
										  ,String FA_RECEPTION_USER
										  ,String FA_RECEPTION_WAY
										  ,String FA_DEEDS
										  ,String FA_STATUS
										  ,String FA_RESULT
										  ,Bundle bundle) 
	{
		FollowCtmDetailFollowRecord follow_record = new FollowCtmDetailFollowRecord();
		follow_record.key = key;
		follow_record.faId = FA_ID;
		// Dates become text through formatyyyyMMdd; when that text is empty by
		// StringUtils.isEmpty, the row shows "-" instead of a blank cell.
		String FA_PLAN_DATE_STRING = DateFormatPattern.formatyyyyMMdd(FA_PLAN_DATE);
		follow_record.FA_PLAN_DATE = StringUtils.isEmpty(FA_PLAN_DATE_STRING) ? "-" : FA_PLAN_DATE_STRING;
		String FA_DO_DATE_STRING = DateFormatPattern.formatyyyyMMdd(FA_DO_DATE);
		follow_record.FA_DO_DATE = StringUtils.isEmpty(FA_DO_DATE_STRING) ? "-" : FA_DO_DATE_STRING;
		follow_record.FA_PROPERTY = FA_PROPERTY;
		follow_record.FA_RECEPTION_WAY = FA_RECEPTION_WAY;
		follow_record.FA_STATUS = FA_STATUS;
		follow_record.FA_RESULT = FA_RESULT;
		
		list_data.add(follow_record);
		return follow_record;
	}
	
	// Maps each comma-separated code to its label and appends the note, all joined by commas
	private String tranMuiltString(Map<String, String> hm, String faDeeds, String note) {
		// For faDeeds "a,b,c", hm mapping a to "X" and c to "Z", and note "N", the result is
		// "X,Z,N". Codes with no label or an empty label are skipped, and a comma is added only
		// when sb already holds text, so the result never has a leading or doubled comma.
		String[] arr = StringUtils.split(faDeeds, ",");
		StringBuilder sb = new StringBuilder();
		if(arr != null && arr.length > 0) {
			for(int i = 0; i < arr.length; i++) {
				String t = hm.get(arr[i]);
				if(StringUtils.isNotEmpty(t)) {
					if(sb.length() > 0) {
						sb.append(',');
					}
					sb.append(t);
				}
			}
		}
		
		// An empty note adds nothing; when no code has a label but the note is set, the result is
		// just the note.
		if(StringUtils.isNotEmpty(note)) {
			if(sb.length() > 0) {
				sb.append(',');
			}
			sb.append(note);
		}
		
		return sb.toString();
	}
}
