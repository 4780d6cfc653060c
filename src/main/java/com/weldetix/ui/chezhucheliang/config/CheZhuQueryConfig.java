/*
 * Builds the owner-query form definition, handles its events, and parses fixed-width owner and
 * vehicle records. createConfig lists the items: an owner-property choice filled from login status
 * entries, three text fields, a Y/N filed choice that locks or unlocks two date items, and a query
 * button. The change listener toggles the dates, and the button listener calls toSearch. toSearch
 * checks that at least one condition is set, stores the request map in the ChezhuData singleton
 * and starts CheZhuListActivity. The two getPartList methods split a response on NUL-wrapped table
 * names and slice each record's UTF-8 bytes at fixed offsets.
 */
package com.weldetix.ui.chezhucheliang.config;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.LoginResp;
import com.weldetix.ui.chezhucheliang.CheZhuListActivity;
import com.weldetix.ui.chezhucheliang.data.ChezhuData;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnButtonClickedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnInputListItemChangedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment.InputListItemActivityParams;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheZhuQueryConfig extends BaseConfig {

	/**
	 * Item keys; the listeners and toSearch find the adapter's items through these same strings.
	 */
	private static final String CX = "CX";
	private static final String JDJSRQ = "JDJSRQ";
	private static final String JDKSRQ = "JDKSRQ";
	private static final String JDRQ = "JDRQ";
	private static final String CZMC = "CZMC";
	private static final String CZPY = "CZPY";
	private static final String CZBH = "CZBH";
	private static final String CZXZ = "CZXZ";

	private static CheZhuQueryConfig mCheZhuQueryConfig;

	/**
	 * Lazily created single instance, not synchronized, so the listener fields below are the same
	 * objects in every params it returns.
	 */
	public static CheZhuQueryConfig getInstance() {
		if (mCheZhuQueryConfig == null) {
			mCheZhuQueryConfig = new CheZhuQueryConfig();
		}
		return mCheZhuQueryConfig;
	}

	/**
	 * Needs login data, and mDateTime must be non-null with at least 10 characters; only
	 * ParseException is caught below.
	 */
	public InputListItemActivityParams createConfig(String mDateTime) {
		InputListItemActivityParams params = new InputListItemActivityParams();
		ArrayList<InputListItem> list = new ArrayList<InputListItem>();
		LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
		InputParamList inputParamList = new InputParamList();
		List<ExtSystemStatus> tmSystemStatus = loginData.getTmSystemStatus();
		// The "-1" entry with an empty label is the default meaning no filter; toSearch turns it
		// into an empty OWNER_PROPERTY.
		inputParamList.add(new InputParamListItem("-1", ""));
		for (int i = 0; i < tmSystemStatus.size(); i++) {
			// Only status entries whose trimmed type is OWNER_PROPERTY become options, with the
			// status code as key and its description as label.
			if ("OWNER_PROPERTY"
					.equals(tmSystemStatus.get(i).getBean().getStatusType()
							.trim())) {
				inputParamList.add(new InputParamListItem(tmSystemStatus.get(i)
						.getBean().getStatusCode() + "", tmSystemStatus.get(i)
						.getBean().getStatusDesc()));
			}
		}
		addItem(new InputListItem(
				5, CZXZ, "车主性质",
				inputParamList).setSelectedByKeys("-1").setCanClear(false),
				list);
		// Each text field gets its own LenthChecker limit: 11 for number, 20 for spelling, 10 for
		// name.
		addItem(new InputListItem(1,
				CZBH, "车主编号").add(new LenthChecker(11)), list);
		addItem(new InputListItem(1,
				CZPY, "车主拼音").add(new LenthChecker(20)), list);
		addItem(new InputListItem(1,
				CZMC, "车主名称").add(new LenthChecker(10)), list);
		// Keys "-1" (blank, the default), "Y" and "N"; changedListener enables the date items only
		// for "Y".
		InputParamList mList = new InputParamList();// 是否建档
		mList.add(new InputParamListItem("-1", " "));
		mList.add(new InputParamListItem("Y", "是"));
		mList.add(new InputParamListItem("N", "否"));
		addItem(new InputListItem(
				5, JDRQ, "建档日期",
				mList).setCanClear(false).setSelectedByKeys("-1"), list);

		// 默认时间选中页面进入时的时间
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			// Only the date part is parsed: from a value like "yyyy-MM-dd HH:mm:ss" the first 10
			// characters "yyyy-MM-dd" are used for both date items.
			calendar.setTime(df.parse(mDateTime.substring(0, 10)));

			// The date items start not editable, matching the default "-1" of the filed choice.
			addItem(
					new InputListItem(7, JDKSRQ,
							"建档开始日期").setCanClear(false)
							.setCalendar(calendar).setEditable(false), list);
			addItem(
					new InputListItem(7, JDJSRQ,
							"建档结束日期").setCanClear(false)
							.setCalendar(calendar).setEditable(false), list);
		} catch (ParseException e) {
			// If the date cannot be parsed, both date items fall back to the current time.
			e.printStackTrace();
			addItem(
					new InputListItem(7, JDKSRQ,
							"建档开始日期").setCanClear(false)
							.setCalendar(Calendar.getInstance())
							.setEditable(false), list);
			addItem(
					new InputListItem(7, JDJSRQ,
							"建档结束日期").setCanClear(false)
							.setCalendar(Calendar.getInstance())
							.setEditable(false), list);
		}

		addItem(new InputListItem(13, CX, "查询"),
				list);

		InputListDataUtils.setTextAndMextUppcase(list, "", CZXZ, JDKSRQ, JDJSRQ,
				JDRQ, CX);
		params.setInputListItems(list);
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		return params;
	}

	/**
	 * When the JDRQ item changes, "Y" makes both date items editable, and any other key locks
	 * them; notifyDataSetChanged redraws the list.
	 */
	OnInputListItemChangedListener changedListener = new OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			switch (item.getKey()) {
			case JDRQ:
				if ("Y".equals(item.getOneSelectedKey())) {
					adapter.getInputListDataByKey(JDKSRQ).setEditable(true);
					adapter.getInputListDataByKey(JDJSRQ).setEditable(true);
					adapter.notifyDataSetChanged();
				} else {
					adapter.getInputListDataByKey(JDKSRQ).setEditable(false);
					adapter.getInputListDataByKey(JDJSRQ).setEditable(false);
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};
	/**
	 * Only the CX button is handled; clicks on other keys do nothing.
	 */
	OnButtonClickedListener buttonClickedListener = new OnButtonClickedListener() {

		@Override
		public void OnButtonClicked(InputListItem item,
				InputListViewHolder holder, InputListAdapter adapter,
				Context context) {
			switch (item.getKey()) {
			case CX:// 跳转到列表界面
				toSearch(adapter, context);
				break;
			}
		}
	};

	private void toSearch(InputListAdapter adapter, Context context) {
		String OWNER_NO = Tools.getStringStr(adapter.getInputListDataByKey(CZBH)
				.getText());
		String OWNER_SPELL = Tools.getStringStr(adapter.getInputListDataByKey(
				CZPY).getText());
		String OWNER_NAME = Tools.getStringStr(adapter.getInputListDataByKey(
				CZMC).getText());
		// The "-1" placeholder becomes an empty string; any other selected key is sent as it is.
		String OWNER_PROPERTY = "-1".equals(Tools.getStringStr(adapter
				.getInputListDataByKey(CZXZ).getOneSelectedKey())) ? ""
				: Tools.getStringStr(adapter.getInputListDataByKey(CZXZ)
						.getOneSelectedKey());
		String JDRQ_SELECTEDKEY = adapter.getInputListDataByKey(JDRQ)
				.getOneSelectedKey();
		// At least one condition is required: a non-empty number, spelling or name, or the filed
		// choice set to "Y". For example, only an owner property with the choice left at "-1"
		// still shows the alert.
		if (TextUtils.isEmpty(OWNER_NO) && TextUtils.isEmpty(OWNER_SPELL)
				&& TextUtils.isEmpty(OWNER_NAME)
				&& ("-1".equals(JDRQ_SELECTEDKEY) || "N"
						.equals(JDRQ_SELECTEDKEY))) {
			Tools.showAlertDialog(context, "请输入一个查询条件 !");
		} else {
			// The dates stay empty unless the choice is "Y"; then both calendars are formatted as
			// yyyy-MM-dd, which is already 10 characters long.
			String BEGIN_TIME = "";
			String END_TIME = "";
			if ("Y".equals(adapter.getInputListDataByKey(JDRQ)
					.getOneSelectedKey())) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String KSRQ = dateFormat.format(adapter
						.getInputListDataByKey(JDKSRQ).getCalendar()
						.getTimeInMillis());
				if (!TextUtils.isEmpty(Tools.getStringStr(KSRQ)))
					BEGIN_TIME = KSRQ.substring(0, 10);
				String JSRQ = new SimpleDateFormat("yyyy-MM-dd")
						.format(adapter.getInputListDataByKey(JDJSRQ)
								.getCalendar().getTimeInMillis());
				if (!TextUtils.isEmpty(Tools.getStringStr(JSRQ)))
					END_TIME = JSRQ.substring(0, 10);
			}
			// Old ChezhuData content is cleared before the new request map is stored, and the list
			// activity is started only after that.
			ChezhuData.getInstance().clear();
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The map holds the action name plus the server's field names as keys, with empty
			// strings for unused conditions.
			params.put("action", "Customer_SelectbyOwner");
			params.put("OWNER_NO", OWNER_NO);
			params.put("OWNER_SPELL", OWNER_SPELL);
			params.put("OWNER_NAME", OWNER_NAME);
			params.put("BEGIN_TIME", BEGIN_TIME);
			params.put("END_TIME", END_TIME);
			params.put("OWNER_PROPERTY", OWNER_PROPERTY);
			ChezhuData.getInstance().setmParams(params);
			context.startActivity(new Intent(context, CheZhuListActivity.class));
		}
	}

	private static final String TABLE_SPLIT = Character.MIN_VALUE + "";
	private static final String TM_VEHICLE_NAME = "TM_VEHICLE";
	private static final String TM_OWNER_NAME = "TM_OWNER";

	/**
	 * 解析车辆返回数据
	 * 
	 * @param data
	 */
	@SuppressWarnings({ "unused" })
	public List<VehicleDB> getPartList_Vehicle(String data) {
		List<VehicleDB> list = new ArrayList<VehicleDB>();
		if (data != null) {
			String flag = TABLE_SPLIT + TM_VEHICLE_NAME + TABLE_SPLIT;
			String[] temp = null;
			StringBuffer sb = new StringBuffer(data);
			if (sb == null) {
				temp = new String[0];
			} else {
				temp = sb.toString().split(flag);
			}
			list = new ArrayList<VehicleDB>();
			boolean isFirst = true;
			for (String s : temp) {
				if (isFirst) {
					isFirst = false;
					continue;
				}
				// If the encoding is not supported the bytes stay empty, and every field is then
				// read past the end of the array.
				byte[] sbTmp = new byte[0];
				try {
					sbTmp = s.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The fields cover bytes 0 to 260, measured in UTF-8 bytes, so multi-byte
				// characters take more than one position; the first field must parse as an int or
				// parseInt throws NumberFormatException.
				VehicleDB vehicle = new VehicleDB();
				// 车辆序号
				vehicle.setVehicleID(Integer.parseInt(generateContentFromString(
						sbTmp, 0, 10)));
				// 车辆VIN
				vehicle.setVin(generateContentFromString(sbTmp, 10, 27));
				// 车主编号
				vehicle.setOwnerNo(generateContentFromString(sbTmp, 27, 38));
				// 车牌号
				vehicle.setLicense(generateContentFromString(sbTmp, 38, 53));
				// 发动机号
				vehicle.setEngineNo(generateContentFromString(sbTmp, 53, 73));
				// 品牌
				vehicle.setBrand(generateContentFromString(sbTmp, 73, 93));
				// 车系
				vehicle.setSeries(generateContentFromString(sbTmp, 93, 113));
				// 车型
				vehicle.setModel(generateContentFromString(sbTmp, 113, 133));
				// 送修人
				vehicle.setDeliverer(generateContentFromString(sbTmp, 133, 163));
				// 送修人电话区号
				vehicle.setDelivererDddCode(generateContentFromString(sbTmp,
						163, 167));
				// 送修人电话
				vehicle.setDelivererPhone(generateContentFromString(sbTmp, 167,
						197));
				// 送修人手机
				vehicle.setDelivererMobile(generateContentFromString(sbTmp, 197,
						212));
				// 车辆类别
				vehicle.setVehicle_type_code(generateContentFromString(sbTmp,
						212, 242));
				// 是否为救援车辆
				vehicle.setIs_rrr_car(generateContentFromString(sbTmp, 242, 250));
				// 入厂次数
				vehicle.setInto_number(generateContentFromString(sbTmp, 250, 260));

				list.add(vehicle);

			}
		}
		return list;
	}

	/**
	 * 车主信息返回解析
	 */
	@SuppressWarnings({ "unused" })
	public List<OwnerDB> getPartList_Owner(String data) {
		// Same split-and-slice scheme as getPartList_Vehicle, with the TM_OWNER marker and a
		// 627-byte layout.
		List<OwnerDB> list = new ArrayList<OwnerDB>();
		if (data != null) {
			String flag = TABLE_SPLIT + TM_OWNER_NAME + TABLE_SPLIT;
			String[] temp = null;
			StringBuffer sb = new StringBuffer(data);
			if (sb == null) {
				temp = new String[0];
			} else {
				temp = sb.toString().split(flag);
			}
			list = new ArrayList<OwnerDB>();
			boolean isFirst = true;
			for (String s : temp) {
				if (isFirst) {
					isFirst = false;
					continue;
				}
				byte[] sbTmp = new byte[0];
				try {
					sbTmp = s.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				OwnerDB mOwnerDB = new OwnerDB();
				mOwnerDB.setOwnerNo(generateContentFromString(sbTmp, 0, 11));
				// Only the text "4311" maps to 4311; any other value in bytes 11 to 15, blank
				// included, maps to 4301.
				mOwnerDB.setOwnerProperty("4311".equals(generateContentFromString(sbTmp,
						11, 15)) ? 4311 : 4301);
				mOwnerDB.setOwnerName(generateContentFromString(sbTmp, 15, 215));
				mOwnerDB.setAddress(generateContentFromString(sbTmp, 215, 315));
				mOwnerDB.setPhone(generateContentFromString(sbTmp, 315, 365));
				mOwnerDB.setMobile(generateContentFromString(sbTmp, 365, 415));
				mOwnerDB.setContactorName(generateContentFromString(sbTmp, 415,
						515));
				mOwnerDB.setContactorPhone(generateContentFromString(sbTmp, 515,
						565));
				mOwnerDB.setContactorMobile(generateContentFromString(sbTmp, 565,
						615));
				mOwnerDB.setZipCode(generateContentFromString(sbTmp, 615, 621));
				mOwnerDB.setGender(generateContentFromString(sbTmp, 621, 627));
				list.add(mOwnerDB);
			}

		}
		return list;
	}

	/**
	 * Copies bytes startId up to endId (exclusive), decodes them as UTF-8 and trims the result;
	 * for example, (27, 38) reads an 11-byte field. copyOfRange pads with zero bytes when endId
	 * passes the array end, and throws when startId does.
	 */
	private static String generateContentFromString(byte[] source, int startId,
			int endId) {
		byte[] temp = Arrays.copyOfRange(source, startId, endId);
		return StringUtils.trimToEmpty(new String(temp, Charset.forName("UTF-8")));
	}

}
