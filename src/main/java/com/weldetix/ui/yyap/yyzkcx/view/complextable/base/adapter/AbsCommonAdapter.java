package com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout and lets the subclass fill it in convert().
 * The rows live in the adapter's own list (getDatas()).
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private final List<T> datas = new ArrayList<T>();

    public AbsCommonAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract void convert(AbsViewHolder holder, T item, int position);

    /** The adapter's live list; after changing it call refresh(). */
    public List<T> getDatas() {
        return datas;
    }

    /**
     * Appends the rows (append = true, for a further page) or replaces all rows with them. The
     * rows are copied, so the caller may clear its list afterwards.
     */
    public void addData(List<T> list, boolean append) {
        if (!append) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData(boolean notify) {
        datas.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new AbsViewHolder(convertView);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, datas.get(position), position);
        return convertView;
    }
}
