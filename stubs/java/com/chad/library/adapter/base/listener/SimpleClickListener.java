// Stand-in for the BaseRecyclerViewAdapterHelper library (1.x API), which no registry serves in
// that form: a touch listener for a RecyclerView that turns a tap on an item row of a
// BaseQuickAdapter into onItemClick(adapter, row, position).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private View downChild;
    private float downX;
    private float downY;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /** Watches the touches without taking them, so the row's own views still get theirs. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downChild = rv.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                View child = downChild;
                downChild = null;
                if (child != null && Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop
                        && rv.findChildViewUnder(e.getX(), e.getY()) == child
                        && rv.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    int position = rv.getChildAdapterPosition(child);
                    if (position >= 0 && position < adapter.getData().size()) {
                        onItemClick(adapter, child, position);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downChild = null;
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
