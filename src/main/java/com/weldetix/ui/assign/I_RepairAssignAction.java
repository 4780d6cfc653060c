/*
 * Declares the repair dispatch operations: querying workstations, work sections, dispatch data and
 * order states, and submitting dispatch, finish, tag changes and lock release. Each operation
 * delivers its result through an OnCallback. Most take a Dialog to show while the request runs,
 * and those with a Type say which class the response is parsed into.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * sheetQueryState has the same parameter order (map, callback, response type, dialog) that
 * AssignQueryConfig uses when it calls RepairAssignImpl.
 */
public interface I_RepairAssignAction {
    /**
     * 工位功能表
     */
    void Workshop_RepairAssign(Map<String, Object> params, OnCallback mCallback, Dialog dialog);

    /**
     * 工位完工
     */
    void Workshop_SheetFinishSubmit(Map<String, Object> params, OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 工段表
     */
    void queryWorkType(OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 工位表
     */
    void queryRepairPosition(OnCallback mCallback, Type type);

    /**
     * 派工表
     */
    void queryDiffEmpl(String ROnO, OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 结束,开始,待料
     */
    void Reception_SheetUpdateTag(String ROnO, String Tag, OnCallback mCallback, Dialog dialog);

    /**
     * 特殊派工
     */
    void Reception_SheetOneAssign(Map<String, Object> params, OnCallback mCallback, Dialog dialog);

    /**
     * 派工查询
     */
    void Reception_SheetQueryAssign(String ROnO, OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 派工查询已竣工工单
     */
    void Reception_SheetQueryFinishAssign(String ROnO, OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 派工保存
     */
    void Reception_SheetAllFinish(Map<String, Object> params, OnCallback mCallback, Dialog dialog);

    /**
     * 工单查询
     */
    void sheetQueryState(Map<String, Object> params, OnCallback mCallback, Type type, Dialog dialog);

    /**
     * 工单查询-派工
     */
    void sheetQueryAssign(Map<String, Object> params, OnCallback mCallback, Type type, Dialog dialog);


    /**
     *  前台竣工释放锁
     */
    void UnLocker(String RoNo, OnCallback mCallback,Dialog dialog);

    /**
     * 确认派工
     */
    void Reception_SheetSubmit(String RoNo,String IsLater, OnCallback mCallback,Dialog dialog);
}
