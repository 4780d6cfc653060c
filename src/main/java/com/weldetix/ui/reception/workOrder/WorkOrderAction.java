/*
 * Contract for the work-order requests that WorkOrderImpl sends. initReceptionist and
 * queryWorkOrder take no response type, while queryDetailMax and queryAllMon let the caller choose
 * the parsed type.
 */
package com.weldetix.ui.reception.workOrder;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface WorkOrderAction {

    /**
     * 接待员首次初始化
     */
    void initReceptionist(String isServiceAdvisor, OnCallback call, Dialog dialog);

    void queryWorkOrder(Map<String, Object> params, OnCallback call, Dialog dialog);

    /**
     * 工单详细信息查询
     */
    void queryDetailMax(Map<String, Object> params, OnCallback call, Type type, Dialog dialog);

    void queryAllMon(Map<String, Object> params, OnCallback call, Type type, Dialog dialog);
}
