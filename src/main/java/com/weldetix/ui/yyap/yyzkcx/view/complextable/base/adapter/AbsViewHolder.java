package com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row view and caches the child views looked up in it by id.
 */
public class AbsViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    public AbsViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    /** The child view with the id, typed as the caller needs it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
