/*
 * Backs a list view with an untyped object list: the list's size sets the row count, getItem
 * returns the stored element and each row id is its position. getView reuses a recycled row when
 * one is passed in, otherwise inflates dms_sign_item2, then looks up its eight text fields and
 * fills them.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

/**
 * 功能：维修历史Adapter
 */
public class WxlsAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Held by reference, so changes made to the caller's list appear once the view is told to
     * refresh.
     */
    private ArrayList<Object> mList;

    public WxlsAdapter(Context context,ArrayList<Object> list){
        mContext=context;
        mList=list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh row is inflated; a recycled one already carries this layout.
        if(convertView == null){
            convertView= View.inflate(mContext, R.layout.dms_sign_item2,null);
        }
        TextView xh=(TextView) convertView.findViewById(R.id.xh);
        TextView gdh=(TextView) convertView.findViewById(R.id.gdh);
        TextView kdrq=(TextView) convertView.findViewById(R.id.kdrq);
        TextView gdlx=(TextView) convertView.findViewById(R.id.gdlx);
        TextView wxlx=(TextView) convertView.findViewById(R.id.wxlx);
        TextView lcs=(TextView) convertView.findViewById(R.id.lcs);
        TextView ywjd=(TextView) convertView.findViewById(R.id.ywjd);
        TextView zrjs=(TextView) convertView.findViewById(R.id.zrjs);

        xh.setText("ceshi_daim");
        gdh.setText("ceshi_daim");
        kdrq.setText("ceshi_daim");
        gdlx.setText("ceshi_daim");
        wxlx.setText("ceshi_daim");
        lcs.setText("ceshi_daim");
        ywjd.setText("ceshi_daim");
        zrjs.setText("ceshi_daim");

        return convertView;
    }
}
