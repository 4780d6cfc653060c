/*
 * Sends the repair-project screen's requests. Most methods write a fixed action name into a
 * parameter map and hand it, with the callback, response type and progress dialog, to
 * OkHttpUtil.mInstance.post. Methods that take a map change the caller's map, so any "action"
 * entry already in it is overwritten. Model_Labour_Query and Common_VehiclePara build a new
 * HashMap of their own instead. The single shared instance holds no state.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 维修项目页面的所有http请求
 */
public class RepairProjectImpl implements RepairProjectAction {

    private static RepairProjectImpl mInstance;

    /**
     * Creates the one shared instance on the first call. It is synchronized so that two threads
     * making that first call at once cannot build two instances.
     */
    public static synchronized RepairProjectImpl getInstance() {
        if (mInstance == null) {
            mInstance = new RepairProjectImpl();
        }
        return mInstance;
    }

    @Override
    public void queryTrouble(Map<String, Object> params, OnCallback call, Type type, Dialog dialog) {
        params.put("action", "Reception_QueryTrouble");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    @Override
    public void queryDiffEmpl(Map<String, Object> params, OnCallback call, Type type, Dialog dialog) {
        params.put("action", "Reception_QueryDiffEmpl");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    @Override
    public void queryRepairItem(Map<String, Object> params, OnCallback call, Dialog dialog) {
    }

    @Override
    public void addProjectMain(Map<String, Object> params, OnCallback call, Dialog dialog) {
        params.put("action", "Reception_ProjectMain");
        // Unlike the query methods, this passes null as the response type.
        OkHttpUtil.mInstance.post(params, call, null, dialog);
    }


    @Override
    public void Model_Labour_Query(OnCallback call, Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Model_Labour_Query");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    /**
     * 查询车型参数
     */
    @Override
    public void Common_VehiclePara(OnCallback call, Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Common_VehiclePara");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }
}
