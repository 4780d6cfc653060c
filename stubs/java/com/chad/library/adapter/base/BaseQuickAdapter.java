// Stand-in for the BaseRecyclerViewAdapterHelper library (1.x API), which no registry serves in
// that form: a RecyclerView adapter over a caller-owned list, with one item layout, footer views
// and a load-more row that asks its listener for the next page.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_LOADING = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000222;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout footerLayout;
    private boolean loadMoreEnable;
    private boolean loading;
    private RequestLoadMoreListener loadMoreListener;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The list is used as given, so the caller's own changes to it show after notifyDataSetChanged. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Shows the load-more row after the items; pageSize is the size of one page the caller loads. */
    public void openLoadMore(int pageSize) {
        loadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** There is nothing more to load: the load-more row goes away. */
    public void loadComplete() {
        loadMoreEnable = false;
        loading = false;
        notifyDataSetChanged();
    }

    /** Appends a page; the load-more row may ask for the next one. */
    public void addData(List<T> newData) {
        data.addAll(newData);
        loading = false;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private boolean showLoading() {
        return loadMoreEnable && loadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (showLoading() ? 1 : 0) + (footerLayout != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < data.size()) {
            return 0;
        }
        return position == data.size() && showLoading() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (footerLayout.getParent() != null) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            return new BaseViewHolder(footerLayout);
        }
        if (viewType == TYPE_LOADING) {
            TextView loadingView = new TextView(parent.getContext());
            loadingView.setText("正在加载...");
            loadingView.setGravity(android.view.Gravity.CENTER);
            loadingView.setPadding(0, 20, 0, 20);
            loadingView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(loadingView);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Showing the load-more row asks the listener once for the next page, until addData or loadComplete. */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, data.get(position));
        } else if (type == TYPE_LOADING && !loading) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }
}
