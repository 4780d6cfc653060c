/*
 * Builds request parameter maps for repair-order assignment actions and hands each one, with the
 * caller's callback, response type and dialog, to the shared OkHttpUtil instance's post. Every
 * request method sets an "action" key naming the server operation. Some methods build a fresh map,
 * while others add their keys to the map the caller passes in, so that map is changed in place.
 * The lock-related calls (sheetQueryAssign, Reception_SheetQueryAssign and UnLocker) also add
 * table, number-column and lock-column names for TT_REPAIR_ORDER. One shared instance is created
 * lazily by getInstance.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;
import android.text.TextUtils;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RepairAssignImpl implements I_RepairAssignAction {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static RepairAssignImpl mInstance ;

    public static RepairAssignImpl getInstance() {
        if (mInstance==null)
            mInstance = new RepairAssignImpl();
        return mInstance;
    }
    @Override
    public void queryWorkType(OnCallback onCallback, Type type, Dialog dialog){
        Map<String,Object> map = new HashMap<>();
       map.put("action", "Repair_Type_Query");
        OkHttpUtil.mInstance.post(map,onCallback,type,dialog);

    }
    @Override
    public void sheetQueryState(Map<String,Object> map, OnCallback onCallback, Type type, Dialog dialog){
        // The caller's map gains an "action" entry, replacing any "action" it already held.
        map.put("action", "Reception_SheetQueryState");
        OkHttpUtil.mInstance.post(map,onCallback,type,dialog);
    }
    @Override
    public void queryRepairPosition(OnCallback onCallback, Type type){
        Map<String,Object> map = new HashMap<>();
        map.put("action", "Repair_Position_Query");
        // Passes null for the dialog, unlike the other queries, which forward the caller's dialog.
        OkHttpUtil.mInstance.post(map,onCallback,type,null);

    }
    @Override
    public void sheetQueryAssign(Map<String,Object> map, OnCallback onCallback, Type type, Dialog dialog){
        // Uses the same action and lock fields as Reception_SheetQueryAssign, but any order number
        // has to be in the caller's map already.
        map.put("action", "Reception_SheetQueryAssign");
        map.put("TABLE_NAME", "TT_REPAIR_ORDER");
        map.put("NO_NAME", "RO_NO");
        map.put("LOCK_NAME", "RO_LOCK_USER");
        OkHttpUtil.mInstance.post(map,onCallback,type,dialog);

    }

    @Override
    public void queryDiffEmpl(String tag, OnCallback onCallback, Type type, Dialog dialog) {
        Map<String,Object> map = new HashMap<>();
        map.put("action", "Reception_QueryDiffEmpl");
        map.put("IS_TAG", tag);
        OkHttpUtil.mInstance.post(map,onCallback,type,dialog);
    }

    @Override
    public void Reception_SheetOneAssign(Map<String,Object> map, OnCallback onCallback, Dialog dialog) {
        map.put("action", "Reception_SheetOneAssign");
        // Passes null as the response type, as every submit-style call here does.
        OkHttpUtil.mInstance.post(map,onCallback,null,dialog);
    }

    @Override
    public void Reception_SheetQueryAssign(String roNo, OnCallback noCallback, Type dtoListTyp,Dialog dialog) {
        Map<String,Object> map = new HashMap<>();
        map.put("action", "Reception_SheetQueryAssign");
        map.put("RO_NO", roNo);
        // The order number is sent twice: as RO_NO, and as NO_VALUE, which pairs with NO_NAME
        // below naming the RO_NO column.
        map.put("NO_VALUE", roNo);
        map.put("TABLE_NAME", "TT_REPAIR_ORDER");
        map.put("NO_NAME", "RO_NO");
        map.put("LOCK_NAME", "RO_LOCK_USER");
        OkHttpUtil.mInstance.post(map,noCallback,dtoListTyp,dialog);

    }
    @Override
    public void Workshop_SheetFinishSubmit(Map<String,Object> map, OnCallback okHttpUtil, Type dtoListType,Dialog dialog) {
        map.put("action", "Workshop_SheetFinishSubmit");
        // The response type is passed as null rather than taken from dtoListType.
        OkHttpUtil.mInstance.post(map,okHttpUtil,null,dialog);

    }

    @Override
    public void Reception_SheetQueryFinishAssign(String roNo, OnCallback okHttpUtil, Type dtoListType, Dialog dialog) {
        Map<String,Object> map = new HashMap<>();
        map.put("action", "Reception_SheetQueryFinishAssign");
        map.put("RO_NO", roNo);
        OkHttpUtil.mInstance.post(map,okHttpUtil,dtoListType,dialog);

    }

    @Override
    public void UnLocker(String roNo, OnCallback onCallback, Dialog dialog) {
         Map<String ,Object> map = new HashMap<>();
        map.put("action", "UnLocker");
        // Sends the same table, column and lock triple as the assign queries, but keyed only by
        // NO_VALUE, with no RO_NO entry.
        map.put("NO_VALUE", roNo);
        map.put("TABLE_NAME", "TT_REPAIR_ORDER");
        map.put("NO_NAME", "RO_NO");
        map.put("LOCK_NAME", "RO_LOCK_USER");
        OkHttpUtil.mInstance.post(map,onCallback,null,dialog);
    }

    @Override
    public void Reception_SheetSubmit(String ro_no,String ro_type ,OnCallback onCallback, Dialog dialog) {
        Map<String ,Object> map = new HashMap<>();
        map.put("action", "Reception_SheetSubmit");
        map.put("RO_NO", ro_no);
        map.put("RO_TYPE", ro_type);
        // These four flags are sent as "1" on every call; only RO_NO and RO_TYPE come from the
        // arguments.
        map.put("WORKSHOP", "1");
        map.put("COMPLETE_TAG", "1");
        map.put("IS_WARRANTY", "1");
        map.put("FOR_BALANCE_TAG", "1");
        OkHttpUtil.mInstance.post(map,onCallback,null,dialog);
    }

    @Override
    public void Workshop_RepairAssign(Map<String ,Object> map, OnCallback onCallback, Dialog dialog) {
        map.put("action", "Workshop_RepairAssign");
        OkHttpUtil.mInstance.post(map,onCallback,null,dialog);
    }

    @Override
    public void Reception_SheetUpdateTag(String nuValue, String assign_tag, OnCallback onCallback, Dialog dialog) {
        Map<String ,Object> map = new HashMap<>();
        map.put("action", "Reception_SheetUpdateTag");
        map.put("RO_NO", nuValue);
        // TextUtils.isEmpty is true for both null and "", so in either case the ASSIGN_TAG key is
        // left out rather than sent empty.
        if (!TextUtils.isEmpty(assign_tag))
        map.put("ASSIGN_TAG", assign_tag);
        OkHttpUtil.mInstance.post(map,onCallback,null,dialog);
    }

    @Override
    public void Reception_SheetAllFinish(Map<String, Object> map, OnCallback onCallback, Dialog dialog) {
        // The caller's map is changed in place by adding the action key before posting.
        map.put("action", "Reception_SheetAllFinish");
        OkHttpUtil.mInstance.post(map,onCallback,null, dialog);
    }
}
