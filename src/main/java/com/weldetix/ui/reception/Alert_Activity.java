/*
 * Shows the alert for a monitored vehicle and lets the user pick at most one campaign and one
 * booking before confirming. The vehicle, warning text, discounts, campaigns and bookings are read
 * from AlertData, and each pick is written back to it. Confirming clears AlerTempData and runs a
 * chain of requests: storage query, then SMCV detail, then booking detail, each started only from
 * the previous one's successful callback. The final step posts AlerTempData to AlertObserver, may
 * set RESULT_OK and closes the screen. A failed step shows the server message and stops the chain.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtStorage;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.StorageDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionPreQuePreSheetResp;
import com.weldetix.model.response.ReceptionSheetFreeDetailResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.ui.material.RepairMaterial_Impl;
import com.weldetix.ui.reception.workOrder.WorkOrderImpl;
import com.weldetix.ui.sgin.ListViewInScrollView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Alert_Activity extends Activity implements View.OnClickListener {
	private Button mBtn_back;
	private Button mBtn_save;
	private TextView mText_title;
	private TextView mText_alert_cph;
	private TextView mText_alert_vin;
	private TextView mText_alert_fdjh;
	private TextView mText_alert_czbh;
	private TextView mText_alert_tsxx;
	private ScrollView mFra_sro;
	private ListViewInScrollView mList_alert_smcv;
	private ListViewInScrollView mList_alert_yyap;
	private ListViewInScrollView mList_alert_yyap1;
	private ListViewInScrollView mList_alert_shyhq;

	/**
	 * Selection state: the index fields are not used in the code here; the mSmcv/mYyap flags and
	 * the campaign and booking numbers are set by the list click handlers.
	 */
	private SmcvsAdapter mSmcvsAdapter;
	private YyapAdapter mYyapAdapter;
	private int smcv_selIndex;
	private int yyap_selIndex;
	private boolean mSmcv = false;
	private boolean mYyap = false;
	private String mSmcvNO = "";
	private String mYyapNO = "";
	/**
	 * Set by each request callback: true after a success, false after a failure; toSaveData closes
	 * the screen only when it is true.
	 */
	private boolean mIS_OK = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dms_alert_activity);
		initView();
	}

	/**
	 * Views are bound before initData runs, because initData sets listeners and text on them.
	 */
	private void initView() {
		mBtn_back = (Button) findViewById(R.id.btn_back);
		mBtn_save = (Button) findViewById(R.id.btn_save);
		mText_title = (TextView) findViewById(R.id.text_title);
		mText_alert_cph = (TextView) findViewById(R.id.text_alert_cph);
		mText_alert_vin = (TextView) findViewById(R.id.text_alert_vin);
		mText_alert_fdjh = (TextView) findViewById(R.id.text_alert_fdjh);
		mText_alert_czbh = (TextView) findViewById(R.id.text_alert_czbh);
		mText_alert_tsxx = (TextView) findViewById(R.id.text_alert_tsxx);
		// Lets the warning text scroll inside its own view.
		mText_alert_tsxx.setMovementMethod(ScrollingMovementMethod.getInstance());
		mFra_sro = (ScrollView) findViewById(R.id.fra_sro);
		mList_alert_smcv = (ListViewInScrollView) findViewById(R.id.list_alert_smcv);
		mList_alert_yyap = (ListViewInScrollView) findViewById(R.id.list_alert_yyap);
		mList_alert_shyhq = (ListViewInScrollView) findViewById(R.id.list_alert_shyhq);
		initData();
	}

	private void initData() {
		mBtn_back.setOnClickListener(this);
		mBtn_save.setOnClickListener(this);
		mBtn_save.setText("确定");
		mText_title.setText("监控车辆提醒");
		mText_alert_tsxx.setText(Tools.getStringStr0(AlertData.getInstance().getWarningStr()));
		QueryVehicleDB mQueryVehicleDB = AlertData.getInstance().getQueryVehicleDB();
		// Without a vehicle in AlertData the four vehicle fields are blanked.
		if (mQueryVehicleDB != null) {
			mText_alert_cph.setText(Tools.getStringStr(mQueryVehicleDB.getLicense()));
			mText_alert_vin.setText(Tools.getStringStr(mQueryVehicleDB.getVin()));
			mText_alert_fdjh.setText(Tools.getStringStr(mQueryVehicleDB.getEngineNo()));
			mText_alert_czbh.setText(Tools.getStringStr(mQueryVehicleDB.getOwnerNo()));
		} else {

			mText_alert_cph.setText("");
			mText_alert_vin.setText("");
			mText_alert_fdjh.setText("");
			mText_alert_czbh.setText("");
		}
		// Builds a status-code-to-description map from the login's system statuses whose type is
		// "FCT". The map is stored in AlertData only when login statuses exist, but it is passed
		// to the campaign adapter either way, possibly empty.
		Map<String, String> smcv_types = new HashMap<String, String>();
		LoginResp mTempOA_Login = CommonLoginInfo.getInstance().getLoginData();
		if ((mTempOA_Login != null) && (mTempOA_Login.getTmSystemStatus() != null)
				&& (mTempOA_Login.getTmSystemStatus().size() > 0)) {
			for (int i = 0; i < mTempOA_Login.getTmSystemStatus().size(); i++) {
				ExtSystemStatus extSystemStatus = mTempOA_Login.getTmSystemStatus().get(i);
				SystemStatusDB mssStatusDB = extSystemStatus.getBean();
				if (mssStatusDB.getStatusType().trim().equals("FCT")) {
					// Codes are turned into strings so they can key the map.
					smcv_types.put("" + mssStatusDB.getStatusCode(), mssStatusDB.getStatusDesc());
				}
			}
			AlertData.getInstance().setSmcv_types(smcv_types);
		}

		final List<DiscountListDB> mDiscountList = AlertData.getInstance().getDiscountList();
		if ((mDiscountList != null) && (mDiscountList.size() > 0)) {
			// The discount list is display only; its click handler does nothing.
			mList_alert_shyhq.setAdapter(new DisCountAdapter(Alert_Activity.this, mDiscountList));
			mList_alert_shyhq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				}
			});
		}
		final List<CampaignDB> mExtCampaign = AlertData.getInstance().getExtCampaign();
		AlertData.getInstance().isVin();
		if ((mExtCampaign != null) && (mExtCampaign.size() > 0)) {
			mList_alert_smcv.setAdapter(mSmcvsAdapter = new SmcvsAdapter(Alert_Activity.this, mExtCampaign, smcv_types));
			mList_alert_smcv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Enforces single selection. Every other campaign is unselected first, then
					// the tapped one toggles. For example, with item 0 selected, tapping item 2
					// unselects item 0 and selects item 2, storing it and its campaign number.
					// Tapping item 2 again leaves nothing selected.
					CampaignDB campaignDB = mExtCampaign.get(position);
					for (CampaignDB busCampaignDB : mExtCampaign) {
						if (!busCampaignDB.equals(campaignDB)) {
							busCampaignDB.setSelected(false);
						}
					}
					// Deselecting clears mSmcv, mSmcvNO and the campaign held in AlertData.
					if (campaignDB.isSelected()) {
						campaignDB.setSelected(false);
						AlertData.getInstance().setCampaignDB(null);
						mSmcvNO = "";
						mSmcv = false;
					} else {
						campaignDB.setSelected(true);
						AlertData.getInstance().setCampaignDB(campaignDB);
						mSmcvNO = Tools.getStringStr(campaignDB.getCampaignNo());
						mSmcv = true;
					}
					mSmcvsAdapter.notifyDataSetInvalidated();
				}
			});
		}
		final List<BookingOrderDB> mBookingOrderDB = AlertData.getInstance().getBookingOrderDB();
		final Map<String, String> bookingTypes = AlertData.getInstance().getBookingTypes();
		if ((mBookingOrderDB != null) && (mBookingOrderDB.size() > 0)) {
			mList_alert_yyap.setAdapter(
					mYyapAdapter = new YyapAdapter(Alert_Activity.this, mBookingOrderDB, bookingTypes));
			mList_alert_yyap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Same single selection for bookings. Deselecting likewise clears mYyapNO and
					// the shared booking.
					BookingOrderDB mBookingOrderDB0 = mBookingOrderDB.get(position);
					for (BookingOrderDB bookDB : mBookingOrderDB) {
						if (!bookDB.equals(mBookingOrderDB0)) {
							bookDB.setSelected(false);
						}
					}
					if (mBookingOrderDB0.isSelected()) {
						mBookingOrderDB0.setSelected(false);
						AlertData.getInstance().setBookDB(null);
						mYyapNO = "";
						mYyap = false;
					} else {
						mBookingOrderDB0.setSelected(true);
						AlertData.getInstance().setBookDB(mBookingOrderDB0);
						mYyapNO = Tools.getStringStr(mBookingOrderDB0.getBookingOrderNo());
						mYyap = true;
					}
					mYyapAdapter.notifyDataSetChanged();
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_save:
			// Clears the previous results before the chain starts, so nothing from an earlier
			// confirmation survives.
			AlerTempData.getInstance().clear();
			toCkCode();
			break;
		}
	}

	/**
	 * 取得仓库编码
	 */
	private void toCkCode() {
		// Looks up the storage whose system tag is "1" and stores its trimmed code. If several
		// match, the last one wins; if none does, the code stays empty from clear().
		RepairMaterial_Impl.getInstance().Storage_Query(new OnCallback<StorageQueryResp>() {

			@Override
			public void callback(StorageQueryResp resp, String errmsg) {
				if (resp.isCorrect()) {
					List<ExtStorage> tmStorage_List = resp.getTmStorage();
					if (null != tmStorage_List) {
						for (ExtStorage tmStorage : tmStorage_List) {
							StorageDB mStorageDB = tmStorage.getBean();
							if (mStorageDB != null && "1".equals(Tools.getStringStr(mStorageDB.getSystemTag()).trim())) {
								AlerTempData.getInstance()
										.setMgetStorageCode(Tools.getStringStr(mStorageDB.getStorageCode()).trim());
							}
						}
					}
					if (null != tmStorage_List && !tmStorage_List.isEmpty()) {
						resp.getTmStorage().get(0).getBean().getSystemTag();
					}
					// The next request is started before mIS_OK is set, so the flag records this
					// step's success.
					toSmcvData();
					mIS_OK = true;
				} else {
					mIS_OK = false;
					Tools.show(resp.getErrmsg());
				}
			}
		}, StorageQueryResp.class, null);
	}

	/**
	 * 预约获取
	 */
	private void toYyapData() {
		// Sends mYyapNO, which is an empty string when no booking is selected; the request is made
		// either way.
		WorkOrderImpl.getInstance().receptionYyap(mYyapNO, new OnCallback<ReceptionPreQuePreSheetResp>() {

			@Override
			public void callback(ReceptionPreQuePreSheetResp resp, String errmsg) {
				if (resp.isCorrect()) {
					AlerTempData.getInstance().setmYyap(resp);
					toSaveData();
					mIS_OK = true;
				} else {
					mIS_OK = false;
					Tools.show(resp.getErrmsg());
				}
			}
		}, new TypeToken<ReceptionPreQuePreSheetResp>() {
		}.getType(), null);

	}

	/**
	 * 三码获取
	 */
	private void toSmcvData() {
		// Sends mSmcvNO, which is an empty string when no campaign is selected; the request is
		// made either way.
		WorkOrderImpl.getInstance().receptionSMCV(mSmcvNO, new OnCallback<ReceptionSheetFreeDetailResp>() {

			@Override
			public void callback(ReceptionSheetFreeDetailResp resp, String errmsg) {
				if (resp.isCorrect()) {
					AlerTempData.getInstance().setmSmcvData(resp);
					toYyapData();
					mIS_OK = true;
				} else {
					mIS_OK = false;
					Tools.show(resp.getErrmsg());
				}
			}
		}, new TypeToken<ReceptionSheetFreeDetailResp>() {
		}.getType(), null);
	}

	/**
	 * Last step of the chain, reached only after both detail requests succeed.
	 */
	private void toSaveData() {
		AlertObserver.getInstance().postMessage(AlerTempData.getInstance());
		// RESULT_OK, with an empty intent, is set only when AlertData's VIN flag is on.
		if (AlertData.getInstance().isVin()) {
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
		}
		if (mIS_OK) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Only this screen's own selection is reset. The campaign and booking in AlertData and the
		// results in AlerTempData are left as they are.
		super.onDestroy();
		mYyap = false;
		mSmcv = false;
		mYyapNO = "";
		mSmcvNO = "";
	}

}
