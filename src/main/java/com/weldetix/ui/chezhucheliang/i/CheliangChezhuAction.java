/*
 * Declares the eight vehicle and owner requests that CheLiangCheZhuImpl implements. Every method
 * takes a callback, a Type and a Dialog, which the implementation passes on to its post call.
 */
package com.weldetix.ui.chezhucheliang.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface CheliangChezhuAction {
	
	/**
	 * Methods that take a map expect the full request, action key included.
	 */
	public void customerSelectbyOwner(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog);
	
	public void customerSelectbyCar(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog);
	
	public void vehicleTypeQuery(OnCallback callback, Type entryType, Dialog dialog);

	public void customerDeleteOwner(String OWNER_NO, OnCallback callback, Type entryType, Dialog dialog);
	
	public void customerSelectCar(String VEHICLE_ID, OnCallback callback, Type entryType, Dialog dialog);
	
	public void customerDeleteCar(String VEHICLE_ID, OnCallback callback, Type entryType, Dialog dialog);
	
	public void receptionSheetQueryData(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog);
	
	public void commonQuery(Map<String, Object> params, OnCallback callback, Type entryType, Dialog dialog);
	
}
