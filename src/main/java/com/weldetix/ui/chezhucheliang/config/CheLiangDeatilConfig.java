/*
 * Builds the settings for a generic input-list screen that shows, creates or edits one vehicle,
 * and carries out its save. createConfig stores the mode flags and records in static fields, has
 * initView build and prefill every item, then attaches listeners: one for item changes (save
 * click, brand and series cascades), one for focus that opens the VIN and engine-number dialogs,
 * and one for init that sets per-field editability. Typing a VIN runs queryDataMax, which can call
 * toA04Action and then query again; a match leads to showNotifyDialog and notifyData. Most state
 * is static and shared by the getInstance singleton and the static helpers, so createConfig must
 * run before the screen fires any listener.
 */
package com.weldetix.ui.chezhucheliang.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtDiscountMode;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.extendpo.ExtQueryVehicleDB;
import com.weldetix.model.customer.po.DiscountModeDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.system.po.VehicleTypeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtInsuranceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.extendpo.ExtUserOptionMapping;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.InsuranceTypeDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.db.system.po.UserOptionMappingDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerA04ActionResp;
import com.weldetix.model.response.CustomerAddCarResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSheetQueryDataResp;
import com.weldetix.ui.chezhucheliang.i.CheLiangCheZhuImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.vin.CarVinImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheLiangDeatilConfig extends BaseConfig {
	/**
	 * Set to true by queryDataMax when the entered VIN matches an existing vehicle. While it is
	 * true, a save click or any field focus reopens the VIN dialog instead of saving. It is
	 * cleared by notifyData, by the back press, by the init listener and by a lookup that finds
	 * nothing.
	 */
	private static boolean NEED_EDIT = false;

	/**
	 * Item keys for the form. The item-change and focus switches compare against the literal
	 * strings "BRAND", "CX", "VIN" and "FDJH", so changing one of these values also means changing
	 * the matching case label.
	 */
	private static String BRAND = "BRAND";
	private static String CX = "CX";
	private static String MODEL = "MODEL";
	private static String CPH = "CPH";
	private static String VIN = "VIN";
	private static String FDJH = "FDJH";
	private static String COLOR = "COLOR";
	private static String XSLC = "XSLC";
	private static String BAO_XIU_KS_RQ = "BAO_XIU_KS_RQ";
	private static String BAO_XIU_LC = "BAO_XIU_LC";
	private static String SP_RQ = "SP_RQ";
	private static String SFBGSGC = "SFBGSGC";
	private static String GC_RQ = "GC_RQ";
	private static String BXGS = "BXGS";
	private static String TBJE = "TBJE";
	private static String BDH = "BDH";
	private static String BAO_XIAN_KS_RQ = "BAO_XIAN_KS_RQ";
	private static String BA0_XIAN_JS_RQ = "BA0_XIAN_JS_RQ";
	private static String TB_XZ = "TB_XZ";
	private static String SFSBCL = "SFSBCL";
	private static String YSK = "YSK";// 预收款
	private static String YHMS = "YHMS";// 优惠模式
	private static String QKJE = "QKJE";// 欠款金额
	private static String YHJZ_RQ = "YHJZ_RQ";// 优惠截止日期
	private static String CZBH = "CZBH";// 车主编号
	private static String CZMC = "CZMC";// 车主名称
	private static String XSGW = "XSGW";// 销售顾问

	/**
	 * Both flags are recomputed in initView from the login's option mappings. The init-data
	 * listener reads them to decide whether mileage and the discount fields can be edited.
	 */
	private static boolean XSLC_EDIT = false;
	private static boolean YHMS_EDIT = false;

	/**
	 * Brand code of the brand whose SystemTag is "1", assigned in initView. While it is empty,
	 * isSgmBrand returns false, so the extra required-field checks, the A04 lookups and the
	 * UPLOAD_SGM parameter are all skipped.
	 */
	private static String SGM_BRAND = "";

	/**
	 * Progress dialog shared by queryDataMax and toA04Action. It is created lazily and set back to
	 * null by createConfig, so a new screen gets a dialog built with its own context.
	 */
	private Dialog dialog;

	/**
	 * Keeps a second VIN or engine-number dialog from opening while one is already up. It is set
	 * after the dialog is shown and cleared by OK, Cancel or the back key.
	 */
	private boolean isShow = false;

	/**
	 * Runs on every item change. It first applies the insurance-company rule, which acts only when
	 * the changed item is BXGS, and then dispatches on the item key.
	 */
	InputListAdapter.OnInputListItemChangedListener itemChangeListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter,
										   InputListViewHolder holder, Context context) {
			onInsurationIDChanged(adapter, inputListItem);
			switch (inputListItem.getKey()) {
				case "btn_save":
					// While an existing-vehicle match is unresolved, a save click reopens the VIN
					// dialog and nothing is saved. The user has to confirm or change the VIN
					// first.
					if (NEED_EDIT) {
						if (!isShow) {
							showVinEditDialog(context, adapter);
							isShow = true;
						}
						break;
					}
					// Read-only screens ignore the save click.
					if (IS_EDITABLE) {
						toSaveData(adapter, context);
					}
					break;
				// Picking a brand rebuilds both the series list and the model list. Picking a
				// series rebuilds only the model list. Both read the lists held in
				// mCommonVehicleParaResp.
				case "BRAND":
					selBrand(mCommonVehicleParaResp.getTmSeries(), mCommonVehicleParaResp.getTmModel(),
							inputListItem, adapter);
					break;
				case "CX":
					selSeries(mCommonVehicleParaResp.getTmModel(), inputListItem, adapter);
					break;
				default:
					break;
			}
		}
	};

	private static String CLLX = "CLLX";// 车辆类型

	/**
	 * Vehicle record being edited. It is null when adding. toSaveData reads its ID for VEHICLE_ID,
	 * and the init listener uses it to restore brand, series and model.
	 */
	private static VehicleDB mVehicleDB;

	/**
	 * Plant-level record of the vehicle. initView reads its insurance, maintenance and discount
	 * fields, and toSaveData sends its ID as PLANT_VEHICLE_ID.
	 */
	private static PlantVehicleDB mPlantVehicleDB;

	/**
	 * Filled by notifyData from a vehicle found through its VIN. toSaveData uses it for VEHICLE_ID
	 * only when that parameter is still empty in update mode.
	 */
	private static String vehicleId = "";// 编辑车辆信息时 vehicleId

	/**
	 * Brand, series and model lists. The listeners call getTmSeries and getTmModel on it directly,
	 * so it must be set before the screen fires them.
	 */
	private static CommonVehicleParaResp mCommonVehicleParaResp;
	private static CheLiangDeatilConfig mCheLiangDeatilConfig;

	/**
	 * IS_ADD is true for a new vehicle and chooses addCar over update on save. notifyData switches
	 * it to false so that a found vehicle is updated. IS_EDITABLE controls item editability, the
	 * save button's visibility and whether a save runs at all.
	 */
	private static boolean IS_ADD = false;
	private static boolean IS_EDITABLE = false;

	private static String JZSM = "JZSM";// 加装说明
	private static String CXN = "CXN";// 车型年
	private static String PZ = "PZ";// 配置
	private static String ZJYNJDS = "ZJYNJDS";// 最近一年进店数
	private static String HBLC = "HBLC";// 换表里程
	private static String GCDW = "GCDW";// 购车单位
	private static String SCWX_RQ = "SCWX_RQ";// 上次维修日期
	private static String XCBY_RQ = "XCBY_RQ";// 下次保养日期
	private static String XCBY_GLS = "XCBY_GLS";// 下次保养公里数
	private static String DYCJC_RQ = "DYCJC_RQ";// 第一次进厂日期
	private static String SXR_XM = "SXR_XM";// 送修人姓名
	private static String SXR_DH = "SXR_DH";// 送修人电话

	private static String SXR_XB = "SXR_XB";// 送修人性别
	private static String SXR_QH = "SXR_QH";// 送修人区号
	private static String SXR_SJ = "SXR_SJ";// 送修人手机
	private static String BZ = "BZ";// 备注

	/**
	 * Entry point called by the screen's owner. The order of the steps below matters: the static
	 * fields are written first because initView and the listeners read them.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(boolean isEditable, boolean isAdd, PlantVehicleDB mPlantVehicleDB,
													VehicleDB mVehicleDB, InsuranceTypeQueryResp insuranceTypeQueryResp,
													CommonVehicleParaResp mCommonVehicleParaResp, CustomerVehicleInitResp customerVehicleInitResp,
													List<VehicleTypeDB> vehicleTypeList, String kept_amount, String owner_name, String owner_no) {
		// These assignments go to static fields through this, so the static listeners and every
		// caller of getInstance see the new mode and records.
		this.IS_EDITABLE = isEditable;
		this.IS_ADD = isAdd;
		this.mPlantVehicleDB = mPlantVehicleDB;
		this.mVehicleDB = mVehicleDB;
		this.mCommonVehicleParaResp = mCommonVehicleParaResp;
		// Drops the progress dialog left by an earlier screen, so the next lookup creates one with
		// the current context.
		dialog = null;
		List<InputListItem> dataList = new ArrayList<InputListItem>();

		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

		// IS_ADD is already set at this point, which matters because initView reads it to choose
		// the default selections for a new vehicle.
		initView(dataList, mPlantVehicleDB, mVehicleDB, insuranceTypeQueryResp, mCommonVehicleParaResp, customerVehicleInitResp, vehicleTypeList, kept_amount, owner_name, owner_no);

		// Gives every item the same editability. The init-data listener later narrows it field by
		// field, for example locking the plate and VIN when editing.
		for (InputListItem item : dataList) {
			item.setCanClear(false);
			if (isEditable) {
				item.setEditable(true);
			} else {
				item.setEditable(false);
			}

		}

		/** 将指定项文本变为大写 **/
		InputListDataUtils.setTextAndMextUppcase(dataList, BRAND, CX, MODEL, COLOR, SFBGSGC, BXGS, SFSBCL, YHMS, CLLX, SXR_XB, BAO_XIU_KS_RQ, SP_RQ, GC_RQ, BAO_XIAN_KS_RQ, BA0_XIAN_JS_RQ, SCWX_RQ, XCBY_RQ, DYCJC_RQ, YHJZ_RQ, TB_XZ);
		params.setInputListItems(dataList);
		params.setOnInputListItemChangedListener(itemChangeListener);
		/** 点击返回 **/
		params.setOnBackPressedListener(new InputListAdapter.OnButtonClickedListener() {

			@Override
			public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter adapter,
										Context context) {
				// Clears the pending-VIN mode on back, so the next screen built from this shared
				// static state does not open in that mode.
				NEED_EDIT = false;
				((Activity) context).finish();
			}
		});
		/** VIN、发动机号get焦点弹框 **/
		params.setOnInputListItemFocusChangeListener(new InputListAdapter.OnInputListItemFocusChangeListener() {

			@Override
			public void OnInputListFocusChange(InputListItem inputListItem, InputListAdapter adapter,
											   InputListViewHolder holder, Context context, boolean hasFocus) {
				// While a VIN match is unresolved, focusing any field, not just VIN, opens the VIN
				// dialog. The dialog opens only on gaining focus, never on losing it.
				if (NEED_EDIT) {
					if (!isShow) {// 车架
						if (hasFocus) {
							showVinEditDialog(context, adapter);
							isShow = true;
						}
					}
				} else {
					// In normal mode only VIN and FDJH open their dialogs on focus. All entry for
					// these two fields goes through the dialogs, which start the lookups.
					switch (inputListItem.getKey()) {
						case "VIN":
							if (!isShow) {// 车架
								if (hasFocus) {
									showVinEditDialog(context, adapter);
									isShow = true;
								}
							}
							break;
						case "FDJH":
							if (!isShow) {// 发动机号
								if (hasFocus) {
									showFDJH_EditDialog(context, adapter);
									isShow = true;
								}
							}
							break;
						default:
							break;
					}

				}
			}
		});

		/** 初始化时listener **/
		params.setInitDataListener(generateInitDataListener());

		params.setTitle("车辆信息");

		return params;
	}

	/**
	 * Edits the engine number in a number-only dialog. OK writes the value back to FDJH and, when
	 * adding a vehicle of the SGM_BRAND brand that already has a VIN, runs the A04 lookup.
	 */
	private void showFDJH_EditDialog(final Context context, final InputListAdapter adapter) {
		final EditText editText = new EditText(context);
		editText.setText(Tools.getStringStr0(adapter.getInputListDataByKey(FDJH).getText()));
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		final MaterialDialog materialDialog = new MaterialDialog(context);
		materialDialog.setContentView(editText);
		materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back clears isShow so the dialog can open again on the next focus. Returning
				// false lets the dialog handle back itself and close.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
		materialDialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isShow = false;
				materialDialog.dismiss();
				InputListItem item = adapter.getInputListDataByKey(FDJH);
				// A null editor text is read as an empty string before getStringStr0 is applied.
				String engineNo = Tools.getStringStr0(editText.getText() == null ? "" : editText.getText().toString());
				item.setText(engineNo);
				adapter.notifyDataSetChanged();
				// A04 runs only in add mode and only when both the engine number and the VIN are
				// filled in. For example, OK with the VIN still empty just updates the field.
				if (!TextUtils.isEmpty(engineNo) && IS_ADD) {// 新增才走A04
					String vin = Tools.getStringStr0(adapter.getInputListDataByKey(VIN).getText());
					if (!TextUtils.isEmpty(vin) && isSgmBrand(adapter))
						toA04Action(context, adapter);
				}
			}
		}).setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				materialDialog.dismiss();
				isShow = false;
			}
		}).show();
	}

	/**
	 * 弹出车架录入框
	 *
	 * @param context
	 * @param adapter
	 */
	private void showVinEditDialog(final Context context, final InputListAdapter adapter) {
		// Free-text VIN dialog built like the engine-number one. OK writes the value to VIN and
		// starts the existing-vehicle lookup.
		final EditText editText = new EditText(context);
		editText.setText(Tools.getStringStr0(adapter.getInputListDataByKey(VIN).getText()));
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		final MaterialDialog materialDialog = new MaterialDialog(context);
		materialDialog.setContentView(editText);
		materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
		materialDialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isShow = false;
				materialDialog.dismiss();

				InputListItem item = adapter.getInputListDataByKey(VIN);
				String vin = Tools.getStringStr0(editText.getText() == null ? "" : editText.getText().toString());
				item.setText(vin);
				adapter.notifyDataSetChanged();
				// isSecond is false here, so if nothing is found this first pass may go on to the
				// A04 lookup. Cancel never reaches this call.
				queryDataMax(context, adapter, false);

			}
		}).setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				materialDialog.dismiss();
				isShow = false;
			}
		}).show();
	}

	/**
	 * 输入后进行数据查询 (1)如果VIN码存在已有数据：弹出对话框 是：车辆信息改为编辑状态 否：车辆信息不变 (2)VIN码不存在已有数据：调用A04查询
	 *
	 * @param context
	 * @param adapter
	 * @param isSecond 是否A04成功后第二次请求后台
	 */
	private void queryDataMax(final Context context, final InputListAdapter adapter,
							  final boolean isSecond) {
		// Lazily creates a non-cancelable progress dialog, shared with toA04Action. It is shown
		// before the VIN check, so the empty-VIN path has to dismiss it.
		if (dialog == null) {
			dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
			dialog.setCancelable(false);
		}
		dialog.show();
		Map<String, Object> params = new HashMap<String, Object>();
		String vin = Tools.getStringStr(adapter.getInputListDataByKey(VIN).getText());
		// With an empty VIN no request is sent and the dialog is closed.
		if (TextUtils.isEmpty(vin)) {
			if (dialog != null)
				dialog.dismiss();
			return;
		}
		// The lookup searches by VIN alone; LICENSE is sent empty.
		params.put("action", "Reception_SheetQueryData");
		params.put("LICENSE", "");
		params.put("VIN", vin);
		CheLiangCheZhuImpl.getInstance().receptionSheetQueryData(params,
				new OnCallback<ReceptionSheetQueryDataResp>() {

					@Override
					public void callback(ReceptionSheetQueryDataResp resp, String message) {
						if (resp.isCorrect()) {
							List<ExtQueryVehicleDB> tmVehicle = resp.getTmVehicle();
							// Only the first returned row is examined. A non-null bean there means
							// the vehicle exists: pending edit mode is entered and the user is
							// asked whether to load it.
							if (tmVehicle != null && tmVehicle.get(0) != null
									&& tmVehicle.get(0).getBean() != null) {
								/** 编辑状态 **/
								NEED_EDIT = true;
								if (dialog != null) {
									dialog.dismiss();
								}
								showNotifyDialog(context, adapter, tmVehicle.get(0).getBean());

								/************ 不编辑状态 **********/
							} else {
								// No match. On the first pass, when an engine number is present
								// and the brand is SGM_BRAND, A04 runs and keeps the dialog open
								// until it calls back with isSecond true. The flag stops an
								// A04-query-A04 loop: if the second query also finds nothing, the
								// dialog is dismissed and A04 is not called again.
								NEED_EDIT = false;
								if (!isSecond) {// A04后仍无数据时不再调A04
									String engineNo = Tools.getStringStr0(
											adapter.getInputListDataByKey(FDJH).getText());
									if (!TextUtils.isEmpty(engineNo) && isSgmBrand(adapter))
										toA04Action(context, adapter);// 调用A04，进行车辆查询
									else {
										if (dialog != null) {
											dialog.dismiss();
										}
									}
								} else {
									if (dialog != null) {
										dialog.dismiss();
									}
								}

							}
						} else {
							// Server-side error: show its message and close the progress dialog.
							Tools.show(resp.getErrmsg());
							if (dialog != null) {
								dialog.dismiss();
							}

						}
					}

					@Override
					public void onFail(Throwable e, String message) {
						// On a transport failure the base callback handles the error and the
						// dialog is closed.
						super.onFail(e, message);
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				}, ReceptionSheetQueryDataResp.class, null);
	}

	/**
	 * 调用A04，进行车辆查询
	 *
	 * @param context
	 * @param adapter
	 */
	private void toA04Action(final Context context, final InputListAdapter adapter) {
		// Reuses the shared progress dialog. On success, control passes to queryDataMax with
		// isSecond true, which dismisses the dialog. An error response or a failure dismisses it
		// here.
		if (dialog == null) {
			dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
			dialog.setCancelable(false);
		}
		dialog.show();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action", "A04Action");
		// Sends the current VIN and engine number from the form, a time-out of "5000" as a string,
		// and two fixed tag values.
		params.put("VIN", Tools.getStringStr(adapter.getInputListDataByKey(VIN).getText()));
		params.put("EngineNO", Tools.getStringStr(adapter.getInputListDataByKey(FDJH).getText()));
		params.put("Time_Out", "5000");
		params.put("REPAIR_ORDER_TAG", "1");
		params.put("BALANCE_TAG", "0");
		CustomerReceptionImpl.getInstance().queryA04Action(params, new OnCallback<CustomerA04ActionResp>() {

			@Override
			public void callback(CustomerA04ActionResp resp, String message) {
				if (resp.isCorrect()) {
					queryDataMax(context, adapter, true);
				} else {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}

			@Override
			public void onFail(Throwable e, String message) {
				super.onFail(e, message);
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, CustomerA04ActionResp.class, null);
	}

	private void showNotifyDialog(Context context, final InputListAdapter adapter,
								  final QueryVehicleDB queryVehicleDB) {
		// Yes loads the found vehicle into the form through notifyData. No only closes the prompt,
		// and NEED_EDIT stays true, so the next save click or focus reopens the VIN dialog.
		final MaterialDialog materialDialog = new MaterialDialog(context);
		materialDialog.setTitle("系统提示").setMessage("该车已存在,确定要修改 ?").setPositiveButton("是", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				materialDialog.dismiss();
				notifyData(adapter, queryVehicleDB);
			}
		}).setNegativeButton("否", new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				materialDialog.dismiss();
			}
		}).show();
	}

	private void notifyData(InputListAdapter adapter, QueryVehicleDB queryVehicleDB) {
		// Switches the form to editing the found vehicle. With IS_ADD false, save goes through
		// update, and NEED_EDIT false stops the VIN dialog from reopening.
		IS_ADD = false;
		NEED_EDIT = false;// 设置状态
		List<InputListItem> inputListItems = adapter.getInputListDataList();
		if (inputListItems != null) {
			for (InputListItem item : inputListItems) {
				// Clears items by the data type given in initView: type 1 loses its text, type 5
				// its selection, type 7 its date. Items of other types, such as COLOR (6) and
				// TB_XZ (3), keep their values unless they are overwritten below.
				int dataType = item.getDataType();
				switch (dataType) {
					case 1:
						item.setText("");
						break;
					case 5:
						item.clearSelected();
						break;
					case 7:
						item.setCalendar(null);
						break;
					default:
						break;
				}
			}
		}
		// Kept for toSaveData, which uses it as VEHICLE_ID when no mVehicleDB supplied one.
		vehicleId = Tools.getStringStr0(queryVehicleDB.getVehicleId());
		// ① 车主编号
		adapter.getInputListDataByKey(CZBH).setText(Tools.getStringStr0(queryVehicleDB.getOwnerNo()));
		// ② 车主名称
		adapter.getInputListDataByKey(CZMC).setText(Tools.getStringStr0(queryVehicleDB.getOwnerName()));
		// ③ VIN
		adapter.getInputListDataByKey(VIN).setText(Tools.getStringStr0(queryVehicleDB.getVin()));
		// ④ 车牌号
		adapter.getInputListDataByKey(CPH).setText(Tools.getStringStr0(queryVehicleDB.getLicense()));
		// ⑤ 发动机号
		adapter.getInputListDataByKey(FDJH).setText(Tools.getStringStr0(queryVehicleDB.getEngineNo()));
		// ⑥ 品牌
		adapter.getInputListDataByKey(BRAND)
				.setSelectedByKeys(new String[]{Tools.getStringStr0(queryVehicleDB.getBrand())});
		// ⑦ 车系
		adapter.getInputListDataByKey(CX)
				.setSelectedByKeys(new String[]{Tools.getStringStr0(queryVehicleDB.getSeries())});
		// ⑧ 车型
		adapter.getInputListDataByKey(MODEL)
				.setSelectedByKeys(new String[]{Tools.getStringStr0(queryVehicleDB.getModel())});
		// ⑨ 行驶里程
		adapter.getInputListDataByKey(XSLC).setText(BigDecimalUtils.showData(0, Tools.getStringStr0(queryVehicleDB.getMileage())));
		// ⑩ 保修开始里程
		adapter.getInputListDataByKey(BAO_XIU_LC).setText(BigDecimalUtils.showData(0, Tools.getStringStr0(queryVehicleDB.getWrtBeginMileage())));
		// ⑪ 颜色
		String color = Tools.getStringStr0(queryVehicleDB.getColor());
		// A returned color that is one of the COLOR list keys is selected. Any other value is
		// shown as plain text, so an unknown color still appears.
		List<String> colorKeyList = adapter.getInputListDataByKey(COLOR).getListKey();
		if (colorKeyList != null) {
			if (colorKeyList.contains(color)) {
				adapter.getInputListDataByKey(COLOR).setSelectedByKeys(new String[]{color});
			} else {
				adapter.getInputListDataByKey(COLOR).setText(color);
			}
		} else {
			adapter.getInputListDataByKey(COLOR).setText(color);
		}
		// ⑫ 下次保养日期
		Calendar next_maintain_date = Calendar.getInstance();
		// The date string is parsed with the pattern "yyyy-MM-dd HH:mm:ss". An empty or unparsable
		// value leaves the date cleared rather than failing.
		String nextMaintainDate = Tools.getStringStr0(queryVehicleDB.getNextMaintainDate());
		if (TextUtils.isEmpty(nextMaintainDate)) {
			adapter.getInputListDataByKey(XCBY_RQ).setCalendar(null);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				next_maintain_date.setTime(sdf.parse(nextMaintainDate));
				adapter.getInputListDataByKey(XCBY_RQ).setCalendar(next_maintain_date);
			} catch (ParseException e) {
				e.printStackTrace();
				adapter.getInputListDataByKey(XCBY_RQ).setCalendar(null);
			}
		}
		// ⑬ 保修开始日期
		Calendar warranty_date = Calendar.getInstance();
		// The warranty start date follows the same parse-or-clear rule as the next maintenance
		// date.
		String wtrBeginMileage = Tools.getStringStr0(queryVehicleDB.getWatBeginDate());
		if (TextUtils.isEmpty(wtrBeginMileage)) {
			adapter.getInputListDataByKey(BAO_XIU_KS_RQ).setCalendar(null);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				warranty_date.setTime(sdf.parse(wtrBeginMileage));
				adapter.getInputListDataByKey(BAO_XIU_KS_RQ).setCalendar(warranty_date);
			} catch (ParseException e) {
				e.printStackTrace();
				adapter.getInputListDataByKey(BAO_XIU_KS_RQ).setCalendar(null);
			}
		}
		// ⑭ 欠款金额
		adapter.getInputListDataByKey(QKJE).setText(BigDecimalUtils.showData(0, Tools.getStringStr0(queryVehicleDB.getArrearageAmount())));
		// ⑮ 送修人姓名
		adapter.getInputListDataByKey(SXR_XM).setText(Tools.getStringStr0(queryVehicleDB.getDeliverer()));
		// ⑯：送修人区号
		adapter.getInputListDataByKey(SXR_QH).setText(Tools.getStringStr0(queryVehicleDB.getDelivererDddCode()));
		// ⑰：送修人电话
		adapter.getInputListDataByKey(SXR_DH).setText(Tools.getStringStr0(queryVehicleDB.getDelivererPhone()));
		// ⑱ 送修人性别
		adapter.getInputListDataByKey(SXR_XB)
				.setSelectedByKeys(new String[]{Tools.getStringStr0(queryVehicleDB.getDelivererGender())});
		// ⑲ 送修人手机
		adapter.getInputListDataByKey(SXR_SJ).setText(Tools.getStringStr0(queryVehicleDB.getDelivererMobile()));
		// ⑳预收款
		adapter.getInputListDataByKey(YSK).setText(BigDecimalUtils.showData(0, Tools.getStringStr0(queryVehicleDB.getPrePay())));
		// ⑳：是否三包车辆
		adapter.getInputListDataByKey(SFSBCL)
				.setSelectedByKeys(new String[]{Tools.getStringStr0(queryVehicleDB.getIs_rrr_car() + "")});
		// Once a found vehicle is loaded, plate and VIN are locked so the record being updated
		// keeps its identity.
		adapter.getInputListDataByKey(CPH).setEditable(false);
		adapter.getInputListDataByKey(VIN).setEditable(false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Finds btn_save through the context, which must be an InputListItemActivity. It does nothing
	 * if the button is absent. toSaveData disables the button on entry and re-enables it on every
	 * validation failure or error.
	 */
	private static void saveEnable(Context context, boolean enabled) {
		Button button = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	private void toSaveData(InputListAdapter adapter, final Context context) {
		// Disabling first blocks repeat taps while the request is in flight. Every early return
		// below re-enables the button, and success finishes the activity.
		saveEnable(context, false);
		HashMap<String, Object> params = new HashMap<String, Object>();
		List<InputListItem> inputListItems = adapter.getInputListDataList();

		// With no items there is nothing to save.
		if (inputListItems == null || inputListItems.size() == 0) {
			saveEnable(context, true);
			return;
		}

		// Items are checked in list order and the first failure stops the save with an alert. The
		// order in which items are added therefore decides which error the user sees first.
		for (InputListItem item : inputListItems) {
			String key = item.getKey();
			if (TextUtils.isEmpty(key)) {
				continue;
			}
			/** 车牌号 **/
			if (CPH.equals(key)) {
				if (TextUtils.isEmpty(item.getText())) {
					Tools.showAlertDialog(context, "车牌号不能为空 !");
					saveEnable(context, true);
					return;
				}

				byte[] temp;
				try {
					temp = item.getText().getBytes("UTF-8");
					if (!TextUtils.isEmpty(item.getText())) {
						if (temp.length <= 4) {
							Tools.showAlertDialog(context, "新增车牌号必须大于4 !");
							saveEnable(context, true);
							return;
						}
					}

				} catch (UnsupportedEncodingException e) {
					Tools.showAlertDialog(context, "车牌号有误请重新输入!");
				}
			}
			/** 品牌 **/
			if (BRAND.equals(key)) {
				// A brand must be selected from the list; getOneSelectedKey checks the selection,
				// not any typed text.
				if (TextUtils.isEmpty(item.getOneSelectedKey())) {
					Tools.showAlertDialog(context, "品牌不能为空 ！");
					saveEnable(context, true);
					return;
				}
			}
			/** 发动机号、行程里程、保修开始日期、保修开始里程 **/
			boolean isSGM_BRAND = isSgmBrand(adapter);
			if (isSGM_BRAND) {
				if (FDJH.equals(key)) {
					if (TextUtils.isEmpty(item.getText())) {
						Tools.showAlertDialog(context, "发动机号不能为空 !");
						saveEnable(context, true);
						return;
					}
				}

				if (XSLC.equals(key)) {
					if (TextUtils.isEmpty(item.getText())) {
						Tools.showAlertDialog(context, "行驶里程不能为空 !");
						saveEnable(context, true);
						return;
					}
				}
				if (BAO_XIU_KS_RQ.equals(key)) {
					if (item.getCalendar() == null) {
						Tools.showAlertDialog(context, "保修开始日期不能为空 !");
						saveEnable(context, true);
						return;
					}
				}
				if (BAO_XIU_LC.equals(key)) {
					if (TextUtils.isEmpty(item.getText())) {
						Tools.showAlertDialog(context, "保修开始里程不能为空 !");
						saveEnable(context, true);
						return;
					}
				}
			}
			/** 车架号 **/
			if (VIN.equals(key)) {
				// For the SGM_BRAND brand the VIN must be exactly 17 characters; for other brands
				// it only has to be non-empty. For example, an 8-character VIN fails for that
				// brand and passes for any other.
				if (isSGM_BRAND) {
					if (TextUtils.isEmpty(item.getText())) {
						Tools.showAlertDialog(context, "VIN不能为空,且为17位 ！");
						saveEnable(context, true);
						return;
					} else if (!TextUtils.isEmpty(item.getText()) && item.getText().length() != 17) {
						Tools.showAlertDialog(context, "车辆VIN号码不能通过算法检验 ！");
						saveEnable(context, true);
						return;
					}
				} else {
					if (TextUtils.isEmpty(item.getText())) {
						Tools.showAlertDialog(context, "VIN不能为空 ！");
						saveEnable(context, true);
						return;
					}
				}
			}
			/** 保险开始日期早于1900年时弹框提示 **/
			if (BAO_XIAN_KS_RQ.equals(key)) {
				// The insurance start date is compared with the minimum built below; an empty date
				// passes.
				Calendar minDate = Calendar.getInstance();
				// clear() zeroes every field, including time of day, so the minimum carries none
				// of the current clock time.
				minDate.clear();
				minDate.set(1900, Calendar.JANUARY, 1);
				if (item.getCalendar() != null) {
					if (item.getCalendar().before(minDate)) {
						Tools.showAlertDialog(context, "保修开始日期格式不对 ！");
						saveEnable(context, true);
						return;
					}
				}
			}
		}

		try {
			// Copies item values into params under their JSON keys. The EditorCheckException it
			// can raise is caught at the end, where its message is shown and save is re-enabled.
			InputListDataUtils.serializeDataToMap(params, adapter);

			// ①.Whether the mileage changed
			if (TextUtils.isEmpty(adapter.getInputListDataByKey(HBLC).getText())) {
				params.put("IS_CHANGE_MILEAGE", "0");
			} else {
				params.put("IS_CHANGE_MILEAGE", "1");
			}
			// ②.Vehicle Info Identifier
			params.put("VEHICLE_ID", mVehicleDB == null ? "" : Tools.getStringStr0(mVehicleDB.getVehicleID() + ""));
			// ③.Plant Vehicle Info Identifier
			params.put("PLANT_VEHICLE_ID",
					mPlantVehicleDB == null ? "" : Tools.getStringStr0(mPlantVehicleDB.getPlantVehicleID()));
			// Replaces the serialized value. Key 12781001 (是) is sent as is; anything else,
			// including no selection, is sent as 12781002.
			if ("12781001".equals(adapter.getInputListDataByKey(SFSBCL).getOneSelectedKey())) {
				params.put("IS_RRR_CAR", "12781001");
			} else {
				params.put("IS_RRR_CAR", "12781002");
			}
			// UPLOAD_SGM is added only when SGM_BRAND is known. It is 1 only for a new vehicle
			// whose brand equals SGM_BRAND, and 0 otherwise.
			if (!TextUtils.isEmpty(SGM_BRAND)) {
				if (IS_ADD) {
					if (SGM_BRAND.equals(adapter.getInputListDataByKey(BRAND).getOneSelectedKey()))
						params.put("UPLOAD_SGM", 1);
					else
						params.put("UPLOAD_SGM", 0);
				} else {
					params.put("UPLOAD_SGM", 0);
				}
			}
			// IS_MILEAGE_MODIFY is "1" when the login holds option type 3 with code 1019, the same
			// pair initView uses for XSLC_EDIT. Here both values are compared as strings after
			// concatenating "".
			LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
			List<ExtUserOptionMapping> ttUserOptionMapping = loginData.getTtUserOptionMapping();
			String IS_MILEAGE_MODIFY = "0";
			for (int i = 0; ttUserOptionMapping != null && i < ttUserOptionMapping.size(); i++) {
				ExtUserOptionMapping bean = ttUserOptionMapping.get(i);
				if (bean != null) {
					UserOptionMappingDB userOptionMappingDB = bean.getBean();
					if (userOptionMappingDB != null) {
						// 车辆修改里程权限CODE ：3-1019
						String optionType = userOptionMappingDB.getOptionType() + "";
						String optionCode = userOptionMappingDB.getOptionCode() + "";
						if ("3".equals(optionType) && "1019".equals(optionCode)) {
							IS_MILEAGE_MODIFY = "1";
						}
					}
				}
			}

			params.put("IS_MILEAGE_MODIFY", IS_MILEAGE_MODIFY);
			// 保险种
			StringBuilder builder = new StringBuilder();
			// TB_XZ serializes as a list of keys, joined here with commas and no trailing comma.
			// For example ["01","03","05"] gives "01,03,05", and a missing list gives "".
			List<String> s = (List<String>) params.get("INSURANCE_TYPE");
			if (s != null) {
				for (int i = 0; i < s.size(); i++) {
					String insuranceType = s.get(i);
					if (i == s.size() - 1) {
						builder.append(insuranceType);
					} else{
						builder.append(insuranceType + ",");
					}
				}
			}
			params.put("INSURANCE_TYPE", builder.toString().trim());
			// COLOR is sent as the selected item's display text rather than its key, and as ""
			// when nothing is selected.
			params.put("COLOR", TextUtils.isEmpty(adapter.getInputListDataByKey(COLOR).getOneSelectedText()) ? "" : adapter.getInputListDataByKey(COLOR).getOneSelectedText());

			saveCheck();//暂无校验

			// Add mode calls addCar and edit mode calls update. A correct response finishes with
			// RESULT_OK; a rejected response or a failure re-enables save.
			if (IS_EDITABLE) {
				if (IS_ADD) {
					CarVinImpl.getInstance().addCar(params, new OnCallback<CustomerAddCarResp>() {

						@Override
						public void callback(CustomerAddCarResp resp, String message) {
							if (resp.isCorrect()) {
								finishConfig(context);
							} else {
								saveEnable(context, true);
							}
						}

						@Override
						public void onFail(Throwable error, String message) {
							super.onFail(error, message);
							saveEnable(context, true);
						}
					}, CustomerAddCarResp.class, null);
				} else {

					// When the screen was opened without mVehicleDB but a found vehicle was
					// loaded, the ID that notifyData stored is used.
					if (params.get("VEHICLE_ID") == null || "".equals(params.get("VEHICLE_ID"))) {
						params.put("VEHICLE_ID", vehicleId);
					}
					CarVinImpl.getInstance().update(params, new OnCallback<BaseResponse>() {

						@Override
						public void callback(BaseResponse response, String message) {
							if (response.isCorrect()) {
								finishConfig(context);
							} else {
								saveEnable(context, true);
							}
						}

						@Override
						public void onFail(Throwable error, String message) {
							super.onFail(error, message);
							saveEnable(context, true);
						}
					}, null);
				}
			}

		} catch (EditorCheckException e) {
			e.printStackTrace();
			Tools.show(e.getMessage());
			saveEnable(context, true);
		}
	}

	private void saveCheck() {
		// 暂无校验
	}

	/**
	 * Returns RESULT_OK with DATA_CHANGE set to true so the caller can reload. The context must be
	 * an Activity.
	 */
	private void finishConfig(Context context) {
		Intent intent = new Intent();
		intent.putExtra(Constants.DATA_CHANGE, true);
		Activity activity = (Activity) context;
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	public static CheLiangDeatilConfig getInstance() {
		// Created on first use and shared afterwards. There is no synchronization, so this relies
		// on being called from the UI thread.
		if (mCheLiangDeatilConfig == null) {
			mCheLiangDeatilConfig = new CheLiangDeatilConfig();
		}
		return mCheLiangDeatilConfig;
	}

	public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
		// Runs when the screen initializes its data. It resets pending-VIN mode, applies the
		// editability rules, shows or hides save, filters the brand, series and model lists, and
		// restores an existing vehicle's selections.
		return new InputListAdapter.OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter,
											   InputListViewHolder holder, Context context) {
				NEED_EDIT = false;
				// In editable mode, owner, plate, VIN, the three-guarantee flag, visit count,
				// dates and amounts are locked. The discount fields follow YHMS_EDIT. Mileage is
				// editable with XSLC_EDIT or when adding, so editing an existing vehicle without
				// option 1019 leaves XSLC locked.
				if (IS_EDITABLE) {
					adapter.getInputListDataByKey(CZBH).setEditable(false);
					adapter.getInputListDataByKey(CZMC).setEditable(false);
					adapter.getInputListDataByKey(CPH).setEditable(false);// 车牌号不可编辑
					adapter.getInputListDataByKey(VIN).setEditable(false);
					adapter.getInputListDataByKey(SFSBCL).setEditable(false);// 是否三包车辆不可编辑
					adapter.getInputListDataByKey(ZJYNJDS).setEditable(false);// 最近一年进店数不可编辑
					adapter.getInputListDataByKey(DYCJC_RQ).setEditable(false);// 第一次进厂日期不可编辑
					adapter.getInputListDataByKey(YSK).setEditable(false);// 预收款不可编辑
					adapter.getInputListDataByKey(SCWX_RQ).setEditable(false);// 上次维修日期不可编辑
					adapter.getInputListDataByKey(DYCJC_RQ).setEditable(false);// 第一次进厂日期不可编辑
					adapter.getInputListDataByKey(YSK).setEditable(false);// 预收款不可编辑

					adapter.getInputListDataByKey(QKJE).setEditable(false);// 欠款金额不可编辑
					/** 控制优惠模式，优惠截止日期 **/
					if (YHMS_EDIT) {// 优惠模式，优惠截止日期可编辑
						adapter.getInputListDataByKey(YHMS).setEditable(true);
						adapter.getInputListDataByKey(YHJZ_RQ).setEditable(true);
					} else {
						adapter.getInputListDataByKey(YHMS).setEditable(false);
						adapter.getInputListDataByKey(YHJZ_RQ).setEditable(false);
					}
					/** 控制行驶里程是否可编辑 **/
					if (XSLC_EDIT) {
						adapter.getInputListDataByKey(XSLC).setEditable(true);
					} else {
						if (IS_ADD) {
							adapter.getInputListDataByKey(XSLC).setEditable(true);
						} else {
							adapter.getInputListDataByKey(XSLC).setEditable(false);
						}
					}
				}
				// Add mode reopens VIN and plate after the editable block above locked them, so a
				// new vehicle can be identified.
				if (IS_ADD) {
					adapter.getInputListDataByKey(VIN).setEditable(true);
					adapter.getInputListDataByKey(CPH).setEditable(true);// 车牌号可编辑
				}

				// QKJE is locked in every mode, including read-only and add.
				adapter.getInputListDataByKey(QKJE).setEditable(false);

				// showSaveBtn casts the context to InputListItemActivity, so this listener only
				// works on that screen.
				showSaveBtn(context);
				//初始化车型、车系
				init_Brand_Series_Model(mCommonVehicleParaResp.getTmSeries(),
						mCommonVehicleParaResp.getTmModel(), adapter);
				// For an existing vehicle the order matters. selBrand rebuilds CX and selects its
				// first entry, so the stored series has to be reselected afterwards. selSeries
				// then rebuilds MODEL and selects its first entry, so the stored model comes last.
				if (mVehicleDB != null) {
					// 1.品牌
					adapter.getInputListDataByKey(BRAND).setSelectedByKeys(new String[]{mVehicleDB.getBrand()});
					selBrand(mCommonVehicleParaResp.getTmSeries(), mCommonVehicleParaResp.getTmModel(),
							adapter.getInputListDataByKey(BRAND), adapter);
					// 2.车系
					adapter.getInputListDataByKey(CX).setSelectedByKeys(new String[]{mVehicleDB.getSeries()});
					selSeries(mCommonVehicleParaResp.getTmModel(), adapter.getInputListDataByKey(CX), adapter);
					// 3.车型
					adapter.getInputListDataByKey(MODEL).setSelectedByKeys(new String[]{mVehicleDB.getModel()});
				}
				// Applies the insurance-company rule to the item passed in. It has effect only
				// when that item is BXGS.
				onInsurationIDChanged(adapter, inputListItem);
			}

		};
	}

	private static void onInsurationIDChanged(InputListAdapter adapter, InputListItem inputListItem) {
		// A BXGS selection of "0" (the blank entry initView puts first) or none locks and clears
		// the insurance fields; any real company unlocks them.
		String oneSelectedKey = inputListItem.getOneSelectedKey();
		if (BXGS.equals(inputListItem.getKey())) {
			if ("0".equals(oneSelectedKey) || oneSelectedKey == null) {
				edit(adapter, false);
			} else {
				edit(adapter, true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	private static void showSaveBtn(Context context) {
		// Editable screens get a visible, enabled save button. Otherwise it is invisible and
		// disabled; INVISIBLE still keeps its layout space.
		Button button = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
		if (button != null) {
			if (IS_EDITABLE) {
				saveEnable(context, true);
				button.setVisibility(View.VISIBLE);
			} else {
				saveEnable(context, false);
				button.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 初始化数据
	 *
	 * @param dataList
	 * @param plantVehicleDB
	 * @param mVehicleDB
	 * @param insuranceTypeQueryResp
	 * @param mCommonVehicleParaResp
	 * @param customerVehicleInitResp
	 * @param vehicleTypeList
	 * @param kept_amount
	 * @param owner_name
	 * @param owner_no
	 */
	private void initView(List<InputListItem> dataList, PlantVehicleDB plantVehicleDB, VehicleDB mVehicleDB,
						  InsuranceTypeQueryResp insuranceTypeQueryResp, CommonVehicleParaResp mCommonVehicleParaResp,
						  CustomerVehicleInitResp customerVehicleInitResp, List<VehicleTypeDB> vehicleTypeList, String kept_amount,
						  String owner_name, String owner_no) {

		// Each item takes a data type, a key and a label. Date items use type 7, since
		// initDateItem fills them; list items use 5, and plain text items use 1.
		InputListItem CZBH_ITEM = new InputListItem(1, CZBH, "车主编号");

		InputListItem CZMC_ITEM = new InputListItem(1, CZMC, "车主名称");

		InputListItem CPH_ITEM = new InputListItem(1, CPH, "车牌号").setRequired(true)
				.add(new LenthChecker(10));

		InputListItem BRAND_ITEM = new InputListItem(5, BRAND, "品牌").setRequired(true);

		InputListItem CX_ITEM = new InputListItem(5, CX, "车系");

		InputListItem MODEL_ITEM = new InputListItem(5, MODEL, "车型");

		InputListItem VIN_ITEM = new InputListItem(1, VIN, "VIN").setRequired(true)
				.add(new LenthChecker(17));

		InputListItem FDJH_ITEM = new InputListItem(1, FDJH, "发动机号").setRequired(true)
				.add(new LenthChecker(20));

		InputListItem CXN_ITEM = new InputListItem(1, CXN, "车型年").add(new LenthChecker(4))
				.add(new NumberCheck());

		InputListItem PZ_ITEM = new InputListItem(1, PZ, "配置").add(new LenthChecker(66));

		InputListItem COLOR_ITEM = new InputListItem(6, COLOR, "颜色");

		InputListItem XSLC_ITEM = new InputListItem(1, XSLC, "行驶里程").setRequired(true)
				.add(new LenthChecker(6)).add(new NumberCheck());
		InputListItem HBLC_ITEM = new InputListItem(1, HBLC, "换表里程").add(new LenthChecker(6))
				.add(new NumberCheck());
		InputListItem JZSM_ITEM = new InputListItem(1, JZSM, "加装说明")
				.add(new LenthChecker(66));

		InputListItem ZJYNJDS_ITEM = new InputListItem(1, ZJYNJDS, "最近一年进店数")
				.add(new LenthChecker(6));

		InputListItem BAO_XIU_KS_RQ_ITEM = new InputListItem(7, BAO_XIU_KS_RQ, "保修开始日期")
				.setRequired(true);
		InputListItem BAO_XIU_LC_ITEM = new InputListItem(1, BAO_XIU_LC, "保修开始里程")
				.add(new LenthChecker(6)).add(new NumberCheck());
		InputListItem SP_RQ_ITEM = new InputListItem(7, SP_RQ, "上牌日期");
		InputListItem SFBGSGC_ITEM = new InputListItem(5, SFBGSGC, "是否本公司购车");
		InputListItem GC_RQ_ITEM = new InputListItem(7, GC_RQ, "购车日期");
		InputListItem GCDW_ITEM = new InputListItem(1, GCDW, "购车单位")
				.add(new LenthChecker(33));
		InputListItem BXGS_ITEM = new InputListItem(5, BXGS, "保险公司");
		InputListItem TBJE_ITEM = new InputListItem(1, TBJE, "投保金额").add(new LenthChecker(8))
				.add(new NumberCheck());
		InputListItem BDH_ITEM = new InputListItem(1, BDH, "保单号").add(new LenthChecker(30))
				.add(new NumberCheck());
		InputListItem BAO_XIAN_KS_RQ_ITEM = new InputListItem(7, BAO_XIAN_KS_RQ, "保险开始日期");
		InputListItem BA0_XIAN_JS_RQ_ITEM = new InputListItem(7, BA0_XIAN_JS_RQ, "保险结束日期");
		InputListItem SFSBCL_ITEM = new InputListItem(5, SFSBCL, "是否三包车辆");
		InputListItem TB_XZ_ITEM = new InputListItem(3, TB_XZ, "投保险种").add(new LenthChecker(60));
		InputListItem SCWX_RQ_ITEM = new InputListItem(7, SCWX_RQ, "上次维修日期");
		InputListItem XCBY_RQ_ITEM = new InputListItem(7, XCBY_RQ, "下次保养日期");
		InputListItem XCBY_GLS_ITEM = new InputListItem(1, XCBY_GLS, "下次保养公里数")
				.add(new LenthChecker(6)).add(new NumberCheck());
		InputListItem DYCJC_RQ_ITEM = new InputListItem(7, DYCJC_RQ, "第一次进厂日期");
		InputListItem YHMS_ITEM = new InputListItem(5, YHMS, "优惠模式");
		InputListItem YSK_ITEM = new InputListItem(1, YSK, "预收款");
		InputListItem QKJE_ITEM = new InputListItem(1, QKJE, "欠款金额");
		InputListItem YHJZ_RQ_ITEM = new InputListItem(7, YHJZ_RQ, "优惠截止日期");
		InputListItem XSGW_ITEM = new InputListItem(1, XSGW, "销售顾问").add(new LenthChecker(20));
		InputListItem CLLX_ITEM = new InputListItem(5, CLLX, "车辆类型");

		InputListItem SXR_XM_ITEM = new InputListItem(1, SXR_XM, "送修人姓名");
		InputListItem SXR_XB_ITEM = new InputListItem(5, SXR_XB, "送修人性别");
		InputListItem SXR_SJ_ITEM = new InputListItem(1, SXR_SJ, "送修人手机");
		InputListItem SXR_QH_ITEM = new InputListItem(1, SXR_QH, "送修人区号")
				.add(new LenthChecker(4)).add(new NumberCheck());
		InputListItem SXR_DH_ITEM = new InputListItem(1, SXR_DH, "送修人电话");
		InputListItem BZ_ITEM = new InputListItem(1, BZ, "备注").add(new LenthChecker(66));

		// The JSON key is the parameter name used for the item on save. CZMC gets no JSON key
		// here.
		CZBH_ITEM.setJsonKey("OWNER_NO");
		CPH_ITEM.setJsonKey("LICENSE");
		BRAND_ITEM.setJsonKey("BRAND");
		CX_ITEM.setJsonKey("SERIES");
		MODEL_ITEM.setJsonKey("MODEL");
		VIN_ITEM.setJsonKey("VIN");
		FDJH_ITEM.setJsonKey("ENGINE_NO");
		CXN_ITEM.setJsonKey("MODEL_YEAR");
		PZ_ITEM.setJsonKey("PACKAGE");
		COLOR_ITEM.setJsonKey("COLOR");
		XSLC_ITEM.setJsonKey("MILEAGE");
		HBLC_ITEM.setJsonKey("CHANGE_MILEAGE");
		JZSM_ITEM.setJsonKey("ADD_EQUIPMENT");
		BAO_XIU_KS_RQ_ITEM.setJsonKey("WRT_BEGIN_DATE");
		BAO_XIU_LC_ITEM.setJsonKey("WRT_BEGIN_MILEAGE");
		SP_RQ_ITEM.setJsonKey("LICENSE_DATE");
		SFBGSGC_ITEM.setJsonKey("IS_COMPANY");
		GC_RQ_ITEM.setJsonKey("PURCHASE_DATE");
		GCDW_ITEM.setJsonKey("PURCHASE_COMPANY");
		BXGS_ITEM.setJsonKey("INSURATION_ID");
		TBJE_ITEM.setJsonKey("INSURANCE_AMOUNT");
		BDH_ITEM.setJsonKey("INSURANCE_BILL_NO");
		BAO_XIAN_KS_RQ_ITEM.setJsonKey("INSURANCE_BEGIN_DATE");
		BA0_XIAN_JS_RQ_ITEM.setJsonKey("INSURANCE_END_DATE");
		SFSBCL_ITEM.setJsonKey("IS_RRR_CAR");
		TB_XZ_ITEM.setJsonKey("INSURANCE_TYPE");
		SCWX_RQ_ITEM.setJsonKey("LAST_MAINTAIN_DATE");
		XCBY_RQ_ITEM.setJsonKey("NEXT_MAINTAIN_DATE");
		XCBY_GLS_ITEM.setJsonKey("NEXT_MAINTAIN_MILEAGE");
		DYCJC_RQ_ITEM.setJsonKey("FIRST_IN_DATE");
		YHMS_ITEM.setJsonKey("DISCOUNT_TYPE");
		YSK_ITEM.setJsonKey("PRE_PAY");
		QKJE_ITEM.setJsonKey("ARREARAGE_AMOUNT");
		YHJZ_RQ_ITEM.setJsonKey("DISCOUNT_EXPIRE");
		XSGW_ITEM.setJsonKey("CONSULTANT");
		CLLX_ITEM.setJsonKey("VEHICLE_TYPE_CODE");
		SXR_XM_ITEM.setJsonKey("DELIVERER");
		SXR_XB_ITEM.setJsonKey("DELIVERER_GENDER");
		SXR_SJ_ITEM.setJsonKey("DELIVERER_MOBILE");
		SXR_QH_ITEM.setJsonKey("DELIVERER_DDD_CODE");
		SXR_DH_ITEM.setJsonKey("DELIVERER_PHONE");
		BZ_ITEM.setJsonKey("REMARK");

		// The vehicle type list starts with a blank entry keyed "0", then one entry per type
		// labelled "code-name". For example, code "A" with name "Van" becomes the label "A-Van".
		InputParamList inputParamLists = new InputParamList();
		inputParamLists.add(new InputParamListItem("0", ""));
		if (vehicleTypeList != null && vehicleTypeList.size() > 0) {
			for (VehicleTypeDB vehicleTypeDB : vehicleTypeList) {
				inputParamLists.add(new InputParamListItem(vehicleTypeDB.getVehicleTypeCode(),
						vehicleTypeDB.getVehicleTypeCode() + "-" + vehicleTypeDB.getVehicleTypeName()));
			}
		}
		CLLX_ITEM.setListData(inputParamLists);

		// Insurance types get no blank entry, because TB_XZ takes several keys at once. Beans that
		// are null are skipped.
		if (insuranceTypeQueryResp != null) {
			InputParamList dataList2 = new InputParamList();
			List<ExtInsuranceType> insuranceTypes = insuranceTypeQueryResp.getTmInsuranceType();
			if (insuranceTypes != null && insuranceTypes.size() > 0) {
				for (ExtInsuranceType insuranceType : insuranceTypes) {
					InsuranceTypeDB bean = insuranceType.getBean();
					if (bean == null) {
						continue;
					}
					dataList2.add(
							new InputParamListItem(bean.getInsuranceTypeCode() + "", bean.getInsuranceTypeName()));
				}
			}
			TB_XZ_ITEM.setListData(dataList2);
		}

		// The insurance company list starts with a blank entry keyed "0", which
		// onInsurationIDChanged treats as no company.
		if (customerVehicleInitResp != null) {
			InputParamList dataList3 = new InputParamList();
			dataList3.add(new InputParamListItem("0", ""));
			List<ExtInsuranceDB> tmInsurance = customerVehicleInitResp.getTmInsurance();
			if (tmInsurance != null && tmInsurance.size() > 0) {
				for (int i = 0; i < tmInsurance.size(); i++) {
					InsuranceDB insuranceDB = tmInsurance.get(i).getBean();
					dataList3.add(new InputParamListItem(insuranceDB.getInsurationID() + "",
							insuranceDB.getInsurationName()));
				}
			}
			BXGS_ITEM.setListData(dataList3);
		}
		// 优惠模式、行驶里程的编辑权限
		LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
		List<ExtUserOptionMapping> ttUserOptionMapping = loginData.getTtUserOptionMapping();
		YHMS_EDIT = false;
		XSLC_EDIT = false;
		if (ttUserOptionMapping != null) {
			for (ExtUserOptionMapping bean : ttUserOptionMapping) {
				UserOptionMappingDB userOptionMappingDB = bean.getBean();
				if (userOptionMappingDB == null) {
					continue;
				}
				if (userOptionMappingDB.getOptionType() == 3 && "1010".equals(userOptionMappingDB.getOptionCode())) {
					// These flags are reset before this loop, so only the current login's
					// permissions apply.
					YHMS_EDIT = true;
				}
				if (userOptionMappingDB.getOptionType() == 3 && "1019".equals(userOptionMappingDB.getOptionCode())) {
					XSLC_EDIT = true;
				}
			}
		}

		if (customerVehicleInitResp != null) {
			// Discount modes have no blank entry; the key is the mode code and the label is its
			// name.
			List<ExtDiscountMode> discountModes = customerVehicleInitResp.getTmDiscountMode();
			InputParamList inputParamLists3 = new InputParamList();
			if (discountModes != null && discountModes.size() > 0) {
				for (int i = 0; i < discountModes.size(); i++) {
					DiscountModeDB discountModeDB = discountModes.get(i).getBean();
					inputParamLists3.add(new InputParamListItem(discountModeDB.getDiscountModeCode(),
							discountModeDB.getDiscountModeName()));
				}
			}
			YHMS_ITEM.setListData(inputParamLists3);
		}
		if (mCommonVehicleParaResp != null) {
			// 品牌
			List<ExtBrand> originBrand = mCommonVehicleParaResp.getTmBrand();
			InputParamList inputParamLists2 = new InputParamList();
			if (originBrand != null && originBrand.size() > 0) {
				for (int i = 0; i < originBrand.size(); i++) {
					BrandDB brandDB = originBrand.get(i).getBean();
					if ("1".equals(brandDB.getSystemTag()))
						SGM_BRAND = Tools.getStringStr0(brandDB.getBrandCode());
					inputParamLists2.add(new InputParamListItem(brandDB.getBrandCode(), brandDB.getBrandCode()));
				}
			}
			BRAND_ITEM.setListData(inputParamLists2);

			// 车系
			List<ExtSeries> originSeries = mCommonVehicleParaResp.getTmSeries();
			InputParamList dataList2 = new InputParamList();
			if (originSeries != null && originSeries.size() > 0) {
				for (int i = 0; i < originSeries.size(); i++) {
					SeriesDB series = originSeries.get(i).getBean();
					dataList2.add(new InputParamListItem(series.getSeriesCode(), series.getSeriesCode()));
				}
			}
			CX_ITEM.setListData(dataList2);
			// 车型
			List<ExtModel> originModel = mCommonVehicleParaResp.getTmModel();
			InputParamList dataList3 = new InputParamList();
			if (originModel != null && originModel.size() > 0) {
				for (int i = 0; i < originModel.size(); i++) {
					ModelDB model = originModel.get(i).getBean();
					dataList3.add(new InputParamListItem(model.getModelCode(), model.getModelCode()));
				}
			}
			MODEL_ITEM.setListData(dataList3);
		}

		// The company-purchase flag offers "-1" (blank, the default), "0" for 是 and "1" for 否.
		InputParamList dataListStatus = new InputParamList();
		dataListStatus.add(new InputParamListItem("-1", ""));
		dataListStatus.add(new InputParamListItem("0", "是"));
		dataListStatus.add(new InputParamListItem("1", "否"));
		SFBGSGC_ITEM.setSelectedByKeys(new String[]{"-1"});
		SFBGSGC_ITEM.setListData(dataListStatus);

		// The three-guarantee flag defaults to 12781002 (否). toSaveData sends only these two keys.
		InputParamList dataListStatus4 = new InputParamList();
		dataListStatus4.add(new InputParamListItem("12781001", "是"));
		dataListStatus4.add(new InputParamListItem("12781002", "否"));
		SFSBCL_ITEM.setSelectedByKeys(new String[]{"12781002"});
		SFSBCL_ITEM.setListData(dataListStatus4);
		// 性别
		List<ExtSystemStatus> dataBeanAllGENDER = loginData.getTmSystemStatus();
		InputParamList dataListStatus5 = new InputParamList();
		for (int i = 0; i < dataBeanAllGENDER.size(); i++) {
			if ("GENDER".equals(dataBeanAllGENDER.get(i).getBean().getStatusType().trim())) {
				dataListStatus5.add(new InputParamListItem(dataBeanAllGENDER.get(i).getBean().getStatusCode() + "",
						dataBeanAllGENDER.get(i).getBean().getStatusDesc()));
			}
		}
		SXR_XB_ITEM.setListData(dataListStatus5);

		//车辆信息中的颜色
		InputParamList dataListStatus7 = new InputParamList();
		dataListStatus7.add(new InputParamListItem("0", ""));
		if (loginData.getTmSystemStatus().size() > 0) {
			for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
				SystemStatusDB statusDB = loginData.getTmSystemStatus().get(i).getBean();
				if (statusDB.getStatusType().trim().equals("COLOR")) {
					dataListStatus7.add(
							new InputParamListItem(statusDB.getStatusCode() + "", statusDB.getStatusDesc()));
				}
			}
		}
		COLOR_ITEM.setListData(dataListStatus7);
		// Add mode: the owner fields come from the caller, the visit count starts at "0", and
		// brand, series and model get fixed default keys. The first, blank color entry is
		// selected.
		if (IS_ADD) {
			CZBH_ITEM.setText(Tools.getStringStr0(owner_no));
			CZMC_ITEM.setText(Tools.getStringStr0(owner_name));
			ZJYNJDS_ITEM.setText("0");
			BRAND_ITEM.setSelectedByKeys(new String[]{"MAXUS"});
			CX_ITEM.setSelectedByKeys(new String[]{"V80"});
			MODEL_ITEM.setSelectedByKeys(new String[]{"V80-VAN"});
			COLOR_ITEM.setSelectedByPositions(0);
			SFSBCL_ITEM.setSelectedByKeys(new String[]{"12781002"});
			SFBGSGC_ITEM.setSelectedByKeys(new String[]{"-1"});
		}
		// Edit mode fills fields from mVehicleDB; the owner name still comes from the parameter.
		// This block runs after the add defaults, so the record's values win where both apply.
		if (mVehicleDB != null) {
			CZBH_ITEM.setText(Tools.getStringStr0(mVehicleDB.getOwnerNo()));
			CZMC_ITEM.setText(Tools.getStringStr0(owner_name));
			CPH_ITEM.setText(Tools.getStringStr0(mVehicleDB.getLicense()));
			VIN_ITEM.setText(Tools.getStringStr0(mVehicleDB.getVin()));
			FDJH_ITEM.setText(Tools.getStringStr0(mVehicleDB.getEngineNo()));
			CXN_ITEM.setText(Tools.getStringStr0(mVehicleDB.getModelYear()));
			PZ_ITEM.setText(Tools.getStringStr0(mVehicleDB.getVehPackage()));
			XSLC_ITEM.setText(BigDecimalUtils.showData(0, Tools.getStringStr0(mVehicleDB.getMileage() + "")));
			HBLC_ITEM.setText(BigDecimalUtils.showData(0, Tools.getStringStr0(mVehicleDB.getChangeMileage() + "")));
			JZSM_ITEM.setText(Tools.getStringStr0(mVehicleDB.getAddEquipment()));
			ZJYNJDS_ITEM.setText(Tools.getStringStr0(kept_amount));
			SXR_SJ_ITEM.setText(Tools.getStringStr0(mVehicleDB.getDelivererMobile()));
			SXR_QH_ITEM.setText(Tools.getStringStr0(mVehicleDB.getDelivererDddCode()));
			SXR_DH_ITEM.setText(Tools.getStringStr0(mVehicleDB.getDelivererPhone()));
			BZ_ITEM.setText(Tools.getStringStr0(mVehicleDB.getRemark()));
			BAO_XIU_LC_ITEM
					.setText(BigDecimalUtils.showData(0, Tools.getStringStr0(mVehicleDB.getWrtBeginMileage() + "")));
			GCDW_ITEM.setText(Tools.getStringStr0(mVehicleDB.getPurchaseCompany()));
			XSGW_ITEM.setText(Tools.getStringStr0(mVehicleDB.getConsultant()));
			SXR_XM_ITEM.setText(Tools.getStringStr0(mVehicleDB.getDeliverer()));
			initDateItem(BAO_XIU_KS_RQ_ITEM, mVehicleDB.getWrtBeginDate());
			initDateItem(SP_RQ_ITEM, mVehicleDB.getLicenseDate());
			initDateItem(GC_RQ_ITEM, mVehicleDB.getPurchaseDate());
			// Colors follow the same rule as in notifyData: select the key if it is listed,
			// otherwise show the raw value as text.
			List<String> key = COLOR_ITEM.getListKey();
			String color = Tools.getStringStr0(mVehicleDB.getColor());
			if (key != null && key.contains(color)) {
				COLOR_ITEM.setSelectedByKeys(new String[]{color});
			} else {
				COLOR_ITEM.setText(color);

			}
			BRAND_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(mVehicleDB.getBrand())});
			CX_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(mVehicleDB.getSeries())});
			MODEL_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(mVehicleDB.getModel())});
			SXR_XB_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(mVehicleDB.getDelivererGender())});
			// An empty three-guarantee flag falls back to 12781002 and an empty company flag to
			// "-1". Non-empty values are trimmed before selection.
			SFSBCL_ITEM.setSelectedByKeys(new String[]{TextUtils.isEmpty(Tools.getStringStr0(mVehicleDB.getIs_rrr_car())) ? "12781002" : Tools.getStringStr0(mVehicleDB.getIs_rrr_car()).trim()});
			SFBGSGC_ITEM.setSelectedByKeys(new String[]{TextUtils.isEmpty(Tools.getStringStr0(mVehicleDB.getIsCompany() + "")) ? "-1" : Tools.getStringStr0(mVehicleDB.getIsCompany() + "").trim()});
		}
		// Plant-level values fill the insurance, maintenance, prepayment and discount fields. The
		// insurance amount goes through doubleValue into a BigDecimal for display.
		if (plantVehicleDB != null) {
			BDH_ITEM.setText(Tools.getStringStr0(plantVehicleDB.getInsuranceBillNo()));
			if (plantVehicleDB.getInsuranceAmount() != null) {
				BigDecimal bigDecimal = BigDecimal.valueOf(plantVehicleDB.getInsuranceAmount().doubleValue());
				if (bigDecimal != null) {
					TBJE_ITEM.setText(BigDecimalUtils.showData(bigDecimal));
				}
			}

			XCBY_GLS_ITEM.setText(BigDecimalUtils.showData(0, Tools.getStringStr0(plantVehicleDB.getNextMaintainMileage() + "")));
			YSK_ITEM.setText(BigDecimalUtils.showData(0, Tools.getStringStr0(plantVehicleDB.getPrePay() + "")));
			QKJE_ITEM.setText(Tools.getStringStr0(plantVehicleDB.getArrearageAmount() + ""));
			YHMS_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(plantVehicleDB.getDiscountType())});
			CLLX_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(plantVehicleDB.getVehicleTypeCode())});
			// The stored insurance type string is split into keys to preselect TB_XZ, the reverse
			// of the comma join in toSaveData.
			TB_XZ_ITEM.setSelectedByKeys(getInsuranceTypes(Tools.getStringStr0(plantVehicleDB.getInsuranceType())));
			BXGS_ITEM.setSelectedByKeys(new String[]{Tools.getStringStr0(plantVehicleDB.getInsurationID())});
			initDateItem(BAO_XIAN_KS_RQ_ITEM, plantVehicleDB.getInsuranceBeginDate());
			initDateItem(BA0_XIAN_JS_RQ_ITEM, plantVehicleDB.getInsuranceEndDate());
			initDateItem(YHJZ_RQ_ITEM, plantVehicleDB.getDiscountExpire());
			initDateItem(SCWX_RQ_ITEM, plantVehicleDB.getLastMaintainDate());
			initDateItem(XCBY_RQ_ITEM, plantVehicleDB.getNextMainTainDate());
			initDateItem(DYCJC_RQ_ITEM, plantVehicleDB.getFirstInDate());
		}

		// Every item goes through addItem into dataList, which createConfig hands to the screen as
		// its item list.
		addItem(CZBH_ITEM, dataList);
		addItem(CZMC_ITEM, dataList);
		addItem(CPH_ITEM, dataList);
		addItem(BRAND_ITEM, dataList);
		addItem(CX_ITEM, dataList);
		addItem(MODEL_ITEM, dataList);
		addItem(VIN_ITEM, dataList);
		addItem(FDJH_ITEM, dataList);
		addItem(CXN_ITEM, dataList);
		addItem(PZ_ITEM, dataList);
		addItem(COLOR_ITEM, dataList);
		addItem(XSLC_ITEM, dataList);
		addItem(HBLC_ITEM, dataList);
		addItem(JZSM_ITEM, dataList);
		addItem(ZJYNJDS_ITEM, dataList);
		addItem(BAO_XIU_KS_RQ_ITEM, dataList);
		addItem(BAO_XIU_LC_ITEM, dataList);
		addItem(SP_RQ_ITEM, dataList);
		addItem(SFBGSGC_ITEM, dataList);
		addItem(GC_RQ_ITEM, dataList);
		addItem(GCDW_ITEM, dataList);
		addItem(BXGS_ITEM, dataList);
		addItem(TBJE_ITEM, dataList);
		addItem(BDH_ITEM, dataList);
		addItem(BAO_XIAN_KS_RQ_ITEM, dataList);
		addItem(BA0_XIAN_JS_RQ_ITEM, dataList);
		addItem(SFSBCL_ITEM, dataList);
		addItem(TB_XZ_ITEM, dataList);
		addItem(SCWX_RQ_ITEM, dataList);
		addItem(XCBY_RQ_ITEM, dataList);
		addItem(XCBY_GLS_ITEM, dataList);
		addItem(DYCJC_RQ_ITEM, dataList);
		addItem(YHMS_ITEM, dataList);
		addItem(YSK_ITEM, dataList);
		addItem(QKJE_ITEM, dataList);
		addItem(YHJZ_RQ_ITEM, dataList);
		addItem(XSGW_ITEM, dataList);
		addItem(CLLX_ITEM, dataList);
		addItem(SXR_XM_ITEM, dataList);
		addItem(SXR_XB_ITEM, dataList);
		addItem(SXR_SJ_ITEM, dataList);
		addItem(SXR_QH_ITEM, dataList);
		addItem(SXR_DH_ITEM, dataList);
		addItem(BZ_ITEM, dataList);
	}

	/**
	 * An empty or null date leaves the item's calendar unset instead of parsing.
	 */
	private void initDateItem(InputListItem item, String date) {
		if (!TextUtils.isEmpty(date)) {
			item.setCalendar(getCalendar(date));
		}
	}

	/**
	 * Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] layout and throws
	 * IllegalArgumentException for anything else.
	 */
	private Calendar getCalendar(String dateString) {
		Timestamp date = Timestamp.valueOf(dateString);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * Rebuilds MODEL with the models whose series code equals the selected series, then selects
	 * position 0. With no selection or no match the list is empty.
	 */
	private static void selSeries(List<ExtModel> models, InputListItem inputListData, InputListAdapter adapter) {
		InputParamList data3 = new InputParamList();
		for (int i = 0; i < models.size(); i++) {
			ModelDB model = models.get(i).getBean();
			if (inputListData.getOneSelectedKey() != null
					&& inputListData.getOneSelectedKey().equals(model.getSeriesCode())) {
				data3.add(new InputParamListItem(model.getModelCode(), model.getModelCode()));
			}
		}
		adapter.getInputListDataByKey(MODEL).setInputParamList(data3).setSelectedByPositions(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds CX with the series of the selected brand and selects its first entry, then rebuilds
	 * MODEL from that first series. For example, if brand B has series S1 and S2, CX becomes [S1,
	 * S2] with S1 selected, and MODEL holds S1's models.
	 */
	private static void selBrand(List<ExtSeries> series, List<ExtModel> models, InputListItem inputListData,
								 InputListAdapter adapter) {
		InputParamList data2 = new InputParamList();
		InputParamList data3 = new InputParamList();
		for (int i = 0; i < series.size(); i++) {
			SeriesDB series2 = series.get(i).getBean();
			if (inputListData.getOneSelectedKey() != null
					&& inputListData.getOneSelectedKey().equals(series2.getBrandCode())) {
				data2.add(new InputParamListItem(series2.getSeriesCode(), series2.getSeriesCode()));
			}
		}
		adapter.getInputListDataByKey(CX).setInputParamList(data2).setSelectedByPositions(0);

		for (int i = 0; i < models.size(); i++) {
			ModelDB model = models.get(i).getBean();
			if (adapter.getInputListDataByKey(CX).getOneSelectedKey() != null
					&& adapter.getInputListDataByKey(CX).getOneSelectedKey().equals(model.getSeriesCode())) {
				data3.add(new InputParamListItem(model.getModelCode(), model.getModelCode()));
			}
		}
		adapter.getInputListDataByKey(MODEL).setInputParamList(data3).setSelectedByPositions(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Unlike selBrand, this keeps the current brand and series selections and only filters the
	 * option lists to match them. An empty selection gives empty lists.
	 */
	private static void init_Brand_Series_Model(List<ExtSeries> series, List<ExtModel> models, InputListAdapter adapter) {
		InputParamList data2 = new InputParamList();
		InputParamList data3 = new InputParamList();
		String oneSelectedBRAND = adapter.getInputListDataByKey(BRAND).getOneSelectedKey();
		String oneSelectedCX = adapter.getInputListDataByKey(CX).getOneSelectedKey();

		for (int i = 0; i < series.size(); i++) {
			SeriesDB series2 = series.get(i).getBean();
			if (!TextUtils.isEmpty(oneSelectedBRAND) && oneSelectedBRAND.equals(series2.getBrandCode())) {
				data2.add(new InputParamListItem(series2.getSeriesCode(), series2.getSeriesCode()));
			}
		}

		for (int i = 0; i < models.size(); i++) {
			ModelDB model = models.get(i).getBean();
			if (!TextUtils.isEmpty(oneSelectedCX) && oneSelectedCX.equals(model.getSeriesCode())) {
				data3.add(new InputParamListItem(model.getModelCode(), model.getModelCode()));
			}
		}

		adapter.getInputListDataByKey(CX).setListData(data2);
		adapter.getInputListDataByKey(MODEL).setListData(data3);
		adapter.notifyDataSetChanged();
	}

	/**
	 * True only when SGM_BRAND is non-empty and equals the selected brand key, so with no tagged
	 * brand every SGM-only rule is off.
	 */
	public boolean isSgmBrand(InputListAdapter adapter) {
		if (!TextUtils.isEmpty(SGM_BRAND)
				&& SGM_BRAND.equals(adapter.getInputListDataByKey(BRAND).getOneSelectedKey())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Splits the stored types on commas. The "#" split runs only when the comma split yields no
	 * elements, for example for the input ",,". Otherwise "01,03" gives ["01", "03"], and a single
	 * value gives a one-element list.
	 */
	private List<String> getInsuranceTypes(String string) {
		List<String> ss = new ArrayList<String>();
		String[] split = string.split(",");
		if (split.length == 0) {
			split = string.split("#");
		}
		for (int i = 0; i < split.length; i++) {
			ss.add(i, split[i]);
		}
		return ss;
	}

	/**
	 * With flag true, the five insurance detail fields become editable. With flag false, each is
	 * locked and its text, date or selection is cleared, which is what happens when no insurance
	 * company is chosen.
	 */
	private static void edit(InputListAdapter adapter, boolean flag) {
		InputListItem item1 = adapter.getInputListDataByKey(TBJE);
		InputListItem item2 = adapter.getInputListDataByKey(BDH);
		InputListItem item3 = adapter.getInputListDataByKey(BAO_XIAN_KS_RQ);
		InputListItem item4 = adapter.getInputListDataByKey(BA0_XIAN_JS_RQ);
		InputListItem item5 = adapter.getInputListDataByKey(TB_XZ);

		if (flag) {
			item1.setEditable(true);
			item2.setEditable(true);
			item3.setEditable(true);
			item4.setEditable(true);
			item5.setEditable(true);
		} else {
			item1.setEditable(false);
			item1.setText("");
			item2.setEditable(false);
			item2.setText("");
			item3.setEditable(false);
			item3.setCalendar(null);
			item4.setEditable(false);
			item4.setCalendar(null);
			item5.setEditable(false);
			item5.clearSelected();
		}
	}
}
