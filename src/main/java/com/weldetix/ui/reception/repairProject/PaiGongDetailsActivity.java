/*
 * Lets the user split a repair labour item's assigned hours into per-technician dispatch rows,
 * then returns the edited item to the caller. The item arrives as the "labour" extra, and its rows
 * fill mData, which backs the list adapter. Add and edit open an input screen with request codes 2
 * and 3, and onActivityResult merges the returned "assign" row into mData. Every change to mData
 * sets isEditState and recomputes surplusHour. Confirm compares the row total with assignHour and,
 * after any needed dialog, sends back the labour item holding mData as its rows.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 派工详情
 * 
 */
public class PaiGongDetailsActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_back;
	private Button btn_ok;
	private Button btn_add;
	private ListView listView;

	private List<RoAssignDB> mData = new ArrayList<>();
	private XListAdapter<RoAssignDB> mAdapter;

	private AlertDialog materialDialog;

	/**
	 * Labour item being edited; on confirm its row list is replaced by mData, and deleted rows are
	 * appended to its delete list.
	 */
	private RoLabourDB mLabour;

	/**
	 * Total hours to dispatch, read from the labour item; stays 0 when the item is absent or its
	 * value is empty.
	 */
	private double assignHour = 0;

	/**
	 * Hours not yet allocated, never below zero; offered as the default when a new row is added.
	 */
	private double surplusHour = 0;

	/**
	 * Set by any add, edit or delete, so Back asks before discarding changes.
	 */
	private boolean isEditState = false;

	/**
	 * Caller's "tag" extra, used by resultOK to build the result intent.
	 */
	private String backTag;

	/**
	 * Formats without trailing zeros, e.g. 2.5 gives "2.5", 3.0 gives "3" and 1.256 gives "1.26".
	 */
	private DecimalFormat df = new DecimalFormat("#.##");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pai_gong_details_activity);
		initView();
		mLabour = (RoLabourDB) getIntent().getSerializableExtra("labour");
		if (mLabour != null && mLabour.getPgInfo().size() > 0) {
			mData.addAll(mLabour.getPgInfo());
		}
		backTag = getIntent().getStringExtra("tag");
		if (mLabour != null && !TextUtils.isEmpty(mLabour.getAssignLabourHour())) {
			// Parsed as float and widened to double, so the value carries float precision.
			assignHour = Float.parseFloat(mLabour.getAssignLabourHour());
			// Computed only after the rows are loaded, since it subtracts their total from
			// assignHour.
			surplusHour = surplusHour(mData);
		}
		init();
	}

	private void init() {
		listView = (ListView) findViewById(R.id.listView);

		mAdapter = new XListAdapter<RoAssignDB>(this, mData, R.layout.pai_gong_details_item) {

			@Override
			public void convert(XLViewHolder t, RoAssignDB m, int position) {
				t.setText(R.id.tv_js, m.getTechName());
				t.setText(R.id.tv_pggw, m.getLabourPositionCode());
				t.setText(R.id.tv_fpgs, m.getAssignLabourHour());
				t.setText(R.id.tv_pgsj, m.getAssignTime());
				t.setText(R.id.tv_kgsj, m.getItemStartTime());
				t.setText(R.id.tv_yjsj, m.getEstimateEndTime());

				// Both row buttons share mClick and receive the row position.
				t.setOnClick(R.id.btn_edit, mClick, t, position);
				t.setOnClick(R.id.btn_del, mClick, t, position);
			}

		};
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_add = (Button) findViewById(R.id.btn_add);

		btn_back.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		btn_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_add) {
			// Request 2 adds a row, prefilled with the remaining hours.
			startActivityForResult(InputListItemActivity.generateInputListItemIntent(
					PaiGongConfig.getInstance().createConfig(null, df.format(surplusHour), ""),
					2, this), 2);
		} else if (id == R.id.btn_back) {
			if (isEditState) {
				showAlertDialog(v.getId(), "是否确定放弃未保存派工分配?");
			} else {
				finish();
			}
		} else if (id == R.id.btn_ok) {

			// Only a match, to the two decimals shown, between the row total and the assigned hours returns at once.
			// Over- or under-allocation asks for confirmation first.
			float h = 0;
			for (RoAssignDB item : mData) {
				// Each row's hours must be a parseable number.
				h = h + Float.parseFloat(item.getAssignLabourHour());
			}
			// Both sides are rounded to two places before comparing, e.g. a float sum of 7.999
			// becomes 8.00 and equals an assignHour of 8.
			int cmp = new BigDecimal(h).setScale(2, BigDecimal.ROUND_HALF_UP)
					.compareTo(new BigDecimal(assignHour).setScale(2, BigDecimal.ROUND_HALF_UP));
			// 保存 返回维修项目界面
			if (cmp > 0) {
				showAlertDialog(v.getId(), "分配工时超过派工工时, 是否确定?");
			}

			if (cmp < 0) {
				showAlertDialog(v.getId(), "派工工时未分配完成, 是否确定?");
			}
			if (cmp == 0) {
				resultOK();
			}
		}
	}

	private void resultOK() {
		Intent intent = null;
		// Either accepted tag targets the same activity.
		if (StringUtils.equals(backTag, "CR_Fragment2")) {
			intent = new Intent(this, CustomerReceptionActivity.class);
		}
		if (StringUtils.equals(backTag, "RepairProjectConfig")) {
			intent = new Intent(this, CustomerReceptionActivity.class);
		}
		mLabour.setPgInfo(mData);
		intent.putExtra("labour", mLabour);

		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Position of the row whose delete dialog is open, or -1 when none; either dialog button
	 * resets it.
	 */
	private int mDelPosition = -1;

	XLViewHolder.OnClick mClick = new XLViewHolder.OnClick() {

		@Override
		public void OnClick(View view, XLViewHolder viewHolder, int position) {
			// Remembered so the request 3 result can replace this row.
			mPosition = position;
			int id = view.getId();
			if (id == R.id.btn_edit) {
				RoAssignDB item = mData.get(position);
				Intent intent = InputListItemActivity.generateInputListItemIntent(
						PaiGongConfig.getInstance().createConfig(item, item.getAssignLabourHour(), ""),
						2, PaiGongDetailsActivity.this);
				startActivityForResult(intent, 3);
			} else if (id == R.id.btn_del) {
				// ignore repeated delete clicks on the same row while its dialog is pending
				if (mDelPosition != position) {
					delPaiGong(position);
					mDelPosition = position;
				}
			}
		}
	};

	private int mPosition;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A null data intent, as when the input screen closes without a result, leaves the list
		// unchanged.
		if (requestCode == 2 && data != null) {
			isEditState = true;
			RoAssignDB inputStrItemValue = (RoAssignDB) data.getSerializableExtra("assign");
			mData.add(inputStrItemValue);
			mAdapter.notifyDataSetChanged();
			surplusHour = surplusHour(mData);
		}

		if (requestCode == 3 && data != null) {
			isEditState = true;
			surplusHour = assignHour;
			RoAssignDB inputStrItemValue = (RoAssignDB) data.getSerializableExtra("assign");
			// The old row is removed by its remembered position and the new one appended, so an
			// edited row moves to the end of the list.
			mData.remove(mPosition);
			mData.add(inputStrItemValue);
			mAdapter.notifyDataSetChanged();
			surplusHour = surplusHour(mData);
		}
	}

	/**
	 * Returns assignHour minus the sum of row hours, clamped at zero, e.g. 8 with rows 3 and 2.5
	 * gives 2.5, while rows 5 and 4 give 0 rather than -1.
	 */
	private double surplusHour(List<RoAssignDB> list) {
		double h = 0;
		if (list.size() > 0) {
			for (RoAssignDB item : list) {
				h = h + Float.parseFloat(item.getAssignLabourHour());
			}
		}

		h = assignHour - h;
		if (h < 0) {
			h = 0f;
		}

		return h;
	}

	/**
	 * 删除派工
	 */
	private void delPaiGong(final int position) {
		materialDialog = new MaterialDialog(this)//
				.setTitle("系统提示")//
				.setMessage("是否确定要删除此派工?")//
				.setNegativeButton("否", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
						mDelPosition = -1;
					}
				})//
				.setPositiveButton("是", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
						mDelPosition = -1;
						// Rows whose status is not "A" are marked "D" and kept in the labour
						// item's delete list; "A" rows are only dropped from mData.
						if (!"A".equals(mData.get(position).getAssignStatus())) {
							mData.get(position).setAssignStatus("D");
							mLabour.getDelPG().add(mData.get(position));
						}
						mData.remove(position);
						mAdapter.notifyDataSetChanged();
						isEditState = true;
						surplusHour = surplusHour(mData);
					}
				})//
				.show();
	}

	/**
	 * Yes acts on the clicked button: Back finishes with no result, OK returns through resultOK;
	 * No only closes the dialog.
	 */
	private void showAlertDialog(final int viewId, String message) {
		materialDialog = new MaterialDialog(this)//
				.setTitle("系统提示")//
				.setMessage(message)//
				.setNegativeButton("否", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
					}
				})//
				.setPositiveButton("是", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
						if (viewId == R.id.btn_back) {
							finish();
						}
						if (viewId == R.id.btn_ok) {
							resultOK();
						}
					}
				})//
				.show();
	}

}
