package com.weldetix.ui.spsq.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One method per server action. Each call sends one request and delivers the parsed result through
 * the callback. responseType is the class the response is parsed into, and wd is the progress
 * dialog, which the detail screen passes as null. Methods that take a params map add the "action"
 * key into that same map, so callers must pass a non-null, modifiable map and expect it to be
 * changed. Methods that take only strings build their own map. Date range strings are passed
 * through unchanged, with no format or order check between begin and end.
 */
public interface SpsqAction {

    /**
     * ***********************索赔申请**************************
     */

    /*
     * 索赔单编辑数据查询
     *
     * @param params         参数
     * @param mCallback      结果回调
     * @param responseType   响应实体类型
     * @param wd             提示框
     */
    void warrantyQueClaimOrderEdit(Map<String, Object> params, OnCallback mCallback, Type responseType, Dialog wd);

    /*
     * 结账数据查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void warrantyQueryBalancedAccounts(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 根据工单号查索赔单和工单详情
     * @param RONO 工单号
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void warrantyQueROandClaimbyRONOResp(String RONO, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 配置获取接口
     *
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void warrantyQueClaimPara(OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔配置获取接口(二)
     *
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void warrantyQueClaimParatwo(OnCallback callback, Type responseType, Dialog wd);

    /*
     * 根据索赔单号查询索赔数据
     *
     * @param claimNoId 索赔单号
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void warranty_QueClaimByClaimNoId(String claimNoId, OnCallback callback, Type responseType, Dialog wd);

    /**
     * ***********************索赔申请单查询**************************
     */

    /*
     * 索赔申请单未完成查询
     *
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplySubmittingQuery(OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔申请单已提交查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplySubmittedQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔申请单申请撤回查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplySGMWithdrawalQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔申请单厂家拒绝查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplySGMRefuseQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔单厂家同意查询
     *
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplyNEWSAgreeQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔单厂家撤回查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplyNEWSWithdrawalQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd);

    /*
     * 索赔单厂家拒绝查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    void reportClaimApplyNEWSRefuseQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd);
}
