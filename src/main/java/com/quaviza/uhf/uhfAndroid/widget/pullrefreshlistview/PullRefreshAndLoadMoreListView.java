/*
 * Adds paging to the pull-to-refresh list: a non-selectable footer row shows the load state, and
 * scrolling to the end or tapping the footer calls startLoadMore. Two flags, hasMore and
 * loadingMore, gate each load and are reset by onLoadMoreComplete. A pull refresh in progress also
 * blocks a load, and the listener gets one onLoadMore per page until the caller completes it.
 */
package com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * PullToRefreshListView that also loads the next page when scrolled to its end (or when its
 * footer is tapped), as long as the last load reported more data.
 */
public class PullRefreshAndLoadMoreListView extends PullToRefreshListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private TextView footer;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * False until the first onLoadMoreComplete(true), so a freshly built list never asks for a
     * page on its own; PageLoader sets it after a successful refresh.
     */
    private boolean hasMore = false;
    private boolean loadingMore = false;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public PullRefreshAndLoadMoreListView(Context context) {
        super(context);
        initFooter(context);
    }

    public PullRefreshAndLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public PullRefreshAndLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    private void initFooter(Context context) {
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.DKGRAY);
        int pad = dp(12);
        footer.setPadding(pad, pad, pad, pad);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        updateFooter();
        // AbsListView holds one scroll listener, so a later setOnScrollListener call replaces this
        // one and scroll-triggered loading stops.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                // getCount includes the header and footer rows: with 10 data rows the count is 12,
                // so the scroll settling with position 11 (the footer) visible starts a load.
                if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Checked only during a scroll, when the last row comes into view; repeated calls
                // are absorbed by the loadingMore check.
                if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    private void startLoadMore() {
        if (!hasMore || loadingMore || isRefreshing() || onLoadMoreListener == null) {
            return;
        }
        // Set before calling the listener, so a listener that calls onLoadMoreComplete inside
        // onLoadMore ends with loadingMore false rather than stuck true.
        loadingMore = true;
        updateFooter();
        onLoadMoreListener.onLoadMore();
    }

    /** Ends a page load; hasMore says whether another page can be asked for. */
    public void onLoadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        this.loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        // Loading takes precedence over hasMore, so the footer shows the loading text while a page
        // is on its way.
        if (loadingMore) {
            footer.setText("正在加载...");
        } else if (hasMore) {
            footer.setText("加载更多");
        } else {
            footer.setText("没有更多了");
        }
    }
}
