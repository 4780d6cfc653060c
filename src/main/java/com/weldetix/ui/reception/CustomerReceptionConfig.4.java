package com.weldetix.ui.reception;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtQueryVehicleDB;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.asc.reception.extendpo.ExtVehicleVip;
import com.weldetix.model.db.de.asc.po.ErrorMsgContext;
import com.weldetix.model.db.system.extendpo.ExtControlDB;
import com.weldetix.model.reception.extendpo.ExtXianzhiSuopei;
import com.weldetix.model.reception.po.XianzhiSuopeiDB;
import com.weldetix.model.response.CustomerA04ActionResp;
import com.weldetix.model.response.ReceptionIsVIPResp;
import com.weldetix.model.response.ReceptionSheetQueryDataMaxResp;
import com.weldetix.model.response.Reception_SheetQueryControlResp;
import com.weldetix.model.response.Warranty_claimLimitedVehicleByVinSearchResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerReceptionConfig extends BaseConfig {
	/**
	 * Reset on confirm, dismiss and back key so that the next event can open a dialog again.
	 */
	private boolean isShow = false;// 用于过滤多次事件
	private boolean isMaxBrand = false;//用于过滤是不是上汽大通品牌
	private String CHECK_VIN = "";// 用于记录检查限制VIN,避免重复调用
	private String m_RETRY_VIN = "";// 用于记录调用失败VIN,避免重复调用
	private Dialog mDialog;
	/**
	 * Holds the isFdjh argument of the latest toA04Action call.
	 */
	private boolean isFDJH = false;

	private void show_Fdjh_Dialog(final Context context, final InputListAdapter adapter) {
		final EditText editText = new EditText(context);
		editText.setText(adapter.getInputListDataByKey("faDongJiNO").getText());
		editText.setTransformationMethod(new Small2bigUtils());
		editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setContentView(editText).setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMaterialDialog.dismiss();
				// The engine number is stored upper-cased. The display only transforms case.
				String mfaDongJiNO = editText.getText().toString().toUpperCase();
				adapter.notifyDataSetChanged();
				adapter.getInputListDataByKey("faDongJiNO").setText(mfaDongJiNO);
				isShow = false;
				String vin = Tools.getStringStr(adapter.getInputListDataByKey("vin").getText());
				showDialog(context, true);
				CustomerReceptionImpl.getInstance().queryReceptionIsVIP(vin,
						new OnCallback<ReceptionIsVIPResp>() {
							@Override
							public void callback(ReceptionIsVIPResp resp,
									String jsStr) {
								if (resp.isCorrect()) {
									// A missing list, an empty list, or a null first element or
									// sub-bean is handled like a failed call.
									if(resp.getmExtVehicleVip()!=null&&resp.getmExtVehicleVip().size()>0&&resp.getmExtVehicleVip().get(0)!=null&&resp.getmExtVehicleVip().get(0).getSubbean()!=null)
									{
										// A value of "1" stops the flow with a notice.
										if("1".equals(Tools.getStringStr0(resp.getmExtVehicleVip().get(0).getSubbean().getIsAsVip())))
										{
											Tools.show("此车为大客户车辆！");
											return;
										}
										String brand = Tools.getStringStr(adapter.getInputListDataByKey("brand").getOneSelectedKey());
										String fdjh = Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText());
										// Only a brand in the login's MAXUS brand list, with an
										// engine number entered, goes through the A04 action.
										// Every other case falls back to getDataGoBack.
										if (CommonLoginInfo.getInstance().get_MAXUS_Brand().contains(brand)&&!TextUtils.isEmpty(fdjh))
										{
											isMaxBrand = true;
											toA04Action(context, vin, adapter, true);
										}
										else
										{
											isMaxBrand = false;
											faildToServer(context, resp);
											getDataGoBack(context,null,adapter);
										}
									}
									else
									{
										faildToServer(context, resp);
										getDataGoBack(context,null,adapter);
									}
								} else {
									faildToServer(context, resp);
									getDataGoBack(context,null,adapter);
								}
							}
						}, ReceptionIsVIPResp.class, null);
			}
		}).setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				isShow = false;
			}
		}).show();
	}

	//进厂行程(可输入)
	private void show_Jclc_EditDialog(Context context,
									  final InputListAdapter adapter) {
		final EditText editText = new EditText(context);
		editText.setText(adapter.getInputListDataByKey("jinChangKM").getText());
		editText.setHintTextColor(context.getResources().getColor(
				R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				// Returning false lets the dialog handle the back key and close as usual.
				return false;
			}
		});
		mMaterialDialog.setContentView(editText).setPositiveButton("确定",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						isShow = false;
						String S = editText.getText().toString();
						String mJcKm = null;
						// A blank entry is stored as "0.00".
						if(TextUtils.isEmpty(Tools.getStringStr(S))){
							mJcKm = "0.00";
						}else{
							mJcKm = Tools.getStringStr(S);
						}
						adapter.getInputListDataByKey("jinChangKM").setText(
								mJcKm);
						// Outgoing mileage counts as unset only when it is blank or exactly
						// "0.00". Other zero spellings such as "0" are kept.
						String mcCvKm = TextUtils.isEmpty(Tools.getStringStr(adapter.getInputListDataByKey("chuChangKM").getText()))?"0.00":Tools.getStringStr(adapter.getInputListDataByKey("chuChangKM").getText());
						// mJcKm is never empty here, so only the outgoing value decides. Example:
						// incoming 12345 with outgoing blank sets outgoing to 12345.
						if(!TextUtils.isEmpty(mJcKm) && TextUtils.equals(mcCvKm, "0.00")){
							adapter.getInputListDataByKey("chuChangKM").setText(mJcKm);
						}
						adapter.notifyDataSetChanged();
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						isShow = false;
					}
				}).show();
	}

	//VIN修改
	private void show_VIN_EditDialog(final Context context,
									 final InputListAdapter adapter) {
		final EditText editText = new EditText(context);
		// The current VIN is recorded when the dialog opens, so confirming it unchanged starts no
		// new check unless that VIN's last check failed on the server.
		CHECK_VIN = adapter.getInputListDataByKey("vin").getText();
		editText.setText(CHECK_VIN);
		editText.setTransformationMethod(new Small2bigUtils());
		editText.setHintTextColor(context.getResources().getColor(
				R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
		mMaterialDialog.setContentView(editText).setPositiveButton("确定",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						// Stored upper-cased, so comparisons with CHECK_VIN and m_RETRY_VIN use
						// the upper-case form.
						String mVinNo = editText.getText().toString().toUpperCase();
						adapter.notifyDataSetChanged();
						adapter.getInputListDataByKey("vin").setText(mVinNo);
						isShow = false;
						// A VIN whose check came back with an error is checked again even though
						// it equals CHECK_VIN; m_RETRY_VIN can only match a non-empty entry.
						if (!TextUtils.isEmpty(m_RETRY_VIN)
								&& TextUtils.equals(m_RETRY_VIN, mVinNo)) {// 调用失败，再提交
							AlertData.getInstance().clear();
							checkVin(context, mVinNo, adapter);
							toNull(adapter);
							return;
						}
						// An empty entry never starts a check; a changed VIN clears the collected
						// alert text first so that earlier alerts are not shown with it.
						if (!TextUtils.equals(CHECK_VIN, mVinNo)
								&& !TextUtils.isEmpty(mVinNo)) {
							AlertData.getInstance().clear();
							checkVin(context, mVinNo, adapter);
							toNull(adapter);
						}
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						isShow = false;
					}
				}).show();
	}

	/**
	 * One progress dialog is created lazily with the first context passed and is reused
	 * afterwards. Repeated show or hide calls do nothing. The parameter shadows the isShow field.
	 */
	public void showDialog(Context context, boolean isShow) {
		if (mDialog == null) {
			mDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
		}
		if (isShow) {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		} else {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	//检查vin限制索赔
	private void checkVin(final Context context, final String vin,
						  final InputListAdapter adapter) {
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().Warranty_claimLimitedVehicleByVinSearch(vin,
				new OnCallback<Warranty_claimLimitedVehicleByVinSearchResp>() {
					@Override
					public void callback(
							Warranty_claimLimitedVehicleByVinSearchResp resp,
							String jsStr) {
						if (resp.isCorrect()) {
							// On success the VIN counts as checked and any pending retry is
							// dropped.
							CHECK_VIN = vin;
							m_RETRY_VIN = "";
							// Only the first limitation record is shown. The reception flow
							// continues after the user acknowledges the alert.
							if (resp.getTtXianzhiSuopei() != null) {
								XianzhiSuopeiDB db = resp
										.getTtXianzhiSuopei().get(0).getXianzhiSuopeiDB();

								String mAlertTip = "该VIN被限制索赔，有效索赔公里数： "
										+ db.getMileage_from()
										+ "公里至"
										+ db.getMileage_to()
										+ "公里，有效索赔时间"
										+ db.getGuarantee_from()
										+ "至"
										+ db.getGuarantee_to() + "！";
								showAlert(context, mAlertTip,vin,adapter);
							} else {
								receptionData(context, vin, adapter);
							}
						} else {
							// Kept so that re-entering this exact VIN retries the check.
							m_RETRY_VIN = vin;
							faildToServer(context, resp);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
						// Clearing CHECK_VIN makes any non-empty VIN count as changed, so the next
						// confirm checks it again.
						CHECK_VIN = "";
					}
				}, Warranty_claimLimitedVehicleByVinSearchResp.class, null);
	}

	public void showAlert(final Context context, final String msg,
						  final String vin, final InputListAdapter adapter) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setTitle("系统提示").setMessage(msg);
		mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMaterialDialog.dismiss();
				receptionData(context, vin, adapter);// 接待单回调
			}
		}).show();// 显示
	}

	//接待单回调
	private void receptionData(final Context context, final String vin,
							   final InputListAdapter adapter) {
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().queryReceptionSheetQueryData(vin,
				new OnCallback<ReceptionSheetQueryDataMaxResp>() {
					@Override
					public void callback(ReceptionSheetQueryDataMaxResp resp, String jsStr) {
						if (resp.isCorrect()) {
							// No vehicle record: the brand and engine number on the form decide
							// the next step, the same way as in the engine number dialog.
							if (resp.getTmVehicle() == null || resp.getTmVehicle().get(0) == null||resp.getTmVehicle().get(0).getBean() == null) {// 无单子
								String brand = Tools.getStringStr(adapter.getInputListDataByKey("brand").getOneSelectedKey());
								String fdjh = Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText());
								if (CommonLoginInfo.getInstance().get_MAXUS_Brand().contains(brand)&&!TextUtils.isEmpty(fdjh))
								{
									isMaxBrand = true;
									toA04Action(context, vin, adapter, false);
								}
								else
								{
									isMaxBrand = false;
									getDataGoBack(context,null,adapter);
								}
							} else {
								QueryVehicleDB db = resp.getTmVehicle().get(0).getBean();
								// With a vehicle record, the record's brand sets isMaxBrand
								// whatever engine number is entered.
								String brand = db.getBrand();
								if (CommonLoginInfo.getInstance().get_MAXUS_Brand()
										.contains(brand)) {
									isMaxBrand = true;
								}else{
									isMaxBrand = false;
								}
								AlertData.getInstance().setQueryVehicleDB(db);
								queryOnLine(context, vin, db,adapter);
							}
						} else {
							faildToServer(context, resp);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
					}
				}, ReceptionSheetQueryDataMaxResp.class, null);
	}

	private void toA04Action(final Context context, final String vin,
							 final InputListAdapter adapter, boolean isFdjh) {
		showDialog(context, true);
		Map<String, Object> map = new HashMap<String, Object>();
		if (isFDJH) {
			map.put("action", "A04Action");
			map.put("VIN", vin);
			map.put("EngineNO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
			// The timeout is sent as a string.
			map.put("Time_Out", "5000");
		} else {
			map.put("action", "A04Action");
			map.put("VIN", vin);
			map.put("EngineNO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
			map.put("Time_Out", "5000");
			// These two tags are sent only in this branch. They are also sent by the quality
			// monitoring query.
			map.put("REPAIR_ORDER_TAG", "1");
			map.put("BALANCE_TAG", "0");
		}
		this.isFDJH = isFdjh;

		CustomerReceptionImpl.getInstance().queryA04Action(map, new OnCallback<CustomerA04ActionResp>() {
			@Override
			public void callback(CustomerA04ActionResp resp, String jsStr) {
				if (resp.isCorrect()) {
						// The call continues only when the server returns a message. The user then
						// decides whether to run the monitoring query.
						if(resp.getmErrorMsgContext()!=null&&resp.getmErrorMsgContext().getMsg()!=null)
						{
							ErrorMsgContext msgDB = resp.getmErrorMsgContext();
							String showString = "提示代码["+msgDB.getErrorCode()+"],提示原因["+msgDB.getMsg()+"]，是否继续查询？";
							show404ErrorDialog(context,showString,adapter,vin);
						}
						else
						{
							faildToServer(context, resp);
							getDataGoBack(context,null,adapter);
						}

				} else {
					faildToServer(context, resp);
					getDataGoBack(context,null,adapter);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				// A transport failure only reports the error and does not call getDataGoBack.
				super.onFail(t, strMsg);
				faildToServer(context, null);
			}
		}, CustomerA04ActionResp.class, null);
	}

	private void show404ErrorDialog(final Context context,String showString,final InputListAdapter adapter,final String vin)
	{
		final MaterialDialog dialog = new MaterialDialog(context);
		dialog.setTitle("系统提示");
		dialog.setMessage(showString);
		dialog.setPositiveButton("  是  ", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Choosing yes runs the monitoring query. Choosing no falls back to getDataGoBack.
				toReceptionSheetQueryControl(context,adapter,vin);
			}
		});
		dialog.setNegativeButton("  否  ", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getDataGoBack(context,null,adapter);
			}
		});
		dialog.show();
	}

	//查询车辆质量监控提醒
	private void toReceptionSheetQueryControl(final Context context,final InputListAdapter adapter,String vin)
	{
		showDialog(context, true);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("LICENSE", Tools.getStringStr(adapter.getInputListDataByKey("carNumber").getText()));
		map.put("VIN", vin);
		map.put("OWNER_NO", Tools.getStringStr(adapter.getInputListDataByKey("cheZhuNO").getText()));
		map.put("ENGINE_NO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
		map.put("REPAIR_ORDER_TAG", "1");
		map.put("BALANCE_TAG", "0");
		CustomerReceptionImpl.getInstance().sheetQueryControl(map, new OnCallback<Reception_SheetQueryControlResp>() {
			@Override
			public void callback(Reception_SheetQueryControlResp resp, String jsStr) {
				if (resp.isCorrect()) {
					// The raw JSON is tested for the key rather than the parsed list. Messages are
					// numbered from 1, e.g. "(1) a;\n(2) b;\n".
					if(Tools.isHas(jsStr, "TT_MONITOR_VEHICLE")){
						List<ExtControlDB> list = resp.getTtMonitorVehicle();
						if(list!=null){
							String msg = "";
							for(int i=0;i<list.size();i++){
								msg += "("+(i+1)+") "+list.get(i).getBean().getMessage()+";\n";
							}
							AlertData.getInstance().append(msg+"\r\n");
							show_zx(true);
						}
					}else{
						getDataGoBack(context,null,adapter);
					}
				}else {
					// The progress dialog is hidden here because this path ends without a further
					// call.
					showDialog(context, false);
					Tools.show(resp.getErrmsg());
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				faildToServer(context, null);
			}
		}, new TypeToken<Reception_SheetQueryControlResp>(){}.getType(), null);
	}

	//调用线上工单查询
	private void queryOnLine(final Context context, final String vin,
							 final QueryVehicleDB bean, final InputListAdapter adapter) {
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().sheetQueryOnLine2(vin,
				new OnCallback() {
					@Override
					public void callback(Object resp,
										 String jsStr) {
						// The untyped callback is given no response class, so the result is cast
						// to BaseResponse.
						BaseResponse base = (BaseResponse) resp;
						if (base.isCorrect()) {
							// If the raw JSON holds the key, the alert dialog is shown. Otherwise
							// the monitoring query runs.
							if (Tools.isHas(jsStr, "TT_REPAIR_ORDER")) {
								showAlertDialog(context, vin, bean, adapter);
							} else {
								queryControl(context, bean, adapter);
							}
						} else {
							showDialog(context, false);
							Tools.show(base.getErrmsg());
						}
					}
					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
					}
				}, null,null);
	}
}
