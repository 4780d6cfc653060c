/*
 * Shows the duty technicians returned by sheetQueryTech and hands the tapped one back to the
 * caller. onCreate builds the views and an adapter over mData. Each onResume starts a fetch until
 * a non-empty list has arrived. The callback appends the results to mData and refreshes the
 * adapter. Tapping a row puts that row's bean into the result under "techDB" and finishes with
 * RESULT_OK.
 */
package com.weldetix.ui.reception;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.reception.extendpo.ExtQueryTechDB;
import com.weldetix.model.response.ReceptionSheetQueryTechResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师查询
 */
public class DutyTechnicianActivity extends BaseActivity implements
		View.OnClickListener {
	private Button btn_back, btn_right;
	private TextView text_title;

	private ListView listView;
	private XListAdapter<ExtQueryTechDB> mAdapter;

	/**
	 * Set only when a non-empty technician list arrives. Until then every onResume asks again,
	 * the first one included.
	 */
	private boolean isOk = false;
	/**
	 * The adapter is built over this exact list instance, so it must be filled in place and never
	 * reassigned.
	 */
	private List<ExtQueryTechDB> mData = new ArrayList<ExtQueryTechDB>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duty_technician_activity);
		initView();
	}

	protected void onResume() {
		super.onResume();
		if (!isOk) {
			getData();
		}
	}

	/** 初始化控件 **/
	private void initView() {
		text_title = (TextView) findViewById(R.id.text_title);
		text_title.setText("技师查询");
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.listView);

		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		mAdapter = new XListAdapter<ExtQueryTechDB>(DutyTechnicianActivity.this,
				mData, R.layout.fault_description_item2) {
			@Override
			public void convert(XLViewHolder holder, ExtQueryTechDB t, int pos) {
				holder.setText(R.id.tv_gzlb, t.getBean().getEmployeeNo());
				holder.setText(R.id.tv_gzdm, t.getBean().getEmployeeName());
				holder.setText(R.id.tv_gzms, t.getBean().getWorkerTypeDesc());
				holder.setText(R.id.tv_jsbz, t.getBean().getWorkgroupCode());
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos,
					long id) {
				Intent intent = new Intent(DutyTechnicianActivity.this,
						CustomerReceptionActivity.class);
				// The tapped position indexes mData directly because the adapter shows mData with
				// no header rows. The result goes to whichever activity started this one for a
				// result; the class named in the Intent does not route it.
				intent.putExtra("techDB", mData.get(pos).getBean());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/** 点击监听 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * 取得数据
	 */
	private void getData() {
		// Clearing first keeps a repeat fetch from a later onResume from duplicating rows.
		mData.clear();
		final Dialog dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().sheetQueryTech(
				new OnCallback<ReceptionSheetQueryTechResp>() {
					@Override
					public void callback(ReceptionSheetQueryTechResp t, String json) {
						// A correct but empty reply shows nothing and leaves isOk false, so the
						// next onResume asks again. Only an incorrect reply shows its error
						// message.
						if (t.isCorrect()) {
							if (t.getTmTech() != null
									&& t.getTmTech().size() > 0) {
								mData.addAll(t.getTmTech());
								mAdapter.notifyDataSetChanged();
								isOk = true;
							}
						} else {
							Tools.show(t.getErrmsg());
						}
					}
				}, new TypeToken<ReceptionSheetQueryTechResp>() {}.getType(),dialog);
	}
}
