/*
 * Turns each settlement operation into one OkHttpUtil post by putting an "action" name into the
 * request map. Methods that take a map add "action" to the caller's own map. Those that take no
 * map, or only a VIN or order number, build a new HashMap. The callback, reply type and dialog are
 * passed on unchanged, except that Settlement_GatherModify always passes a null type.
 */
package com.weldetix.ui.shoukuan;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ShouKuanZuoYe_Impl implements I_ShouKuanZuoYeAction {

    /**
     * Created on the first getInstance call, then returned on every later call.
     */
    private static ShouKuanZuoYe_Impl mInstance;

    public static ShouKuanZuoYe_Impl getInstance() {
        if (mInstance == null) {
            mInstance = new ShouKuanZuoYe_Impl();
        }
        return mInstance;
    }
    @Override
    public void Settlement_GathingQuery(Map<String,Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        // This changes the caller's map, so the caller sees the "action" entry after the call.
        params.put("action", "Settlement_GathingQuery");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_derate(Map<String,Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        params.put("action", "Settlement_derate");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Pay_Type_Query(OnCallback onCallback, Type type, Dialog dialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("action", "Pay_Type_Query");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Invoice_Type_Query(OnCallback onCallback, Type type, Dialog dialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("action", "Invoice_Type_Query");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_GetInvoice(Map<String,Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        params.put("action", "Settlement_GetInvoice");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_GathingInit(String vin, OnCallback onCallback, Type type, Dialog dialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("action", "Settlement_GathingInit");
        params.put("VIN", vin);
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_GathingInittwo(Map<String,Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        // Uses the same action name as Settlement_GathingInit but sends whatever fields the caller
        // supplies instead of just VIN.
        params.put("action", "Settlement_GathingInit");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_Gathing(Map<String,Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        params.put("action", "Settlement_Gathing");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_GatherQueryDetail(String roNo, OnCallback onCallback, Type type, Dialog dialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("action", "Settlement_GatherQueryDetail");
        params.put("RO_NO", roNo);
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }

    @Override
    public void Settlement_GatherModify(Map<String,Object> params, OnCallback onCallback, Dialog dialog) {
        params.put("action", "Settlement_GatherModify");
        // The reply type is always null here, whatever the caller expects.
        OkHttpUtil.mInstance.post(params, onCallback, null, dialog);
    }
}
