/*
 * Singleton client for the VIN change requests: each method puts an "action" name and its fields
 * into a map and hands it, with the caller's callback, response type and dialog, to the inherited
 * mInstance.post.
 */
package com.weldetix.ui.vinchange;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class VinChangeImpl extends OkHttpUtil {
    private static VinChangeImpl mVinChangeImpl;
    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized VinChangeImpl getInstance() {
        if(mVinChangeImpl==null){
            mVinChangeImpl = new VinChangeImpl();
        }
        return mVinChangeImpl;
    }
    public void getvinmessage(String vin,OnCallback onCallback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap();
        map.put("action","Customer_SelectCarbyVin");
        map.put("VIN",vin);
        mInstance.post(map, onCallback,type,dialog);
    }
    public void geqiankuanmessage(String vin,OnCallback onCallback, Type type, Dialog dialog) {
        Map<String, Object> map = new HashMap();
        map.put("action","QUE_VEHICLE_BY_VIN");
        map.put("VIN",vin);
        mInstance.post(map, onCallback,type,dialog);
    }
    public void changevin(Map<String, Object> map,OnCallback onCallback, Type type, Dialog dialog) {
        // Adds the action to the caller's own map, so that map is changed.
        map.put("action","CHANGE_VIN");
        mInstance.post(map, onCallback,type,dialog);
    }
}
