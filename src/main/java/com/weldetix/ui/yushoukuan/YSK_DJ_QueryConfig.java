/*
 * Builds and drives a form screen for registering an advance receipt. createConfig resets the
 * shared state and returns the item list and listeners that an InputListItemActivity runs. On the
 * init callback the form loads invoice types, payment types and default parameters, or reapplies
 * responses already held, and locks the payment fields. The user then picks a vehicle through a
 * licence-plate list activity, returned through resultListener, or a member card from a second
 * form, delivered through the Observer update; either path fills the owner fields and unlocks
 * payment entry. OK validates the amount and posts the map built from the items' JSON keys, then
 * locks the form and offers a details dialog, while CANCEL restores the starting state.
 */
package com.weldetix.ui.yushoukuan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.db.asc.point.po.VipCardDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.weldetix.model.db.asc.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.asc.system.po.DefaultParaDB;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.db.system.po.QueryVehicleDB;
import com.weldetix.model.response.DefaultParamsQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.ReceptionSheetQueryDataResp;
import com.weldetix.model.response.SettlementPrePayResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CarNo_List_Activity;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_Detail_Activity;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 
 * @注释功能：预收款登记
 */
public class YSK_DJ_QueryConfig extends BaseConfig implements Observer {
	/**
	 * Shared instance returned by getInstance; it is static so the form listeners, the
	 * activity-result listener and the Observer callback all read and write one set of fields.
	 */
	private static YSK_DJ_QueryConfig mSPGL_GSCX_QueryConfig;

	// 单据号码
	private static final String DJHM = "DJHM";
	/** 车牌号选择 */
	private static final String CPH_SELECT = "CPH_SELECT";
	/** 会员卡号选择 */
	private static final String HYKH_SELECT = "HYKH_SELECT";
	// 车牌号
	private static final String CPH = "CPH";
	private static final String VIN = "VIN";
	// 车主
	private static final String CZ = "CZ";
	// 上次结余
	private static final String SCJY = "SCJY";
	// 付款方式
	private static final String ZFFS = "ZFFS";
	// 支票编号
	private static final String ZPBH = "ZPBH";
	// 到款金额
	private static final String DKJE = "DKJE";
	// 收款人
	private static final String SKR = "SKR";
	// 发票类型
	private static final String FPLX = "FPLX";
	// 票据号码
	private static final String PJHM = "PJHM";
	// 收款类别
	private static final String SKLB = "SKLB";
	// 备注
	private static final String BZ = "BZ";

	// 收款时间
	private static final String SKSJ = "SKSJ";

	private static final String HYKH = "HYKH";
	private static final String OK = "OK";
	private static final String CANCEL = "CANCEL";

	/**
	 * Adapter of the registration form, captured when member-card selection starts; update writes
	 * the chosen card into it and does nothing while it is still null.
	 */
	private InputListAdapter mTempAdapter = null;// 会员卡号选择共用所用
	/**
	 * Owner number taken from the reception-sheet lookup after a vehicle is picked; it is cleared
	 * when a member card is chosen and is sent as OWNER_NO only when non-empty.
	 */
	private String mOwnerNo = "";
	/**
	 * Employee name filled in by initView; both cancel paths write it back into the payee field.
	 */
	private String mSKR_str = "";// 收款人
	/**
	 * Default licence plate from the default-parameter lookup. Resets, category switches and card
	 * selection all write it back into the plate field, so the value stays empty until that lookup
	 * succeeds.
	 */
	private String mCPH_DEFAT = "";
	// 是否是预收款登记
	private boolean mIsDjTag = false;// 是否为预收款登记

	/**
	 * Responses of the three lookups, kept in static fields. createConfig nulls them, so each new
	 * form queries again, and the init listener reuses them only when they are already set at its
	 * first call.
	 */
	private static DefaultParamsQueryResp mDefaultParamsQueryResp;
	private static InvoiceTypeQueryResp typeQueryResp;
	private static PayTypeQueryResp payTypeQueryResp;
	/**
	 * Set to true inside payTypeDatas. The init listener tests it together with mIsPayType to
	 * decide whether OK is locked as well.
	 */
	private static boolean mIsInvoiceType = false;
	/**
	 * Set to true inside costBalanceDatas once the invoice-type list is filled.
	 */
	private static boolean mIsPayType = false;
	/**
	 * Makes the lookups and field locking in initlistener run only on its first call after
	 * createConfig.
	 */
	private static boolean mIsInit = false;

	/**
	 * Creates the instance on first use and registers it with YuShouKuanObserver on every call, so
	 * member-card choices reach update.
	 */
	public static YSK_DJ_QueryConfig getInstance() {
		if (mSPGL_GSCX_QueryConfig == null) {
			mSPGL_GSCX_QueryConfig = new YSK_DJ_QueryConfig();
		}
		YuShouKuanObserver.getInstance().addObserver(mSPGL_GSCX_QueryConfig);
		return mSPGL_GSCX_QueryConfig;
	}

