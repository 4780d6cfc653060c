/*
 * Shows report groups in an expandable list inside a fragment. The adapter is built in onCreate
 * from whatever list setReportGroups stored earlier, and later calls to setReportGroups push the
 * new list straight into it. The inflated view is kept across onCreateView calls and reused.
 */
package com.norvoro.view.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvoro.model.ReportGroup;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class ReportFragment extends Fragment {
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAdapter();
	}

	protected ReportAdatper adatper;

	private void initAdapter() {
		adatper = new ReportAdatper(getActivity());
		adatper.setItems(reportGroups);
	}

	private ExpandableListView expandableListView;
	protected TextView date;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated only once. On later calls it is first removed from its
		// previous parent, because a view that still has a parent can't be added to a new
		// container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.report_fragment, null);
			expandableListView = (ExpandableListView) rootView
					.findViewById(R.id.expanable_listview);
			expandableListView.setAdapter(this.adatper);
		} else {
			ViewParent parent = rootView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	List<ReportGroup> reportGroups;

	/**
	 * Before onCreate the adapter is null, so the list is only stored here and initAdapter picks
	 * it up later.
	 */
	public void setReportGroups(List<ReportGroup> reportGroups) {
		this.reportGroups = reportGroups;
		if (adatper != null) {
			adatper.setItems(reportGroups);
			adatper.notifyDataSetChanged();
		}
	}

	/**
	 * Requires onCreate to have run, since the adapter is created there.
	 */
	protected void refreshList(List<ReportGroup> list) {
		adatper.setItems(list);
	}

}
