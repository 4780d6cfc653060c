/*
 * Sends the vehicle and owner requests through the HTTP helper it extends, each passing the
 * caller's callback, response Type and Dialog to the inherited mInstance's post. Methods that take
 * a map forward it unchanged, so the caller supplies the action key and criteria, as the search
 * form does for customerSelectbyCar. The others build a new map with a fixed action and, where one
 * is given, a single id.
 */
package com.weldetix.ui.chezhucheliang.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CheLiangCheZhuImpl extends OkHttpUtil implements CheliangChezhuAction {

	private static CheLiangCheZhuImpl mCheLiangCheZhuImpl;

	/**
	 * Synchronized, so concurrent first calls still get one shared instance.
	 */
	public static synchronized CheLiangCheZhuImpl getInstance() {
		if(mCheLiangCheZhuImpl == null)
			mCheLiangCheZhuImpl = new CheLiangCheZhuImpl();
		return mCheLiangCheZhuImpl;
	}

	@Override
	public void customerSelectbyOwner(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog) {
		// The caller's map is sent as is, action entry included; nothing is added here.
		mInstance.post(params, callback,entryType, dialog);
	}

	@Override
	public void customerSelectbyCar(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog) {
		mInstance.post(params, callback,entryType, dialog);
	}

	@Override
	public void vehicleTypeQuery(OnCallback callback, Type entryType, Dialog dialog) {
		// A fresh map on each call holds only the action, so no earlier request's values carry
		// over.
		Map<String,Object> params = new HashMap<>();
		params.put("action", "Vehicle_Type_Query");
		mInstance.post(params,callback,entryType,dialog);
	}

	@Override
	public void customerDeleteOwner(String OWNER_NO, OnCallback callback, Type entryType, Dialog dialog) {
		Map<String,Object> params = new HashMap<>();
		params.put("action", "Customer_DeleteOwner");
		// A null OWNER_NO is still put in the map as a null value, which HashMap allows.
		params.put("OWNER_NO", OWNER_NO);
		mInstance.post(params,callback, entryType, dialog);
	}

	@Override
	public void customerSelectCar(String VEHICLE_ID, OnCallback callback, Type entryType, Dialog dialog) {
		Map<String,Object> params = new HashMap<>();
		params.put("action", "Customer_SelectCar");
		params.put("VEHICLE_ID", VEHICLE_ID);
		mInstance.post(params,callback, entryType, dialog);
	}

	@Override
	public void customerDeleteCar(String VEHICLE_ID, OnCallback callback, Type entryType, Dialog dialog) {
		Map<String,Object> params = new HashMap<>();
		params.put("action", "Customer_DeleteCar");
		params.put("VEHICLE_ID", VEHICLE_ID);
		mInstance.post(params,callback, entryType, dialog);
	}

	@Override
	public void receptionSheetQueryData(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog) {
		mInstance.post(params,callback, entryType, dialog);
	}

	@Override
	public void commonQuery(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog) {
		mInstance.post(params,callback, entryType, dialog);
	}

}
