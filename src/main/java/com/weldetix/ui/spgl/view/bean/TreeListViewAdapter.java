/*
 * Base ListView adapter for a tree that expands and collapses. The constructor gets all nodes
 * sorted from TreeHelper and keeps a second list of the visible ones; list positions index that
 * visible list. A row click toggles a non-leaf node, rebuilds the visible list from all nodes,
 * refreshes, and then calls the optional listener. Subclasses build each row, and getView sets
 * indentation from depth and a background from the tag flag.
 */
package com.weldetix.ui.spgl.view.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 展开收缩是个难点!
 * 
 * @param <T>
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/** 存储所有可见的Node */
	protected List<Node> mNodes;
	protected LayoutInflater mInflater;
	/** 存储所有的Node */
	protected List<Node> mAllNodes;

	/** 点击的回调接口 */
	private OnTreeNodeClickListener onTreeNodeClickListener;

	public List<Node> getmNodes() {
		return mNodes;
	}

	public void setmNodes(List<Node> mNodes) {
		this.mNodes = mNodes;
	}

	/**
	 * 点击的回调接口
	 * 
	 * @param onTreeNodeClickListener
	 */
	public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
		this.onTreeNodeClickListener = onTreeNodeClickListener;
	}

	/**
	 * 设置绑定的Tree数据
	 * 
	 * @param mTree
	 * @param context
	 * @param mDatas
	 * @param defaultExpandLevel
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public TreeListViewAdapter(ListView mTree, Context context, List<T> mDatas, int defaultExpandLevel)
			throws IllegalArgumentException, IllegalAccessException {
		// The constructor also replaces any item click listener already set on mTree.
		this.mContext = context;
		/** 对所有的Node进行排序 */
		mAllNodes = TreeHelper.getSortedNodes(mDatas, defaultExpandLevel);
		/** 过滤出可见的Node */
		mNodes = TreeHelper.filterVisibleNode(mAllNodes);
		mInflater = LayoutInflater.from(context);
		/** 设置节点点击时，可以展开以及关闭 */
		mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Runs before the listener, so the listener reads the rebuilt visible list at the
				// same position.
				expandOrCollapse(position);

				if (onTreeNodeClickListener != null) {
					onTreeNodeClickListener.onClick(mNodes.get(position), position);
				}
			}
		});
	}

	/**
	 * 展开或者收缩 Node
	 * 
	 * @param position
	 */
	public void expandOrCollapse(int position) {
		// An out-of-range position throws here; the null check below covers only null entries.
		Node n = mNodes.get(position);

		if (n != null)// 排除传入参数错误异常
		{
			// Leaves have nothing to show or hide, so clicks on them change nothing.
			if (!n.isLeaf()) {
				/** 通过n.isExpand()判断点击的条目是关闭状态还是展开状态 */
				n.setExpand(!n.isExpand());

				/** 更新可见节点的布局 */
				mNodes = TreeHelper.filterVisibleNode(mAllNodes);
				// The visible list is always rebuilt from mAllNodes, so the expand flags on all
				// nodes decide which rows appear.
				notifyDataSetChanged();// 刷新视图
			}
		}
	}

	@Override
	public int getCount() {
		return mNodes.size();
	}

	@Override
	public Object getItem(int position) {
		return mNodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the visible position, so it shifts when nodes expand or collapse.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Node node = mNodes.get(position);
		// Padding and background are set after the subclass returns, overriding its own values.
		// Example: a node at level 2 gets 60 px of left padding.
		convertView = getConvertView(node, position, convertView, parent);

		/** 设置内边距 ，缩进 **/
		convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
		
		// Tagged nodes are drawn gray; all others use the basecolor resource.
		if(node.isTag()){
			convertView.setBackgroundColor(Color.GRAY);
		}else{
			convertView.setBackgroundColor(parent.getResources().getColor(R.color.basecolor));
		}
		return convertView;
	}
	
	/**
	 * @return 获取要设置数据的 View
	 */

	public abstract View getConvertView(Node node, int position,
			View convertView, ViewGroup parent);
	public interface OnTreeNodeClickListener {
		void onClick(Node node, int position);
	}

	
	public List<Node> getmAllNodes() {
		return mAllNodes;
	}

	public void setmAllNodes(List<Node> mAllNodes) {
		this.mAllNodes = mAllNodes;
	}
}
