/*
 * Backs an Android list whose rows show a name, a telephone line and an optional reception time,
 * taken from an in-memory list of CustomListData entries. Callers fill the list through the
 * addItem overloads, edit entries by position with the set methods, and read them back by position
 * or find positions by key. getView binds an entry to a recycled row through a
 * CustomListViewHolder. It applies the adapter-wide padding, colors, text sizes and selected-row
 * highlight, and falls back to the entry's own values where no adapter-wide value is set.
 * setTitle, setText, setExtras and setImage call notifyDataSetChanged; clear, the addItem
 * overloads and the style setters do not, so the caller must refresh the list after them.
 */
package com.norvoro.view.createcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.Vector;

public class CustomListAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	/**
	 * Entries in insertion order; a row's position is its index here, which is also what getItemId
	 * returns.
	 */
	ArrayList<CustomListData> list_data = new ArrayList<CustomListData>();
	Bitmap default_image = null;
	private int font_style;
	private int line_spacing;
	/**
	 * String keys that stand for true and false in getKeyBoolean and getPosByKey(boolean).
	 */
	public final static String TRUE = "1";
	public final static String FALSE = "0";
	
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
	 * Takes effect only on the next getView pass, because this setter does not refresh the list;
	 * -1, the initial value, highlights no row.
	 */
	public void setSelected_position(int selected_position) {
		this.selected_position = selected_position;
	}
	public void setPadding_bottom(int padding_bottom) {
		this.padding_bottom = padding_bottom;
	}

	/**
	 * -1 in these three fields means there is no adapter-wide value, so getView keeps the layout's
	 * size or falls back to the entry's own color.
	 */
	private int title_text_size = -1;
	private int text_text_size = -1;
	private int text_color = -1;
	/** The text size in pixels the layout gives the telephone and time views, restored after a collapsed row. */
	private float layout_text_size;

	private Vector<Integer> background_res = null;
	private int background_color = -1;
	private String background_filepath = "";
	private float height_of_text = 1;
	public int getMax_height() {
		return max_height;
	}
	public void setMax_height(int max_height) {
		this.max_height = max_height;
	}

	private int max_height = -1;
	
	/**
	 * Top and bottom padding applied to every row's layout; left and right keep the layout's own
	 * values.
	 */
	private int padding_top = 0;
	private int padding_bottom = 0;
	
	private View.OnClickListener image_clickListener = null;
	
	/**
	 * Layout and view ids that getView inflates and looks up for each new row.
	 */
	private int ID_RES_VIEW = R.layout.custom_list_adapter;
	private int ID_RES_NAME = R.id.customListAdapter_item_name;
	private int ID_RES_TELEPHONE = R.id.customListAdapter_item_telephone;
	private int ID_RES_RECEPTION_TIME = R.id.customListAdapter_reception_time;
	private int ID_RES_RECEPTION = R.id.customListAdapter_reception;
	private int ID_RES_LAYOUT = R.id.customListAdapter_layout;
	Context context;
	private int selected_position = -1;
	 
	private static final String TAG = "CustomListAdapter";
	
	public CustomListAdapter(Context context)
	{
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	/**
	 * Empties the entries without refreshing, so call notifyDataSetChanged afterwards to redraw
	 * the list.
	 */
	public void clear(){
		list_data.clear();
	}
	
	public void setOnImageClickListener(View.OnClickListener image_clickListener)
	{
		this.image_clickListener = image_clickListener;
	}
	
	public float getHeight_of_text()
	{
		return height_of_text;
	}

	public void setHeight_of_text(float height_of_text)
	{
		this.height_of_text = height_of_text;
	}
	
	public void setDefaultImage(Bitmap default_image)
	{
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
	 * Cycles through the resources by position: with three resources, position 7 gives index 7 % 3
	 * = 1. background_res must be set and non-empty, or this throws.
	 */
	public int getBackground_res(int position) {
		position = position % background_res.size();
		return background_res.get(position);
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
	 * Passing -1 for either size leaves that size as it was, so one size can be changed on its
	 * own; getView applies them with setTextSize(float), which reads scaled pixels.
	 */
	public void setTextSize(int title_text_size, int text_text_size)
	{
		if(title_text_size!=-1)
		{
			this.title_text_size = (title_text_size);
		}
		if(text_text_size!=-1)
		{
			this.text_text_size = (text_text_size);
		}
	}
	
	/**
	 * -1 is ignored, so once an adapter-wide color is set it cannot be cleared through this
	 * method.
	 */
	public void setTextColor(int text_color)
	{
		if(text_color!=-1)
			this.text_color = text_color;
	}
	
	@Override
	public int getCount() {
		return list_data.size();
	}

	@Override
	public CustomListData getItem(int position) 
	{
		return list_data.get(position);
	}
	
	public void setImage(int position)
	{
		notifyDataSetChanged();
	}
	
	/**
	 * Edits the entry in place and redraws; a position outside 0..getCount()-1 throws
	 * IndexOutOfBoundsException, as in setText and setExtras.
	 */
	public void setTitle(int position, String title)
	{
		list_data.get(position).name = title;
		notifyDataSetChanged();
	}

	public void setText(int position, String text)
	{
		list_data.get(position).telephone = text;
		notifyDataSetChanged();
	}
	
	public void setExtras(int position,Bundle bundle){
		list_data.get(position).extras = bundle;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Holder pattern: a recycled row brings its child views in the holder stored in its tag,
		// so findViewById runs only for freshly inflated rows.
		CustomListViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(ID_RES_VIEW, null);
			holder = new CustomListViewHolder();

			holder.name = ((TextView)convertView.findViewById(ID_RES_NAME));
			holder.telephone = ((TextView)convertView.findViewById(ID_RES_TELEPHONE));
			holder.reception_time = ((TextView)convertView.findViewById(ID_RES_RECEPTION_TIME));
			holder.reception = ((LinearLayout)convertView.findViewById(ID_RES_RECEPTION));
			holder.layout = (LinearLayout)convertView.findViewById(ID_RES_LAYOUT);
			// Read from a freshly inflated row before any size is applied, so it holds the
			// layout's own pixel size; the un-collapse step below restores it.
			layout_text_size = holder.telephone.getTextSize();

			convertView.setTag(holder);
		}
		else
		{
			holder = (CustomListViewHolder) convertView.getTag();
		}
		
		// Set on every bind because a recycled row keeps whatever padding it last had; only top
		// and bottom come from the adapter.
		holder.layout.setPadding(holder.layout.getPaddingLeft(), padding_top, holder.layout.getPaddingRight(), padding_bottom);
		
		// An adapter-wide color wins over the entry's color, which is used only when text_color is
		// -1 and the entry's own color is not -1.
		if(text_color!=-1)
		{
			holder.name.setTextColor(text_color);
			holder.telephone.setTextColor(text_color);
			holder.reception_time.setTextColor(text_color);

		}
		else if(this.list_data.get(position).color!=-1)
		{ 
			holder.name.setTextColor(list_data.get(position).color);
			holder.telephone.setTextColor(list_data.get(position).color);
			holder.reception_time.setTextColor(list_data.get(position).color);
		}
		
		if(title_text_size!=-1)
		{
			holder.name.setTextSize(title_text_size);
		}
		if(text_text_size!=-1)
		{
			holder.telephone.setTextSize(text_text_size);
			holder.reception_time.setTextSize(text_text_size);
		}
		
		/*设置选中项的背景色*/
		if(position == selected_position){
			// The selected row gets a fixed highlight color. Every other row gets its entry's
			// bgcolor, which is set even when it is the -1 default, so a recycled row does not
			// keep an earlier highlight.
			holder.layout.setBackgroundColor(0xFF6B8E23);
		}else{
			int bgcolor = list_data.get(position).bgcolor;
			holder.layout.setBackgroundColor(bgcolor);
		}
		
		holder.name.setText(this.list_data.get(position).name);
		holder.telephone.setText(list_data.get(position).telephone);
		holder.reception_time.setText(list_data.get(position).reception_time);
		
		String nametemp = this.list_data.get(position).name;
		String telephonetemp = list_data.get(position).telephone;
		String conversationtemp = list_data.get(position).reception_time;
		
		if(nametemp!=null)
		{
			holder.name.setText(nametemp);
		}
		else
		{
			holder.name.setText("");
		}
		
		if(telephonetemp!=null)
		{
			holder.telephone.setText(telephonetemp);
		}
		else
		{
			holder.telephone.setText("");
		}
		
		// A null reception time hides the whole reception container. A non-null one sets it
		// visible again, because the recycled row may have been hidden for an earlier entry.
		if(conversationtemp==null)
		{
			holder.reception.setVisibility(View.GONE);
		}
		else
		{
			holder.reception.setVisibility(View.VISIBLE);
			holder.reception_time.setText(conversationtemp);
		}
		
		// A null telephone collapses both the telephone and time views to zero height and size, so
		// the row shows only the name. A telephone undoes that, as the view may be reused.
		if(list_data.get(position).telephone==null)
		{
			// setHeight fixes both the minimum and the maximum height, which is why the other
			// branch resets both limits.
			holder.telephone.setHeight(0);
			holder.telephone.setTextSize(0);
			holder.telephone.setText(" ");
			
			holder.reception_time.setHeight(0);
			holder.reception_time.setTextSize(0);
			holder.reception_time.setText(" ");
		}
		else
		{
			holder.telephone.setText(telephonetemp);
			// Lifts the height limits a collapse left on a reused row. When there is no
			// adapter-wide text size, it also restores the pixel size read at inflation; when
			// there is one, the size applied above stays.
			holder.telephone.setMinHeight(0);
			holder.telephone.setMaxHeight(Integer.MAX_VALUE);
			holder.reception_time.setMinHeight(0);
			holder.reception_time.setMaxHeight(Integer.MAX_VALUE);
			if(text_text_size==-1)
			{
				holder.telephone.setTextSize(TypedValue.COMPLEX_UNIT_PX, layout_text_size);
				holder.reception_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, layout_text_size);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Takes the conversation before the text and swaps them for the Object overload. For example,
	 * addItem(5, "A", "10:00", "123") stores key "5", telephone "123" and reception time "10:00".
	 * The five-argument int overload keeps text before conversation.
	 */
	public CustomListData addItem(int customer_id, String name, String conversation, String text)
	{			
		return addItem(customer_id+"", name, text, conversation);
	}
	
	public CustomListData addItem(int customer_id, String name, String text, String conversation,final Bundle extras)
	{			
		return addItem(customer_id+"", name, text, conversation,extras);
	}
	
	/**
	 * Does not refresh the list. The int overloads pass the key as a String, so
	 * getPosByKey(String) can find those entries.
	 */
	public CustomListData addItem(Object key, String name, String text, String conversation)
	{		
		CustomListData d = new CustomListData();
		d.name = name;
		d.telephone = text;
		d.reception_time = conversation;
		d.key = key;
		list_data.add(d);
		return d;
	}
	
	/**
	 * Same as the four-argument form, but the given Bundle replaces the entry's default empty one.
	 */
	public CustomListData addItem(Object key, String name, String text, String conversation,final Bundle extras)
	{		
		CustomListData d = new CustomListData();
		d.name = name;
		d.telephone = text;
		d.reception_time = conversation;
		d.key = key;
		d.extras = extras;
		list_data.add(d);
		return d;
	}
	
	public Object getKey(int position)
	{
		return list_data.get(position).key;
	}
	public int getKeyInteger(int position)
	{
		// Parses the key's string form, so it throws NumberFormatException for a key that is not a
		// decimal integer.
		return Integer.parseInt(list_data.get(position).key.toString());
	}
	public boolean getKeyBoolean(int position)
	{
		// True for any key that does not equal the String "0", so an Integer 0 key or an
		// empty-string key reads as true.
		return !list_data.get(position).key.equals(FALSE);
	}
	
	public String getName(int position)
	{
		return list_data.get(position).name;
	}
	
	public String getTelephone(int position)
	{
		return list_data.get(position).telephone;
	}
	
	public String getReception_time(int position)
	{
		return list_data.get(position).reception_time;
	}
	
	public Bundle getExtras(int position){
		return list_data.get(position).extras;
	}
	
	/**
	 * Linear scan that returns the first matching position, so with duplicate keys later entries
	 * are never found; returns -1 when none match. A key stored as a non-String object never
	 * equals the String argument.
	 */
	public int getPosByKey(String key)
	{
		for(int i=0;i<list_data.size();i++)
			if(list_data.get(i).key.equals(key)) return i;
		return -1;
	}
	
	public int getPosByKey(boolean key)
	{
		// Maps the boolean to the "1" or "0" string key, then searches the same way as the String
		// overload.
		String key_new = FALSE;
		if(key) key_new = TRUE;
		for(int i=0;i<list_data.size();i++)
			if(list_data.get(i).key.equals(key_new)) return i;
		return -1;
	}

}
