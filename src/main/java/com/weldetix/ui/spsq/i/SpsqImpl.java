package com.weldetix.ui.spsq.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter map for each action and hands it, with the callback, response type and
 * dialog, to the inherited mInstance.post.
 */
public class SpsqImpl extends OkHttpUtil implements SpsqAction {

    private static SpsqImpl mSpsqImpl;

    /**
     * Lazily created under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized SpsqImpl getInstance() {
        if(mSpsqImpl == null) {
            mSpsqImpl = new SpsqImpl();
        }
        return mSpsqImpl;
    }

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
    @Override
    public void warrantyQueClaimOrderEdit(Map<String, Object> params, OnCallback mCallback, Type responseType, Dialog wd) {
        // Writes into the caller's map, overwriting any "action" key already there. A null map
        // throws NullPointerException, an unmodifiable one throws UnsupportedOperationException,
        // and a reused map still carries this action.
        params.put("action", "Warranty_QueClaimOrderEdit");
        mInstance.post(params, mCallback, responseType, wd);
    }

    /*
     * 结账数据查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void warrantyQueryBalancedAccounts(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd) {
        // Same rule as above: the caller's map is changed in place and keeps this action
        // afterwards.
        params.put("action", "Warranty_QueryBalancedAccounts");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 根据工单号查索赔单和工单详情
     * @param RONO 工单号
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void warrantyQueROandClaimbyRONOResp(String RONO, OnCallback callback, Type responseType, Dialog wd) {
        // A fresh map per call, so nothing from earlier requests carries into this one.
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Warranty_QueROandClaimbyRONO");
        // Fixed flag sent with every lookup. RONO is passed as given, and a null RONO is stored as
        // a null value.
        params.put("SGM_WRT_TAG", 1);
        params.put("RO_NO", RONO);
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 配置获取接口
     *
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void warrantyQueClaimPara(OnCallback callback, Type responseType, Dialog wd) {
        // No input: only the action name is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Warranty_QueClaimPara");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔配置获取接口(二)
     *
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void warrantyQueClaimParatwo(OnCallback callback, Type responseType, Dialog wd) {
        // No input: only the action name is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Warranty_QueClaimParatwo");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 根据索赔单号查询索赔数据
     * @param claimNoId 索赔单号
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void warranty_QueClaimByClaimNoId(String claimNoId, OnCallback callback, Type responseType, Dialog wd) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Warranty_QueClaimByClaimNoId");
        // claimNoId is sent unchecked, null or empty included.
        params.put("CLAIM_NO_ID", claimNoId);
        mInstance.post(params, callback, responseType, wd);
    }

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
    @Override
    public void reportClaimApplySubmittingQuery(OnCallback callback, Type responseType, Dialog wd) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Report_ClaimApplySubmittingQuery");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔申请单已提交查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplySubmittedQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Report_ClaimApplySubmittedQuery");
        // Date strings go through unchanged. No format or range check is done here.
        params.put("APPLY_DATE_BEGIN", APPLY_DATE_BEGIN);
        params.put("APPLY_DATE_END", APPLY_DATE_END);
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔申请单申请撤回查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplySGMWithdrawalQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd) {
        Map<String, Object> params = new HashMap<>();
        // Same request shape as the submitted query, differing only in the action name.
        params.put("action", "Report_ClaimApplySGMWithdrawalQuery");
        params.put("APPLY_DATE_BEGIN", APPLY_DATE_BEGIN);
        params.put("APPLY_DATE_END", APPLY_DATE_END);
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔申请单厂家拒绝查询
     *
     * @param APPLY_DATE_BEGIN 记录开始时间
     * @param APPLY_DATE_END 记录结束时间
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplySGMRefuseQuery(String APPLY_DATE_BEGIN, String APPLY_DATE_END, OnCallback callback, Type responseType, Dialog wd) {
        Map<String, Object> params = new HashMap<>();
        // Same request shape as the submitted query, differing only in the action name.
        params.put("action", "Report_ClaimApplySGMRefuseQuery");
        params.put("APPLY_DATE_BEGIN", APPLY_DATE_BEGIN);
        params.put("APPLY_DATE_END", APPLY_DATE_END);
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔单厂家同意查询
     *
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplyNEWSAgreeQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd) {
        // Mutates the caller's map, as in warrantyQueClaimOrderEdit.
        params.put("action", "Report_ClaimApplyNEWSAgreeQuery");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔单厂家撤回查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplyNEWSWithdrawalQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd) {
        // Mutates the caller's map, as in warrantyQueClaimOrderEdit.
        params.put("action", "Report_ClaimApplyNEWSWithdrawalQuery");
        mInstance.post(params, callback, responseType, wd);
    }

    /*
     * 索赔单厂家拒绝查询
     * @param params 参数
     * @param callback 回调对象
     * @param responseType 响应实体类型
     * @param wd 提示框
     */
    @Override
    public void reportClaimApplyNEWSRefuseQuery(Map<String, Object> params, OnCallback callback, Type responseType, Dialog wd) {
        // Mutates the caller's map, as in warrantyQueClaimOrderEdit.
        params.put("action", "Report_ClaimApplyNEWSRefuseQuery");
        mInstance.post(params, callback, responseType, wd);
    }
}
