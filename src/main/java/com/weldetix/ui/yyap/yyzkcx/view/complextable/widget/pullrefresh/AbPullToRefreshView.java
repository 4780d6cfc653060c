/*
 * Turns an upward drag past the end of the contained lists into one load request at a time.
 * onInterceptTouchEvent notes where each press starts and takes the gesture from the children once
 * the finger has moved up by more than the touch slop while canPullUp() holds. onTouchEvent then
 * shows the footer and, on release, calls the listener if the drag reached the footer height.
 * footerLoading stays set from that call until onFooterLoadFinish().
 */
package com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Vertical container around a table's lists. When load-more is enabled, pulling up once the lists
 * are scrolled to their end shows a footer and asks the OnFooterLoadListener for the next page;
 * onFooterLoadFinish() hides the footer again. Pull-down refresh is only switched by
 * setPullRefreshEnable; onHeaderRefreshFinish() ends a refresh.
 */
public class AbPullToRefreshView extends LinearLayout {

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    private TextView footer;
    /**
     * Footer height in pixels, and also the pull distance that starts loading; 44dp is 88px at
     * density 2.
     */
    private int footerHeight;
    private final int touchSlop;
    private boolean pullRefreshEnable = true;
    private boolean loadMoreEnable = true;
    /**
     * While either flag is true, canPullUp() is false, so no second load starts while one is
     * running.
     */
    private boolean headerRefreshing = false;
    private boolean footerLoading = false;
    /**
     * Y of the last ACTION_DOWN, set in onInterceptTouchEvent; a positive downY minus the current
     * y means the finger moved up.
     */
    private float downY;
    private OnFooterLoadListener onFooterLoadListener;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.DKGRAY);
        footerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        footer.setVisibility(GONE);
        // Added last, so the footer sits below all inflated children; footer is only created here,
        // so touch handling relies on this view having been inflated.
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        this.onFooterLoadListener = listener;
    }

    public void onHeaderRefreshFinish() {
        headerRefreshing = false;
    }

    public void onFooterLoadFinish() {
        footerLoading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    private boolean canPullUp() {
        return loadMoreEnable && !footerLoading && !headerRefreshing && onFooterLoadListener != null
                && !canScrollDown(this);
    }

    /** True when some list or scroll view inside can still scroll further down. */
    private static boolean canScrollDown(View view) {
        // Checks the view itself first, then its children depth-first; the first list or scroll
        // view that can still move down ends the search, and a tree with none gives false.
        if ((view instanceof AbsListView || view instanceof ScrollView) && view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Small or downward moves fall through to the superclass and stay with the
                // children; returning true sends the rest of the gesture to onTouchEvent.
                if (downY - ev.getY() > touchSlop && canPullUp()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = downY - ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN keeps the later events of the gesture coming here when no
                // child took the press.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulled > touchSlop && canPullUp()) {
                    footer.setVisibility(VISIBLE);
                    // The prompt switches once the pull reaches footerHeight, the same distance a
                    // release needs to start loading.
                    footer.setText(pulled >= footerHeight ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is treated like a release; a drag shorter than footerHeight, e.g.
                // 60px against 88px, only hides the footer again.
                if (!footerLoading) {
                    if (pulled >= footerHeight && canPullUp()) {
                        footerLoading = true;
                        footer.setText("正在加载...");
                        onFooterLoadListener.onFooterLoad(this);
                    } else {
                        footer.setVisibility(GONE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
