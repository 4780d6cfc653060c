/*
 * ViewHolder for data rows that caches child views by id and offers chainable setters. Each setter
 * looks a view up, changes it and returns the holder, so calls like setText(...).setVisible(...)
 * can be strung together. It also records ids for child click and long-click handling in two
 * ordered sets, which it only stores and hands out through getters.
 */
package com.weldetix.ui.yyap.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class MyViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to the view found under the item root, filled lazily by getView.
     */
    private final SparseArray<View> views;
    private View convertView;
    private final LinkedHashSet<Integer> childClickViewIds;
    private final LinkedHashSet<Integer> itemChildLongClickViewIds;

    public MyViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray();
        this.convertView = itemView;
        childClickViewIds = new LinkedHashSet();
        itemChildLongClickViewIds = new LinkedHashSet();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup result is stored but still reads as a miss, so an id absent from the
        // layout is searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type shows up as a ClassCastException where the caller
        // assigns the result, for example when asking for a TextView at an ImageView id.
        return (T) view;
    }

    public HashSet<Integer> getItemChildLongClickViewIds() {
        return itemChildLongClickViewIds;
    }

    public HashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public MyViewHolder addOnClickListener(int viewId) {
        // LinkedHashSet keeps ids in the order they were added and ignores repeats.
        childClickViewIds.add(viewId);
        return this;
    }

    public MyViewHolder addOnLongClickListener(int viewId) {
        itemChildLongClickViewIds.add(viewId);
        return this;
    }

    public MyViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public MyViewHolder setText(int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public MyViewHolder setImageResource(int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public MyViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public MyViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public MyViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public MyViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public MyViewHolder setAlpha(int viewId, float value) {
        // Older platforms lack View.setAlpha, so a zero-length AlphaAnimation with fillAfter holds
        // the view at the given alpha instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public MyViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param viewId   此 viewId 必须在 item根布局或子布局，否则无效
     * @param listener 回调接口
     * @return view
     */
    @Deprecated
    public MyViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public MyViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * @param viewId   此 viewId 必须在 item根布局或子布局，否则无效
     * @param listener 回调接口
     * @return view
     */
    public MyViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public MyViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Only CompoundButton and CheckedTextView are changed; other view types are left as they
        // are.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    /**
     * Returns the item root view the holder was built with.
     */
    public View getView() {
        return convertView;
    }
}
