/*
 * Builds and saves an input-list screen for editing one receipt record. createConfig turns the
 * record, plus the invoice-type and pay-type maps, into ordered input items and registers a change
 * listener. When the item keyed "btn_save" fires, updetaMingXi reads each item back from the
 * adapter by key, copies the values onto the same record object and sends them to
 * Settlement_GatherModify. A correct response returns the record to the calling activity and
 * closes it; any other response shows the error message.
 */
package com.weldetix.ui.shoukuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.po.ReceiveMoneyDB;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.time.DateUtils;

public class UpdateMingXiConfig extends BaseConfig {
	private static UpdateMingXiConfig mInstance;

	/**
	 * Returns the one shared instance, creating it on the first call.
	 */
	public static UpdateMingXiConfig getInstance() {
		if (mInstance == null) {
			mInstance = new UpdateMingXiConfig();
		}
		return mInstance;
	}

	/**
	 * updetaMingXi looks items up by these same keys, so each key must match the one used when the
	 * item was added.
	 */
	private static final String KEY_FPLX = "KEY_FPLX";// 发票类型
	private static final String KEY_FPBH = "KEY_FPBH";// 发票编号
	private static final String KEY_ZFFS = "KEY_ZFFS";// 支付方式
	private static final String KEY_ZPBH = "KEY_ZPBH";// 支票编号
	private static final String KEY_BZ = "KEY_BZ";// 备注key

	private static final String KEY_SKRQ_DAY = "KEY_SKRQ_DAY";// 收款日期
	private static final String KEY_SKRQ_TIME = "KEY_SKRQ_TIME";// 收款时间
	private static final String KEY_YPWF = "KEY_YPWF";// 已开票未付款
	/**
	 * Settlement operations used to send the edited values.
	 */
	I_ShouKuanZuoYeAction action = ShouKuanZuoYe_Impl.getInstance();