	/**
	 * Clears all per-form state and stores tag, which is later passed to the details screen. It
	 * then builds the items and attaches the listeners. Network lookups wait for initlistener
	 * because they need the live adapter, which does not exist yet here.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(boolean tag) {
		mIsInvoiceType = false;
		mIsPayType = false;
		mIsInit = false;
		typeQueryResp = null;
		payTypeQueryResp = null;
		mDefaultParamsQueryResp = null;
		mOwnerNo = "";
		mSKR_str = "";
		mCPH_DEFAT = "";
		this.mIsDjTag = tag;

		InputListItemActivity.InputListItemActivityParams configParams = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> itemList = new ArrayList<InputListItem>();

		// Listener code finds items by key, so adding or renaming an item means changing both
		// initView and the switch cases that look it up.
		initView(itemList);

		// 输入转大写
		InputListDataUtils.setTextAndMextUppcase(itemList, SKLB, CPH_SELECT,
				HYKH_SELECT, ZFFS, FPLX, SKSJ, OK, CANCEL);

		configParams.setInputListItems(itemList);
		configParams.setTitle("预收款登记");
		// 设置按钮点击事件
		configParams.setOnButtonClickedListener(buttonClickedListener);
		// 设置值改变事件
		configParams.setOnInputListItemChangedListener(changedListener);

		// 设置初始化数据事件
		configParams.setInitDataListener(initlistener);
		// Receives the plate-list activity result that query_CPH requests with QV_CODE.
		configParams.setOnActivityResultListener(resultListener);
		return configParams;
	}

	private void initCarPre(final Activity activity,
			final InputListAdapter adapter) {
		// Starts the default-parameter request. A response that is not correct is ignored, leaving
		// the form as initView built it.
		YuShouKuanImpl.getInstance().defaultParamsQuery(
				new OnCallback<DefaultParamsQueryResp>() {

					@Override
					public void callback(DefaultParamsQueryResp t, String msg) {
						if (t.isCorrect()) {
							mDefaultParamsQueryResp = t;
							carPreDatas(mDefaultParamsQueryResp, adapter);
						}
					}
				}, DefaultParamsQueryResp.class, null);
	}

	/**
	 * Walks the default-parameter entries and skips any whose bean is null. Item code "1002"
	 * supplies the default plate. Item code "8000" reveals the member-card field and appends
	 * category "2" to the collection-category list; both checks run for every entry.
	 */
	private void carPreDatas(DefaultParamsQueryResp t,
			InputListAdapter adapter) {
		List<ExtDefaultPara> mExtDefaultParas = t.getmExtDefaultPara();
		if (mExtDefaultParas != null && mExtDefaultParas.size() > 0) {
			for (ExtDefaultPara ext : mExtDefaultParas) {
				DefaultParaDB bean = ext.getBean();
				if (bean == null)
					continue;
				// 车牌号默认值
				if ("1002".equals(bean.getItemCode())) {
					adapter.getInputListDataByKey(CPH).setText(
							mCPH_DEFAT = Tools.getStringStr0(bean
									.getDefaultValue()));
					adapter.notifyDataSetChanged();
				}
				// 收款类别
				if ("8000".equals(bean.getItemCode())) {
					adapter.getInputListDataByKey(HYKH).setVisiable(true);
					InputListItem item = adapter.getInputListDataByKey(SKLB);
					InputParamList list = item.getListData();
					// Category key "2" is what changedListener treats as member-card mode, so
					// without this entry the card fields can never be enabled.
					list.add(new InputParamListItem("2", "会员卡储值"));
					item.setListData(list);
					adapter.notifyDataSetChanged();
				}

			}
		}
	}

