/*
 * Lazily created singleton that submits a transfer by tagging the caller's parameters with the
 * "Customer_UpdateVinTables" action and posting them through the shared OkHttpUtil instance. The
 * callback and progress dialog are forwarded unchanged.
 */
package com.weldetix.ui.reception.carNo;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.util.Map;

public class CarTransferImpl implements CarTransferAction{


    private static CarTransferImpl mInstance;

    public static synchronized CarTransferImpl getInstance() {

        if (mInstance == null) {

            mInstance = new CarTransferImpl();

        }

        return mInstance;

    }

    @Override
    public void transFer(Map<String, Object> params, OnCallback callback, Dialog progress) {
        // Writes into the caller's map, so that map gains the action key as a side effect.
        params.put("action", "Customer_UpdateVinTables");
        OkHttpUtil.mInstance.post(params, callback, null, progress);
    }
}
