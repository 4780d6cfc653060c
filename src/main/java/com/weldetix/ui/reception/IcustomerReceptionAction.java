/*
 * Declares the reception-side server calls, from vehicle, fault-code and package lookups to
 * work-order upload, unlock and settlement queries. Most methods take their inputs plus an
 * OnCallback, the Type the response is parsed into, and a Dialog. workOrderUpdate takes no Type,
 * and UnLocker takes only the order number. The activities here call sheetQueryTech and
 * suitDetailEx on CustomerReceptionImpl.getInstance() with a Gson TypeToken type and a progress
 * dialog. They receive the parsed response plus the raw JSON in callback.
 */
package com.weldetix.ui.reception;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 客户接待
 */
public interface IcustomerReceptionAction {
	/**
	 * 通过车架查询车辆信息
	 */
	void queryVehicle(String licensePlateNo, String vin,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 查询服务器时间
	 */
	void queryServerTime(OnCallback callback, Type type, Dialog dialog);

	/**
	 * 故障码查询
	 */
	void queryRepairItemTree(String code, OnCallback callback, Type type,
			Dialog dialog);

	/**
	 * 故障详情查询
	 */
	void queryRepairItemDetail(Map<String, Object> params,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 套餐查询
	 */
	void suitQuery(OnCallback onCallback,Type type, Dialog dialog);

	/**
	 * 套餐明细查询
	 */
	void suitDetailEx(String packageId, OnCallback callback, Type type,
			Dialog dialog);

	/**
	 * 维修登记/查询/反登
	 */
	void sheetQueryOnLine(Map<String, Object> params,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 工单状态查询
	 */
	void sheetQueryControl(Map<String, Object> params,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 工单数据上传
	 */
	void workOrderUpdate(Map<String, Object> params,
			OnCallback callback, Dialog dialog);

	/**
	 * 技师查询
	 */
	void sheetQueryTech(OnCallback callback, Type type, Dialog dialog);

	/**
	 * 上传维修工单
	 */
	void addWorkSheet(Map<String, Object> params,OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * Takes no input besides callback, type and dialog, like queryServerTime, suitQuery,
	 * sheetQueryTech and initReceptionSheet.
	 */
	void queryPlantForSign(OnCallback callback,
			Type type, Dialog dialog);

	/**
	 * 维修登记查询最大值
	 */
	void queryDataMax(Map<String, Object> params,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 添加邮编地址
	 */
	void queeyZipAdd(String ownerNo, String ownerProperty,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 维修工单解锁
	 */
	void UnLocker(String roNo);

	/**
	 * 无责费用查询
	 */
	void Settlement_NegFareQueryDetail(String balanceNo,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 历史维修查询
	 */
	void Settlement_QueryRepairHistory(String license,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 整车限价车辆判断
	 */
	void Warranty_claimLimitedVehicleByVinSearch(String vin,
			OnCallback callback, Type type, Dialog dialog);

	/**
	 * 接待单初始化
	 */
	void initReceptionSheet(OnCallback onCallback, Type type, Dialog dialog);

	/**
	 * This takes a repair order number.
	 */
	void queryRepairDetail(String roNo, OnCallback callback,
			Type type, Dialog dialog);
}
