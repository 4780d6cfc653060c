/*
 * Binds a list of FeedbackListdata rows to the four text views of the feedback_adapter row layout.
 * Setters store styling in fields where -1 means unset, and getView applies them on each bind,
 * together with the row's texts and a background. The background comes either from a resource
 * vector cycled by position or from the row's own bgresource. addItem and clear change only the
 * backing list, so callers must call notifyDataSetChanged afterwards; setExtras notifies by
 * itself. Key helpers look rows up by their untyped key.
 */
package com.norvoro.view.feedback;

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

public class FeedbackListAdapter extends BaseAdapter
{
    /**
     * String forms that getKeyBoolean and getPosByKey(boolean) use to treat keys as flags.
     */
    public static final String TRUE ="1";
    public static final String FALSE ="0";

    /**
     * Backing rows in display order; adapter positions index straight into it.
     */
    ArrayList<FeedbackListdata> list_data = new ArrayList<FeedbackListdata>();
    Bitmap default_image =null;

    /**
     * -1 marks size and color as unset, and getView then leaves the recycled view's current value.
     */
    private int title_text_size=-1;
    private int text_text_size=-1;
    private int text_color=-1;
    private int line_spacing;
    private int font_style;
    /**
     * When non-null, it overrides every row's own bgresource.
     */
    private Vector<Integer> background_res =null;
    private int background_color=-1;
    private String background_filepath="";
    private float height_of_text =1.0f;
    private int max_height=-1;
    private int padding_top=0;
    private int padding_bottom=0;
    private View.OnClickListener image_clickListener=null;
    private int ID_RES_VIEW = R.layout.feedback_adapter;
    private int ID_RES_TV_LM_NAME = R.id.feedback_adapter_LM_NAME;
    private int ID_RES_TV_FOLLOW_DATE = R.id.feedback_adapter_LAST_FOLLOW_DATE;
    private int ID_RES_TV_LM_MOBILE_ONE = R.id.feedback_adapter_LM_MOBILE_ONE;
    private int ID_RES_TV_OWNER_STATUS = R.id.feedback_adapter_OWNER_STATUS;

    private int selected_position=-1;
    private LayoutInflater mInflater;
    Context context;
    public FeedbackListAdapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void clear()
    {
        list_data.clear();
    }
    public void setOnImageClickListener(android.view.View.OnClickListener l)
    {
        image_clickListener = l;
    } //设置图片的点击事件
    public int getPadding_top()
    {
        return padding_top;
    }
    public void setPadding_top(int padding_top)
    {
        this.padding_top = padding_top;
    }
    public int getPadding_bottom()
    {
        return padding_bottom;
    }
    public void setSelected_position(int selected_position){
        this.selected_position = selected_position;
    }
    public void setPadding_bottom(int padding_bottom)
    {
        this.padding_bottom = padding_bottom;
    }
    public int getMax_height()
    {
        return max_height;
    }
    public void setMax_height(int max_height)
    {
        this.max_height = max_height;
    }
    public float getHeight_of_text()
    {

        return height_of_text;
    }
    public void setHeight_of_text(float height_of_text)
    {
        this.height_of_text = height_of_text;  //字体高度
    }
    public void setDefaultImage(Bitmap b)
    {
        default_image = b;
    }
    public int getLine_spacing()
    {
        return line_spacing;
    }
    public void setLine_spacing(int line_spacing)
    {
        this.line_spacing = line_spacing;
    }
    public int getFont_style()
    {

        return font_style;
    }
    public void setFont_style(int _font_style)
    {
        font_style =_font_style;
    }
    public Vector<Integer> getBackground_res()
    {
        return background_res;
    }
    public void setBackground_res(Vector<Integer> _background_res)
    {
        background_res =_background_res;
    }
    public int getBackground_res(int position)
    {
        // Cycles the resources by position: with two entries, position 5 uses index 1. An empty
        // vector makes the modulo throw.
        return background_res.get(position%background_res.size());  //根据条目位置的不同,获得不同的背景图
    }
    public int getBackground_color()
    {
        return background_color;
    }
    public void setBackground_color(int _background_color)
    {
        background_color =_background_color;
    }
    public String getBackground_filepath()
    {
        return background_filepath;
    }
    public void setBackground_filepath(String _background_filepath)
    {
        background_filepath =_background_filepath;
    }
    /**
     * Passing -1 for either argument keeps that size's previous value.
     */
    public void setTextSize(int _title_text_size, int _text_text_size)
    {
        if(_title_text_size!=-1)
        {
            title_text_size = _title_text_size;
        }
        if(_text_text_size!=-1)
        {
            text_text_size = _text_text_size;
        }

    }
    public void setTextColor(int _text_color)
    {
        // -1 means unset, so the color int -1, which is opaque white, cannot be applied through
        // this setter.
        if(_text_color!=-1)
            text_color = _text_color;
    }

