/*
 * Feeds a list of rows, each a LinearLayout with three text views on its first line and two on its
 * second. Callers add rows with addItem, passing a key and up to five strings, and later find them
 * by position or by key; TRUE and FALSE are string keys for two-state rows. getView recycles row
 * views through a FollowCtmViewHolder kept in the view tag and applies the padding, text size and
 * text color settings on every bind, where -1 means a size or color is unset. The background,
 * font, spacing, height and image settings are held for callers and not read by getView.
 */
package com.norvoro.view.carowner;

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

public class CarOwnerMainListAdapter extends BaseAdapter {
    /**
     * Key strings for two-state rows: getKeyBoolean treats any key other than "0" as true, and
     * getPosByKey(boolean) looks up "1" or "0".
     */
    public static final String FALSE = "0";
    public static final String TRUE = "1";

    /**
     * Backing rows in display order; a row's list position is also its item id.
     */
    ArrayList<FollowCtmListData> list_data = new ArrayList<FollowCtmListData>();
	Bitmap default_image = null;
	private int line_spacing;
	private int font_style;
	
	/**
	 * -1 means unset: getView then leaves the inflated layout's own size or color in place.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	
	private Vector<Integer> background_res = null;
	private int background_color = -1;
	private String background_filepath = "";
	
	private float height_of_text = 1.0F;
	private int max_height = -1;
	private int padding_top = 0, padding_bottom = 0;
	
	private View.OnClickListener image_clickListener = null;
	/*
	 * XML layout
	 * */
	private int ID_RES_VIEW = R.layout.car_owner_mainlist_adapter;
	private int ID_RES_TV_1_1 = R.id.car_owner_mainlist_text_r_first_c_first;
	private int ID_RES_TV_1_2 = R.id.car_owner_mainlist_text_r_first_c_second;
	private int ID_RES_TV_1_3 = R.id.car_owner_mainlist_text_r_first_c_third;
	private int ID_RES_TV_2_1 = R.id.car_owner_mainlist_text_r_second_c_first;
	private int ID_RES_TV_2_2 = R.id.car_owner_mainlist_text_r_second_c_second;

	/**
	 * Position of the selected row, -1 for none; set by setSelected_position.
	 */
	private int selected_position = -1;
	
	/**
	 * Empties the rows without notifying the list; call notifyDataSetChanged to redraw.
	 */
	public void clear(){
		list_data.clear();
	}
	
