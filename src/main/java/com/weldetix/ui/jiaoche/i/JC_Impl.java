/*
 * Sends the two settlement requests through the inherited mInstance.post, using one shared
 * instance from getInstance. Each request is a map whose "action" entry names the server
 * operation; the callback, response type and dialog are passed on unchanged.
 */
package com.weldetix.ui.jiaoche.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JC_Impl extends OkHttpUtil implements JC_Action {
    private static JC_Impl mJC_Impl;

    public static synchronized  JC_Impl getInstance(){
        if(mJC_Impl == null){
            mJC_Impl = new JC_Impl();
        }

        return mJC_Impl;
    }

    @Override
    public void settlement_FareJudgeTwo(String roNo, OnCallback onCallback,
                                        Type type, Dialog dialog) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "Settlement_FareJudgeTwo");
        // ESTIMATE_NO is always sent empty; only RO_NO carries the caller's value.
        map.put("ESTIMATE_NO", "");
        map.put("RO_NO", roNo);
        mInstance.post(map, onCallback, type, dialog);
    }

    @Override
    public void settlementGetCar(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        // Writes "action" straight into the caller's map, so the caller's own map gains that
        // entry, and any "action" it already held is replaced.
        params.put("action", "Settlement_GetCar");
        mInstance.post(params, onCallback, type, dialog);
    }
}
