/*
 * Backs a grid of chosen image paths capped at maxImageCounts. While the list is below the cap,
 * one extra last cell shows an add icon whose tap calls OnAddButtonClickedListener. Image cells
 * load their path with Glide and do not respond to taps. Callers change the data through setList
 * or the list returned by getList, and notifyDataSetChanged is not called here.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器<br>
 * 用法 有最大值限制的可选图片
 *
 */
public class AttendanceSendImageAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;

    private List<String> list;
    private int maxImageCounts;

    public AttendanceSendImageAdapter(Context context, List<String> list, int maxImageCounts) {
        // A null list is replaced by an empty one, so getCount and getView never see null.
        this.list = list == null ? new ArrayList<String>() : list;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.maxImageCounts = maxImageCounts;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
    }

    /**
     * With a cap of 9, 3 paths give 4 cells, the last being the add cell; 9 paths give 9 cells and
     * no add cell.
     */
    @Override
    public int getCount() {
        int size = list.size();
        if (size < maxImageCounts) {
            return size + 1;
        } else {
            return size;
        }
    }

    /**
     * Only valid for positions below list.size(). The add cell's position equals list.size(), so
     * the list throws IndexOutOfBoundsException there.
     */
    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SelectImageViewHolder viewHolder = null;
        // The holder is stored as the view's tag, so recycled views skip inflation and the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new SelectImageViewHolder();
            view = layoutInflater.inflate(R.layout.forum_thread_select_image_adapter, parent, false);
            viewHolder.imageViewItem = (ImageView) view.findViewById(R.id.imageView_forum_thread_select_image_item);
            viewHolder.ImageViewSelected = view.findViewById(R.id.imageView_forum_thread_select_image_selected);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (SelectImageViewHolder) view.getTag();
        }
        // The selected marker is hidden for every cell.
        viewHolder.ImageViewSelected.setVisibility(View.GONE);
        if (position < list.size()) {
            final String imgPath = list.get(position);
            // A recycled view may come from the add cell, so its listener and clickability are
            // cleared before an image is shown.
            viewHolder.imageViewItem.setOnClickListener(null);
            viewHolder.imageViewItem.setClickable(false);
            Glide.with(context).load(imgPath).into(viewHolder.imageViewItem);
        } else {
            viewHolder.imageViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddButtonClickedListener != null) {
                        onAddButtonClickedListener.onAddButtonClicked();
                    }
                }
            });
            // Cancels any Glide load left from the view's earlier image cell, so it cannot replace
            // the add icon later.
            Glide.clear(viewHolder.imageViewItem);
            viewHolder.imageViewItem.setImageResource(R.drawable.forum_thread_btn_add);
        }
        return view;
    }

    class SelectImageViewHolder {
        private ImageView imageViewItem;
        private View ImageViewSelected;
    }

    /**
     * Optional; when it is null, taps on the add cell do nothing.
     */
    private OnAddButtonClickedListener onAddButtonClickedListener;

    public void setOnAddButtonClickedListener(OnAddButtonClickedListener onAddButtonClickedListener) {
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }

    public interface OnAddButtonClickedListener {
        public void onAddButtonClicked();
    }
}
