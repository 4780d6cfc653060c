/*
 * Shows the vehicles handed over from the previous screen as a pickable list and, once a row is
 * picked, runs a chain of back-end queries before returning a vehicle to the caller as an activity
 * result. Each successful callback starts the next step: limited-claim check, vehicle detail, open
 * repair orders, monitoring, base info, VIP customer, warranty date, warranty days, vehicle type,
 * discounts, booking types and VIP cards. Steps that find something to report add text or lists to
 * the shared AlertData singleton and raise its next flag through show_zx. At the end that flag
 * decides whether Alert_Activity opens first or the result goes back at once; either way
 * getDataGoBack sets RESULT_OK and finishes.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtControlDB;
import com.weldetix.model.db.system.extendpo.ExtQueryVehicleDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtCampaign;
import com.weldetix.model.reception.extendpo.ExtMonitorStartDate;
import com.weldetix.model.reception.extendpo.ExtMonitorVehicleType;
import com.weldetix.model.reception.extendpo.ExtMonitorWarrantyDate;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.model.reception.po.MonitorStartDateDB;
import com.weldetix.model.reception.po.MonitorVehicleTypeDB;
import com.weldetix.model.reception.po.MonitorWarrantyDateDB;
import com.weldetix.model.reception.po.XianzhiSuopeiDB;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.ReceptionSheetQueConDateResp;
import com.weldetix.model.response.ReceptionSheetQueVehicleTypeResp;
import com.weldetix.model.response.ReceptionSheetQueWRTDayResp;
import com.weldetix.model.response.ReceptionSheetQueryBaseInfoResp;
import com.weldetix.model.response.ReceptionSheetQueryDISCOUNTResp;
import com.weldetix.model.response.ReceptionSheetQueryDataMaxResp;
import com.weldetix.model.response.ReceptionSheetQueryVehicleResp;
import com.weldetix.model.response.Reception_SheetQueryControlResp;
import com.weldetix.model.response.VipCardQueryResp;
import com.weldetix.model.response.Warranty_claimLimitedVehicleByVinSearchResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the two title-bar buttons itself; list rows use a separate item listener set
 * in initView.
 */
