/*
 * Shows auto-import history records as list rows. Each row has a labelled tag, a line giving the
 * time range and record count, and a checkbox that mirrors the record's checked flag. Rows are
 * reused through the holder kept in each view's tag, and setList swaps the backing list without
 * notifying the view.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvoro.view.attendance.bean.HistoryInfo;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

class HistoryTagAdapter extends BaseAdapter {

    public List mList;
    public Context mContext;

    public HistoryTagAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every list element must be a HistoryInfo, or this cast throws.
        HistoryInfo information = (HistoryInfo) mList.get(position);
        MyViweHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new MyViweHolder();
            view = holder.itemView;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViweHolder) view.getTag();
        }
        holder.setItemData(information);
        return view;
    }

    class MyViweHolder {
        /**
         * This is inflated first in declaration order, so the lookups below have a row to search.
         */
        private View itemView = View.inflate(mContext, R.layout.attendance_auto_import_history_item, null);
        private final CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.attendance_auto_importHistory_checkbox);
        private final TextView mItemTag = (TextView) itemView.findViewById(R.id.attendance_auto_importHistory_item_tag);
        private final TextView mItemDesc = (TextView) itemView.findViewById(R.id.attendance_auto_importHistory_item_desc);

        public MyViweHolder() {

        }

        /**
         * The description joins the first 11 characters of the min and max times with "-" and then
         * appends the count, so a count of 5 ends the text with "共5条记录".
         */
        public void setItemData(HistoryInfo information) {
            mItemTag.setText("标签：" + information.getTag());
            // getMinTime and getMaxTime must be non-null and at least 11 characters long.
            // Otherwise substring throws StringIndexOutOfBoundsException.
            mItemDesc.setText(information.getMinTime().substring(0, 11) + "-" + information.getMaxTime().substring(0, 11) + "共" + information.getHistoryNum() + "条记录");
            // Only displays the stored flag; this adapter sets no listener on the box.
            mCheckBox.setChecked(information.isChecked());
        }
    }

    public void setList(List list) {
        this.mList = list;
    }

}
