/*
 * Shows repair orders handed in under the ORDER intent extra, lets the user refilter them by order
 * number, plate and a yes/no VIP choice, and returns the chosen order's full data to the caller.
 * onCreate wires the views, then showData fills mData from the extra and binds an adapter that
 * highlights the row at selIndex; tapping a row moves selIndex. The query button replaces mData
 * through an "L" request, while the confirm button sends an "E" request for the selected row and,
 * on success, finishes with RESULT_OK carrying the response under "orderData". The list, both
 * query paths and the click handler all share mData and selIndex.
 */
package com.weldetix.ui.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.db.asc.parts.extendpo.ExtRepairOrder;
import com.weldetix.model.response.PartsRepairQueryRONOResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件领用 - 过滤
 */
public class QueryGongDanActivity extends Activity implements View.OnClickListener{
	private Button btn_back,btn_right;
	private TextView text_title;
	private Button btn_query, btn_unLock;
	private EditText ed_cph, ed_gdh;
	private TextView sel_vip;
	private ListView listView;
	private XListAdapter<ExtRepairOrder> mAdapter;
	private List<ExtRepairOrder> mData = new ArrayList<ExtRepairOrder>();
	/**
	 * Starts at 0 so the first row is highlighted and confirm picks it without a tap; each
	 * successful filter query resets it to 0.
	 */
	private int selIndex = 0;
	/**
	 * Choices for the VIP picker; the empty first entry clears the filter, which queryOrder then
	 * sends as an empty IS_AS_VIP.
	 */
	String[] isVip = new String[] {"", "是", "否"};

	public static final String ORDER = "ORDER";

