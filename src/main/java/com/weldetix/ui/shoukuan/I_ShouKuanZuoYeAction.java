/*
 * Declares the settlement payment operations a backend implementation provides. Each method takes
 * its request input (a parameter map, a settlement number, or nothing), an OnCallback that
 * receives a result object and an error string, and a Dialog to show during the call. Every method
 * except Settlement_GatherModify also takes a Type. JianMianActivity calls Settlement_derate on
 * ShouKuanZuoYe_Impl.getInstance() with a null Type.
 */
package com.weldetix.ui.shoukuan;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface I_ShouKuanZuoYeAction {


    //更新收款信息
    void Settlement_GatherModify(Map<String, Object> map, OnCallback onCallback, Dialog progressDialog);

    //结算单收款查询
    void Settlement_GathingQuery(Map<String, Object> map, OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单收款
    void Settlement_Gathing(Map<String, Object> map, OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单收款<2>
    void Settlement_GathingInittwo(Map<String, Object> map, OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单收款初始化
    void Settlement_GathingInit(String settlementno,OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单收款明细列表
    void Settlement_GatherQueryDetail(String settlementno,OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单减免
    void Settlement_derate(Map<String, Object> map, OnCallback onCallback, Type type, Dialog progressDialog);

    //付款类型查询
    void Pay_Type_Query(OnCallback onCallback, Type type, Dialog progressDialog);

    //发票类型查询
    void Invoice_Type_Query(OnCallback onCallback, Type type, Dialog progressDialog);

    //结算单开票查询
    void Settlement_GetInvoice(Map<String, Object> map, OnCallback onCallback, Type type, Dialog progressDialog);

}
