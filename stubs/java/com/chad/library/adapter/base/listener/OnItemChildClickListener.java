// Stand-in for the BaseRecyclerViewAdapterHelper library (1.x API), which no registry serves in
// that form: calls SimpleOnItemChildClick when an item row is tapped (the callers use it to pick a
// row); a caller may override onItemClick instead.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemChildClick(adapter, view, position);
    }
}
