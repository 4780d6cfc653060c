package com.weldetix.ui.quxiaojiesuan.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Calls for cancelling a settlement. Each call passes its result to the callback, parsed into the
 * given type.
 */
public interface QuXiaoJieSuan_Action {

	/**
	 * 取消结算查询
	 * 
	 * @param map
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	public void settlementNegFareQuery(Map<String, Object> map, OnCallback callback, Type type, Dialog mDialog);

	/**
	 * 取消结算明细查询
	 * 
	 * @param balanceNo
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	public void settlementNegFareQueryDetail(String balanceNo, OnCallback callback, Type type, Dialog mDialog);

	/**
	 * 取消结算
	 * 
	 * @param map
	 * @param callback
	 * @param type
	 * @param mDialog
	 */
	public void settlementNegFare(Map<String, Object> map, OnCallback callback, Type type, Dialog mDialog);

}
