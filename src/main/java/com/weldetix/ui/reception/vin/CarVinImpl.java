/*
 * Sends the two car requests. Each writes an action name into the caller's map, overwriting any
 * existing entry, and posts the map through OkHttpUtil.mInstance.post with the callback and
 * dialog. update passes a null response type, while addCar passes the caller's type.
 */
package com.weldetix.ui.reception.vin;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Description: 相关网络请求
 */
public class CarVinImpl implements CarVinAction {

    private static CarVinImpl mInstance;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static synchronized CarVinImpl getInstance() {
        if (mInstance == null) {
            mInstance = new CarVinImpl();
        }
        return mInstance;
    }


    /**
     * 修改车辆信息
     */
    @Override
    public void update(Map<String, Object> params, OnCallback call, Dialog dialog) {
        params.put("action", "Customer_UpdateCar");
        OkHttpUtil.mInstance.post(params, call, null, dialog);
    }

    @Override
    public void addCar(Map<String, Object> params, OnCallback call, Type type, Dialog dialog) {
        params.put("action", "Customer_AddCar");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }
}