	public void setOnImageClickListener(View.OnClickListener _oc){
		image_clickListener = _oc;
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

	public void setSelected_position(int position){
		selected_position = position;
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

	public void setDefaultImage(Bitmap default_image){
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
	public int getBackground_res(int position){
		// Cycles through the background resources by position: with three entries, position 7 maps
		// to 7 % 3 = 1. An empty vector makes the modulo divide by zero and throw
		// ArithmeticException, and a null one throws NullPointerException.
		return this.background_res.get(position % background_res.size());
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
	public void setTextSize(int title_text_size,int text_text_size){
		// A -1 argument keeps the earlier value, so setTextSize(18, -1) changes only the title
		// size. Since -1 is never stored, a size once set cannot be returned to unset.
		if(title_text_size != (-1) )this.title_text_size = title_text_size;
		if(text_text_size != (-1))this.text_text_size = text_text_size;
	}
	public void setTextColor(int text_color){
		// As with the sizes, -1 is skipped and the earlier color stays.
		if(text_color != (-1))this.text_color = text_color;
	}
	private LayoutInflater mInflater;
	Context context;
    public CarOwnerMainListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    
    public int getCount() {
        return list_data.size();
    }

    public FollowCtmListData getItem(int position) {
        return list_data.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, not tied to a row's key, so they change after clear and refill.
        return position;
    }
    
    public void setExtras(int position, Bundle extras){
    	// Replaces the row's extras and notifies so the list rebinds; position must be in range or
    	// list_data.get throws.
    	list_data.get(position).extras = extras;
    	notifyDataSetChanged();
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowCtmViewHolder holder;
        
        // Inflates a new row only when there is no view to recycle; the holder saves the five
        // findViewById lookups for later binds. The layout's root must be a LinearLayout for the
        // cast to succeed.
        if (convertView == null) {
            convertView = mInflater.inflate(ID_RES_VIEW, null);
            holder = new FollowCtmViewHolder();
            holder.text11 = (TextView)convertView.findViewById(ID_RES_TV_1_1);
            holder.text12 = (TextView)convertView.findViewById(ID_RES_TV_1_2);
            holder.text13 = (TextView)convertView.findViewById(ID_RES_TV_1_3);
            holder.text21 = (TextView)convertView.findViewById(ID_RES_TV_2_1);
            holder.text22 = (TextView)convertView.findViewById(ID_RES_TV_2_2);
            holder.layout = (LinearLayout)convertView;

            convertView.setTag(holder);
        } else {
            holder = (FollowCtmViewHolder)convertView.getTag();
        }
        // Top and bottom padding come from the adapter on every bind, while left and right keep
        // the layout's own values.
        holder.layout.setPadding(holder.layout.getPaddingLeft(), 
        						this.padding_top, 
        						holder.layout.getPaddingRight(), 
        						this.padding_bottom);
        
        // text11 takes title_text_size once it is not -1. The other four take text_text_size once
        // text_text_size is not -1.
        if(title_text_size != (-1))holder.text11.setTextSize(this.title_text_size);
        if(text_text_size != (-1))holder.text12.setTextSize(this.text_text_size);
        if(text_text_size != (-1))holder.text13.setTextSize(this.text_text_size);
        if(text_text_size != (-1))holder.text21.setTextSize(this.text_text_size);
        if(text_text_size != (-1))holder.text22.setTextSize(this.text_text_size);
        // Color goes to all five views together, and only once a color has been set.
        if(this.text_color != (-1)){
        	holder.text11.setTextColor(this.text_color);
            holder.text12.setTextColor(this.text_color);
            holder.text13.setTextColor(this.text_color);
            holder.text21.setTextColor(this.text_color);
            holder.text22.setTextColor(this.text_color);
        }
        
        if(position != selected_position){
        	int bgcolor = list_data.get(position).bgcolor;
        }
        
        // Texts are set on every bind because a recycled view still holds the previous row's
        // texts.
        FollowCtmListData listview = list_data.get(position);
        holder.text11.setText(listview.tv11);
        holder.text12.setText(listview.tv12);
        holder.text13.setText(listview.tv13);
        holder.text21.setText(listview.tv21);
        holder.text22.setText(listview.tv22);
        return convertView;
    }
    
	/**
	 * Appends a new row and returns it so the caller can set further fields such as extras or
	 * bgcolor. Strings map to slots in order, e.g. addItem(k, "A", "B", "C") fills tv11, tv12 and
	 * tv13 and leaves row 2 untouched; strings past the fifth are not stored. It does not notify
	 * the list, so callers call notifyDataSetChanged after adding.
	 */
	public FollowCtmListData addItem(Object key, String... params){
		FollowCtmListData to_save = new FollowCtmListData(); 
		to_save.key = key;
    	int count = 0;
    	// fills the text slots in order: row 1 columns 1-3, then row 2 columns 1-2
    	for(String param : params){
    		if(count >= 6)break;
    		switch(count){
    			case 0:
    				to_save.tv11 = param;
    				break;
    			case 1:
    				to_save.tv12 = param;
    				break;
    			case 2:
    				to_save.tv13 = param;
    				break;
    			case 3:
    				to_save.tv21 = param;
    				break;
    			case 4:
    				to_save.tv22 = param;
    				break;
    		}
    		count++;
    	}
    	
    	list_data.add(to_save);
    	return to_save;
    }
	
	public Object getKey(int position){
		return list_data.get(position).key;
	}
	
	public boolean getKeyBoolean(int position){
		// True for every key except the string "0", so "1", any other string or a non-String key
		// all give true; a null key throws NullPointerException.
		return !list_data.get(position).key.equals(CarOwnerMainListAdapter.FALSE);
	}
	
	public Bundle getExtras(int position){
		return list_data.get(position).extras;
	}
	
	/**
	 * Linear search returning the first row whose key equals the given string, or -1; with
	 * duplicate keys later matches are never returned. A null key on a row checked before the
	 * match throws NullPointerException.
	 */
	public int getPosByKey(String key){
		int i = 0;
		for(FollowCtmListData ctm : this.list_data){
			if(ctm.key.equals(key))return i;
			i++;
		}
		return -1;
	}
	
	public int getPosByKey(boolean key){
		// Maps true to "1" and false to "0", then searches the same way as getPosByKey(String).
		String t = key? CarOwnerMainListAdapter.TRUE: CarOwnerMainListAdapter.FALSE;
		int i = 0;
		for(FollowCtmListData ctm : this.list_data){
			if(ctm.key.equals(t))return i;
			i++;
		}
		return -1;
	}
}
