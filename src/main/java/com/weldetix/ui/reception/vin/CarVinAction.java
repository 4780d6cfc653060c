/*
 * Contract for two car requests that CarVinImpl implements; only addCar lets the caller choose the
 * response type.
 */
package com.weldetix.ui.reception.vin;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface CarVinAction {
    void update(Map<String, Object> params, OnCallback call, Dialog dialog);

    void addCar(Map<String,Object> params, OnCallback call, Type type, Dialog dialog);
}
