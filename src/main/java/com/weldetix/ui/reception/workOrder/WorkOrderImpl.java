/*
 * Posts the reception work-order requests through OkHttpUtil.mInstance.post and tags each one with
 * a fixed action name. The interface methods that receive a map add the action to it, overwriting
 * any entry the caller put there. initReceptionist, receptionSMCV and receptionYyap each build
 * their own map around one argument. receptionSMCV and receptionYyap are not part of
 * WorkOrderAction, so callers must hold WorkOrderImpl itself to use them. WorkOrderActivity chains
 * queryDetailMax and then queryAllMon.
 */
package com.weldetix.ui.reception.workOrder;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WorkOrderImpl implements WorkOrderAction {

    private static WorkOrderImpl mInstance;

    /**
     * Creates the instance lazily under synchronization, so every caller shares one stateless
     * instance.
     */
    public static synchronized WorkOrderImpl getInstance() {
        if (mInstance == null) {
            mInstance = new WorkOrderImpl();
        }
        return mInstance;
    }

    @Override
    public void initReceptionist(String isServiceAdvisor, OnCallback call, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_CancelSubmitInit");
        params.put("IS_SERVICE_ADVISOR", isServiceAdvisor);
        OkHttpUtil.mInstance.post(params, call, null, dialog);
    }

    @Override
    public void queryWorkOrder(Map<String, Object> params, OnCallback call, Dialog dialog) {
        params.put("action", "Reception_SheetQueryNow");
        OkHttpUtil.mInstance.post(params, call, null, dialog);
    }

    @Override
    public void queryDetailMax(Map<String, Object> params, OnCallback call, Type type, Dialog dialog) {
        params.put("action", "Reception_SheetQueryDetailMax");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    @Override
    public void queryAllMon(Map<String, Object> params, OnCallback call, Type type, Dialog dialog) {
        params.put("action", "Reception_SheetQueryAllMon");
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    public void receptionSMCV(String campaignNo, OnCallback call, Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetFreeDetail");
        params.put("CAMPAIGN_NO", campaignNo);
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }

    public void receptionYyap(String bookingOrderNo, OnCallback call, Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_PreQuePreSheet");
        params.put("BOOKING_ORDER_NO", bookingOrderNo);
        OkHttpUtil.mInstance.post(params, call, type, dialog);
    }
}
