/*
 * Lets the user search fault records by code, spelling and group, lists the matches, and returns
 * the tapped record to the caller. onCreate keeps the caller's "tag" extra and wires up the views.
 * queryFault sends the three upper-cased fields to RepairProjectImpl.queryTrouble, and a correct
 * reply replaces the contents of mData, which the adapter renders. Tapping a row puts that row's
 * bean under "faultData" and finishes with RESULT_OK, with the tag deciding which activity class
 * the result intent names.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.reception.extendpo.ExtTrouble;
import com.weldetix.model.response.ReceptionQueryTroubleResp;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 维修项目-输入故障描述
 */
public class FaultDescriptionActivity extends BaseActivity implements View.OnClickListener{
	private Button btn_back,btn_query;
	private EditText edit_gzdm,edit_gzpy,edit_gzlb;
	private ListView listView;
	/**
	 * The adapter is built over this same list, so query results are cleared and added in place
	 * and then shown with notifyDataSetChanged.
	 */
	private List<ExtTrouble> mData=new ArrayList<>();
	private XListAdapter<ExtTrouble> mAdapter;
	/**
	 * Expected to be "CR_Fragment2" or "RepairProjectConfig"; it selects the component named in
	 * the result intent.
	 */
	private String resultTag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fault_description_activity);
		resultTag=getIntent().getStringExtra("tag");
		initView();
	}

	private void initView(){
		btn_back=(Button)findViewById(R.id.btn_back);
		btn_query=(Button)findViewById(R.id.btn_query);
		edit_gzdm=(EditText)findViewById(R.id.edit_gzdm);
		edit_gzpy=(EditText)findViewById(R.id.edit_gzpy);
		edit_gzlb=(EditText)findViewById(R.id.edit_gzlb);
		listView=(ListView)findViewById(R.id.listView);

		// A transformation method only changes what is displayed, so queryFault upper-cases the
		// raw text itself before sending it.
		edit_gzdm.setTransformationMethod(new Small2bigUtils());
		edit_gzpy.setTransformationMethod(new Small2bigUtils());
		edit_gzlb.setTransformationMethod(new Small2bigUtils());

		btn_back.setOnClickListener(this);
		btn_query.setOnClickListener(this);
		mAdapter=new XListAdapter<ExtTrouble>(this,mData,R.layout.fault_description_item) {
			@Override
			public void convert(XLViewHolder holder, ExtTrouble item, int position) {
				// Row mapping: the trouble id goes into tv_gzlb, then code, description and
				// spelling; JiShiInfoActivity reuses this row layout.
				holder.setText(R.id.tv_gzlb,item.getBean().troubleId);
				holder.setText(R.id.tv_gzdm,item.getBean().troubleCode);
				holder.setText(R.id.tv_gzms,item.getBean().troubleDesc);
				holder.setText(R.id.tv_gzpy,item.getBean().troubleSpell);
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(itemClick);
		// The list stays empty until the first query succeeds.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_back:
				FaultDescriptionActivity.this.finish();
				break;
			case R.id.btn_query:
				queryFault();
				break;
		}
	}

	private void queryFault(){
		// Example: " ab1 " becomes "AB1"; empty fields are sent as "" rather than left out of the
		// map.
		String gzdm=edit_gzdm.getText().toString().toUpperCase().trim();
		String gzpy=edit_gzpy.getText().toString().toUpperCase().trim();
		String gzlb=edit_gzlb.getText().toString().toUpperCase().trim();
		Map<String,Object> map=new HashMap<>();
		map.put("TROUBLE_CODE",gzdm);
		map.put("TROUBLE_SPELL",gzpy);
		map.put("TROUBLE_GROUP",gzlb);
		// The dialog is handed to queryTrouble together with the reply type used to parse the
		// response.
		Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
		RepairProjectImpl.getInstance().queryTrouble(map, new OnCallback<ReceptionQueryTroubleResp>() {
			@Override
			public void callback(ReceptionQueryTroubleResp reply, String msgId) {
				// A failed reply only shows its error and keeps the previous rows; a correct reply
				// with a null list empties the screen.
				if (reply.isCorrect()){
					mData.clear();
					if (reply.getTmTrouble()!=null){
						mData.addAll(reply.getTmTrouble());
					}
					mAdapter.notifyDataSetChanged();
				}else {
					Tools.show(reply.getErrmsg());
				}
			}
		},new TypeToken<ReceptionQueryTroubleResp>(){}.getType(),dialog);
	}

	AdapterView.OnItemClickListener itemClick=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent=null;
			// Two separate checks on the tag; the class they choose only names the intent, and the
			// result still goes back to the caller through setResult.
			if (StringUtils.equals(resultTag,"CR_Fragment2")){
				intent=new Intent(FaultDescriptionActivity.this,CustomerReceptionActivity.class);
			}
			if (StringUtils.equals(resultTag,"RepairProjectConfig")){
				intent=new Intent(FaultDescriptionActivity.this,InputListItemActivity.class);
			}
			// position indexes mData directly, which lines up because the adapter shows this same
			// list.
			intent.putExtra("faultData",mData.get(position).getBean());
			FaultDescriptionActivity.this.setResult(RESULT_OK,intent);
			FaultDescriptionActivity.this.finish();
		}
	};
}
