/*
 * Shows customer intent entries in an Android list. Each row gets brand and model, series, a
 * two-part level text and a status icon chosen from the entry's status code. list_data backs
 * getCount, getItem and getView. setList_data and addList_data replace it with a fresh ArrayList
 * and then call notifyDataSetChanged, while clear and getList_data work on the live list without
 * notifying. Rows are recycled through a FollowCtmDetailRequirementListViewHolder kept in each
 * view's tag.
 */
package com.norvoro.view.ctm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.model.data.CustomerIntentVO;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FollowCtmDetailRequirementAdapter extends BaseAdapter {
	/**
	 * Reassigned by setList_data and addList_data, so a reference to it taken earlier can stop
	 * matching what the adapter shows.
	 */
	ArrayList<CustomerIntentVO> list_data = new ArrayList<CustomerIntentVO>();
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
	private static final int ID_RES_VIEW = R.layout.follow_ctm_detail_requirement_adapter;
	private static final int ID_RES_CTMI_NAME  = R.id.follow_ctm_detail_requirement_adapter_CTMI_NAME;
	private static final int ID_RES_CTMI_SERIES = R.id.follow_ctm_detail_requirement_adapter_CTMI_SERIES;
	private static final int ID_RES_INTENT_LEVEL  = R.id.follow_ctm_detail_requirement_adapter_INTENT_LEVEL;
	private static final int ID_RES_FA_STATUS   = R.id.follow_ctm_detail_requirement_adapter_FA_STATUS;
	private static final int ID_RES_LAYOUT   = R.id.follow_ctm_detail_requirement_adapter_LAYOUT;
	public static final String TRUE = "1";
	public static final String FALSE = "0";
	

	private LayoutInflater mInflater;

	Context context;

	public FollowCtmDetailRequirementAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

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
	 * Cycles through background_res by position modulo its size, e.g. size 2 and position 5 give
	 * index 1; background_res must be set and non-empty first.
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
	 * A value of -1 leaves the matching size unchanged.
	 */
	public void setTextSize(int title_text_size, int text_text_size){
		if(title_text_size != -1) this.title_text_size = title_text_size;
		if(text_text_size != -1) this.text_text_size = text_text_size;		
	}
	
	public void setTextColor(int title_text_color){
		if(title_text_color != -1) this.text_color = title_text_color;		
	}

	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public CustomerIntentVO getItem(int position) {
		return list_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowCtmDetailRequirementListViewHolder holder = null;
		// With no recycled row, the code inflates one, looks up its layout, three text views and
		// status image once, and keeps them in a holder on the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(ID_RES_VIEW, null);
			
			holder = new FollowCtmDetailRequirementListViewHolder();
			holder.DETAIL =(LinearLayout) convertView.findViewById(ID_RES_LAYOUT);
			holder.CTMI_NAME = (TextView) convertView.findViewById(ID_RES_CTMI_NAME);
			holder.CTMI_SERIES = (TextView) convertView.findViewById(ID_RES_CTMI_SERIES);				
			holder.INTENT_LEVEL = (TextView) convertView.findViewById(ID_RES_INTENT_LEVEL);
			holder.FA_STATUS =(ImageView) convertView.findViewById(ID_RES_FA_STATUS);
			
			convertView.setTag(holder);
			
		}else {
			holder = (FollowCtmDetailRequirementListViewHolder) convertView.getTag();
		}

		CustomerIntentVO followCtmDetailRequirement = list_data.get(position);
		// Brand and model are joined by a hyphen, e.g. brand "B" and model "M" give "B-M".
		holder.CTMI_NAME.setText(followCtmDetailRequirement.getCtmiBrand()+"-"+followCtmDetailRequirement.getCtmiModel());
		holder.CTMI_SERIES.setText(followCtmDetailRequirement.getCtmiSeries());
		// Each missing id is shown as the literal "无", so a first id of "A" with a null second id
		// gives "A/无".
		holder.INTENT_LEVEL.setText((followCtmDetailRequirement.getClFirstId()==null?"无":followCtmDetailRequirement.getClFirstId())+"/"+(followCtmDetailRequirement.getClId()==null?"无":followCtmDetailRequirement.getClId()));

		
		// getCtmiStatus must not return null, because equals is called on it. Eight fixed codes
		// each select their own drawable, and any other value falls back to followctm_default, so
		// bitmap3 is never left unset. The bitmap is decoded from resources again on each getView
		// call.
		String faStatus= followCtmDetailRequirement.getCtmiStatus();
		Bitmap bitmap3 = null;
		if(faStatus.equals("90271002")){
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_victory);
		}
		else if(faStatus.equals("90271001"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_doing);
		else if(faStatus.equals("90271004"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_combined);
		else if(faStatus.equals("90271003"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_hibernating);
		else if(faStatus.equals("90271005"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_hibernate_applyfor);
		else if(faStatus.equals("90381001"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_downgrade_applyfor);
		else if(faStatus.equals("90381002"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_downgrade_rejected);
		else if(faStatus.equals("90381003"))
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_downgrade_approved);
		else 
			bitmap3=BitmapFactory.decodeResource(context.getResources(), R.drawable.followctm_default);
		
		// The image is set on every call, so a recycled row does not keep the previous entry's
		// icon.
		holder.FA_STATUS.setImageBitmap(bitmap3);
		
		return convertView;
	}
	
	/**
	 * Returns the live list itself, so changes made through it reach the adapter without a notify
	 * call.
	 */
	public ArrayList<CustomerIntentVO> getList_data(){
		return list_data;
	}
	
	/**
	 * Copies the given list so that later changes to the caller's list do not alter the rows, then
	 * notifies the list to redraw.
	 */
	public void setList_data(List<CustomerIntentVO> list) {
		
		list_data = new ArrayList<CustomerIntentVO>(list);
		
		notifyDataSetChanged();
	}
	
	/**
	 * Appends by building a new list of the old entries followed by the new ones and swapping it
	 * in, treating a null list_data as empty. Lists returned earlier by getList_data no longer
	 * track the adapter after this.
	 */
	public void addList_data(List<CustomerIntentVO> list) {
		
		List<CustomerIntentVO> t = null;
		if(list_data != null) {
			t = new ArrayList<CustomerIntentVO>(list_data);
		} else {
			t = new ArrayList<CustomerIntentVO>();
		}
		
		t.addAll(list);
		
		list_data = (ArrayList<CustomerIntentVO>) t;
		
		notifyDataSetChanged();
	}
}
