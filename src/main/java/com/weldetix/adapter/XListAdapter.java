/*
 * Base adapter for a list of T. getView fetches or creates an XLViewHolder for the row, lets the
 * subclass fill it in convert, and returns the holder's root view. The list is held by reference,
 * so changes to it show once the adapter is told the data changed.
 */
package com.weldetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class XListAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mDatas;
	protected final int mItemLayoutId;
	protected LayoutInflater mInflater;

	public XListAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;

	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final XLViewHolder holder = getViewHolder(position, convertView,
				parent);
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}
	private XLViewHolder getViewHolder(int position, View convertView,
									   ViewGroup parent) {
		return XLViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
	}
	/**
	 * 重写此方法 给绑定的每一个convertView赋值
	 * 
	 * @param holder
	 * @param item
	 * @param position
	 */
	public abstract void convert(XLViewHolder holder, T item, int position);


}