    @Override
    public int getCount() {
        return list_data.size();
    }
    @Override
    public FeedbackListdata getItem(int position) {
        return list_data.get(position);
    }
    public void setExtras(int position, Bundle extras)
    {
        list_data.get(position).extras = extras;
        // Unlike addItem and clear, this redraws the list at once.
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows are cleared or reloaded.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        FeedBackViewHolder holder;
        // Inflates the row and looks up the four TextViews only for new rows; recycled views reuse
        // the holder stored in their tag.
        if (convertView == null)
        {
            convertView = mInflater.inflate(ID_RES_VIEW, null);
            holder = new FeedBackViewHolder();
            holder.textLmMobileOne=(TextView)convertView.findViewById(ID_RES_TV_LM_MOBILE_ONE);
            holder.textLastFollowDate=(TextView)convertView.findViewById(ID_RES_TV_FOLLOW_DATE);
            holder.textLmName=(TextView)convertView.findViewById(ID_RES_TV_LM_NAME);
            holder.textOwnerStatus=(TextView)convertView.findViewById(ID_RES_TV_OWNER_STATUS);
            holder.layout =(ViewGroup)convertView;
            convertView.setTag(holder);
        }
        else
        {
            holder = (FeedBackViewHolder) convertView.getTag();
        }
        // Padding, texts and background are set on every bind because a recycled view still
        // carries the previous row's values.
        holder.layout.setPadding(holder.layout.getPaddingLeft(), padding_top, holder.layout.getPaddingRight(), padding_bottom);
        if(text_text_size!=-1)
        {
            holder.textLmMobileOne.setTextSize(text_text_size);
            holder.textLastFollowDate.setTextSize(text_text_size);
            holder.textLmName.setTextSize(text_text_size);
            holder.textOwnerStatus.setTextSize(text_text_size);
        }
        if(text_color!=-1)
        {
            holder.textLmMobileOne.setTextColor(text_color);
            holder.textLastFollowDate.setTextColor(text_color);
            holder.textLmName.setTextColor(text_color);
            holder.textOwnerStatus.setTextColor(text_color);
        }
        if(this.selected_position != position){
            int bgcolor=list_data.get(position).bgcolor;
        }

        FeedbackListdata listdata = list_data.get(position);
        holder.textLmMobileOne.setText(listdata.textLmMobileOne);
        holder.textLastFollowDate.setText(listdata.textLastFollowDate);
        holder.textLmName.setText(listdata.textLmName);
        holder.textOwnerStatus.setText(listdata.textOwnerStatus);
        // The shared vector takes precedence. Otherwise the row's bgresource is used, and -1
        // leaves the recycled view's background unchanged.
        if(this.background_res!=null){
            holder.layout.setBackgroundResource(getBackground_res(position));
        }else {
            int bgresource=list_data.get(position).bgresource;
            if(bgresource!=-1)
                holder.layout.setBackgroundResource(bgresource);
        }

        return convertView;
    }

    /**
     * 在添加的时候传入参数
     */
    public FeedbackListdata addItem(Object key,String textLmMobileOne,String textLastFollowDate,String textLmName,String textOwnerStatus)
    {
        // Appends without notifying; the returned row can still be edited, for example its
        // bgresource, before the caller redraws.
        FeedbackListdata set = new FeedbackListdata();
        set.key = key;
        set.textLmMobileOne=textLmMobileOne;
        set.textLastFollowDate=textLastFollowDate;
        set.textLmName = textLmName;
        set.textOwnerStatus=textOwnerStatus;
        list_data.add(set);
        return set;
    }
    public String getKey(int pos)
    {
        // Casts the key to String, so this works only for rows added with String keys;
        // getKeyInteger also needs that string to parse as an int.
        return (String) list_data.get(pos).key;
    }
    public int getKeyInteger(int pos)
    {
        return Integer.parseInt((String)list_data.get(pos).key);
    }
    public boolean getKeyBoolean(int pos)
    {
        // Only a key equal to "0" gives false; any other key, including a non-string one, gives
        // true.
        if(list_data.get(pos).key.equals(FALSE))
            return false;
        else
            return true;
    }
    public Bundle getExtras(int pos)
    {
        return list_data.get(pos).extras;
    }
    /**
     * Scans linearly with equals on each stored key and returns the first match; rows with array
     * keys never equal a String.
     */
    public int getPosByKey(String key)
    {
        for(int i=0; i<list_data.size(); i++)///遍历查找
        {
            if(list_data.get(i).key.equals(key))///若key相同，返回
            {
                return i;
            }
        }
        return -1;
    }
    /**
     * Maps true to "1" and false to "0", then searches the same way as the String overload.
     */
    public int getPosByKey(boolean key)
    {
        String searchkey="";
        if(key)
            searchkey=TRUE;
        else
            searchkey=FALSE;
        for(int i=0;i<list_data.size();i++)///遍历查找
        {
            if(list_data.get(i).key.equals(searchkey))
                return i;
        }
        return -1; //如果找不到
    }
}
