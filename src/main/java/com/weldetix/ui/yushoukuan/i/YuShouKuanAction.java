package com.weldetix.ui.yushoukuan.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 预收款接口方法
 */
public interface YuShouKuanAction {

	/**
	 * 获取默认参数
	 * @param callBack
	 * @param type
	 */
	void defaultParamsQuery(OnCallback callBack, Type type, Dialog dialog);


	/**
	 * 已预收款项
	 *
	 * @param vin
	 * @param callBack
	 * @param type
	 */
	void settlementPrePayQuery(String vin, OnCallback callBack, Type type, Dialog dialog);

	/**
	 * 应预收款项
	 *
	 * @param callBack
	 * @param type
	 */
	void settlementPreReceQuery(OnCallback callBack, Type type, Dialog dialog);

	/**
	 * 发车单-查询
	 *
	 * @param vin
	 * @param callBack
	 * @param type
	 */
	void receptionSheetQueryData(String vin, OnCallback callBack, Type type, Dialog dialog);


	/**
	 * The caller must pass a non-null, mutable map. The implementation writes the action key and
	 * QUERY_CARD_TAG into it.
	 */
	void vipCardQuery(Map<String, Object> params, OnCallback callBack, Type type, Dialog dialog);


	/**
	 * 保存预收款接口
	 *
	 * @param params   请求预收款保存时的参数
	 * @param callBack
	 * @param type
	 */
	void settlementPrePay(Map<String, Object> params, OnCallback callBack, Type type, Dialog dialog);


	/**
	 * 红冲预收款接口
	 *
	 * @param exceed48 是否超过48小时 
	 * @param params   请求参数
	 * @param callBack
	 * @param type
	 */
	void settlementNegFareQuery(boolean exceed48, Map<String, Object> params, OnCallback callBack,
			Type type, Dialog dialog);
}
