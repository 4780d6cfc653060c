/*
 * Feeds a grid from two parallel arrays, one label and one background drawable id per cell. It
 * inflates a grid_item row only when no recycled view is given, and fills the row's children
 * through BaseViewHolder's tag cache.
 */
package com.weldetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

public class MyGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Both arrays must be set before the adapter is used, because the one-argument constructor
     * leaves them null; mIns needs at least as many entries as mStrings.
     */
    public String[] mStrings;
    public int[] mIns;

    public MyGridAdapter(Context context) {
        mContext = context;
    }
    public MyGridAdapter(Context context, String[] strings, int[] ins) {
        mContext = context;
        mStrings = strings;
        mIns = ins;
    }

    @Override
    public int getCount() {
        return mStrings.length;
    }

    @Override
    public Object getItem(int position) {
        // The position itself serves as the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.grid_item,
                    parent, false);
        }
        TextView tv_text = BaseViewHolder.get(convertView, R.id.tv_item);
        ImageView image = BaseViewHolder.get(convertView, R.id.iv_item);
        image.setBackgroundResource(mIns[position]);
        tv_text.setText(mStrings[position]);
        return convertView;
    }
}
