/*
 * Adapter that turns a list of image urls into fixed-size ImageViews, loading each with Glide; the
 * count follows urls, so replacing that list changes what the next layout of the grid shows.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Square thumbnails of a thread's images in its grid; urls is swapped by the thread adapter when a
 * row is reused.
 */
public class ForumImagesAdapter extends BaseAdapter {

    private Context context;
    private int itemSize;
    public List<String> urls;

    public ForumImagesAdapter(Context context, int itemSize, List<String> urls) {
        this.context = context;
        this.itemSize = itemSize;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a new one gets the crop mode and, when itemSize
        // is above 0, a square size, otherwise it keeps the default layout params.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (itemSize > 0) {
                imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            }
        }
        // Loading on every call replaces whatever a recycled view showed before.
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }
}
