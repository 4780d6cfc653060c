/*
 * Shows hand-import history records as list rows, each with an address, a tag or description, a
 * time, and a checkbox that mirrors the record's checked flag. getView reuses the holder stored in
 * a recycled row's tag, or makes a new one, and then fills it from the HistoryInfo at that
 * position.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvoro.view.attendance.bean.HistoryInfo;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

class HistoryHandAdapter extends BaseAdapter {

    public List mList;
    public Context mContext;

    public HistoryHandAdapter(Context context, List list) {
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
         * Field initializers run in declaration order, so the row is inflated before the lookups
         * below use it.
         */
        private View itemView = View.inflate(mContext, R.layout.attendance_hand_import_history_item, null);
        private final CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.attendance_hand_importHistory_checkbox);
        private final TextView mItemAddress = (TextView) itemView.findViewById(R.id.attendance_hand_importHistory_item_address);
        private final TextView mItemTag = (TextView) itemView.findViewById(R.id.attendance_hand_importHistory_item_tag);
        private final TextView mItemTime = (TextView) itemView.findViewById(R.id.attendance_hand_importHistory_item_time);

        public MyViweHolder() {

        }

        public void setItemData(HistoryInfo information) {
            mItemAddress.setText(information.getAddress());
            // A null or empty tag falls back to the description.
            if (!TextUtils.isEmpty(information.getTag())) {
                mItemTag.setText(information.getTag());
            } else {
                mItemTag.setText(information.getDesc());
            }
            mItemTime.setText(information.getTime());
            // The box only shows the stored flag. No listener is set here, so toggling it leaves
            // the HistoryInfo unchanged.
            mCheckBox.setChecked(information.isChecked());
        }
    }

    /**
     * Only swaps the reference; the list redraws once the caller calls notifyDataSetChanged.
     */
    public void setList(List list) {
        this.mList = list;
    }

}
