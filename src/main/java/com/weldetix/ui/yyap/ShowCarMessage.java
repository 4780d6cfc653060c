/*
 * Vehicle lookup screen that reads a plate number, title and type from its launching Intent. When
 * type is "carno" it queries vehicles by plate through YuYueAnPaiImpl and shows them in a
 * VHTableView under an eight-column header. Tapping a row asks for confirmation, then returns that
 * row's fields to the caller with RESULT_OK. Empty bodies, parse errors and onFail end in a
 * non-cancelable dialog whose button finishes the screen. initview must run before initdata,
 * because initdata writes into the title view.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowCarMessage extends BaseActivity {

	/**
	 * 用于显示车辆信息
	 */
	private VHTableView mVhTableView;
	private Button mBt_back;
	private TextView mTitle;
	private TextView mTv_search;
	/**
	 * 车辆信息表头
	 */
	private ArrayList<String> mCartitledata;
	/**
	 * 车牌号
	 */
	private String mCarno;
	Gson mGson = new Gson();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showcarmessage);
		//初始化view
		initview();
		//初始化数据
		initdata();
	}
	private void initdata() {
		Intent i = getIntent();
		// mCarno may be null when the extra is absent; it is passed to the request as is.
		mCarno = i.getStringExtra("carno");
		String title = i.getStringExtra("title");
		String type = i.getStringExtra("type");
		if (!TextUtils.isEmpty(title)) {
			mTitle.setText(title);
		}
		// Any other type, or none, sends no request and leaves the table empty.
		if (!TextUtils.isEmpty(type) && type.equals("carno")) {
			getCarNoMessage();
		}
		
	}
	/**
	 * 获取车辆信息
	 */
	private void getCarNoMessage() {
		final Dialog progressDialog = DialogUtils.createProgressDialog(this,
				"正在加载, 请稍候 ..");
		YuYueAnPaiImpl.getInstance().getcarnomessage(mCarno, new OnCallback() {
			
			@Override
			public void callback(Object object, String obj) {
				BaseResponse rest = (BaseResponse) object;
				// When isCorrect is false, no dialog appears and the table simply stays empty.
				if (rest.isCorrect()) {
					if (!TextUtils.isEmpty(obj)) {
						showcarmessage(obj);
					}else{
						showerroedialog();
					}
				}
			}
			@Override
			public void onFail(Throwable t, String strMsg) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						showerroedialog();
					}
				});
				super.onFail(t, strMsg);
			}
		}, null, progressDialog);
	}
	
	/**
	 * Not cancelable, so the user must press confirm, which closes the screen.
	 */
	private void showerroedialog(){
		
new AlertDialog(ShowCarMessage.this).builder().setTitle("查询失败")
.setMsg("查询失败").setCancelable(false)
.setPositiveButton("确认", new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		finish();
	}
}).show();

	}

	private void showcarmessage(String obj) {
		try {
			// Any exception while parsing or building rows, including a null TM_VEHICLE list, is
			// caught below and shown as a query failure.
			CarMessage carMessage = mGson.fromJson(obj, CarMessage.class);
			List<CarMessage.TMVEHICLEBean> tm_VEHICLE = carMessage.getTM_VEHICLE();
			mCartitledata = new ArrayList<String>();
			mCartitledata.add("序号");
			mCartitledata.add("车牌号");
			mCartitledata.add("VIN");
			mCartitledata.add("发动机号");
			mCartitledata.add("车主");
			mCartitledata.add("品牌");
			mCartitledata.add("车系");
			mCartitledata.add("车型");
			final ArrayList<ArrayList<String>> mCarmessageList = new ArrayList<ArrayList<String>>();
			
			// Row numbers start at 0, so the first vehicle is labelled "0".
			for (int i = 0; i < tm_VEHICLE.size(); i++) {
				// License is only null-checked. Every other field becomes "" when null or equal to
				// the literal text "null" after trimming; otherwise it is trimmed.
				CarMessage.TMVEHICLEBean.BeanBean bean = tm_VEHICLE.get(i).getBean();
				ArrayList<String> mCarmessage = new ArrayList<String>();
				// 序号
				mCarmessage.add("" + i);
				// 车牌
				mCarmessage
						.add(bean.getLicense() == null ? "" : bean.getLicense());
				// VIN
				mCarmessage.add(bean.getVin() == null
						|| bean.getVin().toString().trim().equals("null") ? ""
						: bean.getVin().toString().trim());
				// 发动机号
				mCarmessage
						.add(bean.getEngineNo() == null
								|| bean.getEngineNo().toString().trim()
										.equals("null") ? ""
								: bean.getEngineNo().toString().trim());
				// 车主
				mCarmessage
						.add(bean.getOwnerName() == null
								|| bean.getOwnerName().toString().trim()
										.equals("null") ? "" : bean
								.getOwnerName().toString().trim());
				// 品牌
				mCarmessage.add(bean.getBrand() == null
						|| bean.getBrand().toString().trim().equals("null") ? ""
						: bean.getBrand().toString().trim());
				// 车系
				mCarmessage
						.add(bean.getSeries() == null
								|| bean.getSeries().toString().trim()
										.equals("null") ? "" : bean.getSeries()
								.toString().trim());
				// 车型
				mCarmessage
						.add(bean.getModel() == null
								|| bean.getModel().toString().trim()
										.equals("null") ? "" : bean.getModel()
								.toString().trim());

				// Each row holds eight strings in header order; OnItemClick reads them by index (1
				// plate, 2 VIN, 4 owner, 5 brand, 6 series, 7 model), so column order must stay in
				// step.
				mCarmessageList.add(mCarmessage);
			}

			VHTableAdapter hAdapter = new VHTableAdapter(this, mCartitledata,
					mCarmessageList);
	
			this.mVhTableView.setAdapter(hAdapter);
			
			//设置项点击
			hAdapter.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
				
				@Override
				public void OnItemClick(View v, int position) {
					 // position indexes mCarmessageList directly, so adapter position 0 must be
					 // the first vehicle row.
					 final ArrayList<String> mCarmessages = mCarmessageList.get(position);
					 //获取车牌号
					 final String chepai = mCarmessages.get(1);
					//获取vin
					 final String vin = mCarmessages.get(2);
					 //获取车主
					 final String chezhu = mCarmessages.get(4);
					 //品牌
					 final String brand = mCarmessages.get(5);
					//车系
					 final String chexi = mCarmessages.get(6);
					 //车型
					 final String chexin = mCarmessages.get(7);
					 
					//弹出选择后确定的界面
						final AlertDialog aletdialog = new AlertDialog(ShowCarMessage.this).builder();
						aletdialog.setTitle("提示").setMsg("是否确认选择"+chepai)
						.setNegativeButton("取消", new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
							}
						})
						.setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The launching Intent is reused as the result, so its original
								// extras (carno, title, type) go back along with the selected
								// fields.
								Intent mIntent = getIntent();
								mIntent.putExtra("chepai", chepai);
								mIntent.putExtra("vin", vin);
								mIntent.putExtra("chezhu", chezhu);
								mIntent.putExtra("brand", brand);
								mIntent.putExtra("chexi", chexi);
								mIntent.putExtra("chexin", chexin);
								// The full row, including its index string at position 0, is also
								// returned as a list.
								mIntent.putStringArrayListExtra("vinmessage", mCarmessages);
								setResult(RESULT_OK, mIntent);
								finish();
							}
						}).show();
						
				}
			});

		}catch(Exception e){
			showerroedialog();
		}
	}

	private void initview() {
		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		 mTitle = (TextView) findViewById(R.id.text_title);
		mTv_search = (TextView) findViewById(R.id.btn_right);
		mTv_search.setVisibility(View.GONE);
		// The table stays without an adapter until showcarmessage succeeds.
		mVhTableView = (VHTableView) findViewById(R.id.vht_table);
		
	}
}
