/*
 * Screen for changing a vehicle's VIN. The user types a VIN and VinChangeImpl.getvinmessage looks
 * it up, and the "ischange" intent extra picks the mode. In original-VIN mode, a found vehicle is
 * saved in TempData under "myvinmessage" and VinMessage opens; an unknown VIN only gets an alert.
 * In new-VIN mode, a VIN already on record opens VinMessage with the response as an extra. An
 * unused VIN, once the user confirms, goes through the brand check and then the change request,
 * which reads the vehicle that an earlier original-VIN search left in TempData.
 */
package com.weldetix.ui.vinchange.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.ui.vinchange.VinChangeImpl;
import com.weldetix.ui.yyap.YuYueAnPaiImpl;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.transformationMethod.UpperCaseTransformer;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinSearchActivity extends BaseActivity {

	private Button mBt_back, mBt_search;
	private TextView mTv_search;
	private TextView mTitle;
	private EditText mVin;
	private TextView mTextView;
	/**
	 * Set once in initview from the "ischange" extra and false when it is absent. It picks the
	 * label text and which branch the search callback takes.
	 */
	private boolean mIschange;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chepaisearch);
		initview();
	}

	private void initview() {

		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		mTitle = (TextView) findViewById(R.id.text_title);
		mTitle.setText("VIN更改");

		TextView textName = (TextView) findViewById(R.id.textname);
		textName.setText("VIN");

		mTv_search = (TextView) findViewById(R.id.btn_right);
		mTv_search.setVisibility(View.GONE);

		// Labels the input "新VIN" in change mode and "原VIN" otherwise.
		mTextView = (TextView) findViewById(android.support.design.R.id.title);
		Intent bt = getIntent();
		if (bt != null) {
			mIschange = bt.getBooleanExtra("ischange", false);
		}
		if (mIschange) {
			mTextView.setText("新VIN");
		} else {
			mTextView.setText("原VIN");
		}

		mBt_search = (Button) findViewById(R.id.btn_search);
		mVin = (EditText) findViewById(R.id.chepai);
		// A transformation method only changes how the text is displayed, not the stored text,
		// which is why the click handler uppercases the value itself.
		mVin.setTransformationMethod(new UpperCaseTransformer());

		mBt_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Trimmed and uppercased before use, so " lfv1 " is sent as "LFV1".
				// Whitespace-only input ends up empty and shows the alert.
				String chepai = mVin.getText().toString().trim().toUpperCase();
				if (!TextUtils.isEmpty(chepai)) {
					getVinMessage(chepai);
				} else {
					Tools.showAlertDialog(VinSearchActivity.this, "Vin不能为空！");
				}

			}

		});

	}

	private void getVinMessage(final String chepai) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(VinSearchActivity.this,
				"正在加载, 请稍候 ..");
		VinChangeImpl.getInstance().getvinmessage(chepai, new OnCallback<CustomerSelectCarbyVinResp>() {

			@Override
			public void callback(CustomerSelectCarbyVinResp resp, String date) {
				// A response that is not correct is ignored here, and the screen simply stays
				// open.
				if (resp.isCorrect()) {
					// A null or empty vehicle list means no vehicle has this VIN.
					if (resp.getmQueryOwnerVehicleDB() == null 
							|| resp.getmQueryOwnerVehicleDB().size() <= 0) {
						// In change mode an unused VIN is the wanted case, so the user is asked to
						// confirm before the brand check and save.
						if (mIschange) {
							new AlertDialog(VinSearchActivity.this).builder().setTitle("提示")
							.setMsg("确定要更改VIN吗？")
							.setNegativeButton("取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							}).setCancelable(true)
							.setPositiveButton("确认", new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// the original vehicle stored by the earlier search for the old VIN
									CustomerSelectCarbyVinResp resp = (CustomerSelectCarbyVinResp) TempData
											.getInstace().getTemp("myvinmessage");
									// Only the first vehicle of the stored search result is
									// changed.
									OwnerVehicleDB bean = resp.getmQueryOwnerVehicleDB().get(0).getBean();
									jiaoyanvin(bean, chepai);
								}
							}).show();
						} else {
							Tools.showAlertDialog(VinSearchActivity.this, "没有此VIN数据！");
						}
					} else {
						// The VIN is on record. In change mode the response travels to VinMessage
						// as an intent extra, and the result comes back under NEWVINSEARCH.
						if (mIschange) {
							Intent bt = new Intent(VinSearchActivity.this, VinMessage.class);
							bt.putExtra("myvinmessage", resp);
							bt.putExtra("isnewvini", true);
							bt.putExtra("ischange", true);
							startActivityForResult(bt, NEWVINSEARCH);
						} else {
							// The original-VIN result goes into TempData rather than the intent,
							// because the confirm handler of a later new-VIN search reads it back
							// from there.
							TempData.getInstace().tempSave("myvinmessage", resp);
							startActivityForResult(new Intent(VinSearchActivity.this, VinMessage.class), SEARCH);
						}
					}
					
				}
			}
		}, CustomerSelectCarbyVinResp.class, progressDialog);
	}
	
	/**
	 * Loads the brand list before saving. A 17-character length is required only when a brand
	 * whose code equals the old vehicle's brand has the system tag "1". Otherwise the change
	 * is saved without any check. An empty brand list does nothing at all.
	 */
	private void jiaoyanvin(final OwnerVehicleDB oldbean, final String chepai) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(VinSearchActivity.this,
				"正在加载, 请稍候 ..");
		YuYueAnPaiImpl.getInstance().getbrandlist(new OnCallback() {

			@Override
			public void callback(Object resp, String date) {
				// A failed response, empty data or a missing matching brand each show the same
				// algorithm-check message.
				if (((BaseResponse) resp).isCorrect()) {
					if (!TextUtils.isEmpty(date)) {
						// The callback's string argument is parsed as a ReceptionSheetInitResp
						// only to get its brand list.
						List<ExtBrand> mTmBrand = new Gson().fromJson(date, ReceptionSheetInitResp.class)
								.getTmBrand();
						if (mTmBrand.size() > 0) {
							// bt starts as the first brand, and the loop swaps in the first brand
							// matching the old vehicle's code with tag "1". With no match bt stays
							// the first brand, so the test below passes only if that first brand
							// itself matches. Example: old brand "A" with an entry {code "A", tag
							// "1"} rejects "ABC" and saves a 17-character VIN.
							BrandDB bt = mTmBrand.get(0).getBean();
							for (ExtBrand item : mTmBrand) {
								BrandDB b = item.getBean();
								if (b != null && b.getSystemTag() != null && b.getBrandCode().toString().trim()
										.equals(oldbean.getBrand().toString().trim()) && b.getSystemTag().toString().trim().equals("1")) {
									bt = b;
									break;
								}
							}
							if (bt != null && bt.getSystemTag() != null && bt.getBrandCode().toString().trim()
									.equals(oldbean.getBrand().toString().trim()) && bt.getSystemTag().toString().trim().equals("1")) {
								if (chepai.length() == 17) {
									tosave(oldbean, chepai);
								} else {
									Tools.showAlertDialog(VinSearchActivity.this, "车辆VIN号码不能通过算法检验！");
								}
							} else {
								tosave(oldbean, chepai);
							}
						}
					} else {
						Tools.showAlertDialog(VinSearchActivity.this, "车辆VIN号码不能通过算法检验！");
					}

				} else {
					Tools.showAlertDialog(VinSearchActivity.this, "车辆VIN号码不能通过算法检验！");
				}
			}

			@Override
			public void onFail(Throwable t, String errorMsg) {
				// The alert is posted through runOnUiThread so it shows on the main thread
				// whichever thread delivers the failure.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Tools.showAlertDialog(VinSearchActivity.this, "网络错误！");
					}
				});
				super.onFail(t, errorMsg);
			}
		}, null, progressDialog);
	}
	
	private void tosave(final OwnerVehicleDB oldbean, String chepai) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(VinSearchActivity.this,
				"正在加载, 请稍候 ..");
		// VIN1 carries the stored vehicle's current VIN and VIN2 the newly typed one.
		Map<String, Object> mRequestMap = new HashMap<String, Object>();
		mRequestMap.put("VIN1", oldbean.getVin().toString().trim());
		mRequestMap.put("VIN2", chepai);
		VinChangeImpl.getInstance().changevin(mRequestMap, new OnCallback() {

			@Override
			public void callback(Object resp, String date) {
				BaseResponse response = (BaseResponse)resp;
				if (response.isCorrect()) {
					// On success this dialog closes the activity with RESULT_OK.
					showAlertDialog3(VinSearchActivity.this, "更改成功");
				} else {
					String errmsg = response.getErrmsg();
					// The server's errmsg is shown when present, with "更改失败" as the fallback.
					Tools.showAlertDialog(VinSearchActivity.this,
							errmsg == null ? "更改失败" : errmsg);
				}
			}

			@Override
			public void onFail(Throwable t, String errorMsg) {
				super.onFail(t, errorMsg);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Tools.showAlertDialog(VinSearchActivity.this, "网络连接失败！");
					}
				});
			}
		}, null, progressDialog);
	}

	/**
	 * These request codes tell onActivityResult which VinMessage launch has returned.
	 */
	private int SEARCH = 101;
	private final static int NEWVINSEARCH = 102;

	/**
	 * Both the OK button and the back key dismiss the dialog, return RESULT_OK with the activity's
	 * own launching intent and finish it. The key listener returns true for back to consume it,
	 * and false for any other key.
	 */
	public static void showAlertDialog3(final Activity acticity, String alertStr) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(acticity);
		mMaterialDialog.setTitle("系统提示").setMessage(alertStr);
		mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						Intent intent = acticity.getIntent();
						acticity.setResult(Activity.RESULT_OK, intent);
						acticity.finish();
					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							dialog.dismiss();
							Intent intent = acticity.getIntent();
							acticity.setResult(Activity.RESULT_OK, intent);
							acticity.finish();
							return true;
						}
						return false;
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a SEARCH returns OK this screen only finishes. After NEWVINSEARCH it also passes
		// RESULT_OK to its caller. A result other than OK keeps the screen open for another
		// search.
		if (requestCode == SEARCH) {
			if (resultCode == Activity.RESULT_OK) {
				VinSearchActivity.this.finish();
			}
		} else if (requestCode == NEWVINSEARCH) {
			if (resultCode == Activity.RESULT_OK) {
				setResult(RESULT_OK, getIntent());
				VinSearchActivity.this.finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
