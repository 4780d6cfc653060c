/*
 * Feeds an ExpandableListView with report groups. Each group row shows the group name and the
 * summed count of its items, and each child row shows one item's title and count. Rows reuse
 * inflated views by storing their two TextViews as keyed tags. setItems swaps in the whole list
 * and refreshes the view. Groups and children report id 0 and no stable ids, and children can't be
 * selected.
 */
package com.norvoro.view.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvoro.model.ReportGroup;
import com.norvoro.model.ReportItem;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportAdatper extends BaseExpandableListAdapter {

	List<ReportGroup> items = new ArrayList<ReportGroup>();
	private LayoutInflater inflater;
	private Context context;

	public ReportAdatper(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		// A null list reads as no groups, but the other methods index the list directly and assume
		// it is not null.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group counts as having no children.
		return items.get(groupPosition) == null ? 0 : items.get(
				groupPosition).size();
	}

	@Override
	public ReportGroup getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public ReportItem getChild(int groupPosition, int childPosition) {
		return items.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView titleTextView = null;
		TextView contentTextView = null;
		// The two TextViews are stored under their own view ids as tag keys, so a recycled row
		// finds them without searching again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.report_group, null);
			titleTextView = (TextView) convertView
					.findViewById(android.support.design.R.id.title);
			contentTextView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(android.support.design.R.id.title,
					titleTextView);
			convertView.setTag(R.id.content, contentTextView);
		} else {
			titleTextView = (TextView) convertView
					.getTag(android.support.design.R.id.title);
			contentTextView = (TextView) convertView.getTag(R.id.content);
		}
		ReportGroup group = getGroup(groupPosition);
		titleTextView.setText(group.getGroupName());
		// Sums every item's count for the header: items with counts 3 and 4 show 总计:7.
		int total = 0;
		for (ReportItem item : group.getReportItems()) {
			total += item.getCount();
		}
		contentTextView.setText("总计:" + total);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView titleTextView = null;
		TextView contentTextView = null;
		// The child row uses the same tag scheme as the group row, with a different layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.report_child, null);
			titleTextView = (TextView) convertView
					.findViewById(android.support.design.R.id.title);
			contentTextView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(android.support.design.R.id.title,
					titleTextView);
			convertView.setTag(R.id.content, contentTextView);
		} else {
			titleTextView = (TextView) convertView
					.getTag(android.support.design.R.id.title);
			contentTextView = (TextView) convertView.getTag(R.id.content);
		}
		ReportItem child = getChild(groupPosition, childPosition);
		titleTextView.setText(child.getTitle());
		contentTextView.setText(StringUtils.valueOf(child.getCount()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list appear after the
	 * next refresh.
	 */
	public void setItems(List<ReportGroup> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
