/*
 * Feeds the picker grid: position 0 is a camera tile, and each later position n shows the image at
 * list index n-1 with a checkbox. It reads the selection set owned by the activity and reports
 * taps through two listener interfaces, so the activity decides whether a change is accepted.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 图片选择
 */
public class ForumThreadSelectImageAdapter extends BaseAdapter {

    /**
     * Both listeners are optional; taps are ignored while they are null.
     */
    CameraButtonListener listener;
    SelectedButtonListener selectedButtonListener;


    /**
     * 用户选择的相册图片集合
     */
    private Set<String> listSelected = new HashSet<String>();
    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> list;

    /**
     * Keeps the caller's list and set instances rather than copies, so the activity's later
     * changes show on the next redraw.
     */
    public ForumThreadSelectImageAdapter(Context context,List<String> list, Set<String> listSelected) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.listSelected = listSelected;
    }

    public Set<String> getListSelected() {
        return listSelected;
    }

    /**
     * Must be called whenever the owner replaces its set, since the adapter keeps its own
     * reference.
     */
    public void setListSelected(Set<String> listSelected) {
        this.listSelected = listSelected;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera tile, so an empty list still shows that tile.
        return list.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // Valid only for positions from 1 upward; position 0 is the camera tile and has no item.
        return list.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types, so recycled views never cross between the camera tile and image cells, which
        // keeps the holder cast below valid.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                // Inflated without a parent, so layout params are set by hand; the click listener
                // is attached only once, since this view is reused only for position 0.
                convertView = layoutInflater.inflate(R.layout.forum_thread_select_image_camera, null);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( listener != null){
                            listener.onCameraButtonClick();
                        }
                    }
                });
            }
        } else {

            final String imagePath = list.get(position - 1);
            SelectImageViewHolder holder = null;
            if (convertView == null) {
                holder = new SelectImageViewHolder();
                convertView = layoutInflater.inflate(R.layout.forum_thread_select_image_adapter, parent, false);
                holder.imageViewItem = (ImageView) convertView.findViewById(R.id.imageView_forum_thread_select_image_item);
                holder.ImageViewSelected = (ImageView) convertView.findViewById(R.id.imageView_forum_thread_select_image_selected);
                convertView.setTag(holder);
            } else {
                holder = (SelectImageViewHolder) convertView.getTag();
            }

            // Set on every bind, since a recycled cell may have shown another image's state.
            holder.ImageViewSelected.setBackgroundResource(
                    listSelected.contains(imagePath) ? R.drawable.forum_thread_icon_checkbox_checked : R.drawable.forum_thread_icon_checkbox_normal);
            // Rebound each time so the handler captures this cell's current path. The icon flips
            // only when the listener accepts, so a selection rejected at the limit stays
            // unchecked.
            holder.ImageViewSelected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ( selectedButtonListener != null){
                        if (listSelected.contains(imagePath)) { // 如果已经选择了，点击后去除选择
                            if (selectedButtonListener.onClearImage(imagePath)){
                                v.setBackgroundResource(R.drawable.forum_thread_icon_checkbox_normal);
                            }
                        } else { // 未选择的话点击后添加选择
                            if (selectedButtonListener.onSelectImage(imagePath)){
                                v.setBackgroundResource(R.drawable.forum_thread_icon_checkbox_checked);
                            }
                        }
                    }
                }

            });
            // Thumbnails are loaded at 200x200 instead of full size.
            Glide.with(context).load(imagePath).override(200,200).into(holder.imageViewItem);

        }
        return convertView;
    }

    class SelectImageViewHolder {
        private ImageView imageViewItem;
        private ImageView ImageViewSelected;
    }

    public void setListener(CameraButtonListener listener) {
        this.listener = listener;
    }

    interface CameraButtonListener{
        void onCameraButtonClick();
    }

    public void setSelectedButtonListener(SelectedButtonListener listener) {
        this.selectedButtonListener = listener;
    }

    /**
     * Returning true accepts the change; false leaves the checkbox as it was.
     */
    interface SelectedButtonListener{
        boolean onSelectImage(String path);
        boolean onClearImage(String path);
    }

}
