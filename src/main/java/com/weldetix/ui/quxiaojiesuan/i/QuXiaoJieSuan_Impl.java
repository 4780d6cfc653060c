/*
 * Singleton that sends the three cancel-settlement requests. Each method puts an "action" entry
 * naming the server operation into a parameter map. It then hands that map, the callback, the
 * response Type and the dialog to the inherited OkHttpUtil post. The list query and the cancel
 * call write into the caller's map, while the detail query builds its own map from the balance
 * number.
 */
package com.weldetix.ui.quxiaojiesuan.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class QuXiaoJieSuan_Impl extends OkHttpUtil implements QuXiaoJieSuan_Action {
	private static QuXiaoJieSuan_Impl mQuXiaoJieSuan_Impl = null;

	/**
	 * Synchronized, so two threads making the first call at the same time still create only one
	 * instance.
	 */
	public static synchronized QuXiaoJieSuan_Impl getInstance() {
		if (mQuXiaoJieSuan_Impl == null) {
			mQuXiaoJieSuan_Impl = new QuXiaoJieSuan_Impl();
		}
		return mQuXiaoJieSuan_Impl;
	}

	/**
	 * 取消结算查询
	 * 
	 * @param map
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	@Override
	public void settlementNegFareQuery(Map<String, Object> map, OnCallback callback, Type type, Dialog mDialog) {
		// The caller's map must be non-null and mutable; put overwrites any "action" entry the
		// caller had already set.
		map.put("action", "Settlement_NegFareQuery");
		mInstance.post(map, callback, type, mDialog);
	}

	/**
	 * 取消结算明细查询
	 * 
	 * @param balanceNo
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	@Override
	public void settlementNegFareQueryDetail(String balanceNo, OnCallback callback, Type type, Dialog mDialog) {
		Map<String, Object> map = new HashMap<>();
		map.put("action", "Settlement_NegFareQueryDetail");
		map.put("BALANCE_NO", balanceNo);
		// ALL_PLANT is always sent, as an empty string, alongside the balance number.
		map.put("ALL_PLANT", "");
		post(map, callback, type, mDialog);
	}

	/**
	 * 取消结算
	 * 
	 * @param map
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	@Override
	public void settlementNegFare(Map<String, Object> map, OnCallback callback, Type type, Dialog mDialog) {
		map.put("action", "Settlement_NegFare");
		post(map, callback, type, mDialog);
	}
}
