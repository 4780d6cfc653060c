/*
 * Generic list adapter that inflates one layout per row and builds the given ViewHolder subclass
 * by reflection. getView creates a holder the first time a row view is made, stores it in the
 * view's tag and reuses it when the view is recycled, then hands the item to the subclass's
 * bindData. setObjects and addObjects replace the list reference and notify the view of the
 * change.
 */
package com.norvoro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    /**
     * Replaced by the caller's list in the constructor and kept by reference, not copied.
     */
    List<T> objects = new ArrayList<T>();
    private LayoutInflater inflater;
    private int layoutId;
    private Class<? extends ViewHolder> viewHolder;

    public BaseAdapter(List<T> objects, Context context, int layoutId, Class<? extends ViewHolder> viewHolder) {
        this.objects = objects;
        this.mContext = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
        this.viewHolder = viewHolder;
    }

    public List<T> getObjects() {
        return objects;
    }

    public void setObjects(List<T> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored without a notify. When the current list is empty the argument
     * list is adopted as is; otherwise a new list is built, e.g. 3 rows plus 2 gives a new list of
     * 5 and neither input list is changed.
     */
    public void addObjects(List<T> objects) {
        if (objects == null || objects.isEmpty()) return;
        if (this.objects == null || this.objects.isEmpty()) {
            this.objects = objects;
        } else {
            List<T> newObjects = new ArrayList<T>(this.objects);
            newObjects.addAll(objects);
            this.objects = newObjects;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        setObjects(new ArrayList<T>());
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (objects != null) {
            return objects.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        if (objects != null) {
            return objects.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            ViewHolder holder;
            // getConstructor finds only public constructors, so the holder class must declare a
            // public constructor taking one View and be static or top-level; otherwise the lookup
            // fails and is rethrown below.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, null);
                Constructor<? extends ViewHolder> constructor = viewHolder.getConstructor(View.class);
                constructor.setAccessible(true);
                holder = constructor.newInstance(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reset on every call because a recycled holder may last have shown another row.
            holder.setPosition(position);
            holder.setConvertView(convertView);
            T item = objects.get(position);
            bindData(item, holder);
            return convertView;
        } catch (Exception e) {
            // Any failure, including one thrown from bindData, is rethrown unchecked with the row
            // position in the message.
            throw new RuntimeException("Could not build row view at position " + position, e);
        }
    }

    protected abstract void bindData(T item, ViewHolder holder);

    public static class ViewHolder {
        private int position;
        private View convertView;

        public ViewHolder(View view) {
            if (view != null) {
                FinalActivity.initInjectedView(this, view);
            }
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public View getConvertView() {
            return convertView;
        }

        public void setConvertView(View convertView) {
            this.convertView = convertView;
        }
    }
}
