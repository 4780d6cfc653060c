/*
 * Implements the owner save calls by tagging the caller's parameter map with an action name and
 * posting it through OkHttpUtil.
 */
package com.weldetix.ui.reception.owner;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public class CarOwnerImpl implements CarOwnerAction {
    /*单例*/
    private static CarOwnerImpl mInstance ;
    /**
     * Lazily created singleton; synchronized so concurrent first calls still share one instance.
     */
    public static synchronized CarOwnerImpl getInstance(){
        if(mInstance == null){
            mInstance = new CarOwnerImpl();
        }
        return mInstance;
    }
    @Override
    public void update(Map<String, Object> _params, OnCallback _callback, Dialog _loading) {
        // put adds the action key to the caller's own map; update passes null as the response
        // Type, unlike addNewOwner.
        _params.put("action", "Customer_UpdateOwner");
        OkHttpUtil.mInstance.post(_params,_callback, null, _loading);
    }

    @Override
    public void addNewOwner(Map<String, Object> _params, OnCallback _callback, Type _type, Dialog _loading) {
        _params.put("action", "Customer_AddOwner");
        OkHttpUtil.mInstance.post(_params, _callback, _type, _loading);
    }
}
