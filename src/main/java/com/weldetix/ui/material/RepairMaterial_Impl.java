/*
 * Groups the repair-material server requests behind one lazily created shared instance. Each
 * method puts the endpoint name under "action" in a parameter map, adds fixed or caller-given
 * fields, and passes the map, callback, response type and optional progress dialog to
 * OkHttpUtil.mInstance.post. Methods that take the caller's map write "action" into that same map,
 * so the caller sees it changed afterwards.
 */
package com.weldetix.ui.material;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RepairMaterial_Impl implements I_RepairMaterialAction {

    private static RepairMaterial_Impl mInstance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static RepairMaterial_Impl getInstance() {
        if (mInstance == null) {
            mInstance = new RepairMaterial_Impl();
        }
        return mInstance;
    }

    @Override
    public void Parts_RepairQueryRONO(Map<String,Object> value,OnCallback callback,Type partResp,Dialog dialog){
        // Overwrites any "action" the caller already put in the map.
        value.put("action","Parts_RepairQueryRONO");
        OkHttpUtil.mInstance.post(value,callback,partResp,dialog);
    }

    @Override
    public void UnLocker(String RO) {
        // Sends the RO number with fixed table, key column and lock column names.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "UnLocker");
        map.put("NO_VALUE", RO);
        map.put("TABLE_NAME", "TT_REPAIR_ORDER");
        map.put("NO_NAME", "RO_NO");
        map.put("LOCK_NAME", "Sender_Lock_User");
        // No callback, type or dialog is passed, so no code here receives the reply.
        OkHttpUtil.mInstance.post(map, null, null, null);
    }

    @Override
    public void Storage_Query(OnCallback callback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "Storage_Query");
        OkHttpUtil.mInstance.post(map, callback, type, dialog);
    }

    @Override
    public void Parts_Init(OnCallback callback, Type type, Dialog dialog) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("action","Parts_Init");
        OkHttpUtil.mInstance.post(map,callback, type, dialog);
    }

    @Override
    public void Parts_QueryPartNO2HaveClaimPriceTax(Map<String, Object> maps, OnCallback callback, Type type, Dialog dialog) {
        // The caller's filter map is sent as it is, with only "action" added.
        maps.put("action", "Parts_QueryPartNO2HaveClaimPriceTax");
        OkHttpUtil.mInstance.post(maps, callback, type, dialog);
    }

    @Override
    public void Parts_QueryROLabour(String roNo, OnCallback callback, Type type, Dialog dialog) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("action","Parts_QueryROLabour");
        map.put("RO_NO",roNo);
        OkHttpUtil.mInstance.post(map, callback, type, dialog);
    }

    @Override
    public void PART_CONVERT_QUERY(String ewmCode, OnCallback callback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "PART_CONVERT_QUERY");
        map.put("PART_CODE", ewmCode);
        OkHttpUtil.mInstance.post(map, callback, type, dialog);
    }

    @Override
    public void Common_VehiclePara(OnCallback callback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "Common_VehiclePara");
        OkHttpUtil.mInstance.post(map, callback, type, dialog);
    }

    @Override
    public void Parts_QueryPackage(String code, OnCallback callback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "Parts_QueryPackage");
        map.put("MODEL_LABOUR_CODE",code);
        OkHttpUtil.mInstance.post(map, callback, type, dialog);
    }

    @Override
    public void Parts_RepairAccount(Map<String, Object> maps, OnCallback callback, Type type, Dialog dialog) {
        maps.put("action", "Parts_RepairAccount");
        OkHttpUtil.mInstance.post(maps, callback, type, dialog);
    }

    public void PartQrCodeCheck(Map<String, Object> maps, OnCallback callback, Type type, Dialog dialog) {
        // The action name sent, Part_QrCode_Check, differs in form from the method name.
        maps.put("action", "Part_QrCode_Check");
        OkHttpUtil.mInstance.post(maps, callback, type, dialog);
    }


}
