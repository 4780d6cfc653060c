/*
 * List adapter for place results from Baidu map search. Items can be PoiInfo, shown as name and
 * address, or SuggestionResult.SuggestionInfo, shown as key and city plus district. One row can be
 * marked by passing its position as a string to setSelectedItem, which paints it gray.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

class BaiduGPSAdapter extends BaseAdapter {

    /**
     * Raw list holding either item type. Items of any other type set no text, so a recycled row
     * keeps its previous text.
     */
    public List mList;
    public Context mContext;
    public String mSelectedItem;

    public BaiduGPSAdapter(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // mList must be non-null; neither the constructor nor setList replaces null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        MyViweHolder viweHolder = null;
        // Each new holder inflates its own row view in its initializer, and that view is returned
        // as the row, tagged with the holder.
        if (itemView == null) {
            viweHolder = new MyViweHolder();
            itemView = viweHolder.itemView;
            itemView.setTag(viweHolder);
        } else {
            viweHolder = (MyViweHolder) itemView.getTag();
        }

        /************* 给变量赋值 ************/
        Object item = mList.get(position);
        viweHolder.setItemData(item);


        // mSelectedItem is parsed with Integer.parseInt, so it must be a decimal string; anything
        // else throws NumberFormatException. For "2", row 2 turns gray and every other row is
        // reset to transparent. With no selection, no background is set at all.
        if (!TextUtils.isEmpty(mSelectedItem)) {
            if (position == Integer.parseInt(mSelectedItem)) {
                itemView.setBackgroundColor(Color.GRAY);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);  //清除之前的颜色
            }
        }

        return itemView;
    }

    /**
     * Does not notify; callers must call notifyDataSetChanged.
     */
    public void setList(List list) {
        this.mList = list;
    }

    /** 每条 item 的布局展示 **/
    class MyViweHolder {

        private View itemView;
        private TextView mDeatil;
        private TextView mSonText;

        {
            // Runs as each holder is constructed, inflating the row layout with no parent and
            // looking up both text views.
            itemView = View.inflate(mContext, R.layout.attendance_show_place_item, null);
            mDeatil = (TextView) itemView.findViewById(R.id.place_name);
            mSonText = (TextView) itemView.findViewById(R.id.son_name);
        }

        public void setItemData(Object data) {
            if (data instanceof PoiInfo) {
                PoiInfo poiInfo = (PoiInfo) data;
                mDeatil.setText(poiInfo.name);
                mSonText.setText(poiInfo.address);
            }

            if (data instanceof SuggestionResult.SuggestionInfo) {
                SuggestionResult.SuggestionInfo info = (SuggestionResult.SuggestionInfo) data;
                mDeatil.setText(info.key);
                // City and district are joined directly, with no separator.
                mSonText.setText(info.city+info.district);
            }
        }
    }

    /**
     * Takes the row position as a string, which getView parses on each call.
     */
    public void setSelectedItem(String position) {
        this.mSelectedItem = position;
    }
}
