/*
 * Each query takes request params, a callback, the Type that callback's response is parsed into,
 * and a Dialog.
 */
package com.weldetix.ui.xlgj.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface XiuLiGuJiaAction {
	
	/**
	 * 报价信息查询
	 */
	void reception_EstiQuery(Map<String, Object> params, OnCallback callback, Type type, Dialog dialog);
	
	
	/**
	 * 报价结算查询
	 */
	void reception_EstiQueryBalance(Map<String, Object> params, OnCallback callback, Type type, Dialog dialog);
}
