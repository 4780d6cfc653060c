package com.weldetix.ui.reception.balanceReception;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 结算接待Dao
 */
public class BalanceReceptionImpl extends OkHttpUtil {

    private static BalanceReceptionImpl mBalanceReceptionAction;

    /**
     * Synchronized so that two threads calling at once before the first instance exists still end
     * up sharing one instance.
     */
    public static synchronized BalanceReceptionImpl getInstance(){
        if (null == mBalanceReceptionAction) {
            mBalanceReceptionAction = new BalanceReceptionImpl();
        }
        return mBalanceReceptionAction;
    }

    /**
     * 结算结算方式查询
     * @param callback
     * @param dialog
     */
    public void balanceModeQuery (OnCallback callback, Type type, Dialog dialog){
        // A fresh map is built per call, so no key from an earlier request carries over.
        Map<String , Object> retMap = new HashMap<>();
        retMap.put("action","Balance_Mode_Query");
        mInstance.post(retMap,callback,type,dialog);
    }

    /**
     * 发票类型查询Action
     * @param callback
     * @param dialog
     */
    public void invoiceTypeQuery (
            OnCallback callback,Type type,Dialog dialog){
        Map<String , Object> retMap = new HashMap<>();
        retMap.put("action", "Invoice_Type_Query");

        mInstance.post(retMap,callback,type,dialog);
    }

    /**
     * 获取支付类型
     * @param callback
     * @param dialog
     */
    public void payTypeQuery (
            OnCallback callback,Type type,Dialog dialog){
        Map<String , Object> retMap = new HashMap<>();
        retMap.put("action","Pay_Type_Query");
        mInstance.post(retMap,callback,type,dialog);
    }


    /**
     * 收费信息初始化，action 由调用方传入
     * @param callback
     * @param dialog
     */
    public void settlementFareInit (
            Map<String , Object> map,OnCallback callback,Type type,Dialog dialog){
        // The map is posted unchanged, so the caller must already have put "action" in it. Nothing
        // here checks for it.
        mInstance.post(map,callback,type,dialog);
    }

    /**
     * 结算查询RO单
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void settleQueryRo(Map<String ,Object> map,OnCallback callback,Type type,Dialog dialog){
        // This writes into the caller's map, so the map is changed after the call and any "action"
        // the caller set is replaced. Every method that takes a map does the same for each key it
        // puts.
        map.put("action","Settle_QueryRo");
       mInstance.post(map,callback,type,dialog);
    }


    /**
     * 解锁
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void unLocker(Map<String ,Object> map,OnCallback callback,Type type,Dialog dialog){
        map.put("action","UnLocker");
        // The table and column names are fixed here, and any values the caller gave for these keys
        // are overwritten.
        map.put("TABLE_NAME","TT_REPAIR_ORDER");
        map.put("NO_NAME","RO_NO");
        map.put("LOCK_NAME","RO_LOCK_USER");
        mInstance.post(map,callback,type,dialog);
    }

    /**
     * 接待结算单挂单或结算
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void settlementFareBalance(Map<String ,Object> map,OnCallback callback,Type type,Dialog dialog){
        map.put("action","Settlement_FareBalance");
        mInstance.post(map,callback,type,dialog);
    }

    /**
     * 接待取消单-提交Init Reception_CancelSubmitInit
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionCancelSubmitInit(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_CancelSubmitInit");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 接待单查询数据2 Reception_SheetQueryBusiness
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionSheetQueryBusiness(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_SheetQueryBusiness");
        // These filter keys are forced on every call and replace whatever the caller put under
        // them. The empty strings are sent as values, not left out.
        map.put("BUSI_CODE","-1");
        map.put("REPAIR_CODE","R01");
        map.put("TIME_TYPE","");
        map.put("BEGIN_TIME","");
        map.put("END_TIME","");
        map.put("BRAND","");
        map.put("SERIES","");
        map.put("MODEL","");
        map.put("RO_TYPE","");
        map.put("REPAIR_TYPE","");
        map.put("OWNER_NO","");
        map.put("SQWXTYPE","");
        mInstance.post(map, callback, type, dialog);
    }
    /**
     * 接待取消单-提交查询信息 Reception_CancelSubmitQuery
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionCancelSubmitQuery1(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_CancelSubmitQuery");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 接待取消单-提交查询信息，action 由调用方传入，不指定返回类型
     * @param map
     * @param callback
     * @param dialog
     */
    public void receptionCancelSubmitQuery(
            Map<String, Object> map, OnCallback callback, Dialog dialog) {

        // Passes null instead of a Type. The caller's map must already hold "action".
        mInstance.post(map, callback, null, dialog);
    }

