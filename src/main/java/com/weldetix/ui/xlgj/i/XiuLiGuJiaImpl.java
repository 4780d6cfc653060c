/*
 * Lazily created singleton that tags the caller's parameter map with an action name and hands it
 * to the shared OkHttpUtil.mInstance for posting.
 */
package com.weldetix.ui.xlgj.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public class XiuLiGuJiaImpl extends OkHttpUtil implements XiuLiGuJiaAction {
	
	private static XiuLiGuJiaImpl mXiuLiGuJiaImpl;

	public static synchronized XiuLiGuJiaImpl getInstance() {
		if (mXiuLiGuJiaImpl == null) {
    		mXiuLiGuJiaImpl = new XiuLiGuJiaImpl();
        }
		return mXiuLiGuJiaImpl;
	}

	@Override
	public void reception_EstiQuery(Map<String, Object> params, OnCallback callback, Type type, Dialog dialog) {
		// Writes into the caller's map and replaces any existing action entry, so the map passed
		// in is changed after the call.
		params.put("action", "Reception_EstiQuery");
		OkHttpUtil.mInstance.post(params, callback, type, dialog);
	}
	
	@Override
	public void reception_EstiQueryBalance(Map<String, Object> params, OnCallback callback, Type type, Dialog dialog) {
		params.put("action", "Reception_EstiQueryBalance");
		OkHttpUtil.mInstance.post(params, callback, type, dialog);
	}
}
