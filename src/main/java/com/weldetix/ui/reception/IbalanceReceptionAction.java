package com.weldetix.ui.reception;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 结算预收
 */
public interface IbalanceReceptionAction {

	/**
	 * 查询付款方式
	 */
	void payTypeQuery(Map<String, Object> params, OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * 结算查询工单
	 */
	void settleQueryRo(Map<String, Object> params, OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * 结算预收
	 */
	void settlementFareInit(Map<String, Object> params, OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * 结算预收结算
	 */
	void settlementFareBalance(Map<String, Object> params, OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * 结算方式查询
	 */
	void balanceModeQuery(Map<String, Object> params,OnCallback onCallback,
			Type type, Dialog dialog);

	/**
	 * 发票类型查询
	 */
	void invoiceTypeQuery(Map<String, Object> params,OnCallback onCallback, Type type,
			Dialog dialog);

	/**
	 * 工单任务作废查询
	 */
	void receptionCancelSubmitQuery(Map<String, Object> params,
			OnCallback callback, Type type, Dialog dialog);

}