    /**
     * 提交取消单 Reception_SheetSubmit
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionSheetSubmit(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_SheetSubmit");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 配件主档查询数据 Parts_MainPartQuery
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void partsMainPartQuery(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Parts_MainPartQuery");
        // Sort keys are always sent as empty strings, overriding any sort the caller set.
        map.put("SORT_FIELD","");
        map.put("SORT_DIRECTION","");
        mInstance.post(map, callback, type, dialog);
    }
    /**
     * 配件库存查询 Parts_StockQueryStock
     * @param map
     * @param callback
     * @param type
     * @param dialog
     */
    public void partsStockQueryStock(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Parts_StockQueryStock");
        map.put("SORT_FIELD","");
        map.put("SORT_DIRECTION","");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 配件配件类别查询Action
     * @param callback
     * @param type
     * @param dialog
     */
    public void partModelTypeQuery(
            OnCallback callback, Type type, Dialog dialog) {
        // Builds its own map, so callers cannot add filters to this query.
        Map <String, Object> map = new HashMap<>();
        map.put("action", "PartModel_Type_Query");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 员工查询 Reception_QueryDiffEmpl
     * @param callback
     * @param type
     * @param dialog
     */
    public void jdyQuery(
            OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Reception_QueryDiffEmpl");
        map.put("IS_TAG","5");
        mInstance.post(map, callback, type, dialog);
    }
    /**
     * 车辆参数查询 Common_VehiclePara
     * @param callback
     * @param type
     * @param dialog
     */
    public void brandQuery(
            OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Common_VehiclePara");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 维修业务查询，使用长超时请求，action 由调用方传入
     * @param callback
     * @param type
     * @param dialog
     */
    public void wxywQuery(
            Map<String, Object> map,OnCallback callback, Type type, Dialog dialog) {
        // Unlike the other methods this uses postLongTime. The map is passed through as given,
        // including its "action".
        mInstance.postLongTime(map, callback, type, dialog);
    }

    /**
     * 接待单查询 Reception_SheetQueryAllMon
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionSheetQueryAllMon(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_SheetQueryAllMon");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 负项维修项目 (详细信息结算配件结算项目查询) Settlement_NegFareQueryDetail
     * @param callback
     * @param type
     * @param dialog
     */
    public void wxywCommitDetail(String BALANCE_NO,OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Settlement_NegFareQueryDetail");
        // The number is put as given. HashMap accepts null, so a null number is still sent under
        // this key.
        map.put("BALANCE_NO",BALANCE_NO);
        map.put("ALL_PLANT","N");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 维修项目 (详细信息结算配件结算项目查询) Reception_SheetQueryDetailNoLock
     * @param callback
     * @param type
     * @param dialog
     */
    public void wxywRoDetail(String RO_NO,OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Reception_SheetQueryDetailNoLock");
        map.put("RO_NO",RO_NO);
        map.put("ALL_PLANT","N");
        mInstance.post(map, callback, type, dialog);
    }

    public void InsuranceQuery(OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Insurance_Query");
        mInstance.post(map, callback, type, dialog);
    }
    public void RepairTypeQuery(OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action", "Repair_Type_Query");
        mInstance.post(map, callback, type, dialog);
    }

    /**
     * 钣喷数据 receptionQueryPaint
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionQueryPaint(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_QueryPaint");
        mInstance.post(map, callback, type, dialog);
    }
    public void storageQuery(OnCallback callback, Type type, Dialog dialog) {
        Map <String, Object> map = new HashMap<>();
        map.put("action","Storage_Query");
        mInstance.post(map, callback, type, dialog);
    }


    /**
     * 查询数据  receptionSheetQueryDISCOUNT
     * @param callback
     * @param type
     * @param dialog
     */
    public void receptionSheetQueryDISCOUNT(
            Map<String, Object> map, OnCallback callback, Type type, Dialog dialog) {
        map.put("action","Reception_SheetQueryDISCOUNT");
        mInstance.post(map, callback, type, dialog);
    }


}