	/**
	 * receiveMoney must be non-null because its getters are read directly. billType and payType
	 * may be null; the matching picker then holds only its blank entry.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(final ReceiveMoneyDB receiveMoney, HashMap<String, String> billType, HashMap<String, String> payType) {
		InputListItemActivity.InputListItemActivityParams paramsViews = new InputListItemActivity.InputListItemActivityParams();
		final ArrayList<InputListItem> InputListItems = new ArrayList<>();
		addItem(new InputListItem(11, "", ""), InputListItems);
		InputParamList billTypeList = new InputParamList();
		// The leading entry keyed by a single space stands for no invoice type. On save, an empty
		// selection is also stored on the record as a single space.
		billTypeList.add(new InputParamListItem(" ", ""));
		if (billType != null) {
			Iterator<Entry<String, String>> iterator = billType.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> next = iterator.next();
				// HashMap iteration order is not defined, so the order of entries after the blank
				// one is not fixed.
				billTypeList.add(new InputParamListItem(Tools.getStringStr0(next.getKey()), Tools.getStringStr0(next.getValue())));
			}
		}
		// Preselects the record's current invoice type.
		addItem(new InputListItem(5, KEY_FPLX, "发票类型", billTypeList).setCanClear(false).setSelectedByKeys(new String[] { Tools.getStringStr0(receiveMoney.getBillType()) }),
				InputListItems);

		addItem(new InputListItem(1, KEY_FPBH, "发票编号").add(new NotChineseChecker()).setText(Tools.getStringStr(receiveMoney.getBillNo())), InputListItems);

		InputParamList payTypeList = new InputParamList();
		payTypeList.add(new InputParamListItem(" ", ""));
		if (payType != null) {
			Iterator<Entry<String, String>> iterator = payType.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> next = iterator.next();
				payTypeList.add(new InputParamListItem(Tools.getStringStr0(next.getKey()), Tools.getStringStr0(next.getValue())));
			}
		}
		addItem(new InputListItem(5, KEY_ZFFS, "支付方式", payTypeList).setCanClear(false).setSelectedByKeys(new String[] { Tools.getStringStr0(receiveMoney.getPayType()) }),
				InputListItems);

		addItem(new InputListItem(1, KEY_ZPBH, "支票编号").add(new NotChineseChecker()).setText(Tools.getStringStr(receiveMoney.getCheckNo())), InputListItems);
		addItem(new InputListItem(1, KEY_BZ, "备    注").setText(Tools.getStringStr(receiveMoney.getRemark())), InputListItems);
		String skrq;
		// A null or empty receive date becomes "".
		if (TextUtils.isEmpty(receiveMoney.getReceiveDate())) {
			skrq = "";
		} else {
			skrq = receiveMoney.getReceiveDate();
		}

		// If the date does not parse with the pattern, for example when it is "", the
		// ParseException is caught and both the date item and the time item are left out of the
		// list.
		try {
			Date date = DateUtils.parseDate(skrq, new String[] { DateFormatPattern.yyyyMMddHHmmss });
			// The day item and the time item start from the same Date. On save, the date part is
			// taken from the first and the time part from the second.
			addItem(new InputListItem(7, KEY_SKRQ_DAY, "收款日期").setDate(date).setCanClear(false).setEditable(true), InputListItems);
			addItem(new InputListItem(8, KEY_SKRQ_TIME, "").setDate(date).setCanClear(false), InputListItems);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Key "0" has a blank label and "1" means yes. The record's invoiceNoPay value selects the
		// matching key.
		InputParamList ypwfList = new InputParamList();
		ypwfList.add(new InputParamListItem("0", ""));
		ypwfList.add(new InputParamListItem("1", "是"));
		addItem(new InputListItem(5, KEY_YPWF, "已开票未付款", ypwfList).setCanClear(false).setSelectedByKeys(new String[] { receiveMoney.getInvoiceNoPay() }),
				InputListItems);

		paramsViews.setTitle("收款内容修改");
		paramsViews.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem InputListItem, InputListAdapter Adapter, InputListViewHolder viewholder, Context context) {
				// Only the item keyed "btn_save" triggers a save; changes to any other item are
				// ignored here.
				if ("btn_save".equals(InputListItem.getKey())) {
					updetaMingXi(receiveMoney, Adapter);
				}
			}
		});
		InputListDataUtils.setTextAndMextUppcase(InputListItems, KEY_FPLX, KEY_ZFFS, KEY_YPWF, "", KEY_SKRQ_DAY, KEY_SKRQ_TIME);
		paramsViews.setSaveBtnTitle("确定");
		paramsViews.setInputListItems(InputListItems);
		return paramsViews;
	}

	/**
	 * Copies the screen's values onto receiveMoney before the request is sent, so the record
	 * object is changed even if the server rejects the update.
	 */
	private void updetaMingXi(final ReceiveMoneyDB receiveMoney, final InputListAdapter adapter) {
		String billType = adapter.getInputListDataByKey(KEY_FPLX).getOneSelectedKey();
		// Empty text becomes "", and any other text is trimmed; the check number and remark follow
		// the same rule.
		String billNo = TextUtils.isEmpty(adapter.getInputListDataByKey(KEY_FPBH).getText()) ? "" : adapter.getInputListDataByKey(KEY_FPBH).getText().trim();
		String payType = adapter.getInputListDataByKey(KEY_ZFFS).getOneSelectedKey();
		String checkNo = TextUtils.isEmpty(adapter.getInputListDataByKey(KEY_ZPBH).getText()) ? "" : adapter.getInputListDataByKey(KEY_ZPBH).getText().trim();
		String remark = TextUtils.isEmpty(adapter.getInputListDataByKey(KEY_BZ).getText()) ? "" : adapter.getInputListDataByKey(KEY_BZ).getText().trim();

		// 收款日期取日期部分，收款时间取时间部分，拼成 yyyy-MM-dd HH:mm:ss
		StringBuilder receiveDate = new StringBuilder();
		receiveDate.delete(0, receiveDate.length());
		// Both calendars are formatted as yyyy-MM-dd HH:mm:ss. The first 10 characters of the day
		// item give "yyyy-MM-dd". Characters 10 onward of the time item give " HH:mm:ss",
		// including its leading space, so the joined string is a full 19-character timestamp.
		String stringStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adapter.getInputListDataByKey(KEY_SKRQ_DAY).getCalendar().getTimeInMillis());
		if (!TextUtils.isEmpty(Tools.getStringStr(stringStr))) {
			receiveDate.append(stringStr.substring(0, 10));
		}
		String stringStr1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adapter.getInputListDataByKey(KEY_SKRQ_TIME).getCalendar().getTimeInMillis());
		if (!TextUtils.isEmpty(Tools.getStringStr(stringStr1))) {
			receiveDate.append(stringStr1.substring(10, stringStr1.length()));
		}
		String invoiceNoPay = adapter.getInputListDataByKey(KEY_YPWF).getOneSelectedKey();
		// The record gets defaults: a single space for an empty type and "0" for an empty
		// invoiceNoPay. The request map below receives the raw selected values instead.
		receiveMoney.setBillType(TextUtils.isEmpty(billType) ? " " : billType);
		receiveMoney.setBillNo(billNo);
		receiveMoney.setPayType(TextUtils.isEmpty(payType) ? " " : payType);
		receiveMoney.setCheckNo(checkNo);
		receiveMoney.setRemark(remark);
		receiveMoney.setInvoiceNoPay(TextUtils.isEmpty(invoiceNoPay) ? "0" : invoiceNoPay);
		receiveMoney.setReceiveDate(receiveDate.toString());
		// The dialog is passed to the action call together with the callback.
		Dialog progressDialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载, 请稍候 ..");

		Map<String, Object> map = new HashMap<>();
		map.put("PAY_TYPE", payType);
		map.put("BILL_NO", billNo);
		map.put("BILL_TYPE", billType);
		map.put("CHECK_NO", checkNo);
		map.put("REMARK", remark);
		map.put("RECEIVE_DATE", receiveDate.toString());
		map.put("INVOICE_NO_PAY", invoiceNoPay);
		// RECEIVE_NO and BALANCE_NO come from the record unchanged; the edited fields are sent
		// alongside them.
		map.put("RECEIVE_NO", receiveMoney.getReceiveNo());
		map.put("BALANCE_NO", receiveMoney.getBalanceNo());
		action.Settlement_GatherModify(map, new OnCallback() {

			@Override
			public void callback(Object baseResponse, String errmsg) {
				// The adapter's context is cast to Activity, so this screen must be hosted by an
				// Activity.
				BaseResponse parseDataObj = (BaseResponse) baseResponse;
				if (parseDataObj.isCorrect()) {
					// The calling activity's own intent is reused to carry the updated record
					// under "receiveMoney" with RESULT_OK before the screen finishes.
					Intent intent = ((Activity) adapter.getContext()).getIntent();
					intent.putExtra("receiveMoney", receiveMoney);
					((Activity) adapter.getContext()).setResult(Activity.RESULT_OK, intent);
					((Activity) adapter.getContext()).finish();
				} else {
					// On failure the screen stays open and only the server's message is shown.
					Tools.show(parseDataObj.getErrmsg());
				}

			}
		}, progressDialog);

	}

}
