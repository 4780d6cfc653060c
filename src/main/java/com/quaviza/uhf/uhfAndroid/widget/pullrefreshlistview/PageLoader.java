package com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview;

/**
 * Paging logic for a pull-to-refresh list: subclasses fetch the first page in refresh() and the
 * next one in loadmore(), then report back through onRefeshComplete / onLoadMoreComplete.
 */
public abstract class PageLoader {

    private PullToRefreshListView listView;

    /** Binds the list's pull-down to refresh() and, for a load-more list, its end to loadmore(). */
    public void init(PullToRefreshListView listView) {
        this.listView = listView;
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (listView instanceof PullRefreshAndLoadMoreListView) {
            ((PullRefreshAndLoadMoreListView) listView).setOnLoadMoreListener(
                    new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadmore();
                        }
                    });
        }
    }

    public abstract void refresh();

    public void loadmore() {
    }

    /** Ends the refresh state of the list, whether the refresh succeeded or not. */
    public void onRefeshComplete(boolean success) {
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if (success && listView instanceof PullRefreshAndLoadMoreListView) {
            ((PullRefreshAndLoadMoreListView) listView).onLoadMoreComplete(true);
        }
    }

    /** Ends a page load; further pages are offered while hasMore is true. */
    public void onLoadMoreComplete(boolean success, boolean hasMore) {
        if (listView instanceof PullRefreshAndLoadMoreListView) {
            ((PullRefreshAndLoadMoreListView) listView).onLoadMoreComplete(hasMore);
        }
    }
}