	/*
	 * 发票类型查询
	 */
	private void initCostBalance(final Activity activity,
			final InputListAdapter adapter) {
		// Invoice-type request. A correct response is cached and applied to FPLX; onFail only
		// defers to the base callback, so FPLX then keeps whatever list it had.
		BalanceReceptionImpl.getInstance().invoiceTypeQuery(
				new OnCallback<InvoiceTypeQueryResp>() {

					@Override
					public void callback(InvoiceTypeQueryResp t, String msg) {
						if (t.isCorrect()) {
							typeQueryResp = t;
							costBalanceDatas(typeQueryResp, adapter);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
					}
				}, InvoiceTypeQueryResp.class, null);
	}

	/*
	 * 发票类型赋值
	 */
	private void costBalanceDatas(InvoiceTypeQueryResp t,
			InputListAdapter adapter) {
		// Builds the FPLX options with a blank entry first, so position 0 is the empty choice that
		// cancel selects. Null beans are skipped, so two valid invoice types give three options.
		List<ExtInvoiceType> mExtInvoiceType = t.getTmInvoiceType();
		InputParamList list1 = new InputParamList();
		list1.add(new InputParamListItem(" ", " "));
		if (mExtInvoiceType != null && mExtInvoiceType.size() > 0) {
			for (ExtInvoiceType ext : mExtInvoiceType) {
				InvoiceTypeDB bean = ext.getBean();
				if (bean == null)
					continue;
				list1.add(new InputParamListItem(Tools.getStringStr0(bean
						.getInvoiceTypeCode()), bean.getInvoiceTypeName()));
			}
		}
		adapter.getInputListDataByKey(FPLX).setListData(list1);
		// The invoice-type fill sets mIsPayType, not mIsInvoiceType; the init listener only reads
		// the two flags together.
		mIsPayType = true;
		adapter.notifyDataSetChanged();
	}

	/*
	 * 支付方式查询
	 */
	private void iniPayTypeQuery(Activity mActivity,
			final InputListAdapter adapter) {
		// Payment-type request, following the same cache-then-apply pattern as the invoice-type
		// request.
		BalanceReceptionImpl.getInstance().payTypeQuery(
				new OnCallback<PayTypeQueryResp>() {

					@Override
					public void callback(PayTypeQueryResp t, String msg) {
						if (t.isCorrect()) {
							payTypeQueryResp = t;
							payTypeDatas(payTypeQueryResp, adapter);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
					}
				}, PayTypeQueryResp.class, null);
	}

	/*
	 * 支付方式赋值
	 */
	private void payTypeDatas(PayTypeQueryResp t, InputListAdapter adapter) {
		// Builds the ZFFS options with placeholder key "-1" at position 0, so cancel's
		// setSelectedByPositions(0) selects it. It also stores a payCode-to-name map in the
		// YuShouKuanData singleton, and a repeated code simply overwrites the earlier name in that
		// map.
		List<ExtPayType> mExtPayType = t.getTmPayType();
		HashMap<String, String> mHashMap = new HashMap<String, String>();
		InputParamList list1 = new InputParamList();
		list1.add(new InputParamListItem("-1", " "));
		if (mExtPayType != null && mExtPayType.size() > 0) {
			for (ExtPayType ext : mExtPayType) {
				PayTypeDB bean = ext.getBean();
				if (bean == null)
					continue;
				mHashMap.put(Tools.getStringStr0(bean.getPayCode()),
						bean.getPayName());
				list1.add(new InputParamListItem(Tools
						.getStringStr0(bean.getPayCode()), bean.getPayName()));
			}
		}
		YuShouKuanData.getInstance().setmPayTypes(mHashMap);
		mIsInvoiceType = true;
		// No notifyDataSetChanged follows here, so the new options appear on the adapter's next
		// refresh.
		adapter.getInputListDataByKey(ZFFS).setListData(list1);
	}

	/**
	 * Creates the nineteen form items with their length checks, list data, default values and JSON
	 * keys, and appends them in the order they are shown.
	 */
	private void initView(List<InputListItem> itemList) {
		// 单据号码
		InputListItem DJHM_item = new InputListItem(1,
				DJHM, "单据号码");
		DJHM_item.setEditable(true);
		// 收款类别
		InputListItem SKLB_item = new InputListItem(5,
				SKLB, "收款类别");
		SKLB_item.setCanClear(false);
		SKLB_item.setEditable(true);
		// 车牌号
		InputListItem CPH_item = new InputListItem(1,
				CPH, "车牌号");
		CPH_item.setEditable(true);
		CPH_item.add(new LenthChecker(15));

		// 车牌号选择
		InputListItem CPH_SELECT_item = new InputListItem(
				13, CPH_SELECT, "车牌号选择");
		CPH_SELECT_item.setEditable(true);
		// 会员卡号
		InputListItem HYKH_item = new InputListItem(1,
				HYKH, "会员卡号");
		// The member-card field stays hidden until carPreDatas meets item code "8000", and stays
		// read-only until category "2" is selected.
		HYKH_item.setVisiable(false);
		HYKH_item.add(new LenthChecker(15));
		HYKH_item.setEditable(false);
		// 会员卡号选择
		InputListItem HYKH_SELCECT_item = new InputListItem(
				13, HYKH_SELECT, "会员卡号选择");
		HYKH_SELCECT_item.setEditable(true);
		// The second setEditable call wins, so the member-card button starts disabled;
		// changedListener enables it for category "2".
		HYKH_SELCECT_item.setEditable(false);
		// VIN
		InputListItem VIN_item = new InputListItem(1,
				VIN, "VIN");
		VIN_item.add(new LenthChecker(17));
		VIN_item.setEditable(false);
		// 车主
		InputListItem CZ_item = new InputListItem(1, CZ,
				"车主");
		CZ_item.add(new LenthChecker(15));
		CZ_item.setEditable(false);
		// 上次结余
		InputListItem SCJY_item = new InputListItem(1,
				SCJY, "上次结余");
		SCJY_item.add(new LenthChecker(13));
		SCJY_item.setEditable(false);
		// 支付方式
		InputListItem ZFFS_item = new InputListItem(5,
				ZFFS, "支付方式");
		ZFFS_item.setCanClear(false);
		ZFFS_item.setEditable(true);

		// 到款金额
		InputListItem DKJE_item = new InputListItem(1,
				DKJE, "到款金额");
		DKJE_item.add(new LenthChecker(14));
		DKJE_item.setEditable(true);
		// 支票编号
		InputListItem ZPBH_item = new InputListItem(1,
				ZPBH, "支票编号");
		ZPBH_item.add(new LenthChecker(30));
		ZPBH_item.setEditable(true);

		// 发票类型
		InputListItem FPLX_item = new InputListItem(5,
				FPLX, "发票类型");
		FPLX_item.setCanClear(false);
		FPLX_item.setEditable(true);
		// 票据号码
		InputListItem PJHM_item = new InputListItem(1,
				PJHM, "票据号码");
		PJHM_item.add(new LenthChecker(20));
		PJHM_item.setEditable(true);

		// 收款人
		InputListItem SKR_item = new InputListItem(1,
				SKR, "收款人");
		SKR_item.setEditable(true);

		// 收款时间
		InputListItem SKSJ_item = new InputListItem(
				9, SKSJ, "收款时间");
		// 日历控件
		SKSJ_item.setEditable(true);
		SKSJ_item.setCanClear(false);

		// 备注
		InputListItem BZ_item = new InputListItem(1, BZ,
				"备注");
		BZ_item.add(new LenthChecker(66));
		BZ_item.setEditable(true);

		// 确定
		InputListItem OK_Item = new InputListItem(13, OK,
				"确定");
		OK_Item.setEditable(true);
		// 取消
		InputListItem CAN_Item = new InputListItem(13,
				CANCEL, "取消");
		CAN_Item.setEditable(true);
		// The receipt time starts at the current time. Every step that unlocks the payment fields
		// sets it to the current time again.
		SKSJ_item.setCalendar(Calendar.getInstance());
		// 收款类别
		InputParamList mSKLB_List = new InputParamList();
		// Categories "0" and "1" are fixed and "0" is preselected. After a successful save, only
		// category "0" writes the returned document number into DJHM.
		mSKLB_List.add(new InputParamListItem("0", "预收款"));
		mSKLB_List.add(new InputParamListItem("1", "保险费"));
		SKLB_item.setListData(mSKLB_List);
		SKLB_item.setSelectedByKeys(new String[] { "0" });

		// 收款人默认值
		LoginResp mLoginResp = CommonLoginInfo.getInstance().getLoginData();
		// The payee defaults to the first employee in the login data when one is present;
		// otherwise mSKR_str stays empty.
		if (mLoginResp != null && mLoginResp.getTmEmployee() != null
				&& mLoginResp.getTmEmployee().get(0) != null) {
			mSKR_str = Tools.getStringStr0(mLoginResp.getTmEmployee().get(0)
					.getEmployeeName());
			SKR_item.setText(mSKR_str);
		}
		// JSON keys name the request parameters that serializeDataToMap produces from these items.
		// queryCheck later rewrites RECEIVE_SORT and may add OWNER_NO.
		SKLB_item.setJsonKey("RECEIVE_SORT");
		CPH_item.setJsonKey("LICENSE");
		HYKH_item.setJsonKey("VIP_CARD_CODE");
		VIN_item.setJsonKey("VIN");
		CZ_item.setJsonKey("OWNER_NAME");
		SCJY_item.setJsonKey("BEFORE_AMOUNT");
		ZFFS_item.setJsonKey("PAY_TYPE");
		DKJE_item.setJsonKey("RECEIVE_AMOUNT");
		ZPBH_item.setJsonKey("CHECK_NO");
		FPLX_item.setJsonKey("BILL_TYPE");
		PJHM_item.setJsonKey("INVOICE_NO");
		SKSJ_item.setJsonKey("HANDLE_TIME");
		BZ_item.setJsonKey("REMARK");

		itemList.add(DJHM_item);
		itemList.add(SKLB_item);
		itemList.add(CPH_item);
		itemList.add(CPH_SELECT_item);
		itemList.add(HYKH_item);
		itemList.add(HYKH_SELCECT_item);
		itemList.add(VIN_item);
		itemList.add(CZ_item);
		itemList.add(SCJY_item);
		itemList.add(ZFFS_item);
		itemList.add(DKJE_item);
		itemList.add(ZPBH_item);
		itemList.add(FPLX_item);
		itemList.add(PJHM_item);
		itemList.add(SKR_item);
		itemList.add(SKSJ_item);
		itemList.add(BZ_item);
		itemList.add(OK_Item);
		itemList.add(CAN_Item);
	}

	/**
	 * 
	 * 注释功能：点击事件
	 */
	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
		@Override
		public void OnButtonClicked(InputListItem item,
				InputListViewHolder viewHolder, final InputListAdapter adapter,
				final Context context) {

			// Dispatches on the clicked item's key; keys without a case do nothing.
			switch (item.getKey()) {
			case CPH_SELECT: {// 车牌号选择
				// 验证
				if (!TextUtils.isEmpty(adapter.getInputListDataByKey(CPH)
						.getText())) {
					query_CPH(adapter, context);
				}
				break;
			}
			case HYKH_SELECT: {// 会员卡号选择
				// Keeps this adapter for update. The card form is opened with startActivity, so
				// the chosen card comes back through the Observer update rather than an activity
				// result.
				mTempAdapter = adapter;
				Intent intent = InputListItemActivity
						.generateInputListItemIntent(YSK_HYKH_QueryConfig
								.getInstance().createConfig(), 2,
								(Activity) context);
				context.startActivity(intent);

				break;
			}
			case OK: {
				// 确定
				query(adapter, context);
				break;
			}
			case CANCEL: {// 取消
				// 放弃登记
				if (adapter.getInputListDataByKey(OK).isEditable()) {
					final MaterialDialog mMaterialDialog = new MaterialDialog(
							context);
					mMaterialDialog.setTitle("系统提示").setMessage("是否要放弃预收款登记？");
					mMaterialDialog.setPositiveButton("确定",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mMaterialDialog.dismiss();
									// The reset clears the vehicle and payment fields and locks
									// them. ZFFS and FPLX go to their blank placeholder at
									// position 0, SKLB back to "0", the plate to its default and
									// editable, and the card field and button are disabled.
									adapter.getInputListDataByKey(VIN)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(CZ)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(SCJY)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(ZFFS)
											.setSelectedByPositions(0).setEditable(
													false);
									adapter.getInputListDataByKey(SKLB)
											.setSelectedByPositions(0).setEditable(
													true);

									adapter.getInputListDataByKey(DKJE)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(ZPBH)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(FPLX)
											.setSelectedByPositions(0).setEditable(
													false);
									adapter.getInputListDataByKey(PJHM)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(SKR)
											.setText(mSKR_str).setEditable(false);
									adapter.getInputListDataByKey(SKSJ)
											.setCalendar(Calendar.getInstance())
											.setEditable(false);
									adapter.getInputListDataByKey(BZ).setText("")
											.setEditable(false);
									adapter.getInputListDataByKey(CPH)
											.setText(mCPH_DEFAT)
											.setEditable(true);
									adapter.getInputListDataByKey(CPH_SELECT)
											.setEditable(true);
									adapter.getInputListDataByKey(HYKH)
											.setText("").setEditable(false);
									adapter.getInputListDataByKey(HYKH_SELECT)
											.setEditable(false);
									adapter.notifyDataSetChanged();

								}
							}).setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog,
										int keyCode, KeyEvent event) {
									// Pressing back while this dialog is open finishes the whole
									// activity instead of only closing the dialog.
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										((Activity) context).finish();
										return true;
									}
									return false;
								}
							}).setNegativeButton("取消",
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											mMaterialDialog.dismiss();
										}
									}).show();
				} else {
					// Same reset as the confirmed branch, applied without asking.
					adapter.getInputListDataByKey(VIN).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(CZ).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(SCJY).setText("")
							.setEditable(false);
					adapter.getInputListDataByKey(ZFFS).setSelectedByPositions(0)
							.setEditable(false);
					adapter.getInputListDataByKey(SKLB)
							.setSelectedByPositions(0).setEditable(true);

					adapter.getInputListDataByKey(DKJE).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(ZPBH).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(FPLX).setSelectedByPositions(0)
							.setEditable(false);
					adapter.getInputListDataByKey(PJHM).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(SKR).setText(mSKR_str)
							.setEditable(false);
					adapter.getInputListDataByKey(SKSJ)
							.setCalendar(Calendar.getInstance()).setEditable(
									false);
					adapter.getInputListDataByKey(BZ).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(CPH).setText(mCPH_DEFAT)
							.setEditable(true);
					adapter.getInputListDataByKey(CPH_SELECT).setEditable(true);
					adapter.getInputListDataByKey(HYKH).setText("")
							.setEditable(false);
					adapter.getInputListDataByKey(HYKH_SELECT).setEditable(false);
					adapter.notifyDataSetChanged();
				}

				break;
			}
			}
		}
	};
	/**
	 * Registered as the activity's init-data listener. Every call hides the save button; only the
	 * first call after createConfig starts the lookups and locks the fields.
	 */
	InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {
		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder viewHolder,
				Context context) {
			// The generic save button is hidden because this form saves through its own OK item.
			Button btn_save = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
			if (btn_save != null) {
				btn_save.setVisibility(View.INVISIBLE);
			}
			if (!mIsInit) {
				mIsInit = true;
				// Each lookup either starts a request or, when a response is already cached,
				// reapplies it immediately.
				if (typeQueryResp == null) {
					initCostBalance((Activity) context, adapter);
				} else {
					costBalanceDatas(typeQueryResp, adapter);
				}
				if (payTypeQueryResp == null) {
					iniPayTypeQuery((Activity) context, adapter);
				} else {
					payTypeDatas(payTypeQueryResp, adapter);
				}
				if (mDefaultParamsQueryResp == null) {
					initCarPre((Activity) context, adapter);
				} else {
					carPreDatas(mDefaultParamsQueryResp, adapter);
				}
				// Both flags are set only inside the two fill methods, so this branch runs only
				// when both lists were already filled at this point. It also locks OK; otherwise
				// OK keeps the editable state from initView. All other payment and info fields are
				// locked either way until a vehicle or card is chosen.
				if (mIsInvoiceType && mIsPayType) {
					adapter.getInputListDataByKey(ZFFS).setEditable(false);
					adapter.getInputListDataByKey(DKJE).setEditable(false);
					adapter.getInputListDataByKey(ZPBH).setEditable(false);
					adapter.getInputListDataByKey(FPLX).setEditable(false);
					adapter.getInputListDataByKey(PJHM).setEditable(false);
					adapter.getInputListDataByKey(SKSJ).setEditable(false);
					adapter.getInputListDataByKey(BZ).setEditable(false);
					adapter.getInputListDataByKey(OK).setEditable(false);
					adapter.getInputListDataByKey(DJHM).setEditable(false);
					adapter.getInputListDataByKey(CZ).setEditable(false);
					adapter.getInputListDataByKey(VIN).setEditable(false);
					adapter.getInputListDataByKey(SCJY).setEditable(false);
					adapter.getInputListDataByKey(SKR).setEditable(false);

				} else {
					// 支付方式
					adapter.getInputListDataByKey(ZFFS).setEditable(false);
					// 到款金额
					adapter.getInputListDataByKey(DKJE).setEditable(false);
					// 支票编号
					adapter.getInputListDataByKey(ZPBH).setEditable(false);
					// 发票类型
					adapter.getInputListDataByKey(FPLX).setEditable(false);
					// 票据号码
					adapter.getInputListDataByKey(PJHM).setEditable(false);
					// 日期
					adapter.getInputListDataByKey(SKSJ).setEditable(false);
					// 备注
					adapter.getInputListDataByKey(BZ).setEditable(false);
					adapter.getInputListDataByKey(DJHM).setEditable(false);
					adapter.getInputListDataByKey(CZ).setEditable(false);
					adapter.getInputListDataByKey(VIN).setEditable(false);
					adapter.getInputListDataByKey(SCJY).setEditable(false);
					adapter.getInputListDataByKey(SKR).setEditable(false);
				}
			}
		}
	};
	/**
	 * Handles value changes; only the collection-category item has an effect.
	 */
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {
		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder viewHolder,
				Context context) {

			switch (item.getKey()) {
			case SKLB: {// 收款类别
				// Category "2" locks the plate to its default and enables card entry; every other
				// category does the reverse. The steps below then clear the vehicle and payment
				// values, so nothing chosen under the previous category carries over.
				if ("2".equals(item.getOneSelectedKey())) {
					adapter.getInputListDataByKey(CPH).setText(mCPH_DEFAT)
							.setEditable(false);
					adapter.getInputListDataByKey(CPH_SELECT).setEditable(false);
					adapter.getInputListDataByKey(HYKH).setText("").setEditable(
							true);
					adapter.getInputListDataByKey(HYKH_SELECT).setEditable(true);
				} else {
					adapter.getInputListDataByKey(CPH).setText(mCPH_DEFAT)
							.setEditable(true);
					adapter.getInputListDataByKey(CPH_SELECT).setEditable(true);
					adapter.getInputListDataByKey(HYKH).setText("").setEditable(
							false);
					adapter.getInputListDataByKey(HYKH_SELECT)
							.setEditable(false);
				}
				// 车架号
				adapter.getInputListDataByKey(VIN).setText("");
				// 车主
				adapter.getInputListDataByKey(CZ).setText("");
				// 上次结余
				adapter.getInputListDataByKey(SCJY).setText("");
				// 付款方式
				adapter.getInputListDataByKey(ZFFS).clearSelected();
				// 到款金额
				adapter.getInputListDataByKey(DKJE).setText("");
				// 支票编号
				adapter.getInputListDataByKey(ZPBH).setText("");
				// 发票类型
				adapter.getInputListDataByKey(FPLX).clearSelected();
				// 票据号码
				adapter.getInputListDataByKey(PJHM).setText("");
				// 备注
				adapter.getInputListDataByKey(BZ).setText("");

				// The selections and texts are cleared, but editability of the payment fields and
				// OK is left unchanged here.
				adapter.notifyDataSetChanged();
				break;
			}

			default:
				break;
			}
		}
	};
	/**
	 * 接收返回参数
	 */
	private static final int QV_CODE = 0x100;
	InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {

		/**
		 * activity 当前activity requestCode 请求码 resultCode 返回码
		 */
		@Override
		public void onActivityResult(Activity activity, int requestCode,
				int resultCode, Intent data, final InputListAdapter adapter) {
			// Only a RESULT_OK reply to QV_CODE is handled. The chosen vehicle arrives as the
			// serializable extra "tag".
			if (requestCode == QV_CODE && resultCode == Activity.RESULT_OK) {
				final QueryVehicleDB mQueryVehicleDB = (QueryVehicleDB) data
						.getSerializableExtra("tag");
				if (mQueryVehicleDB != null) {
					// Looks up the reception sheet by the chosen VIN to get the previous balance
					// and the owner number.
					YuShouKuanImpl.getInstance()
							.receptionSheetQueryData(
									Tools.getStringStr0(mQueryVehicleDB.getVin()),
									new OnCallback<ReceptionSheetQueryDataResp>() {

										@Override
										public void callback(
												ReceptionSheetQueryDataResp t,
												String msg) {
											// Cleared first so that an owner number from an
											// earlier vehicle is not sent when this lookup returns
											// no vehicle.
											mOwnerNo = "";
											if (t.isCorrect()
													&& t.getTmVehicle() != null
													&& t.getTmVehicle().size() > 0
													&& t.getTmVehicle().get(
															0) != null
													&& t.getTmVehicle().get(
															0).getBean() != null) {
												// The fully qualified name marks a different
												// QueryVehicleDB type from the one read out of the
												// intent.
												com.weldetix.model.customer.po.QueryVehicleDB bean = t
														.getTmVehicle().get(0)
														.getBean();

												// 上次结余
												adapter.getInputListDataByKey(
														SCJY).setText(
														Tools.getNOStr(bean
																.getPrePay()));
												mOwnerNo = bean.getOwnerNo();
											}

											// VIN
											adapter.getInputListDataByKey(VIN)
													.setText(
															Tools.getStringStr0(mQueryVehicleDB
																	.getVin()));
											// 车牌号
											adapter.getInputListDataByKey(CPH)
													.setText(
															Tools.getStringStr0(mQueryVehicleDB
																	.getLicense()));
											// 车主
											adapter.getInputListDataByKey(CZ)
													.setText(
															Tools.getStringStr0(mQueryVehicleDB
																	.getOwnerName()));

											/**
											 * ###并且锁定车牌号，禁用“车牌号选择”按钮
											 */
											// 不可变更或重新选择
											adapter.getInputListDataByKey(
													CPH_SELECT).setEditable(
													false);
											// These steps run for any callback result. Only SCJY
											// and mOwnerNo depend on the lookup having returned a
											// vehicle; the VIN, plate and owner fields come from
											// the list row, and payment entry and OK are unlocked
											// regardless.
											adapter.getInputListDataByKey(ZFFS)
													.setEditable(true);
											adapter.getInputListDataByKey(DKJE)
													.setEditable(true);
											adapter.getInputListDataByKey(FPLX)
													.setEditable(true);
											adapter.getInputListDataByKey(PJHM)
													.setEditable(true);
											adapter.getInputListDataByKey(SKSJ)
													.setCalendar(
															Calendar.getInstance())
													.setEditable(true);
											adapter.getInputListDataByKey(ZPBH)
													.setEditable(true);
											adapter.getInputListDataByKey(BZ)
													.setEditable(true);
											adapter.getInputListDataByKey(OK)
													.setEditable(true);
											adapter.notifyDataSetChanged();
										}
									}, ReceptionSheetQueryDataResp.class, null);

				}
			}
		}
	};

	/*
	 * 确定
	 */
	private void query(final InputListAdapter adapter, final Context context) {
		// Builds the request map from the items. A failing field check throws
		// EditorCheckException, which is only printed, so queryCheck is skipped and nothing is
		// sent.
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		try {
			// 转map 不能为空
			InputListDataUtils.serializeDataToMap(parameters, adapter);
			queryCheck(context, adapter, parameters);

		} catch (EditorCheckException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Validates the amount in a fixed order: it must parse, lie within ±9999999999.99, give a
	 * non-negative sum with the previous balance, and be non-empty. The first failure shows a
	 * message and returns.
	 */
	private void queryCheck(final Context context,
			final InputListAdapter adapter, HashMap<String, Object> parameters) {
		String DKJE_stirng = Tools.getStringStr0(adapter.getInputListDataByKey(
				DKJE).getText());
		String SCJY_String = Tools.getStringStr0(adapter.getInputListDataByKey(
				SCJY).getText());
		try {
			// Any exception from showData counts as an unparsable amount.
			BigDecimalUtils.showData(DKJE_stirng);
		} catch (Exception e) {
			Tools.show("到款金额输入有误请重新输入！");
			return;
		}
		if (BigDecimalUtils.isSmaller(DKJE_stirng, "-9999999999.99")) {
			Tools.show("您输入数值小于最小值-9999999999.99请重输入！");
			return;
		}
		if (BigDecimalUtils.isBigger(DKJE_stirng, "9999999999.99")) {
			Tools.show("您输入浮点数超出最大值" + "9999999999" + "请重输入");
			return;
		}

		/* 到款金额与上次结余之和校验 */
		if (BigDecimalUtils.isSmaller(BigDecimalUtils.add2Sring(DKJE_stirng,
				SCJY_String), "0")) {
			Tools.show("到款金额 和 上次结余 之和必须大于等于零！");
			return;
		}

		if (TextUtils.isEmpty(DKJE_stirng)) {
			Tools.show("收款金额不能为空！");
			return;
		}
		// OK is locked before the request is sent, so a second tap cannot post the same receipt
		// while the first is pending.
		adapter.getInputListDataByKey(OK).setEditable(false);

		adapter.notifyDataSetChanged();
		/**
		 * 继续掉接口
		 */
		parameters.put(
				"RECEIVE_SORT",
				BigDecimalUtils.add2Sring(0, Tools.getStringStr0((String) (parameters
						.get("RECEIVE_SORT") == null ? "0" : parameters
						.get("RECEIVE_SORT"))), "4"));
		// RECEIVE_SORT has just been replaced by the add2Sring result computed from the selected
		// category, which falls back to "0" when missing. The SKR entry is dropped, and OWNER_NO
		// is added only when the vehicle lookup supplied one.
		parameters.remove("SKR");
		// 可能没有数据
		if (!mOwnerNo.isEmpty()) {
			parameters.put("OWNER_NO", mOwnerNo);
		}
		// On success the form is locked and the details dialog is offered with the entered VIN. On
		// failure an alert shows the error message followed by the error code.
		YuShouKuanImpl.getInstance().settlementPrePay(parameters,
				new OnCallback<SettlementPrePayResp>() {

					@Override
					public void callback(SettlementPrePayResp t, String msg) {
						if (t.isCorrect()) {
							ExtPreReceiveMoney mExtPreReceiveMoney = t
									.getmExtPreReceiveMoney();
							// 得到单据编号
							if ("0".equals(adapter.getInputListDataByKey(SKLB)
									.getOneSelectedKey())) {
								// A missing receipt payload only shows a message; the form is
								// still locked and the dialog still appears.
								if (mExtPreReceiveMoney == null) {
									Tools.show("单据号码返回不符");
								} else {
									adapter.getInputListDataByKey(DJHM)
											.setText(
													Tools.getStringStr0(mExtPreReceiveMoney
															.getBean()
															.getReceiveNo()));
								}
							}
							adapter.getInputListDataByKey(VIN)
									.setEditable(false);
							adapter.getInputListDataByKey(CZ).setEditable(false);
							adapter.getInputListDataByKey(SCJY).setEditable(
									false);
							adapter.getInputListDataByKey(ZFFS).setEditable(
									false);
							adapter.getInputListDataByKey(DKJE).setEditable(
									false);
							adapter.getInputListDataByKey(ZPBH).setEditable(
									false);
							adapter.getInputListDataByKey(FPLX).setEditable(
									false);
							adapter.getInputListDataByKey(PJHM).setEditable(
									false);
							adapter.getInputListDataByKey(SKR).setEditable(false);
							adapter.getInputListDataByKey(SKSJ).setEditable(
									false);
							adapter.getInputListDataByKey(BZ).setEditable(false);
							adapter.getInputListDataByKey(OK).setEditable(false);
							adapter.notifyDataSetChanged();

							String vin = Tools.getStringStr0(adapter
									.getInputListDataByKey(VIN).getText());

							tiShiDialog(context, vin);
						} else {
							Tools.showAlertDialog(context, t.getErrmsg()
									+ t.getErrorcode());
						}
					}

				}, SettlementPrePayResp.class, null);
	}

	/*
	 * 车牌号选择
	 */
	private void query_CPH(final InputListAdapter adapter, final Context context) {
		// 车牌号
		String CPH_Vaule = Tools.getStringStr0(adapter.getInputListDataByKey(
				CPH).getText());
		// The plate needs at least two characters; for example, a single character is rejected.
		// The plate is stored upper-cased in YuShouKuanData under LICENSE, and the list activity
		// is started for QV_CODE, so resultListener receives the chosen vehicle.
		if (TextUtils.isEmpty(CPH_Vaule)) {
			Tools.show("车牌号不可为空!");
			return;
		} else if (CPH_Vaule.length() < 2) {
			Tools.show("车牌号至少输入两个字符！");
			return;
		}
		YuShouKuanData.getInstance().setOther_paramsVaule("LICENSE",
				CPH_Vaule.toUpperCase());
		Intent intent = new Intent(context, YuShouKuan_CarNo_List_Activity.class);
		// TRANSMIT_TAG carries this class's name so the list activity can tell which screen opened
		// it.
		intent.putExtra(Constants.TRANSMIT_TAG, "YSK_DJ_QueryConfig");
		((Activity) context).startActivityForResult(intent, QV_CODE);

	}

	/**
	 * Observer callback for the member-card form. It acts only when an adapter was captured and
	 * the data is a VipCardDB; any other payload is ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (mTempAdapter != null) {
			if (data instanceof VipCardDB) {
				VipCardDB mVipCardDB = (VipCardDB) data;
				// The card path supplies no owner number, so clearing it keeps OWNER_NO out of the
				// next request.
				mOwnerNo = "";
				// 会员卡号
				mTempAdapter.getInputListDataByKey(HYKH).setText(
						Tools.getStringStr0(mVipCardDB.getVipCardCode()));
				// VIN
				mTempAdapter.getInputListDataByKey(VIN).setText(
						Tools.getStringStr0(mVipCardDB.getVin()));
				// 车主
				mTempAdapter.getInputListDataByKey(CZ).setText(
						Tools.getStringStr0(mVipCardDB.getOwnerName()));
				// 上次结余
				mTempAdapter.getInputListDataByKey(SCJY).setText(
						Tools.getStringStr0(mVipCardDB.getPrepaidAmount()));
				// 使原车牌禁止修改
				mTempAdapter.getInputListDataByKey(CPH).setEditable(false)
						.setText(mCPH_DEFAT);

				// 支付方式
				mTempAdapter.getInputListDataByKey(ZFFS).setEditable(true);
				// 到款金额
				mTempAdapter.getInputListDataByKey(DKJE).setEditable(true);
				// 发票类型
				mTempAdapter.getInputListDataByKey(FPLX).setEditable(true);
				// 票据号码
				mTempAdapter.getInputListDataByKey(PJHM).setEditable(true);
				// 日期
				mTempAdapter.getInputListDataByKey(SKSJ)
						.setCalendar(Calendar.getInstance()).setEditable(true);
				// 支票编号
				mTempAdapter.getInputListDataByKey(ZPBH).setEditable(true);
				// 备注
				mTempAdapter.getInputListDataByKey(BZ).setEditable(true);
				// 确认
				mTempAdapter.getInputListDataByKey(OK).setEditable(true);
				// After this refresh the form is in the same editable state as after a vehicle is
				// picked, but with the plate locked to its default.
				mTempAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Shown after a successful save. "明细" opens the detail activity with the VIN as "tag" and the
	 * mode flag from createConfig as "TAG2"; "取消" closes the dialog.
	 */
	private void tiShiDialog(final Context context, final String vin) {
		final CharSequence[] items = { "明细", "取消" };
		AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context);
		builder.setTitle("请选择操作");
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (items[which] == null) {
					return;
				}
				// Cases match the label text, so renaming an entry in items also needs its case
				// label changed.
				switch (items[which].toString()) {
				case "明细":
					Intent mIntent = new Intent(context,
							YuShouKuan_Detail_Activity.class);
					mIntent.putExtra("tag", vin);
					mIntent.putExtra("TAG2", mIsDjTag);
					context.startActivity(mIntent);
					break;
				case "取消":
					dialog.dismiss();
					break;
				}
			}
		});
		// The cancel listener is empty, so back or an outside tap just closes the dialog with no
		// further action.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}

		});
		builder.create().show();

	}

}