	private I_RepairMaterialAction materialAction = RepairMaterial_Impl.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_gong_dan_activity);
		initView();
		showData();
	}

	private void showData() {
		// The caller must supply a PartsRepairQueryRONOResp under ORDER; if it holds no orders the
		// list simply starts empty.
		PartsRepairQueryRONOResp order = (PartsRepairQueryRONOResp) getIntent().getSerializableExtra(ORDER);
		if (order.getTtRepairOrder() != null && order.getTtRepairOrder().size() > 0) {
			mData.addAll(order.getTtRepairOrder());
		}

		mAdapter = new XListAdapter<ExtRepairOrder>(this, mData, R.layout.material_order_item) {
			@Override
			public void convert(XLViewHolder holder, ExtRepairOrder t, final int pos) {
				holder.setText(R.id.tv_gdh, t.getBean().getRoNo());
				holder.setText(R.id.tv_cph, t.getBean().getLicense());
				holder.setText(R.id.tv_chz, t.getBean().getOwnerName());
				holder.setText(R.id.tv_kdrq, Tools.dateTime2Date(t.getBean().getStartTime()));
				holder.setText(R.id.tv_czy, t.getBean().getSenderLockUserName());
				// Any IS_AS_VIP value other than "1", including null or empty, is shown as "否".
				String isVip = TextUtils.isEmpty(t.getBean().getIsAsVip()) ? "" : t.getBean().getIsAsVip();
				holder.setText(R.id.tv_vip, isVip.equals("1") ? "是" : "否");
				// Only the row matching selIndex gets the pressed background, so the highlight
				// always marks what confirm will send.
				if (selIndex == pos) {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
				} else {
					holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
				}
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selIndex = position;
				// Redraws every row so the old highlight is cleared and the new selIndex row is
				// marked.
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		text_title = (TextView) findViewById(R.id.text_title);
		text_title.setText("工单查询");
		
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setText("确定");

		ed_cph = (EditText) findViewById(R.id.ed_cph);
		ed_gdh = (EditText) findViewById(R.id.ed_gdh);
		sel_vip = (TextView) findViewById(R.id.sel_vip);
		btn_query = (Button) findViewById(R.id.btn_query);
		btn_unLock = (Button) findViewById(R.id.btn_unLock);
		// INVISIBLE keeps the button's layout space while hiding it from the user.
		btn_unLock.setVisibility(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.listView);

        ed_cph.setTransformationMethod(new Small2bigUtils());
        ed_gdh.setTransformationMethod(new Small2bigUtils());

		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		sel_vip.setOnClickListener(this);
		btn_query.setOnClickListener(this);
		btn_unLock.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
				// An empty list has no row to send, so confirm does nothing rather than reading
				// mData at selIndex.
				if (mData.size() <= 0) {
					return;
				}
				queryOrder(mData.get(selIndex));
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.sel_vip:
				selIsVip();
				break;
			case R.id.btn_query:
				// Both text fields are uppercased here before sending, so the request matches no
				// matter how the user typed.
				queryOrder(ed_gdh.getText().toString().toUpperCase(), ed_cph.getText().toString().toUpperCase(), sel_vip.getText().toString());
				break;
			case R.id.btn_unLock:
				materialAction.UnLocker(mData.get(selIndex).getBean().getRoNo());
				break;
		}
	}

	private void selIsVip() {
		DialogUtils.createArrayDialog(this, "请选择是否是大客户:", isVip, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				sel_vip.setText(isVip[i]);
			}
		}).show();
	}

	private void queryOrder(String gdh, String cph, String vip) {
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("RO_NO", gdh);
		params.put("LICENSE", cph);
		params.put("QUERY_TYPE", "L");
		// Maps "是" to "1" and "否" to "0" and passes an empty choice through unchanged; for example
		// picking "否" sends IS_AS_VIP "0".
		params.put("IS_AS_VIP", TextUtils.isEmpty(vip) ? vip : vip.equals("是") ? "1" : "0");
		materialAction.Parts_RepairQueryRONO(params, new OnCallback<PartsRepairQueryRONOResp>() {
			@Override
			public void callback(PartsRepairQueryRONOResp t, String msg) {
				if (t.isCorrect()) {
					mData.clear();
					// The old index could point past the end of the new list, so the selection
					// returns to the first row.
					selIndex = 0;
					if (t.getTtRepairOrder() != null && t.getTtRepairOrder().size() > 0) {
						mData.addAll(t.getTtRepairOrder());
					} else {
						Tools.show("暂无数据");
					}
					// Runs even when nothing came back, so stale rows from the previous query
					// disappear.
					mAdapter.notifyDataSetChanged();
				} else {
					Tools.show(t.getErrmsg());
				}
			}
		}, PartsRepairQueryRONOResp.class, dialog);
	}

	private void queryOrder(ExtRepairOrder repairOrder) {
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		Map<String, Object> params = new HashMap<String, Object>();
		// Order number and plate are trimmed before the "E" request so surrounding whitespace from
		// the list data is not sent.
		params.put("RO_NO", repairOrder.getBean().getRoNo().trim());
		params.put("LICENSE", repairOrder.getBean().getLicense().trim());
		params.put("QUERY_TYPE", "E"); // E-回显数据工单数据 | L-查询工单基本信息
		params.put("IS_AS_VIP", TextUtils.isEmpty(repairOrder.getBean().getIsAsVip()) ? "" : repairOrder.getBean().getIsAsVip());
		RepairMaterial_Impl.getInstance().Parts_RepairQueryRONO(params, new OnCallback<PartsRepairQueryRONOResp>() {
			@Override
			public void callback(PartsRepairQueryRONOResp t, String msg) {
				if (t.isCorrect()) {
					// Reuses the launching intent, so the result also still carries the original
					// ORDER extra alongside "orderData".
					Intent intent = getIntent();
					intent.putExtra("orderData", t);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					// Falls back to "未知错误" when the response carries no error message.
					Tools.show(TextUtils.isEmpty(t.getErrmsg()) ? "未知错误" : t.getErrmsg());
				}
			}
		}, PartsRepairQueryRONOResp.class, dialog);
	}

}
