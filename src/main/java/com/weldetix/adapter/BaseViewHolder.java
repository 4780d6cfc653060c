/*
 * Looks up a child view by id once and caches it in a SparseArray kept in the row view's tag, so
 * later calls skip findViewById.
 */
package com.weldetix.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {
    public static <T extends View> T get(View view, int id) {
        // 将对应的view存入到SparseArray
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        // The row's tag must be empty or this SparseArray, or the cast above fails; an empty tag
        // gets a new cache.
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
