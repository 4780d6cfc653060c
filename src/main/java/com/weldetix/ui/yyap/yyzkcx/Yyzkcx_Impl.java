/*
 * Singleton over OkHttpUtil that sends the booking main query through the inherited mInstance.
 */
package com.weldetix.ui.yyap.yyzkcx;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public class Yyzkcx_Impl extends OkHttpUtil {

    private static Yyzkcx_Impl mYyzkcx_Impl;

    public static synchronized Yyzkcx_Impl getInstance() {
        if (mYyzkcx_Impl==null){
            mYyzkcx_Impl = new Yyzkcx_Impl();
        }
        return mYyzkcx_Impl;
    }

    /**
     * 预约主信息查询
     * @param params
     * @param callback
     * @param type 需要解析的数据类型
     * @param mDialog
     */
    public void receptionPreQueMain(Map<String,Object> params, OnCallback callback, Type type, Dialog mDialog){
        // Passes all four arguments through unchanged; the activity gives null type and dialog.
        mInstance.post(params, callback, type, mDialog);
    }
}
