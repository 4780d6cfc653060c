/*
 * Shows a list of employees passed in as JSON and returns the one the user taps. onCreate parses
 * the JS_DATA extra with MyGson into ReceptionQueryDiffEmplResp, reuses the fault list row layout
 * to show each employee, and sends the chosen entry back under "info" with RESULT_OK.
 */
package com.weldetix.ui.reception.repairProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.utlis.MyGson;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class JiShiInfoActivity extends BaseActivity {
	private ListView listView;
	private XListAdapter<ExtEmployee> mAdapter;
	/**
	 * Intent extra key under which callers must pass the employee response as a JSON string.
	 */
	public final static String JS_DATA="JS_DATA";
	private ReceptionQueryDiffEmplResp jishiData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jishi_info_activity);
		listView=(ListView)findViewById(R.id.listView);
		String data=getIntent().getStringExtra(JS_DATA);
		if (StringUtils.isNotEmpty(data)){
			jishiData= MyGson.getGson().fromJson(data,ReceptionQueryDiffEmplResp.class);
		} else {
			// The return stops the adapter setup from running with jishiData still null when no
			// data was passed.
			finish();
			return;
		}
		// The fault row layout is reused, so its columns show employee number, name, worker type,
		// workgroup and position.
		mAdapter=new XListAdapter<ExtEmployee>(this,jishiData.getTmEmployee(),R.layout.fault_description_item) {
			@Override
			public void convert(XLViewHolder holder, ExtEmployee item, int position) {
				holder.setText(R.id.tv_gzlb,item.getBean().employeeNo);
				holder.setText(R.id.tv_gzdm,item.getBean().employeeName);
				holder.setText(R.id.tv_gzms,item.getBean().workerTypeDesc);
				holder.setText(R.id.tv_jsbz,item.getBean().workgroupCode);
				holder.setText(R.id.tv_gzpy,item.getBean().positionName);
			}
		};
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The result reuses the incoming intent, so the returned intent still carries the
				// JS_DATA extra next to "info".
				Intent intent=getIntent();
				intent.putExtra("info",(Serializable) jishiData.getTmEmployee().get(position));
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
