/*
 * Sends the pre-received money requests through a single shared instance. Each method puts an
 * "action" key naming the server operation into a parameter map and passes it, with the callback,
 * response type and dialog, to the inherited mInstance.post. Methods that take a params map add
 * their keys to the caller's map rather than to a new one.
 */
package com.weldetix.ui.yushoukuan.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 预收款接口实现
 */
public class YuShouKuanImpl extends OkHttpUtil implements YuShouKuanAction{
	private static YuShouKuanImpl mYuShouKuanImpl = null;
	/**
	 * The method is synchronized, so the first call creates the instance and every later call gets
	 * that same object.
	 */
	public static synchronized YuShouKuanImpl getInstance(){
		if(mYuShouKuanImpl == null){
			mYuShouKuanImpl = new YuShouKuanImpl();
		}
		return mYuShouKuanImpl;
	}
	@Override
	public void defaultParamsQuery(OnCallback callBack, Type type, Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Default_Params_Query");
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void settlementPrePayQuery(String vin, OnCallback callBack, Type type, Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Settlement_PrePayQuery");
		params.put("VIN", vin);
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void settlementPreReceQuery(OnCallback callBack, Type type, Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Settlement_PreReceQuery");
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void receptionSheetQueryData(String vin, OnCallback callBack, Type type, Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Reception_SheetQueryData");
		params.put("VIN", vin);
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void vipCardQuery(Map<String, Object> params, OnCallback callBack, Type type, Dialog dialog) {
		// Writes into the caller's map, so that map keeps these keys afterwards. QUERY_CARD_TAG is
		// always 1.
		params.put("action", "Vip_Card_Query");
		params.put("QUERY_CARD_TAG", 1);
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void settlementPrePay(Map<String, Object> params, OnCallback callBack, Type type, Dialog dialog) {
		params.put("action", "Settlement_PrePay");
		mInstance.post(params, callBack, type, dialog);
	}

	@Override
	public void settlementNegFareQuery(boolean exceed48, Map<String, Object> params, OnCallback callBack, Type type,
			Dialog dialog) {
		// Paging is fixed at 50 rows per page, with empty sort fields and a record count of "0".
		params.put("action", "Settlement_NegFareQuery");
		params.put("PAGE_ROWS", "50");
		params.put("SORT_FIELD", "");// 排序
		params.put("SORT_DIRECTION", "");
		params.put("RECORD_COUNT", "0");

		// The boolean is sent as the string "Y" when true and "N" when false.
		if (exceed48) {
			params.put("Exceed48", "Y");//  Y超过48 N没超过
		} else {
			params.put("Exceed48", "N");
		}
		mInstance.post(params, callBack, type, dialog);
	}
}
