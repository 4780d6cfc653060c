/*
 * Shows a menu of five clickable rows and opens a detail list screen for a tapped row. The
 * fragment is the click listener for every row, and onClick picks the target activity from the
 * tapped view's id.
 */
package com.weldetix.ui.xlgj.fra;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldetix.ui.xlgj.act.XiuLiGuJia_WXCL_Deatil_ListActivity;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_WXXM_Deatil_ListActivity;
import com.quaviza.uhf.uhfAndroid.R;

public class XiuLiGuJia_WXXM_Fragment	 extends Fragment implements View.OnClickListener {
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.xlgj_wxxm_fra, null);
		initView(view);
		return view;
	}
	
	/**
	 * Registers this fragment as the listener for all five rows, so every tap arrives in onClick.
	 */
	private void initView(View view){
		LinearLayout xlgj_wxxm = (LinearLayout) view.findViewById(R.id.xlgj_wxxm);
		LinearLayout wxcl = (LinearLayout) view.findViewById(R.id.xlgj_wxcl);
		LinearLayout xscl = (LinearLayout) view.findViewById(R.id.xlgj_xscl);
		LinearLayout fjfy = (LinearLayout) view.findViewById(R.id.xlgj_fjfy);
		LinearLayout flg = (LinearLayout) view.findViewById(R.id.xlgj_flglf);
		xlgj_wxxm.setOnClickListener(this);
		wxcl.setOnClickListener(this);
		xscl.setOnClickListener(this);
		fjfy.setOnClickListener(this);
		flg.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.xlgj_wxxm:
			intent.setClass(getActivity(), XiuLiGuJia_WXXM_Deatil_ListActivity.class);
			break;
		case R.id.xlgj_wxcl:
			intent.setClass(getActivity(), XiuLiGuJia_WXCL_Deatil_ListActivity.class);
			break;
		default:
			break;
		}
		// Only the two cases above set a component. Taps on the other three rows leave it null, so
		// nothing is started rather than firing an intent with no target.
		if (intent.getComponent() != null) {
			startActivity(intent);
		}
	}
}