public class CarNumberSelActivity extends BaseActivity implements View.OnClickListener{
	private Activity activity;
	private Button btn_back;
	private Button btn_right;
	private TextView text_title;
	private PullRefreshAndLoadMoreListView  qery_car_owner_result_list;
	/**
	 * Backing list shared with the adapter; a row's index here is its list position minus 2, as
	 * worked out in the item click handler.
	 */
	private List<ExtQueryVehicleDB> mDatas = new ArrayList<ExtQueryVehicleDB>();
	private XListAdapter<ExtQueryVehicleDB> adapter;
	/**
	 * One progress dialog reused by most chain steps, so a step that finds it already showing
	 * leaves it up rather than stacking a second one.
	 */
	private  Dialog mDialog;
	/**
	 * Extras merged into every result Intent; only the new-record paths put isNew into it.
	 */
	private Bundle mBundle = new Bundle();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_carowner_result);
		activity = this;
		// initView must run first because ininData calls notifyDataSetChanged on the adapter that
		// initView creates.
		initView();
		ininData();
	}
	
	//初始化数据
	private void ininData() {
		// TempData is a one-shot handoff: the value is read, then the store is cleared, so a
		// recreated activity finds nothing under "data_key". The cast value may therefore be null.
		ReceptionSheetQueryVehicleResp tempData = (ReceptionSheetQueryVehicleResp) TempData.getInstace().getTemp("data_key");
		TempData.getInstace().clear();
		// Rows are added only for a correct reply that carries a vehicle list; otherwise the list
		// stays empty apart from its header.
		if (tempData != null && tempData.isCorrect()&&tempData.getTmVehicle()!=null)
		{
			mDatas.addAll(tempData.getTmVehicle());
			adapter.notifyDataSetChanged();
		}	
		//新建
		if(getIntent().getStringExtra("xinjian")!=null&&getIntent().getStringExtra("xinjian").equals("1"))
		{
			// An intent extra xinjian equal to "1" skips selection entirely: the activity returns
			// a null vehicle with isEdit true and isNew true, then finishes.
			mBundle.putBoolean("isNew", true);
			getDataGoBack(null, true);
		}
	}
	//初始化控件
	private void initView() {
		btn_back=(Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_right=(Button) findViewById(R.id.btn_right);
		// The new-record button is labelled here but hidden, so its click branch runs only if the
		// button is made visible.
		btn_right.setText("新建");
		btn_right.setVisibility(View.GONE);
		btn_right.setOnClickListener(this);
		text_title=(TextView) findViewById(R.id.text_title);
		text_title.setText("VIN选择");
		qery_car_owner_result_list = (PullRefreshAndLoadMoreListView)findViewById(R.id.query_car_owner_result_list);
		mDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		// Each row fills the same 2×3 grid as the header: engine number, owner, plate on the first
		// line; model, VIN, brand on the second.
		adapter = new XListAdapter<ExtQueryVehicleDB>(this, mDatas,R.layout.follow_ctm_adapter) {

			@Override
			public void convert(XLViewHolder holder, ExtQueryVehicleDB item, int position) {
				holder.setText(R.id.followCtmAdapter_text_r_first_c_first, item.getBean().getEngineNo());
				holder.setText(R.id.followCtmAdapter_text_r_first_c_second, item.getBean().getOwnerName());
				holder.setText(R.id.followCtmAdapter_text_r_first_c_third, item.getBean().getLicense());
				holder.setText(R.id.followCtmAdapter_text_r_second_c_first, item.getBean().getModel());
				holder.setText(R.id.followCtmAdapter_text_r_second_c_second, item.getBean().getVin());
				holder.setText(R.id.followCtmAdapter_text_r_second_c_third, item.getBean().getBrand());
			}
		};
		// The header is an inflated copy of the row layout with column titles in place of values;
		// FollowCtmViewHolder serves only to reach its six TextViews.
		View view = getLayoutInflater().inflate(R.layout.follow_ctm_adapter, null);
		FollowCtmViewHolder viewHolder = new FollowCtmViewHolder();
		viewHolder.text11 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
		viewHolder.text12 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
		viewHolder.text13 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
		viewHolder.text21 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
		viewHolder.text22 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
		viewHolder.text23 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_third);
		
		viewHolder.text11.setText("发动机编号");
		viewHolder.text12.setText("车主姓名");
		viewHolder.text13.setText("车牌号码");
		viewHolder.text21.setText("车型");
		viewHolder.text22.setText("VIN码");
		viewHolder.text23.setText("品牌");

		qery_car_owner_result_list.addHeaderView(view);
		qery_car_owner_result_list.setAdapter(adapter);
		qery_car_owner_result_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 and 1 are not treated as data rows; position 2 maps to mDatas index
				// 0, position 5 to index 3.
				if (position>1) {
					position = position - 2;
					// The chosen index is saved as a string under the key "选中车牌号索引".
					SharedPreferencesUtils.saveValue("选中车牌号索引", ""+position);
					String vin = mDatas.get(position).getBean().getVin();
					// AlertData is cleared before each new chain begins; every later step only
					// appends to it or sets fields on it.
					AlertData.getInstance().clear();
					// A missing VIN is sent as an empty string rather than null.
					Warranty_claimLimitedVehicleByVinSearch(position, vin==null?"":vin);
				}
			}
		});
		adapter.notifyDataSetChanged();
	}
	
	//将数据返回InputListActivity
	private void getDataGoBack(QueryVehicleDB queryVehicleDB , boolean isEdit) {
		// The Intent names InputListItemActivity but is used only as result data through
		// setResult; that activity is not started from here.
		Intent intent = new Intent(this, InputListItemActivity.class);
		intent.putExtra("isEdit", isEdit);
		intent.putExtra("vehicleDB", queryVehicleDB);
		// For a picked vehicle mBundle is still empty, since isNew is put only on the paths that
		// return a null vehicle.
		intent.putExtras(mBundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void dialogShow(boolean isShow)
	{
		// mDialog is built in initView, so this lazy creation only matters if it is null when
		// called.
		if (mDialog == null)
		{
			mDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		}
		if (isShow)
		{
			if (!mDialog.isShowing())
			{
				mDialog.show();
			}
		}
		else
		{
			if (mDialog.isShowing())
			{
				mDialog.dismiss();
			}
		}
	}
	//限制索赔车辆查询 Warranty_claimLimitedVehicleByVinSearch
	private void Warranty_claimLimitedVehicleByVinSearch(final int position, String vin)
	{
		// The progress dialog shown here stays up across the following steps until one fails or
		// the chain ends.
		dialogShow(true);
		CustomerReceptionImpl.getInstance().Warranty_claimLimitedVehicleByVinSearch(vin,new OnCallback<Warranty_claimLimitedVehicleByVinSearchResp>()
		{
			@Override
			public void callback(Warranty_claimLimitedVehicleByVinSearchResp resp, String json)
			{
				// A reply that is not correct just hides the dialog with no message; the chain
				// stops and the user may pick again.
				if (resp.isCorrect())
				{
					// When a limited-claim list is present, its first record is shown as a notice
					// and the chain resumes only after the user confirms; otherwise it goes
					// straight on.
					if (resp.getTtXianzhiSuopei()!=null)
					{
						XianzhiSuopeiDB suopeiDB = resp.getTtXianzhiSuopei().get(0).getXianzhiSuopeiDB();
						showDialog(suopeiDB,position);
					}
					else
					{
						queryDataMax(position);
					}
				}
				else
				{
					// Only the dialog is closed here; no result is set and the activity stays
					// open.
					dialogShow(false);
				}
			}
			
			@Override
			public void onFail(Throwable t, String strMsg)
			{
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		},Warranty_claimLimitedVehicleByVinSearchResp.class,null);
	}
	
	private void queryDataMax(int position)
	{
		Map<String, Object> mMap = new HashMap<>();
		// The picked row's plate and VIN fetch the full vehicle record; from here on the reply's
		// first vehicle replaces the row's bean.
		mMap.put("LICENSE", mDatas.get(position).getBean().getLicense());
		mMap.put("VIN",mDatas.get(position).getBean().getVin());
		dialogShow(true);
		CustomerReceptionImpl.getInstance().queryDataMax(mMap, new OnCallback<ReceptionSheetQueryDataMaxResp>()
		{
			@Override
			public void callback(ReceptionSheetQueryDataMaxResp e, String json)
			{
				if (e.isCorrect())
				{
					// The raw reply JSON is stored in shared preferences under the simple class
					// name ReceptionSheetQueryDataMaxResp as its key.
					SharedPreferencesUtils.saveValue(ReceptionSheetQueryDataMaxResp.class.getSimpleName(),json);
					if (e.getTmVehicle()!=null)
					{
						QueryVehicleDB queryVehicleDB = e.getTmVehicle().get(0).getBean();
						queryOnLine(queryVehicleDB);
						// AlertData keeps this vehicle because onActivityResult returns it from
						// there after Alert_Activity closes.
						AlertData.getInstance().setQueryVehicleDB(queryVehicleDB);
					} else {
						// A correct reply with no vehicle shows a no-data toast and ends the chain
						// without a result.
						Tools.show("暂无数据");
						dialogShow(false);
					}
				} else {
					Tools.show(e.getErrmsg());
					dialogShow(false);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg)
			{
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<ReceptionSheetQueryDataMaxResp>(){}.getType(), null);
	}
	
	/**
	 * 3. 查询在修工单
	 * @param mQueryVehicleDB
	 */
	private void queryOnLine(final QueryVehicleDB mQueryVehicleDB) {
		Map<String,Object> mMap=new HashMap<>();
		mMap.put("LICENSE", mQueryVehicleDB.getLicense());
		mMap.put("VIN",  mQueryVehicleDB.getVin());
		// An empty RO_NO means the query is made by plate and VIN only.
		mMap.put("RO_NO", "");
		dialogShow(true);
		CustomerReceptionImpl.getInstance().sheetQueryOnLine(mMap, new OnCallback<BaseResponse>() {
			@Override
			public void callback(BaseResponse e, String json) {
				if (e.isCorrect()) {
					// Without TT_REPAIR_ORDER in the reply JSON the chain moves on to monitoring;
					// with it, the user is asked whether to continue editing the open repair
					// order.
					if (!Tools.isHas(json, "TT_REPAIR_ORDER")) {
						queryControl(mQueryVehicleDB);
					} else {
						showAlertDialog(mQueryVehicleDB);
					}
				} else {
					Tools.show(e.getErrmsg());
					dialogShow(false);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		},null,null);
	}

	/**
	 * 4. 车辆监控信息查询
	 * @param mQueryVehicleDB
	 */
	private void queryControl(final QueryVehicleDB mQueryVehicleDB) {
		Map<String, Object> mMap = new HashMap<>();
		mMap.put("VIN", mQueryVehicleDB.getVin());
		mMap.put("LICENSE", mQueryVehicleDB.getLicense());
		mMap.put("ENGINE_NO", mQueryVehicleDB.getEngineNo());
		mMap.put("OWNER_NO", mQueryVehicleDB.getOwnerNo());
		// REPAIR_ORDER_TAG "1" and BALANCE_TAG "0" are fixed here and in the warranty-date query.
		mMap.put("REPAIR_ORDER_TAG", "1");
		mMap.put("BALANCE_TAG", "0");
		dialogShow(true);
		CustomerReceptionImpl.getInstance().sheetQueryControl(mMap, new OnCallback<Reception_SheetQueryControlResp>() {
			@Override
			public void callback(Reception_SheetQueryControlResp e, String json) {
				// Monitoring text is collected only for a correct reply that includes
				// TT_MONITOR_VEHICLE.
				if (e.isCorrect() && Tools.isHas(json, "TT_MONITOR_VEHICLE")) {
					List<ExtControlDB> list = e.getTtMonitorVehicle();
					String str = "";
					if (list!=null) {
						for (int i = 0; i < list.size(); i++) {
							// Messages are numbered from 1: messages A and B give "(1) A;\n(2)
							// B;\n", and a blank line is added when the text is appended.
							str += "("+(i+1)+") " + list.get(i).getBean().getMessage() + ";\n";
						}
					}
					AlertData.getInstance().append(str+"\r\n");
					show_zx(true);
				}
				// Base info is queried whether or not the monitoring reply was correct; only
				// onFail stops the chain at this step.
				queryBaseInfo(mQueryVehicleDB);
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<Reception_SheetQueryControlResp>(){}.getType(), null);
	}

	/**
	 * 5. 查询基本信息接口
	 * @param queryVehicleDB
	 */
	private void queryBaseInfo(final QueryVehicleDB queryVehicleDB) {
		String strLICENSE = queryVehicleDB.getLicense();
		String strLICENSE_TYPE = queryVehicleDB.getBrand();
		String strCHASSIS_NO = queryVehicleDB.getVin();
		dialogShow(true);
		CustomerReceptionImpl.getInstance().sheetQueryBaseInfo(strLICENSE,strCHASSIS_NO,strLICENSE_TYPE,new OnCallback<ReceptionSheetQueryBaseInfoResp>() {
			@Override
			public void callback(ReceptionSheetQueryBaseInfoResp e, String json) {
				if (e.isCorrect()) {
					// Both campaign lists go into one list; setExtCampaign is called after each
					// non-empty source, so with 2 entries in the first and 1 in the second the
					// calls carry 2 items, then all 3.
					List<ExtCampaign> campaignList = e.getTtCampaign2();
					List<CampaignDB> list = new ArrayList<>();
					if (campaignList!=null&&campaignList.size()>0) {
						for (ExtCampaign bean : campaignList) {
							CampaignDB db = bean.getBean();
							if (db!=null) {
								list.add(db);
							}
						}
						AlertData.getInstance().setExtCampaign(list);
						show_zx(true);
					}
					List<ExtCampaign> campaignList1 = e.getTtCampaingn1();
					if (campaignList1!=null&&campaignList1.size()>0) {
						for (ExtCampaign bean : campaignList1) {
							CampaignDB db = bean.getBean();
							if (db!=null) {
								list.add(db);
							}
						}
						AlertData.getInstance().setExtCampaign(list);
						show_zx(true);
					}
					// Booking orders without a base bean are skipped; AlertData gets the list only
					// if the reply had at least one entry.
					List<ExtBookingOrder> orderlist = e.getTtBookingOrder();
					List<BookingOrderDB> orderList = new ArrayList<>();
					if (orderlist!=null&&orderlist.size()>0) {
						for (ExtBookingOrder bean : orderlist) {
							BookingOrderDB db = bean.getBasebean();
							if (db!=null) {
								orderList.add(db);
							}
						}
						AlertData.getInstance().setBookingOrderDB(orderList);
						show_zx(true);
					}
				}
				// The VIP customer lookup runs with the VIN even when the base-info reply was not
				// correct.
				receptionQueVIPCustomer(queryVehicleDB, strCHASSIS_NO, CarNumberSelActivity.this);
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<ReceptionSheetQueryBaseInfoResp>(){}.getType(), null);
	}

	/**
	 * 5. VIP客户查询   receptionQueVIPCustomer
	 * @param strCHASSIS_NO
	 * @param context
	 */
	private void receptionQueVIPCustomer(final QueryVehicleDB queryVehicleDB, String strCHASSIS_NO, Context context) {
		CustomerReceptionImpl.getInstance().receptionQueVIPCustomer(strCHASSIS_NO,new OnCallback<BaseResponse>() {
			@Override
			public void callback(BaseResponse e, String json) {
				if (e.isCorrect()) {
					try {
						JSONObject jsOnject = new JSONObject(json);
						// getJSONArray throws JSONException when TM_VIP_CUSTOMER is absent, which
						// is caught below and only skips the VIP text.
						JSONArray jsonArray = jsOnject.getJSONArray("TM_VIP_CUSTOMER");
						if (jsonArray != null && jsonArray.length()>0) {
							String str = "";
							for (int i=0; i<jsonArray.length(); i++) {
								jsOnject = jsonArray.getJSONObject(i);
								// Name and prompt are joined with no separator, each entry ending
								// in ";\n".
								str += (String) jsOnject.get("vipCustomerName") + (String) jsOnject.get("prompt")+";\n";
							}
							AlertData.getInstance().append(str + "\r\n");
							show_zx(true);
						}
					} catch (JSONException ex) {
						ex.printStackTrace();
					}
					// This call sits outside the try, so a parse failure still lets the chain
					// continue.
					querySheetQueConDate(context, queryVehicleDB);
				} else {
					Tools.show(e.getErrmsg());
					// A rejected VIP query shows the server message and closes mDialog through
					// showDialog(Context, boolean); the chain stops with no result set.
					showDialog(CarNumberSelActivity.this, false);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, null, null);
	}

	/**
	 * 6. 保修日期监控信息查询
	 * @param context
	 * @param queryVehicleDB
	 */
	private void querySheetQueConDate(Context context, final QueryVehicleDB queryVehicleDB) {
		Map<String, Object> mMap = new HashMap<>();
		mMap.put("action", "Reception_SheetQueConDate");
		mMap.put("BRAND", queryVehicleDB.getBrand());
		mMap.put("SERIES", queryVehicleDB.getSeries());
		mMap.put("MODEL", queryVehicleDB.getModel());
		mMap.put("OPEN_DAYS", "0");
		mMap.put("REPAIR_ORDER_TAG", "1");
		mMap.put("BALANCE_TAG", "0");
		// This step and the next hand their own progress dialog to the call instead of using
		// mDialog.
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().SheetQueConDate(mMap, new OnCallback<ReceptionSheetQueConDateResp>() {
			@Override
			public void callback(ReceptionSheetQueConDateResp e, String json) {
				if (e.isCorrect()) {
					List<ExtMonitorWarrantyDate> warrantyDate = e.getExtMonitorWarrantyDate();
					String str = "";
					if (warrantyDate!=null&& warrantyDate.size()>0) {
						for (ExtMonitorWarrantyDate bean : warrantyDate) {
							MonitorWarrantyDateDB dateDB = bean.getBean();
							// Entries without a bean are skipped; each remaining message becomes
							// one line ending in ";\n".
							if (dateDB==null) {
								continue;
							}
							String message = dateDB.getMessage();
							str += Tools.getStringStr(message) + ";\n";
						}
						AlertData.getInstance().append(str + "\r\n");
						show_zx(true);
					}
					// No onFail override is given in this step; only a correct reply moves to the
					// warranty-day check.
					receptionSheetQueWRTDay(context, queryVehicleDB);
				} else {
					dialogShow(false);
					// A rejected warranty-date reply ends the chain early: the vehicle goes back
					// in edit mode without Alert_Activity, even if earlier steps gathered alert
					// text.
					getDataGoBack(queryVehicleDB, true);
				}
			}}, ReceptionSheetQueConDateResp.class, dialog);
	}

	/**
	 * 7. 保修期天数检查
	 * @param context
	 * @param queryVehicleDB
	 */
	private void receptionSheetQueWRTDay(Context context, final QueryVehicleDB queryVehicleDB) {
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		String brand = queryVehicleDB.getBrand();
		String series = queryVehicleDB.getSeries();
		String model = queryVehicleDB.getModel();
		// The warranty-day check is keyed on the vehicle's warranty begin date together with
		// brand, series and model.
		String strDate = queryVehicleDB.getWatBeginDate();
		CustomerReceptionImpl.getInstance().receptionSheetQueWRTDay(strDate, brand,series,model,new OnCallback<ReceptionSheetQueWRTDayResp>() {
			@Override
			public void callback(ReceptionSheetQueWRTDayResp e, String json) {
				if (e.isCorrect()) {
					List<ExtMonitorStartDate> startDate = e.getExtMonitorStartDate();
					String str = "";
					if (startDate!=null&& startDate.size()>0) {
						for (ExtMonitorStartDate bean : startDate) {
							MonitorStartDateDB dateDB = bean.getBean();
							if (dateDB==null) {
								continue;
							}
							String message = dateDB.getMessage();
							str += Tools.getStringStr(message) + ";\n";
						}
						AlertData.getInstance().append(str + "\r\n");
						show_zx(true);
					}
					// As in the warranty-date step, only a correct reply continues and anything
					// else returns the vehicle directly.
					receptionSheetQueVehicleType(context, queryVehicleDB);
				} else {
					dialogShow(false);
					getDataGoBack(queryVehicleDB, true);
				}
			}
		}, ReceptionSheetQueWRTDayResp.class, dialog);
	}

	/**
	 * 8. 车型监控信息查询
	 * @param	context
	 * @param	queryVehicleDB
	 */
	private void receptionSheetQueVehicleType(Context context, final QueryVehicleDB queryVehicleDB) {
		// Each field passes through Tools.getStringStr before the call, as the monitor message
		// text does in these steps.
		String brand = Tools.getStringStr(queryVehicleDB.getBrand());
		String series = Tools.getStringStr(queryVehicleDB.getSeries());
		String model = Tools.getStringStr(queryVehicleDB.getModel());
		String vehicleTypeCode = Tools.getStringStr(queryVehicleDB.getVehicleTypeCode());
		CustomerReceptionImpl.getInstance().receptionSheetQueVehicleType(vehicleTypeCode,brand,series,model,new OnCallback<ReceptionSheetQueVehicleTypeResp>() {
			@Override
			public void callback(ReceptionSheetQueVehicleTypeResp e, String json) {
				if (e.isCorrect()) {
					List<ExtMonitorVehicleType> list = e.getExtMonitorVehicleType();
					String str = "";
					if(list != null && list.size() > 0){
						for(ExtMonitorVehicleType bean : list){
							MonitorVehicleTypeDB dateDB = bean.getBean();
							if (dateDB==null) {
								continue;
							}
							String message = dateDB.getMessage();
							str += Tools.getStringStr(message) + ";\n";
						}
						AlertData.getInstance().append(str + "\r\n");
						show_zx(true);
					}
					// A correct reply moves on to discounts; a rejected one returns the vehicle
					// without the alert screen.
					queryDiscount(queryVehicleDB);
				} else {
					dialogShow(false);
					getDataGoBack(queryVehicleDB, true);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, ReceptionSheetQueVehicleTypeResp.class, null);
	}

	/**
	 * 9 折扣信息查询
	 * @param queryVehicleDB
	 */
	private void queryDiscount(final QueryVehicleDB queryVehicleDB) {
		dialogShow(true);
		CustomerReceptionImpl.getInstance().receptionSheetQueryDiscount(Tools.getStringStr(queryVehicleDB.getVin()), new OnCallback<ReceptionSheetQueryDISCOUNTResp>() {
			@Override
			public void callback(ReceptionSheetQueryDISCOUNTResp e, String json) {
				if (e.isCorrect()) {
					// The discount list is stored as received and marks the alert as needed only
					// when non-empty.
					List<DiscountListDB> discountListDBList = e.getTmDiscountList();
					if(discountListDBList != null && discountListDBList.size() > 0){
						AlertData.getInstance().setDiscountList(discountListDBList);
						show_zx(true);
					}
				}
				// Booking types are queried whether or not the discount reply was correct.
				queryBookingType(queryVehicleDB);
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<ReceptionSheetQueryDISCOUNTResp>() {
		}.getType(), null);
	}

	/**
	 * 10 预约类型接口
	 *
	 * @param queryVehicleDB
	 */
	private void queryBookingType(final QueryVehicleDB queryVehicleDB) {
		dialogShow(true);
		CustomerReceptionImpl.getInstance().bookingTypeQuery(new OnCallback<BookingTypeQueryResp>() {
			@Override
			public void callback(BookingTypeQueryResp response, String json) {
				if (response.isCorrect()) {
					List<BookingTypeQueryResp.TM_BOOKING_TYPE> booking_types = response.getTM_BOOKING_TYPE();
					// Maps booking type code to name; duplicate codes keep the name of the last
					// entry, as HashMap.put overwrites.
					Map<String, String> types = new HashMap<>();
					if (null != booking_types && booking_types.size() > 0) {
						for (BookingTypeQueryResp.TM_BOOKING_TYPE bean : booking_types) {
							BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean typeBean = bean.getBean();
							if (typeBean != null) {
								types.put(typeBean.getBookingTypeCode(), typeBean.getBookingTypeName());
							}
						}
						AlertData.getInstance().setBookingTypes(types);
					}
				}
				// The VIP card step runs regardless of the booking-type outcome.
				queryVipCard(queryVehicleDB);
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<BookingTypeQueryResp>() {
		}.getType(), null);
	}
	
	/**
	 * 11. VIP卡信息查询
	 * @param queryVehicleDB
	 */
	private void queryVipCard(final QueryVehicleDB queryVehicleDB) {
		dialogShow(true);
		CustomerReceptionImpl.getInstance().VipCardQuery(Tools.getStringStr0(queryVehicleDB.getOwnerNo()), Tools.getStringStr0(queryVehicleDB.getVin()),new OnCallback<VipCardQueryResp>() {
			@Override
			public void callback(VipCardQueryResp e, String json) {
				if (e.isCorrect()) {
					List<VipCardQueryResp.TM_VIP_CARD_Bean> vipDBs = e.getTm_Vip_Vard();
					if(vipDBs != null && vipDBs.size() > 0){
						for(VipCardQueryResp.TM_VIP_CARD_Bean bean : vipDBs){
							// One line per card: type name, two spaces, type code; each card sets
							// the next flag again.
							String str = Tools.getStringStr0(bean.getCardTypeName()) + "  " + Tools.getStringStr0(bean.getCardTypeCode()) + "\r\n";
							AlertData.getInstance().append(str);
							show_zx(true);
						}
					}
				}
				// The next flag, raised by any earlier step that found something to report,
				// decides whether the alert screen is shown before returning.
				if (AlertData.getInstance().isNext()) {
					dialogShow(false);
					// The vehicle is returned only after Alert_Activity comes back, in
					// onActivityResult.
					startActivityForResult(new Intent(CarNumberSelActivity.this, Alert_Activity.class), FOR_ALERT);
				} else {
					dialogShow(false);
					getDataGoBack(queryVehicleDB, true);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				dialogShow(false);
			}
		}, new TypeToken<VipCardQueryResp>(){}.getType(),null);
	}

	private void showDialog(XianzhiSuopeiDB db, final int position)
	{
		// Notice for a VIN with limited claims, giving the valid mileage range and guarantee
		// period of the record; it has only a confirm button.
		final MaterialDialog dialog = new MaterialDialog(this);

		dialog.setTitle("系统提示");
		dialog.setMessage("该VIN被限制索赔, 有效索赔公里数: " + db.getMileage_from()
				+ "公里至" + db.getMileage_to() + "公里, 有效索赔时间"
				+ db.getGuarantee_from() + "至" + db.getGuarantee_to());
		dialog.setPositiveButton("  确定  ", new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				// Confirming resumes the chain with the vehicle detail query for the same row.
				queryDataMax(position);
			}
		});
		dialog.show();

	}

	private void showAlertDialog(final QueryVehicleDB vehicleDB) {
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setTitle("系统提示");
		dialog.setMessage("此车牌存在在修工单,是否继续编辑工单?");
		dialog.setPositiveButton("  是  ", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// A positive arrearage amount, for example "120.5", is added to the alert text
				// before monitoring continues; empty or zero amounts add nothing.
				if (!TextUtils.isEmpty(vehicleDB.getArrearageAmount()) && Float.parseFloat(vehicleDB.getArrearageAmount()) > 0) {
					AlertData.getInstance().append("欠款金额为: [" + vehicleDB.getArrearageAmount() + "]\r\n");
					show_zx(true);
				}
				queryControl(vehicleDB);
			}
		});
		dialog.setNegativeButton("  否  ", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// Choosing no clears the next flag and returns the vehicle with isEdit false, the
				// only path that does so for a picked vehicle.
				AlertData.getInstance().setNext(false);
				show_zx(false);
				getDataGoBack(vehicleDB, false);
			}
		});
		dialog.show();
	}


	/**
	 * Request code 0x10 (16) identifying the Alert_Activity launch in onActivityResult.
	 */
	private final int FOR_ALERT = 0x10;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FOR_ALERT) {
			// Any result code, including a cancel, returns the vehicle held in AlertData with
			// isEdit true.
			getDataGoBack(AlertData.getInstance().getQueryVehicleDB(), true);
		}
	}

	public void show_zx(boolean isNext) {
		// Writes the flag only when it differs, which leaves it equal to isNext either way; true
		// marks that the alert screen should open.
		if (isNext != AlertData.getInstance().isNext()) {
			AlertData.getInstance().setNext(isNext);
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btn_back:
				// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
				finish();
				break;
			case R.id.btn_right:
				// Same result as the xinjian extra path: null vehicle, isEdit true, and isNew true
				// in the extras.
				mBundle.putBoolean("isNew", true);
				getDataGoBack(null, true);
				break;
		}
	}

	//显示或关闭进度对话框
	public void showDialog(Context context, boolean isShow)
	{
		// Same behaviour as dialogShow, except the given context is used if the dialog has to be
		// created.
		if (mDialog == null)
		{
			mDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
		}
		if (isShow)
		{
			if (!mDialog.isShowing())
			{
				mDialog.show();
			}
		}
		else
		{
			if (mDialog.isShowing())
			{
				mDialog.dismiss();
			}
		}
	}
}
